/*
 * Fetches, caches and filters theme configuration for the app, and keeps theme thumbnails and
 * default-theme resources current. Public entry points either read the two saved JSON files from
 * private app storage, or pass a command string to TaskPerformer, an AsyncTask whose
 * doInBackground dispatches on that string. Theme and app-theme JSON text goes through
 * generateThemeList, which stores the filtered Theme array in Util.getConfig(). The thumbnail
 * tasks iterate that stored array, so they only see themes once a list has been generated. The
 * shared preference keys THEME_CHECKED_ON and THEME_UPDATED_ON_LAUNCH record when a check ran and
 * whether the default theme's resources were updated.
 */
package com.dorvano.util;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.dorvano.configure.AppTheme;
import com.dorvano.configure.Theme;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: everything shared lives in Util's config, Util's static fields and the
 * default SharedPreferences, so separate instances behave the same.
 */
public class ThemeManager {
	
	/**
	 * Downloads the theme configuration file from server
	 */
	public void downloadThemeConfiguration() {
		// Returns at once; the background task rewrites both JSON files, rebuilds the theme list,
		// refreshes thumbnails, stamps THEME_CHECKED_ON and updates default-theme resources, in
		// that order.
		new TaskPerformer().execute("downloadThemeConfiguration");
	}
	
	/**
	 * Downloads the theme thumb images from server and overwrites the already existing thumb images
	 */
	private static void downloadAndUpdateThemeThumb() {
		// Each call queues a new task, and that task reads Util.getConfig().getThemes() when it
		// runs, not when it is queued.
		new TaskPerformer().execute("downloadAndUpdateThemeThumb");
	}
	
	/**
	 * Downloads the theme thumb images from server if not already downloaded
	 */
	private static void downloadAndSaveThemeThumb() {
		// Unlike the update variant, a theme whose png already exists in themethumb is not
		// downloaded again.
		new TaskPerformer().execute("downloadAndSaveThemeThumb");
	}
	
	/**
	 * Check for new theme configurations and update the theme config file if needed
	 */
	public void checkAndUpdateThemeConfig() {	
		// The time is committed synchronously before the background check starts, so it records
		// when a check was requested even if the network check later fails; the pattern gives
		// millisecond precision in the default locale.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
		String date = sdf.format(cal.getTime());
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext()).edit();
		editor.putString("THEME_CHECKED_ON", date);
		editor.commit();
		
