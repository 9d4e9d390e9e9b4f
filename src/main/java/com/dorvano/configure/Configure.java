package com.dorvano.configure;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.dorvano.model.Model;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.Util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * This class is responsible for reading the configuration file and map it to configure data object
 *
 */
public class Configure {
		
	/**
	 * Read configuration file (theme file and application configuration file) from internal storage, if they are availble
	 * if not, read them from default configuration file (application own configuration) and save them to internal storage for further use
	 * @return ConfigureData object (encapsulates the theme and application configuration)
	 */
	public static ConfigureData readCurrentConfigFile() {
						
		InputStream inputStreamThemeConfig = null;
		String currentThemeConfigString = null;
		boolean isCurrentThemeConfigFileExist = true;
		
		//get current theme file from internal storage 
		try {
			inputStreamThemeConfig = Util.getLinkuryContext().openFileInput("current-theme-config.json");
			currentThemeConfigString = IOUtils.toString(inputStreamThemeConfig, "UTF-8");
			inputStreamThemeConfig.close();
		} catch (FileNotFoundException e1) {
			isCurrentThemeConfigFileExist = false;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//if current theme file does not exist on internal storage, read it from application own bundle
		if (!isCurrentThemeConfigFileExist) {
			try {
				inputStreamThemeConfig = Util.class.getResourceAsStream("/com/dorvano/themes/Default/current-theme-config.json");
				StringWriter currentThemeConfigInputStreamWriter = new StringWriter();
				IOUtils.copy(inputStreamThemeConfig, currentThemeConfigInputStreamWriter);
				currentThemeConfigString = currentThemeConfigInputStreamWriter.toString();
				inputStreamThemeConfig.close();
				
				//Save it to internal storage
				FileOutputStream fOut = Util.getLinkuryContext().openFileOutput("current-theme-config.json", Context.MODE_PRIVATE);
				OutputStreamWriter osw = new OutputStreamWriter(fOut); 
				osw.write(currentThemeConfigString);
				osw.flush();
				osw.close();
				fOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		InputStream inputStreamAppConfig = null;
		String currentAppConfigString = null;
		boolean isCurrentAppConfigFileExist = true;

		//get current application configuration file from internal storage
		try {
			inputStreamAppConfig = Util.getLinkuryContext().openFileInput("current-app-config.json");
			currentAppConfigString = IOUtils.toString(inputStreamAppConfig,	"UTF-8");
			inputStreamAppConfig.close();
		} catch (FileNotFoundException e1) {
			isCurrentAppConfigFileExist = false;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//if application configuration file does not exist on internal storage, read it from application own bundle
		if (!isCurrentAppConfigFileExist) {
			try {
				inputStreamAppConfig = Util.class.getResourceAsStream("/com/dorvano/themes/Default/current-app-config.json");
				StringWriter currentAppConfigInputStreamWriter = new StringWriter();
				IOUtils.copy(inputStreamAppConfig, currentAppConfigInputStreamWriter);
				currentAppConfigString = currentAppConfigInputStreamWriter.toString();
				inputStreamAppConfig.close();

				//Save it to internal storage
				FileOutputStream fOut = Util.getLinkuryContext().openFileOutput("current-app-config.json", Context.MODE_PRIVATE);
				OutputStreamWriter osw = new OutputStreamWriter(fOut);
				osw.write(currentAppConfigString);
				osw.flush();
				osw.close();
				fOut.close();
				
				Calendar calendar = Calendar.getInstance();

			    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
			    													Locale.getDefault());
			    
			    String formattedDate = formatter.format(calendar.getTime());

			    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext());
			    SharedPreferences.Editor editor = preferences.edit();
			    editor.putString("APP_CONFIG_UPDATED_ON", formattedDate);
			    editor.commit();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return readConfigFile(currentAppConfigString, currentThemeConfigString);
	}

	/**
	 * 
	 * @param appConfig application configuration string
	 * @param themeConfig theme configuration string
	 * @return ConfiguredData object (embeds the application and theme configuration data in it)
	 */
	private static ConfigureData readConfigFile(String appConfig, String themeConfig) {
		
		ConfigureData obj = null;
		
		if ((appConfig==null) || (themeConfig==null)) {
			return obj;
		}
		
		obj = new ConfigureData();

		try {
			Gson gson = new Gson();
			JSONObject appConfigurationJson = new JSONObject(appConfig);
			
			if (!themeConfig.startsWith("{")) {
				themeConfig = themeConfig.substring(1);
			}
			
			JSONObject themeConfigurationJson = new JSONObject(themeConfig);

			obj = gson.fromJson(appConfigurationJson.getString("general"), ConfigureData.class);
			
			obj.setCountry(PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext()).getString("TwoLetterCountry", ""));
			obj.setDeviceId(PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext()).getString("DEVICE_ID", ""));
			
			//Parse the autocomplete object
			JSONObject autoCompleteObject = appConfigurationJson.getJSONObject("autocomplete_providers");
			obj.setAutoCompleteDefaultProvider(autoCompleteObject.getString("default_provider"));
			JSONArray jsonArray = autoCompleteObject.getJSONArray("item");
			JSONArray providerGUIDArray = autoCompleteObject.getJSONArray("provider");
			AutoCompleteProviderItem[] autoCompleteProviderItem = new AutoCompleteProviderItem[jsonArray.length()];
			
			for (int i=0; i<jsonArray.length(); i++) {
				AutoCompleteProviderItem item = new AutoCompleteProviderItem();
				item = gson.fromJson(jsonArray.getJSONObject(i).toString(), AutoCompleteProviderItem.class);
				
				for (int j=0; j<providerGUIDArray.length(); j++) {
					JSONObject temp = providerGUIDArray.getJSONObject(j);
					if (temp.getString("provider_type").equalsIgnoreCase(jsonArray.getJSONObject(i).getString("provider_type").toString())) {
						item.setGuid(temp.getString("guid"));
						break;
					}
				}
				
				autoCompleteProviderItem[i] = item;
			}
			
			obj.setAutoCompleteProviderItem(autoCompleteProviderItem);
			obj.setAppConfigVersion(appConfigurationJson.getInt("version"));
			
			//Parse search provider object
			JSONObject searchProviderObject = appConfigurationJson.getJSONObject("search_provider");
			obj.setSearchProviderBrowserHomepage(searchProviderObject.getString("browser_homepage"));
			obj.setSearchProviderHomescreenBookmark(searchProviderObject.getString("homescreen_bookmark"));
			obj.setSearchProviderHomescreenBookMarkIcon(searchProviderObject.getString("homescreen_bookmark_icon"));
			obj.setSearchProviderHomescreenBookMarkCaption(searchProviderObject.getString("homescreen_bookmark_caption"));
			obj.setSearchProviderSearchBox(searchProviderObject.getString("search_box"));
			obj.setSearchProviderAutoComplete(searchProviderObject.getString("autocomplete_suggestion_url"));
			
			//Parse suggestions open 
			try {
				obj.setSearchProviderSuggestionOpenPackage(searchProviderObject.getString("suggestion_open_package_name"));
				obj.setSearchProviderSuggestionOpenActivity(searchProviderObject.getString("suggestion_open_activity_name"));
				obj.setSearchProviderSuggestionOpenExtraKey(searchProviderObject.getString("suggestion_open_extra_key_name"));
			}  catch (Exception e) {
				//can ignore	
			}
			
			obj.setSearchProviderAdsApps(searchProviderObject.getString("ads_apps_provider"));
			
			//parse the application shortcuts from app configuration file
			JSONObject shortcutsAppConfigObject = appConfigurationJson.getJSONObject("shortcuts");
			jsonArray = shortcutsAppConfigObject.getJSONArray("shortcut");
			ArrayList<ShortcutApp> shortcutsApps = new ArrayList<>();
			for (int i=0; i<jsonArray.length(); i++) {
				ShortcutApp item = gson.fromJson(jsonArray.getJSONObject(i).toString(), ShortcutApp.class);
				item.setShortcutFromAppConfig(true);
				shortcutsApps.add(item);
			}
			int shortcutInAppConfig = shortcutsApps.size();
			
			//parse the application shortcuts from theme configuration file and add those not already defined in the app configuration
			JSONObject shortcutsObject = themeConfigurationJson.getJSONObject("shortcuts");
			obj.setShortcutsNumberOfIcons(shortcutsObject.getInt("number_of_icons"));
			obj.setShortcutsPercentOfScreenToDragOver(shortcutsObject.getInt("percent_of_screen_to_drag_over"));
			JSONArray shortcutsJsonArray = shortcutsObject.getJSONArray("shortcut");
			for (int i=0; i<shortcutsJsonArray.length(); i++) {
				ShortcutApp item = gson.fromJson(shortcutsJsonArray.getJSONObject(i).toString(), ShortcutApp.class);
				item.setShortcutFromAppConfig(false);
				Boolean match = false;
				for (int j=0; j<shortcutsApps.size(); j++) {
					if (item.getApp_name().equalsIgnoreCase(shortcutsApps.get(j).getApp_name())) {
						match = true;
						break;
					}
				}
				if (match==false) {
					shortcutsApps.add(item);
				}
			}

			//determine the position of shortcuts
			ShortcutApp[] shortAppArray = new ShortcutApp[shortcutsApps.size()];
			for (int i=0; i<shortcutsApps.size(); i++) {			//set the positions correct in list. 
				if (shortcutsApps.get(i).isShortcutFromAppConfig()) {
					shortcutsApps.get(i).setPosition(i);
					shortAppArray[i] = shortcutsApps.get(i);
				} else {
					//theme shortcuts follow in the order of their positions, so a skipped duplicate
					//name or a gap in the positions leaves no empty slot
					int index = shortcutInAppConfig;
					for (int j=shortcutInAppConfig; j<shortcutsApps.size(); j++) {
						int other = shortcutsApps.get(j).getPosition();
						if (other < shortcutsApps.get(i).getPosition() || (other == shortcutsApps.get(i).getPosition() && j < i)) {
							index++;
						}
					}
					shortAppArray[index] = shortcutsApps.get(i);
				}
			}
			obj.setShortcutsApps(shortAppArray);
			
			//parse title area
			JSONObject titleObject = themeConfigurationJson.getJSONObject("title_area");
			obj.setTitleAreaAlignment(titleObject.getString("alignment"));
			obj.setTitleAreaFontColor(titleObject.getString("font_color"));
			obj.setTitleAreaFontFamily(titleObject.getString("font_family"));
			obj.setTitleAreaFontSize(titleObject.getInt("font_size"));
			boolean isTitleVisible = titleObject.getBoolean("visible");
			obj.setTitleAreaVisible(isTitleVisible);
			
			//parse theme name
			obj.setTheme_name(themeConfigurationJson.getString("theme_name"));
			
			JSONObject screenLayoutObject = themeConfigurationJson.getJSONObject("screen_layout");
			JSONArray screenSizeArray = screenLayoutObject.getJSONArray("screen_size");
			
			//parse screen layout and other control properties
			for (int i=0; i<screenSizeArray.length(); i++) {
				int minHeight = screenSizeArray.getJSONObject(i).getInt("min_height");
				int maxHeight = screenSizeArray.getJSONObject(i).getInt("max_height");
				
				if ((Model.deviceHeight >= minHeight) && (Model.deviceHeight <= maxHeight))  {
					jsonArray = screenSizeArray.getJSONObject(i).getJSONArray("control");
					
					int total_number_of_Controls = jsonArray.length();
					
					int no_of_controls;
					
					//Exclude title control from controls array if not visible
					if (isTitleVisible) {
						no_of_controls = total_number_of_Controls;
					} else {
						//only a title control that is listed is left out
						no_of_controls = jsonArray.length();
						for (int j=0; j<jsonArray.length(); j++) {
							if (jsonArray.getJSONObject(j).getString("type").equalsIgnoreCase("title_area")) {
								no_of_controls--;
							}
						}
					}
					
					Control[] controls = new Control[no_of_controls];
					
					for(int j=0, k=0; j<total_number_of_Controls; j++) {
						Control controlItem = new Control();
						controlItem = gson.fromJson(jsonArray.getJSONObject(j).toString(), Control.class);
						
						if (controlItem.getType().equalsIgnoreCase("title_area")) { 
							if (!isTitleVisible) {
								continue;			//do not read it's details
							}
						}
						
						controls[k] = controlItem;
						k++;
						
					}
					
					obj.setControls(controls);
					
					obj.setControlProperties(gson.fromJson(screenSizeArray.getJSONObject(i).getString("control_properties"), ControlProperties.class));
					break;
				}
			}
			
			//parse background images from theme configuration file
			JSONObject backgroundObject = themeConfigurationJson.getJSONObject("background");
			obj.setBackgroundImageLayout(backgroundObject.getString("image_layout"));
			obj.setBackgroundImageSource(backgroundObject.getString("image_source"));
			obj.setBackgroundUseDeviceImage(backgroundObject.getBoolean("use_device_image"));
			
			//parse translation object from theme configuration file
			JSONObject translationObject = themeConfigurationJson.getJSONObject("translations");
			obj.setTranslationsDeafaultLanguage(translationObject.getString("default_language"));
			jsonArray = translationObject.getJSONArray("language");
			Language[] language = new Language[jsonArray.length()];
			for (int i=0; i<jsonArray.length(); i++) {
				Language item = new Language();
				item = gson.fromJson(jsonArray.getJSONObject(i).toString(), Language.class);
				language[i] = item;
			}
			obj.setTranslationsLanguage(language);				
					
		} catch (JSONException e) {
			e.printStackTrace();
			LinkuryLog.e("JSONException in Configure while parsing the config.json ", e.getStackTrace());
		} catch (Exception e) {
			e.printStackTrace();
			LinkuryLog.e("Exception in Configure while parsing the config.json ", e.getStackTrace());
		}
	
		return obj;
	}

	/**
	 * Downloads the application configuration file from the server and, if its version is newer,
	 * overwrites the current application configuration file in internal storage. 
	 */
	public static void checkAndUpdateConfigurationFiles() {
		UpdateConfigurationAsync updateConfigurationAsync = new UpdateConfigurationAsync();
		updateConfigurationAsync.execute();
	}

	/**
	 * Downloads new application configuration file from server as an async task 
	 *
	 */
	private static class UpdateConfigurationAsync extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			
			InputStream onlineConfigInputStream = null;
			String onlineConfig = null;
			
			try {
				//get update URL from configuration file
				String configThemeURL = Util.getConfig().getUpdateUrl();
				
				URL url = new URL(configThemeURL);
			    
				//open connection and get input stream
			    onlineConfigInputStream = url.openStream();
			    
			    //save it to variable
			    if (onlineConfigInputStream != null) {		    	
			    	StringWriter writer = new StringWriter();
			    	IOUtils.copy(onlineConfigInputStream, writer);
		            onlineConfig = writer.toString();
		            onlineConfigInputStream.close();
			    }
			    
			    JSONObject onlineConfigJSON = new JSONObject(onlineConfig);
			    int onlineConfigVersion = onlineConfigJSON.getInt("version"); 
			    
			    if (onlineConfigVersion > Util.getConfig().getAppConfigVersion()) {
			    	return onlineConfig;
			    } else {
			    	return null;
			    }
				
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				//a download that fails partway leaves no stream open
				IOUtils.closeQuietly(onlineConfigInputStream);
			}
	    
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			try {
				//save string to internal storage if not null
				if (result!=null) {
					FileOutputStream fOut = Util.getLinkuryContext().openFileOutput("current-app-config.json", Context.MODE_PRIVATE);
					OutputStreamWriter osw = new OutputStreamWriter(fOut);
					osw.write(result);
					osw.flush();
					osw.close();
					fOut.close();
					Util.updateConfig();
					Model.providerList = null;
				}
				
				Calendar calendar = Calendar.getInstance();

				SimpleDateFormat formatter = new SimpleDateFormat(	"yyyy-MM-dd HH:mm:ss.SSS",
						Locale.getDefault());

				String formattedDate = formatter.format(calendar.getTime());

				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext());
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("APP_CONFIG_UPDATED_ON", formattedDate);
				editor.commit();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			super.onPostExecute(result);
		}
	}
}