		//perform background checks
		new TaskPerformer().execute("checkAndUpdateThemeConfig");
	}
	
	/**
	 * Update the resources for the default theme in background
	 */
	public void updateDefaultTheme() {
		//update the default theme
		new TaskPerformer().execute("updateDeafaultTheme");
	}
	
	/**
	 * Read the saved theme configuration file if exists or download it from server
	 */
	public void readSavedThemeConfigFile() {
		// Both streams start null so the checks below can tell whether each one opened;
		// openFileInput throws FileNotFoundException for a missing file instead of returning null,
		// and that exception is what starts a fresh download.
		FileInputStream savedConfigInputStream = null;
		FileInputStream savedAppThemeConfigInputStream = null;
		// A missing file of either name jumps to the FileNotFoundException handler, so both files
		// are downloaded again even if only one was absent.
		try {
                      //open saved theme config file
			savedConfigInputStream = Util.getLinkuryContext().openFileInput("themeconfig.json");
                      //open saved listing of themes for app/app network
			savedAppThemeConfigInputStream = Util.getLinkuryContext().openFileInput("appthemeconfig.json");
			String themeConfig = null;
			String appThemeConfig = null;
			if (savedConfigInputStream != null) {
	            StringWriter writer = new StringWriter();
	            // IOUtils.copy decodes the bytes with the platform default charset, which matches
	            // the OutputStreamWriter that wrote the files.
	            IOUtils.copy(savedConfigInputStream, writer);
	            themeConfig = writer.toString();
	            savedConfigInputStream.close();
	        }
			if (savedAppThemeConfigInputStream != null) {
	            StringWriter writer = new StringWriter();
	            IOUtils.copy(savedAppThemeConfigInputStream, writer);
	            appThemeConfig = writer.toString();
	            savedAppThemeConfigInputStream.close();
	        }
			// The thumbnail task is only queued after the list is built, because it reads the
			// theme array that generateThemeList stores.
			generateThemeList(themeConfig, appThemeConfig);
			//download the theme thumb images if already not downloaded
			downloadAndSaveThemeThumb();
		} catch (FileNotFoundException e) {
		    //download the theme config file
			new TaskPerformer().execute("downloadThemeConfiguration");
		} catch (IOException e) {
			// Read errors are only logged; there is no retry or download in this case.
			LinkuryLog.e("IOException in readSavedThemeConfigFile of " + this.getClass().getName(),e.getStackTrace());
		} catch (Exception e) {
			LinkuryLog.e("Exception in readSavedThemeConfigFile of " + this.getClass().getName(),e.getStackTrace());
		}
	}
	
	/**
	 * Update resources for the configured default theme
	 */
	private static void updateResourcesForDefaultTheme() {
		// The comparison is case-insensitive, so a configured name of "default" in any letter case
		// skips the update entirely.
		String defaultThemeName = Util.getConfig().getTheme_name();
		Theme defaultTheme;
		if(!defaultThemeName.equalsIgnoreCase("Default")) {
			Theme[] themesArray = Util.getConfig().getThemes();
			
			// Example: theme_name "Ocean" with themes [Ocean, Default] updates Ocean and stops at
			// the break; if no theme matches, THEME_UPDATED_ON_LAUNCH keeps its previous value.
			for ( int i = 0; i < themesArray.length; i++ ) {
				if ( themesArray[i].getThemeName().equalsIgnoreCase(defaultThemeName) ) {
					defaultTheme = themesArray[i];
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext()).edit();
					// The static flag is raised around the resource update so that other code
					// reading Util.isUpdateResourceInProgress can see that an update is running.
					Util.isUpdateResourceInProgress = true;
					if (!Util.updateThemeResources(defaultTheme,true)) {
						// Stores the boolean result of updateThemeResources, so false means this
						// launch's update did not succeed.
						editor.putBoolean("THEME_UPDATED_ON_LAUNCH", false);
						editor.commit();
					} else {
						editor.putBoolean("THEME_UPDATED_ON_LAUNCH", true);
						editor.commit();
					}
					Util.isUpdateResourceInProgress = false;
					break;
				}
			}
		} else {
			return;
		}
	}
	
	/**
	 * Generates the list of themes applicable for the configured country
	 */
	private static void generateThemeList(String themeConfig, String appThemeConfig) {
		// Needs both texts; if either is null the config's current theme array is left unchanged.
		if(themeConfig == null || appThemeConfig == null) {
			return;
		} else {
			try {
				Gson gson = new Gson();
				AppTheme appTheme = new AppTheme();
				
				// Expects {"data":[{"country":..., "extraThemes":[{"themeName":...}],
				// "excludedThemes":[{"themeName":...}]}]}; a missing key throws JSONException and
				// aborts the whole list build.
				JSONObject jsAppThemeConfiguration = new JSONObject(appThemeConfig);
				
				//get the array of the country specific objects
				JSONArray jsCountryArray = jsAppThemeConfiguration.getJSONArray("data");
				
				//get country specific extra themes and excluded themes for selected app/app network
				//or default themes if country specific app themes configuration not found
				for(int i=0; i < jsCountryArray.length(); i++) {
					//country specific theme configuration found
					if(jsCountryArray.getJSONObject(i).getString("country").equalsIgnoreCase(Util.getConfig().getCountry())) {
						// An exact country match ends the scan, so it wins over a DEFAULT entry
						// found earlier or later; if neither matches, appTheme keeps whatever
						// lists its constructor set.
						appTheme.setCountry(jsCountryArray.getJSONObject(i).getString("country"));
						
						ArrayList<String> extraThemes = new ArrayList<String>();
						JSONArray jsExtraThemes = jsCountryArray.getJSONObject(i).getJSONArray("extraThemes");
						for(int j=0; j < jsExtraThemes.length(); j++) {
							extraThemes.add(jsExtraThemes.getJSONObject(j).get("themeName").toString());
						}
						
						ArrayList<String> excludedThemes = new ArrayList<String>();
						JSONArray jsExcludedThemes = jsCountryArray.getJSONObject(i).getJSONArray("excludedThemes");
						for(int j=0; j < jsExcludedThemes.length(); j++) {
							excludedThemes.add(jsExcludedThemes.getJSONObject(j).get("themeName").toString());
						}
						
						appTheme.setExtraThemes(extraThemes);
						appTheme.setExcludedThemes(excludedThemes);
						
						break;
					//country specific theme configuration not found take DEFAULT theme configuration
					} else if(jsCountryArray.getJSONObject(i).getString("country").equalsIgnoreCase("DEFAULT")) {
						// No break here, so entries after DEFAULT are still checked for the
						// country; when several DEFAULT entries come before any match, the last
						// one is kept.
						appTheme.setCountry(jsCountryArray.getJSONObject(i).getString("country"));
						
						ArrayList<String> extraThemes = new ArrayList<String>();
						JSONArray jsExtraThemes = jsCountryArray.getJSONObject(i).getJSONArray("extraThemes");
						for(int j=0; j < jsExtraThemes.length(); j++) {
							extraThemes.add(jsExtraThemes.getJSONObject(j).get("themeName").toString());
						}
						
						ArrayList<String> excludedThemes = new ArrayList<String>();
						JSONArray jsExcludedThemes = jsCountryArray.getJSONObject(i).getJSONArray("excludedThemes");
						for(int j=0; j < jsExcludedThemes.length(); j++) {
							excludedThemes.add(jsExcludedThemes.getJSONObject(j).get("themeName").toString());
						}
						
						appTheme.setExtraThemes(extraThemes);
						appTheme.setExcludedThemes(excludedThemes);
					}
				}
				// Expects {"themes":[full theme objects], "commonThemes":[{"themeName":...}]}.
				JSONObject jsThemeConfiguration = new JSONObject(themeConfig);
				
				JSONArray jsThemeArray = jsThemeConfiguration.getJSONArray("themes");
				
				//get the array of common themes
				JSONArray jsCommonThemesArray = jsThemeConfiguration.getJSONArray("commonThemes");
				
				//build the common theme name list
				ArrayList<String> commonThemeList = new ArrayList<String>();
				for(int i=0; i < jsCommonThemesArray.length(); i++) {
					commonThemeList.add(jsCommonThemesArray.getJSONObject(i).getString("themeName"));
				}
				
				//the resultant list of all the themes applicable to the app, sized by the themes that
				//pass, so an extra theme that is also common or an exclusion of an unlisted theme
				//leaves no gap or overflow
				ArrayList<Theme> themeList = new ArrayList<Theme>();

				
				//get the single theme configurations and build the final theme list for the app/app network
				for(int i=0; i < jsThemeArray.length(); i++) {
					
					// Exclusion is checked last, so it overrides both common and extra. Example:
					// common [A,B], extra [C], excluded [B] and themes A,B,C,D give A (common), C
					// (extra); B is excluded and D is in neither list, so the result is [A, C,
					// Default].
					boolean isValidTheme = false;
					String currentThemeName = jsThemeArray.getJSONObject(i).getString("themeName");
					
					 //check whether the current theme is a common theme
					for(String commonTheme: commonThemeList) {
						if(commonTheme.equalsIgnoreCase(currentThemeName)) {
							isValidTheme = true;
							break;
						}
					}
					
					//check whether the current theme is an extra theme for the app/app network
					for(String exclusiveTheme: appTheme.getExtraThemes()) {
						if(exclusiveTheme.equalsIgnoreCase(currentThemeName)) {
							isValidTheme = true;
							break;
						}
					}
					
					//check whether the current theme is excluded for the app/app network
					for(String excludedTheme: appTheme.getExcludedThemes()) {
						if(excludedTheme.equalsIgnoreCase(currentThemeName)) {
							isValidTheme = false;
							break;
						}
					}
					
					//copy theme configuration from json object to Theme object
					if(isValidTheme) {
						Theme th = new Theme();
						// Gson builds the Theme from the JSON text of the theme object, matching
						// its keys to Theme's fields.
						th = gson.fromJson(jsThemeArray.getJSONObject(i).toString(), Theme.class);
						themeList.add(th);
					}
				
				}

				//add default theme
				Theme defaultTheme = new Theme();
				// A name-only Default theme is appended last even when filtering keeps nothing, so
				// a successful run never stores an empty array; the thumbnail loops skip it by
				// name.
				defaultTheme.setThemeName("Default");
				themeList.add(defaultTheme);
				
				//add the final themelist to config
				Util.getConfig().setThemes(themeList.toArray(new Theme[themeList.size()]));
				
			} catch (JSONException e) {
				LinkuryLog.e("JSONException in generateThemeList method of ThemeManager",e.getStackTrace());
			} catch (Exception e) {
				LinkuryLog.e("Exception in generateThemeList method of ThemeManager",e.getStackTrace());
			}
		}
	}
	
	//private class to perform all background operation for the theme manager
	private static class TaskPerformer extends AsyncTask<String, Integer, Void> {
	     /**
	      * Canonical paths resolve ".." and links, and the trailing separator keeps a sibling such
	      * as themethumb2 from matching; example: themethumb/../x.png resolves outside, so the
	      * result is false.
	      */
	     private static boolean isInsideDirectory(File directory, File file) throws IOException {
	    	 String base = directory.getCanonicalPath() + File.separator;
	    	 return file.getCanonicalPath().startsWith(base);
	     }

	     /**
	      * Runs on AsyncTask's worker thread, so network and file I/O here do not block the UI
	      * thread.
	      */
	     protected Void doInBackground(String... methodName) {
	    	 // The same private directory that openFileInput reads, so files written here are what
	    	 // readSavedThemeConfigFile loads later.
	    	 File filesDirectory = Util.getLinkuryContext().getFilesDir();
	         if(methodName[0].equalsIgnoreCase("downloadThemeConfiguration")) {
	        	 //download theme config
	        	 try {
					   // Both connections are opened before anything is read, so a bad or
					   // unreachable second URL throws before either file is saved.
					   String theme_config_url = Util.getConfig().getTheme_config_url();
					   URL inputLinkUrl = new URL(theme_config_url);
	                   InputStream ins = inputLinkUrl.openStream();
	                   
	                   //download app theme config
	                   String app_theme_config_url = Util.getConfig().getApp_theme_config_url();
					   URL appInputLinkUrl = new URL(app_theme_config_url);
	                   InputStream appIns = appInputLinkUrl.openStream();
	                   
	                   String themeConfig = null;
	                   String appThemeConfig = null;
	                   
	                   //save theme config file
	                   if (ins != null) {
			                StringWriter writer = new StringWriter();
			                IOUtils.copy(ins, writer);
			                themeConfig = writer.toString();
			                
			                // Overwrites any existing themeconfig.json with the freshly downloaded
			                // text.
			                FileOutputStream outputStream = new FileOutputStream(new File(filesDirectory, "themeconfig.json"));
			                OutputStreamWriter osw = new OutputStreamWriter(outputStream);
			                osw.write(themeConfig);
			                osw.flush();
			                osw.close();
			                outputStream.close();
			                ins.close();
			           }
	                   
	                 //save app theme config file
		               if (appIns != null) {
			                StringWriter appWriter = new StringWriter();
			                IOUtils.copy(appIns, appWriter);
			                appThemeConfig = appWriter.toString();
			                
			                FileOutputStream appOutputStream = new FileOutputStream(new File(filesDirectory, "appthemeconfig.json"));
			                OutputStreamWriter appOsw = new OutputStreamWriter(appOutputStream);
			                appOsw.write(appThemeConfig);
			                appOsw.flush();
			                appOsw.close();
			                appOutputStream.close();
			                appIns.close();
		               }
		              
					   //generate theme list from config
		               generateThemeList(themeConfig,appThemeConfig);
		               //download the thumb images
		               downloadAndUpdateThemeThumb();
	                   
		               // Same format as checkAndUpdateThemeConfig, but written here only after
		               // both downloads succeeded.
		               Calendar cal = Calendar.getInstance();
		               SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
		               String date = sdf.format(cal.getTime());
		               SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext()).edit();
		               editor.putString("THEME_CHECKED_ON", date);
		               editor.commit();
	               //update default resources for default theme
					   updateResourcesForDefaultTheme();
				   } catch (IOException e) {
					   LinkuryLog.e("IOException in doInBackground of " + this.getClass().getName(),e.getStackTrace());
				   } catch (Exception e) {
					   LinkuryLog.e("Exception in doInBackground of " + this.getClass().getName(),e.getStackTrace());
				   }
	         } else if(methodName[0].equalsIgnoreCase("downloadAndUpdateThemeThumb")) {
	        	 //download the thumb images of all themes, overwriting existing ones
        	     File thumb = new File(filesDirectory + "/themethumb");
	              thumb.mkdirs();
			      Theme[] themesArray = Util.getConfig().getThemes();
			      for ( Theme theme: themesArray ) {
			    	  // Skips the Default entry added by generateThemeList, which carries only a
			    	  // name.
			    	  if(!theme.getThemeName().equalsIgnoreCase("default")) {
				    	  try {
				    		  File thumbFile = new File(thumb + "/" + theme.getThemeName() + ".png");
				    		  // Theme names come from downloaded JSON; a name whose canonical path
				    		  // leaves themethumb, such as "../x", is skipped.
				    		  if ( !isInsideDirectory(thumb, thumbFile) ) {
				    			  continue;
				    		  }
				    		  // The thumbnail lives at the theme's resourcesURL followed by
				    		  // "/thumb.png".
				    		  String image_url = theme.getResourcesURL() + "/thumb.png";
				    		  URL inputFileUrl = new URL (image_url);
			                   InputStream ins = inputFileUrl.openStream();
			                   
			                   if (ins != null) {
					        		  // Existing thumbnails are overwritten unconditionally, so
					        		  // changed server images replace the cached ones.
					        		  FileOutputStream outputStream = new FileOutputStream(thumb + "/" + theme.getThemeName() + ".png");
					        		  IOUtils.copy(ins, outputStream);
					        		  ins.close();
					        		  outputStream.close();
					        	 }
						    }  catch (MalformedURLException e) {
						    	LinkuryLog.e("MalformedURLException in doInBackground of " + this.getClass().getName(),e.getStackTrace());
						    } catch (IOException e) {
						    	LinkuryLog.e("IOException in doInBackground of " + this.getClass().getName(),e.getStackTrace());
						    } catch (Exception e) {
						    	// Each theme has its own try block, so one failed download is
						    	// logged and the loop moves on to the next theme.
						    	LinkuryLog.e("Exception in doInBackground of " + this.getClass().getName(),e.getStackTrace());
						    }
			    	  }
			      }
	         } else if(methodName[0].equalsIgnoreCase("downloadAndSaveThemeThumb")) {
	        	 //download the thumb images for all themes if not already downloaded
	        	 File thumb = new File(filesDirectory + "/themethumb");
	              thumb.mkdirs();
			      Theme[] themesArray = Util.getConfig().getThemes();
			      for ( Theme theme: themesArray ) {
			    	  if(!theme.getThemeName().equalsIgnoreCase("default")) {
				    	  try {
				    		  //check if file already exists
				    		  File thumbFile = new File(thumb + "/" + theme.getThemeName() + ".png");
							  // The existence check comes first, so cached thumbnails cause no
							  // network access.
							  if ( !thumbFile.exists() && isInsideDirectory(thumb, thumbFile) ) {
					    		  String image_url = theme.getResourcesURL() + "/thumb.png";
					    		  URL inputFileUrl = new URL (image_url);
				                   InputStream ins = inputFileUrl.openStream();			                   
				                   if (ins != null) {
						        		  FileOutputStream outputStream = new FileOutputStream(thumb + "/" + theme.getThemeName() + ".png");
						        		  IOUtils.copy(ins, outputStream);
						        		  ins.close();
						        		  outputStream.close();
						        	 }	
							  }
						    }  catch (MalformedURLException e) {
						    	LinkuryLog.e("MalformedURLException in doInBackground of " + this.getClass().getName(),e.getStackTrace());
						    } catch (IOException e) {
						    	LinkuryLog.e("IOException in doInBackground of " + this.getClass().getName(),e.getStackTrace());
						    } catch (Exception e) {
						    	LinkuryLog.e("Exception in doInBackground of " + this.getClass().getName(),e.getStackTrace());
						    }
			    	  }
			      }
	         } else if(methodName[0].equalsIgnoreCase("checkAndUpdateThemeConfig")) {
	        	 //check for theme config updates
	        	 try {
	        		 String theme_config_url = Util.getConfig().getTheme_config_url();
	        		 URL inputLinkUrl = new URL(theme_config_url);
	        		 InputStream onlineConfigInputStream = inputLinkUrl.openStream();
	        		 // The saved file must already exist; if it is missing, FileNotFoundException
	        		 // is logged as an IOException and nothing is updated.
	        		 FileInputStream savedConfigInputStream = Util.getLinkuryContext().openFileInput("themeconfig.json");
	        		 
	        		 String onlineThemeConfig = null;
	        		 String savedThemeConfig = null;
	        		 if (onlineConfigInputStream != null) {
		                StringWriter writer = new StringWriter();
		                IOUtils.copy(onlineConfigInputStream, writer);
		                onlineThemeConfig = writer.toString();
		                onlineConfigInputStream.close();
	        		 }
	        		 if (savedConfigInputStream != null) {
		                StringWriter writer = new StringWriter();
		                IOUtils.copy(savedConfigInputStream, writer);
		                savedThemeConfig = writer.toString();
		                savedConfigInputStream.close();
	        		 }
	        		 // The whole texts are compared ignoring letter case; identical text ends the
	        		 // task without refetching the app-theme config or touching resources.
	        		 if ( !onlineThemeConfig.equalsIgnoreCase(savedThemeConfig) ) {
	        			 	//save theme config
			                FileOutputStream outputStream = new FileOutputStream(new File(filesDirectory, "themeconfig.json"));
			                OutputStreamWriter osw = new OutputStreamWriter(outputStream);
			                osw.write(onlineThemeConfig);
			                osw.flush();
			                osw.close();
			                outputStream.close();
			                
			                //download app theme config
			                String app_theme_config_url = Util.getConfig().getApp_theme_config_url();
							URL appInputLinkUrl = new URL(app_theme_config_url);
			                // The app-theme config is only refetched when the theme config has
			                // changed.
			                InputStream appIns = appInputLinkUrl.openStream();
			                String appThemeConfig = null;
			                if (appIns != null) {
				                StringWriter appWriter = new StringWriter();
				                IOUtils.copy(appIns, appWriter);
				                appThemeConfig = appWriter.toString();
				                
				                FileOutputStream appOutputStream = new FileOutputStream(new File(filesDirectory, "appthemeconfig.json"));
				                OutputStreamWriter appOsw = new OutputStreamWriter(appOutputStream);
				                appOsw.write(appThemeConfig);
				                appOsw.flush();
				                appOsw.close();
				                appOutputStream.close();
				                appIns.close();
			                }
	        			 
			                //compare the theme versions of the online and saved configuration
	        			    JSONObject jsOnlineThemeConfiguration = new JSONObject(onlineThemeConfig);
	        			    JSONObject jsSavedThemeConfiguration = new JSONObject(savedThemeConfig);
	        			    JSONArray jsOnlineThemeArray = jsOnlineThemeConfiguration.getJSONArray("themes");
	        			    JSONArray jsSavedThemeArray = jsSavedThemeConfiguration.getJSONArray("themes");
	        			    
	        			    // Set after one resources download, so the outer loop stops once the
	        			    // selected theme has been handled.
	        			    boolean isResourceDownloaded = false;
	        			    for(int i=0; i < jsOnlineThemeArray.length(); i++) {
	        			    	if(isResourceDownloaded) {
	        			    		break;
	        			    	}
	        			    	for(int j=0; j < jsSavedThemeArray.length(); j++) {
	        			    		// Only the currently selected theme is compared, pairing its
	        			    		// online entry with its saved entry by name.
	        			    		if(jsOnlineThemeArray.getJSONObject(i).getString("themeName").equalsIgnoreCase(Util.selectedTheme)
	        			    				&& jsSavedThemeArray.getJSONObject(j).getString("themeName").equalsIgnoreCase(Util.selectedTheme)) {
		        						// Example: online version 3 against saved version 2
		        						// downloads resources.zip; an equal or lower version skips
		        						// it, and a missing version key throws JSONException,
		        						// which also skips updateConfig below.
		        						if(jsOnlineThemeArray.getJSONObject(i).getInt("version") > jsSavedThemeArray.getJSONObject(j).getInt("version")) {
		        							//download the resources of new version
		        							String resource_local_url = jsOnlineThemeArray.getJSONObject(i).getString("resourcesURL") + "/resources.zip";
		        							URL resourceUrl = new URL(resource_local_url);
				    						InputStream is = resourceUrl.openStream();
				    						ZipInputStream zin = new ZipInputStream(is);
				    						ZipEntry ze = null;
				    						File newresourcesDirectory = new File(filesDirectory + "/newresources");
				    						
				    						//empty the new resources directory
				    						if(newresourcesDirectory.isDirectory()) {
				    							// Deletes only the direct children of newresources;
				    							// File.delete fails on a non-empty subdirectory, so
				    							// such a folder stays.
				    							String[] children = newresourcesDirectory.list();
				    							for (int l = 0; l < children.length; l++) {
				    						        new File(newresourcesDirectory, children[l]).delete();
				    						    }
				    						}
				    						
				    						// extract new resource data iteratively
				    						while ( (ze = zin.getNextEntry()) != null ) {
				    							//skip entries that would be written outside the target directory
				    							if (ze.getName().contains("..")) {
				    								zin.closeEntry();
				    								continue;
				    							}
				    	                        
				    							//extract the resource folder
				    							if(!(ze.getName().equalsIgnoreCase("current-theme-config.json"))) {
				    								FileOutputStream fout = new FileOutputStream(newresourcesDirectory + "/" + ze.getName());
				    								// Copies one byte at a time until read returns -1,
				    								// which marks the end of the current entry rather
				    								// than the whole archive.
				    								for (int c = zin.read(); c != -1; c = zin.read()) {
				    									fout.write(c);
				    								}
				    								zin.closeEntry();
				    								fout.close();
				    							}
				    							//extract the current theme config file
				    							else {
				    								FileOutputStream fout = new FileOutputStream(filesDirectory + "/" + ze.getName());
				    								for (int c = zin.read(); c != -1; c = zin.read()) {
				    									fout.write(c);
				    								}
				    								zin.closeEntry();
				    								fout.close();
				    							}
				    						}
				    						zin.close();
				    						
				    						isResourceDownloaded = true;
		        							break;
		        						}
	        			    		}
	        			    	}
	        			    }
	        			    
		        			//update the config file
		        			Util.updateConfig();
			                
				            //generate theme list from config
			        		generateThemeList(onlineThemeConfig,appThemeConfig);
			        		 
						    //check for updated thumb image
						    downloadAndUpdateThemeThumb();  
	        		 }
					
				} catch (MalformedURLException e) {
					LinkuryLog.e("MalformedURLException in " + this.getClass().getName(),e.getStackTrace());
				} catch (IOException e) {
					LinkuryLog.e("IOException in " + this.getClass().getName(),e.getStackTrace());
				} catch (JSONException e) {
					LinkuryLog.e("JSONException in " + this.getClass().getName(),e.getStackTrace());
				} catch (Exception e) {
					LinkuryLog.e("Exception in " + this.getClass().getName(),e.getStackTrace());
				}	 
	         } else if(methodName[0].equalsIgnoreCase("updateDeafaultTheme")) {
	        	 // Does no network work itself, but runs here to keep the resource update off the
	        	 // calling thread.
	        	 updateResourcesForDefaultTheme();
	         }
			// The Void result type means there is nothing to hand to onPostExecute.
			return null;
	     }
	 }

}
