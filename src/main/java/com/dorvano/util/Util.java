/*
 * Static helper shared across the lock-screen app. It lazily loads the theme configuration into
 * config under sLock and lays saved user settings over it, and it turns the theme's dp sizes into
 * pixels using the density that getDeviceType stores. A theme change clears newresources,
 * downloads and unpacks a zip on a background AsyncTask, then resets cached values so that config
 * and the pixel sizes are rebuilt from the new files. Other methods open browsers, keep the search
 * history and widget info files in private storage, drive the keyguard lock, the screen on/off
 * receiver and dialogs, and send analytics. setLinkuryContext has to run before anything that uses
 * appContext, because file access, system services and readConfig all go through it.
 */
package com.dorvano.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.dorvano.component.MediatorComponent;
import com.dorvano.configure.Configure;
import com.dorvano.configure.ConfigureData;
import com.dorvano.configure.Control;
import com.dorvano.configure.ControlProperties;
import com.dorvano.configure.Language;
import com.dorvano.configure.ShortcutApp;
import com.dorvano.configure.Theme;
import com.dorvano.interfaces.CustomEventDispatcher;
import com.dorvano.model.ApplicationInfo;
import com.dorvano.model.AutoCompleteResultModel;
import com.dorvano.model.HistoryDataModel;
import com.dorvano.model.Id;
import com.dorvano.model.Model;
import com.dorvano.model.Program;
import com.dorvano.model.StringData;
import com.dorvano.receiver.ScreenReceiver;
import com.dorvano.service.UpdateService;
import com.dorvano.view.CustomAutoCompleteTextView;
import com.dorvano.view.SettingsElementView;
import com.dorvano.view.ThemeSelectorView;
import com.dorvano.widget.AddHostWidgetView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util{

	
	/**
	 * Cached configuration. getConfig loads it on first use, and ChangeTheme.onPostExecute sets it
	 * to null so the next read picks up the new theme. readLocalSettingFile writes into it, so it
	 * must be non-null before that runs.
	 */
	private static ConfigureData config ;
	public static boolean IsRun = true ;
	/**
	 * Pixels per dp, set by getDeviceType. Every dp conversion multiplies by it, so a conversion
	 * made before getDeviceType runs yields only the 0.5 rounding offset.
	 */
	public static float device_densityFactor;
	/**
	 * Monitor held by getConfig and updateConfig while they read and replace config, so two
	 * threads don't both load the file.
	 */
	private static final Object sLock = new Object();
	/**
	 * Single receiver instance, so regScreenReceiver can later unregister the same object it
	 * registered.
	 */
	private static BroadcastReceiver mReceiver = new ScreenReceiver();
	/**
	 * The one dialog currently shown by openDialog; the theme code and the key listeners dismiss
	 * it and set it back to null.
	 */
	private static Dialog dialog ;
	/**
	 * Set once by setLinkuryContext; file access, system services and readConfig all rely on it.
	 */
	private static Context appContext = null;
	public static long keyGaurdType ;
	/**
	 * Created lazily by the keyguard methods and shared by them, so disableKeyguard and
	 * reenableKeyguard act on the same lock.
	 */
	private static KeyguardManager.KeyguardLock mKeyguardLock ;
	/**
	 * True while mReceiver is registered; it stops a second registration and skips unregistering
	 * before the first.
	 */
	private static boolean isRegistered = false ;
	public static boolean isLockScreenInForeground = false;
	public static boolean isLockScreenPaused = false;
	public static boolean isAdsControlOnScreen = false;
	/**
	 * -1 means the activation counts haven't been read from the current theme yet;
	 * addAdsControlView fills them and ChangeTheme.onPostExecute puts -1 back.
	 */
	public static int total_no_of_activation = -1 ;
	public static int no_of_activation = 0 ;
	public static int no_of_items = 0 ;
	public static String webSearchQuery = "" ;
	public static int keyGaurdIsSwipe ;
	public static Activity mActivity ;
	public static String selectedTheme = "Default" ;
	public static boolean themeChanged = false ;
	public static CustomEventDispatcher mCustomEventDispatcher = null ;
	private static GoogleAnalytics mGaInstance;
	private static Tracker mGaTracker;
	public static boolean isUpdateResourceInProgress = false;
	public static boolean isIncomingCallReceiverRegistered = false;
	/**
	 * Empty until getDefaultBroswerInfo finds a browser; setDefaultBrowserComponent takes both
	 * names being empty as the sign to look one up.
	 */
	public static String defaultBrowserActivityName = "";
	public static String defaultBrowserPackageName = "";
	public static ProgressDialog progDialog = null ;
	/**
	 * True from createProgressBar until the progress dialog is dismissed after a theme change.
	 */
	public static Boolean isWaiting = false;
	/**
	 * Result of the suggestion-activity check in isSuggestionActivityDefined, computed while
	 * isSuggestionActivityVariableSet is false.
	 */
	private static boolean isSuggestionActivityDefined ;
	private static boolean isSuggestionActivityVariableSet ;
	
	/**
	 * On the first call it reads the theme file and then lays the saved user settings over it.
	 * Later calls return the same object until updateConfig or a theme change replaces it.
	 */
	public static ConfigureData getConfig() {
		synchronized (sLock) {
			if (config == null) {
				config = readConfig();
				// Must follow readConfig, because readLocalSettingFile writes shortcuts, the
				// lock-screen flag and the language into config.
				readLocalSettingFile();
			}
			
			return config;
		}
	}
	
	
	/**
	 * Unconditional reload, used after a theme change so config reflects the newly written theme
	 * file plus the user settings.
	 */
	public static void updateConfig(){
		synchronized (sLock) {
			config = readConfig();
			readLocalSettingFile();
		
		}
	}
	
	
	/**
	 * Refreshes the screen metrics first, since getDeviceType fills the Model dimensions and
	 * device_densityFactor. appContext must therefore be set before the first getConfig.
	 */
	private static ConfigureData readConfig(){
		Model.deviceDensity = getDeviceType(appContext);
		return Configure.readCurrentConfigFile();
	}

	/**
	 * Requires an active network that is both connected and available; with no active network
	 * (null) the device counts as offline.
	 */
	public static boolean isOnline(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && 
	    		activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
	    
	}
	
	
	/**
	 * Prepares an activity to show over the keyguard in fixed portrait with no title bar.
	 * requestWindowFeature only works before content is set, so this call belongs before
	 * setContentView.
	 */
	public static void initProperties(Activity activity){
		
		activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, 
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			// The window type together with the show-when-locked and dismiss-keyguard flags lets
			// the activity appear on top of the lock screen.
			activity.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			activity.getWindow().addFlags(
	                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}
	
	
	/**
	 * The result can wrap a null bitmap when readResourcesBitmap finds the file in neither
	 * location.
	 */
	public static Drawable readResourcesDrawable(String resources){
		
		Bitmap bmp = readResourcesBitmap(resources);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
        bitmapDrawable.setCallback(null);
        return bitmapDrawable;
		
	}

	/**
	 * Looks first in filesDir/newresources, where a downloaded theme is unpacked, and on
	 * FileNotFoundException falls back to the Default theme packaged on the classpath. For
	 * "unlock.png" that is newresources/unlock.png first, then
	 * /com/dorvano/themes/Default/unlock.png. Any other failure returns null.
	 */
	public static Bitmap readResourcesBitmap(String resources){
		Bitmap bmp = null;
		File filesDirectory = getLinkuryContext().getFilesDir();
	    File newResourceDestination  = new File(filesDirectory,"/newresources");

	    try {
			FileInputStream fis = new FileInputStream(new File(
					newResourceDestination + "/" + resources));
			bmp = BitmapFactory.decodeStream(fis);
			fis.close();

		} catch (FileNotFoundException e) {
			InputStream is;
	        try {
	                is = Util.class.getResourceAsStream("/com/dorvano/themes/"+"Default/"+resources);
	                bmp = BitmapFactory.decodeStream(is);
	                is.close();
	        } catch (IOException e1) {
	                e1.printStackTrace();
	        }catch(Exception e1){}
		
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception e){}

		return bmp;
	}
	
	
	public static void changeTheme(Activity activity , Theme theme){
		 // Offline, only the Default theme can be applied because it needs no download; a
		 // non-Default theme gets a toast and nothing changes. Online, every theme follows the
		 // same steps as Default.
		 if(!isOnline(activity))
		 {
			 if(!theme.getThemeName().equalsIgnoreCase("Default")){
				 Toast.makeText(activity, "You are not connected to internet.", Toast.LENGTH_LONG).show(); 
			 }
			 else {
				 // Kept so that ChangeTheme.onPostExecute can finish this activity later.
				 mActivity = activity ;
				 File filesDirectory = appContext.getFilesDir();
				 File newresourcesDirectory  = new File(filesDirectory+"/newresources");
				 
				 // Emptying newresources makes readResourcesBitmap fall back to the packaged
				 // Default files until new ones are unpacked.
				 if(newresourcesDirectory.isDirectory()){
					 
				        String[] children = newresourcesDirectory.list();
				        for (int i = 0; i < children.length; i++)
				        {
				            new File(newresourcesDirectory, children[i]).delete();
				        }
				    }
				 newresourcesDirectory.mkdirs();
				 createProgressBar(activity);
				 // The stats payload is a hand-built JSON string, so a theme named Ocean gives
				 // {"theme name":"Ocean"}. config must already be loaded at this point.
				 String[] params = { config.getTheme_change_guid() ,"{\"theme name\":\""+theme.getThemeName()+"\"}" };
				 sendStatsToServer(params, "ThemeChanged");
				 sendGoogleAnalytics("Theme Changed","theme changed to "+theme.getThemeName() ,"theme changed" , 8L );
				 ChangeTheme changeTheme = new ChangeTheme();
				 // The download and file work run on a background thread; the progress dialog
				 // created above is dismissed in onPostExecute.
				 changeTheme.execute(theme);
			 }
		 }
		 else{
				// Same sequence as the offline Default branch above.
				mActivity = activity ;
				File filesDirectory = appContext.getFilesDir();
				File newresourcesDirectory  = new File(filesDirectory+"/newresources");
				 if(newresourcesDirectory.isDirectory()){
					 
				        String[] children = newresourcesDirectory.list();
				        for (int i = 0; i < children.length; i++)
				        {
				            new File(newresourcesDirectory, children[i]).delete();
				        }
				    }
				 newresourcesDirectory.mkdirs();
				 createProgressBar(activity);
				 String[] params = { config.getTheme_change_guid() ,"{\"theme name\":\""+theme.getThemeName()+"\"}" };
				 sendStatsToServer(params, "ThemeChanged");
				 sendGoogleAnalytics("Theme Changed","theme changed to "+theme.getThemeName() ,"theme changed" , 8L);
				 ChangeTheme changeTheme = new ChangeTheme();
				 changeTheme.execute(theme);
		 }
		}
	
	
	/**
	 * The background half prepares files for the chosen theme and returns the theme name to apply,
	 * and the UI half resets cached state and reloads config. A Default request and a failed
	 * download both come back as "Default".
	 */
	private static class ChangeTheme extends AsyncTask<Theme, Integer, String>{
		
		@Override
		protected String doInBackground(Theme... theme) {

			try
			{
				// The old theme config is deleted first, so a Default result leaves no downloaded
				// theme config in filesDir.
				appContext.deleteFile("current-theme-config.json");
					if(theme[0].getThemeName().equalsIgnoreCase("Default")){
							     	 
						 return "Default";
					}
					else{

							// updateThemeResources cleans up its partial files before returning
							// false, so the UI then falls back to Default.
							if(!updateThemeResources(theme[0], false)){
								
								 return "Default";
							}
					}
			} catch(Exception e){

					if(dialog!=null){
						dialog.dismiss(); 
						dialog = null ;
					}
					 if(progDialog!=null){
						   progDialog.dismiss();
						   progDialog = null ;
						   isWaiting = false;
					   }
					 }

			// Reached after a successful download and also after an exception; in the exception
			// case the requested name is still returned.
			return theme[0].getThemeName();
		}
		
		@Override
		protected void onPostExecute(String themeName){
			super.onPostExecute(themeName);
			// Clearing config here, and UNLOCK_WIDTH below, forces both the configuration and the
			// dp-derived sizes to be rebuilt for the new theme.
			config = null ;
			selectedTheme = themeName ;
			themeChanged = true;
			
			if(dialog!=null){
				dialog.dismiss();
				dialog = null ;
			}
			
			// The ads counters go back to their initial values (-1 meaning unread), so
			// addAdsControlView reloads them from the new theme.
			isAdsControlOnScreen = false;
			total_no_of_activation = -1;
			no_of_activation = 0;
			no_of_items = 0 ;
			mCustomEventDispatcher = null ;
			
			Constants.UNLOCK_WIDTH = 0 ;
			// Persists the chosen theme together with a flag saying the theme was updated.
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getLinkuryContext()).edit();
			editor.putString("SELECTED_THEME",themeName);
			editor.putBoolean("THEME_UPDATED_ON_LAUNCH", true);
			editor.commit();
			
			System.gc();
			
			   if(progDialog!=null){
				   progDialog.dismiss();
				   progDialog = null ;
				   isWaiting = false;
			   }
			   
			   // Reloads now that config is null, so the new theme file and the user settings are
			   // in memory before the lock screen restarts.
			   updateConfig();
			   if(!Model.isSettingsFromShortcut)
			   {
				   
					ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
					// The top task decides the next step. If one of this app's activities is in
					// front, isLockScreenInForeground is cleared and UpdateService is started;
					// otherwise the activity that started the change is finished. All of this is
					// skipped when settings were opened from a shortcut.
					List< ActivityManager.RunningTaskInfo > taskInfo = activityManager.getRunningTasks(2);
					
					if(taskInfo.get(0).topActivity.getPackageName().contains("com.dorvano"))
					{
						
						isLockScreenInForeground = false;
						Intent linkuryIntent = new Intent(appContext,UpdateService.class);
				    	linkuryIntent.putExtra("isFromAlarm", false);
				    	linkuryIntent.putExtra("shouldnotInBackground", true);
				    	appContext.startService(linkuryIntent);
						
					}
					else {
						
						mActivity.finish();
					}
			   }

		}
	}
	
	

		
/**
 * Downloads resources.zip from the theme's resources URL and unpacks it: the theme config entry
 * goes straight to filesDir and every other entry into filesDir/temp. If this is not the first
 * launch, the temp files are then moved into newresources and temp is removed; on first launch
 * they stay in temp. Any exception deletes the theme config and the newresources contents and
 * returns false.
 */
public static boolean updateThemeResources(Theme theme, 
		boolean isFromFirstLaunch) {
		int c;
		boolean status = true;
		// Temp is emptied before use so that files from an earlier unpack aren't moved along with
		// this theme's.
		File filesDirectory = appContext.getFilesDir();
		File tempDirectory = new File(filesDirectory + "/temp");
		tempDirectory.mkdirs();
		if (tempDirectory.isDirectory()) {
			String[] children = tempDirectory.list();
			for (int i = 0; i < children.length; i++) {
				new File(tempDirectory, children[i]).delete();
			}
		}
		File newresourcesDirectory = new File(filesDirectory + "/newresources");
		newresourcesDirectory.mkdirs();

		try {
			InputStream is = new URL(theme.getResourcesURL()
					+ "/resources.zip").openStream();
			ZipInputStream zin = new ZipInputStream(is);
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {

				if (!(ze.getName()
						.equalsIgnoreCase("current-theme-config.json"))) {
					// resolveZipEntry throws for an entry name that would land outside temp, and
					// the catch below then aborts the whole unpack.
					FileOutputStream fos = new FileOutputStream(resolveZipEntry(
							tempDirectory, ze.getName()));
					// Copies one byte at a time until the current entry ends (-1).
					while ((c = zin.read()) != -1) {
						fos.write(c);
					}
					zin.closeEntry();
					fos.close();
				} else {
					FileOutputStream fos = new FileOutputStream(filesDirectory
							+ "/" + ze.getName());

					while ((c = zin.read()) != -1) {
						fos.write(c);
					}

					zin.closeEntry();
					fos.close();
				}
			}

			zin.close();

			if (!isFromFirstLaunch) {

				String[] files = tempDirectory.list();
				for (String file : files) {
					File src = new File(tempDirectory, file);
					InputStream in = new FileInputStream(src);
					OutputStream out;

					// A file named like the theme config goes to filesDir and replaces the old
					// one; every other file goes to newresources.
					if (file.equalsIgnoreCase("current-theme-config.json")) {
						appContext.deleteFile("current-theme-config.json");
						out = new FileOutputStream(new File(filesDirectory,
								file));
					} else {
						out = new FileOutputStream(new File(
								newresourcesDirectory, file));
					}

					IOUtils.copy(in, out);
					in.close();
					out.close();
					src.delete();
				}
				tempDirectory.delete();
			}

		} catch (Exception e) {
			// Cleanup on failure leaves newresources empty, so resources fall back to the packaged
			// Default theme.
			appContext.deleteFile("current-theme-config.json");
			if (newresourcesDirectory.isDirectory()) {

				String[] children = newresourcesDirectory.list();
				for (int i = 0; i < children.length; i++) {
					new File(newresourcesDirectory, children[i]).delete();
				}
			}
			status = false;
		}
		return status;
	}

	/**
	 * Resolves an entry name under baseDirectory and requires its canonical path to lie strictly
	 * inside it. "img/a.png" is accepted, while "../a.png" throws IOException. Canonical paths
	 * resolve "..", and the appended separator stops a sibling such as temp2 from passing the
	 * prefix check for temp.
	 */
	private static File resolveZipEntry(File baseDirectory, String entryName) throws IOException {
		File target = new File(baseDirectory, entryName);
		String basePath = baseDirectory.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (!targetPath.startsWith(basePath + File.separator)) {
			throw new IOException("Zip entry outside target directory: " + entryName);
		}
		return target;
	}
		
		   /**
		    * Blocking, non-cancelable dialog for the theme download; isWaiting marks it active
		    * until ChangeTheme dismisses it.
		    */
		   public static void createProgressBar(Activity activity){
		    	isWaiting = true;
		    	progDialog = new ProgressDialog(activity); 
		    	progDialog.setCanceledOnTouchOutside(false);
		    	progDialog.setCancelable(false);
		    	progDialog.setMessage("Downloading & Changing theme...");
		    	progDialog.show();
		   }
	
	/**
	 * Only checks whether the file exists in filesDir.
	 */
	public static boolean checkThemeConfigExistence(){
		File filesDirectory = getLinkuryContext().getFilesDir();
		return new File(filesDirectory, "themeconfig.json").exists();
	}
	
	public static void hideKeyboard(EditText myEditText, Activity act){
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(myEditText.getWindowToken(), 0);
	}
	
	// Builds the id from the Wi-Fi MAC address, falling back to ANDROID_ID and then to a stored random UUID
	public static String setDeviceId(){
		// The random UUID is the starting value and is what remains for the last fallback.
		String deviceId = UUID.randomUUID().toString();
		String[] deviceIdArray = deviceId.split("-");
		WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wifiManager.getConnectionInfo();
		String macAddress = wInfo.getMacAddress();
		
		if(macAddress != null && !macAddress.equalsIgnoreCase("")){
			macAddress = macAddress.replaceAll(":", "");
			// replaceAll takes a regex and "." matches any character, so each of the first four
			// UUID groups becomes A's of the same length ("1b4e28ba" becomes "AAAAAAAA"). The MAC
			// address without colons becomes the last group.
			deviceId = deviceIdArray[0].replaceAll(".", "A") + "-"
					+ deviceIdArray[1].replaceAll(".", "A") + "-"
					+ deviceIdArray[2].replaceAll(".", "A") + "-"
					+ deviceIdArray[3].replaceAll(".", "A") + "-" + macAddress;
		}
		else{
			String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			if(androidId != null && !androidId.equalsIgnoreCase("")){
				deviceId = androidId;
			}
			else{
				// String.replace swaps every occurrence of the character, not only the first
				// position: "a1a2-…" becomes "B1B2-…", and then every '1' turns to B, giving
				// "BBB2-…". Only this branch stores the id in preferences under DEVICE_ID.
				deviceId = deviceId.replace(deviceId.charAt(0), 'B');
				deviceId = deviceId.replace(deviceId.charAt(1), 'B');
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getLinkuryContext()).edit();
				editor.putString("DEVICE_ID", deviceId);
				editor.commit();
			}
		}
		return deviceId;
	}
	
	/**
	 * Uses the first translation whose value matches the configured language, ignoring case; with
	 * no match, StringData keeps its previous texts.
	 */
	public static void getTranslationLanguageText(){
		
		for(Language l : config.getTranslationsLanguage()){
			if(l.getValue().equalsIgnoreCase(config.getLanguage())){
				StringData.searchHintText = l.getSearch_box();
				StringData.titleAreaText = l.getTitle();
				StringData.settingsTitle = l.getSettings_header();
				break ;
			}
		}
	}
	
	/**
	 * Returns a copy, so callers can change the list without touching the configuration array.
	 */
	public static ArrayList<Language> getTranslationLanguageList()
	{
		ArrayList<Language> language = new ArrayList<Language>();
		for(Language l : config.getTranslationsLanguage()){
			language.add(l);
		}
		
		return language;
	}
	
	/**
	 * Constants.setValues runs only while AUTOCOMPLETE_LIST_WIDTH is still 0, that is before this
	 * method first sets it. The Model dimensions must be filled, so getDeviceType has to have run.
	 */
	public static void setNecessaryDimensions(){
		if(Constants.AUTOCOMPLETE_LIST_WIDTH == 0){
			Constants.setValues();
		}
		setControlProperties();
		// With deviceWidth 480 and an offset of 5 the width is 490. With deviceHeight 800, a
		// search bar of 60 and a shortcut row of 100, the height is 800-60-100-50 = 590.
		Constants.AUTOCOMPLETE_LIST_WIDTH = Model.deviceWidth + Constants.AUTOCOMPLETE_HORIZONTAL_OFFSET * 2;
		Constants.AUTOCOMPLETE_LIST_HEIGHT = Model.deviceHeight - Constants.SEARCH_BG_HEIGHT
				- Constants.SHORTCUT_LAYOUT_HEIGHT - 50;
	}
	
	// Sums the fixed heights of positioned controls, ads control area excluded
	public static int getControlsFixedHeight(){
		// Only controls with a positive position count, and height types other than fixed_px and
		// fixed_dp add nothing. A 100 px control plus a 40 dp one at density 1.5 gives 100 + 60.5,
		// which the int compound assignment truncates to 160.
		int controlsFixedHeight = 0;
		for(Control layoutElement : config.getControls()){
			if(layoutElement.getPosition() > 0 && !layoutElement.getType().equalsIgnoreCase("adscontrol_area")){
				if(layoutElement.getHeight_type().equalsIgnoreCase("fixed_px")){
					controlsFixedHeight += layoutElement.getHeight_value();
				}
				else if(layoutElement.getHeight_type().equalsIgnoreCase("fixed_dp")){
					controlsFixedHeight += convertDpToPixel(layoutElement.getHeight_value());
				}
			}
		}
		return controlsFixedHeight;
	}

	/**
	 * Loads config if needed, then asks MediatorComponent to refresh, by position, each enabled
	 * shortcut that has non-empty notification logic.
	 */
	public static void refreshNotifications(){

		if(config == null)
		getConfig();
		
		for(ShortcutApp shortcut: config.getShortcutsApps()){			
			if(shortcut.isEnabled())
			{
				if(!shortcut.getNotification_logic().equalsIgnoreCase(""))
				{		
					MediatorComponent.getInstance().refreshNotification(shortcut.getPosition());
				}
			}
		}
	}	
	
	/**
	 * Returns null when ApplicationInfo.getPackages returns null, otherwise a list that may be
	 * empty. Matching ignores case: the app name starts with the query or the package name
	 * contains it, so "ma" matches "Maps" and "com.example.email". The query must be non-null.
	 */
	public static List<Program> getMatchedApplication(String query){
		List<Program> appsList = null;
		if(ApplicationInfo.getPackages(getLinkuryContext()) != null)
		{
			appsList = new ArrayList<Program>();
			
			for (Program app : ApplicationInfo.apps) {
				if (app.appname.toLowerCase().startsWith(query.toLowerCase()) || app.package_name.toLowerCase().contains(query.toLowerCase())) {
					appsList.add(app);
				}
			}
			
			return appsList;
		}
		else 
		{
			return appsList;
		}
	}
	
	

	/**
	 * Acts only when the search field is on screen. The activation counts are read from the
	 * theme's control properties once, while total_no_of_activation is still -1.
	 */
	public static void addAdsControlView(Activity activity){
	
		CustomAutoCompleteTextView searchEditText = (CustomAutoCompleteTextView) activity.findViewById(Id.SEARCH_TEXT_ID);
		
		if(searchEditText!=null){
			isAdsControlOnScreen = true ;
			if(total_no_of_activation == -1){
				config.getControlProperties().getNum_of_activations();
				total_no_of_activation = config.getControlProperties().getNum_of_activations();
				no_of_items = config.getControlProperties().getNo_of_items_to_display();
			}
		}
	}
	
	/**
	 * Converts the theme's dp sizes to pixels once and keeps them in Constants; UNLOCK_WIDTH being
	 * 0 marks them as not yet computed, and ChangeTheme resets it after a theme change. The signed
	 * conversion passes -1 through unchanged for the three unlock-background values. The scale
	 * settings are copied without conversion.
	 */
	public static void setControlProperties()
	{
		ControlProperties mControlProperties= config.getControlProperties();
		if(Constants.UNLOCK_WIDTH == 0){
			Constants.UNLOCK_WIDTH = (int) convertDpToPixel(mControlProperties.getUNLOCK_WIDTH());
			Constants.UNLOCK_HEIGHT = (int) convertDpToPixel(mControlProperties.getUNLOCK_HEIGHT());
			Constants.UNLOCK_MARGIN_BOTTOM= (int) convertDpToPixel(mControlProperties.getUNLOCK_MARGIN_BOTTOM());
			Constants.UNLOCK_MARGIN_RIGHT= (int) convertDpToPixel(mControlProperties.getUNLOCK_MARGIN_RIGHT());
			Constants.CAMERA_HEIGHT = (int) convertDpToPixel(mControlProperties.getCAMERA_HEIGHT());
			Constants.CAMERA_WIDTH = (int) convertDpToPixel(mControlProperties.getCAMERA_WIDTH());
			Constants.CAMERA_MARGIN_BOTTOM = (int) convertDpToPixel(mControlProperties.getCAMERA_MARGIN_BOTTOM());
			Constants.CAMERA_MARGIN_LEFT = (int) convertDpToPixel(mControlProperties.getCAMERA_MARGIN_LEFT());
			Constants.CAMERA_PADDING= (int) convertDpToPixel(mControlProperties.getCAMERA_PADDING());
			Constants.LOCK_BG_WIDTH= (int) convertDpToPixel(mControlProperties.getLOCK_BG_WIDTH());
			Constants.LOCK_BG_HEIGHT= (int) convertDpToPixel(mControlProperties.getLOCK_BG_HEIGHT());
			Constants.LOCK_MARGIN_LEFT= (int) convertDpToPixel(mControlProperties.getLOCK_MARGIN_LEFT());
			Constants.LOCK_MARGIN_TOP= (int) convertDpToPixel(mControlProperties.getLOCK_MARGIN_TOP());
			Constants.LOCK_MARGIN_RIGHT= (int) convertDpToPixel(mControlProperties.getLOCK_MARGIN_RIGHT());
			Constants.LOCK_MARGIN_BOTTOM= (int) convertDpToPixel(mControlProperties.getLOCK_MARGIN_BOTTOM());
			Constants.LOCK_BUTTON_HEIGHT= (int) convertDpToPixel(mControlProperties.getLOCK_HEIGHT());
			Constants.LOCK_BUTTON_WIDTH= (int) convertDpToPixel(mControlProperties.getLOCK_WIDTH());
			Constants.UNLOCK_BG_WIDTH= (int) convertDpToPixelSigned(mControlProperties.getUNLOCK_BG_WIDTH());	
			Constants.UNLOCK_BG_HEIGHT= (int) convertDpToPixelSigned(mControlProperties.getUNLOCK_BG_HEIGHT());
			Constants.UNLOCK_BG_PADDING = (int) convertDpToPixelSigned(mControlProperties.getUNLOCK_BG_PADDING());
			Constants.UNLOCK_BG_SCALE_TYPE= mControlProperties.getUNLOCK_BG_SCALE_TYPE();
			Constants.SEARCH_BG_PADDING_LEFT= (int) convertDpToPixel(mControlProperties.getSEARCH_BG_PADDING_LEFT());
			Constants.SEARCH_BG_PADDING_RIGHT= (int) convertDpToPixel(mControlProperties.getSEARCH_BG_PADDING_RIGHT());
			Constants.SEARCH_BG_PADDING_BOTTOM= (int) convertDpToPixel(mControlProperties.getSEARCH_BG_PADDING_BOTTOM());
			Constants.SEARCH_BG_PADDING_TOP= (int) convertDpToPixel(mControlProperties.getSEARCH_BG_PADDING_TOP());
			Constants.SHORTCUT_ICON_SCALE_FACTOR_DRAG= mControlProperties.getSHORTCUT_ICON_SCALE_FACTOR_DRAG();
			Constants.SHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER= mControlProperties.getSHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER();
		}
	}
	
	
	/**
	 * Builds the search URL by appending the URL-encoded query to the provider prefix, so "a b"
	 * becomes "a%20b". The stock browser component is tried first, and if starting it throws, a
	 * browsable intent aimed at the detected default browser is started instead. The intent used
	 * is saved to history and the ads control is flagged.
	 */
	public static void callWebSearch(String data,Activity activity)
	{
		
		    
		Intent	browserIntent ;
		try
		{
			 browserIntent = new Intent(
					Intent.ACTION_VIEW, Uri.parse(getConfig()
							.getSearchProviderSearchBox() + Uri.encode(data)));
		
			browserIntent.setComponent(new ComponentName("com.android.browser",
							"com.android.browser.BrowserActivity"));
			activity.startActivity(browserIntent);
		
		}catch(Exception e){
			
		    browserIntent = new Intent(
			    Intent.ACTION_VIEW, Uri.parse(getConfig()
                        .getSearchProviderSearchBox() + Uri.encode(data)));

	    	browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
	    	setDefaultBrowserComponent(browserIntent);
	    	activity.startActivity(browserIntent);

		}
		// The history entry pairs the query text with whichever intent was assigned last.
		AutoCompleteResultModel autoCompleteResultModel = new AutoCompleteResultModel();
		autoCompleteResultModel.setTitle(data);
		autoCompleteResultModel.setTargetIntent(browserIntent);
		Util.saveUsedSearchData(autoCompleteResultModel, activity);
		Util.addAdsControlView(activity);
	}
	
	/**
	 * Queries the activities that can view a sample http URL and takes the first whose app label
	 * is "Internet" or "Browser", ignoring case. If none matches, both names stay empty.
	 */
	public static void getDefaultBroswerInfo(){
        final Intent myApps = new Intent(Intent.ACTION_VIEW);
        myApps.setData(Uri.parse("http://www.google.es"));
        myApps.addCategory(Intent.CATEGORY_BROWSABLE);
        final List<ResolveInfo> myAppList = getLinkuryContext().getPackageManager().queryIntentActivities(myApps, 0);
        
        if(!myAppList.isEmpty()){
	        for(int i=0;i< myAppList.size();i++){
	
	                ResolveInfo info = myAppList.get(i);
	                String browserName = info.activityInfo.applicationInfo
	                        .loadLabel(getLinkuryContext().getPackageManager()).toString();
	
	                if (browserName.equalsIgnoreCase("Internet")
	                        || browserName.equalsIgnoreCase("Browser")){
	                        
	                        defaultBrowserActivityName = info.activityInfo.name;
	                        defaultBrowserPackageName = info.activityInfo.packageName;
	                        return;
	                }
	        }
        }
    }

	/**
	 * Points the intent at the browser that getDefaultBroswerInfo finds, looking it up only while
	 * both names are still empty; otherwise the cached pair from basicSetup is reused. With no
	 * browser labelled Internet or Browser the intent gets no component, so the system picks one.
	 */
	public static void setDefaultBrowserComponent(Intent browserIntent) {
		if(defaultBrowserActivityName.equalsIgnoreCase("") && defaultBrowserPackageName.equalsIgnoreCase("")){
			getDefaultBroswerInfo();
		}
		if(!defaultBrowserPackageName.equalsIgnoreCase("")){
			browserIntent.setComponent(new ComponentName(defaultBrowserPackageName,
					defaultBrowserActivityName));
		}
	}
	
	/**
	 * Interleaves provider results in the order given by Model.providerList. Each slot takes the
	 * next unused item from its provider, and a slot whose provider is unknown, missing, empty or
	 * used up adds nothing. For providerList [webSearch, installed_app, webSearch] with one web
	 * result and two app results, the output is [web0, app0].
	 */
	public static ArrayList<AutoCompleteResultModel> getAutoCompleteData(HashMap<String,List<AutoCompleteResultModel>> providerData)
	{	
		ArrayList<AutoCompleteResultModel> resultArrayList =  new ArrayList<AutoCompleteResultModel>();
		ArrayList<String> providerList = Model.providerList;	
		
			int i,webResultCounter = 0,contactResultCounter = 0,appResultCounter = 0 , adResultCounter = 0, marketAppResultCounter = 0;
				

				

				for(i=0;i< providerList.size();i++)
        			{	
					
						if(providerList.get(i).equalsIgnoreCase("webSearch") && providerData.get("webSearch")!=null && !providerData.get("webSearch").isEmpty() ){
							if(webResultCounter < providerData.get("webSearch").size()){
							resultArrayList.add(providerData.get("webSearch").get(webResultCounter));
							webResultCounter++ ;
							}
						}
						else if(providerList.get(i).equalsIgnoreCase("installed_app") && providerData.get("installed_app") != null && !providerData.get("installed_app").isEmpty() ){
							if(appResultCounter < providerData.get("installed_app").size()){
							resultArrayList.add(providerData.get("installed_app").get(appResultCounter));
							appResultCounter++;
							}
						}
						else if(providerList.get(i).equalsIgnoreCase("contact") && providerData.get("contact") != null  && !providerData.get("contact").isEmpty() ){
							if(contactResultCounter < providerData.get("contact").size() ){
							resultArrayList.add(providerData.get("contact").get(contactResultCounter));
							contactResultCounter++;
							}
						}
						else if(providerList.get(i).equalsIgnoreCase("ad") && providerData.get("ad") != null  && !providerData.get("ad").isEmpty() ){
							if(adResultCounter < providerData.get("ad").size()){
							resultArrayList.add(providerData.get("ad").get(adResultCounter));
							adResultCounter++ ;
							}
						}
						else if(providerList.get(i).equalsIgnoreCase("market_app") && providerData.get("market_app") != null  && !providerData.get("market_app").isEmpty()){
							if(marketAppResultCounter < providerData.get("market_app").size()){
							resultArrayList.add(providerData.get("market_app").get(marketAppResultCounter));
							marketAppResultCounter++;
							}
						}
												
					  }

				
		return resultArrayList;
	}
	
	/**
	 * Null until setLinkuryContext has run.
	 */
	public static Context getLinkuryContext() {
		
		return appContext;
	}

	/**
	 * Only the first context is kept; later calls are ignored.
	 */
	public static void setLinkuryContext( Context context) {
		if (appContext == null)
			appContext = context;
	}
	
	/**
	 * Reads one frame of the current stack; callers here pass 2, so ste[3] is read. Which method
	 * sits at that index depends on how many runtime frames getStackTrace places above the caller.
	 */
	public static String getMethodName(int depth) {

		final StackTraceElement[] ste = Thread.currentThread().getStackTrace();


		return ste[depth+1].getMethodName();

	}
	
	/**
	 * Each call creates a new SendStats task labelled with statsType and runs it with params. At
	 * the call sites here, params[0] is a guid from config and params[1] is a JSON payload.
	 */
	public static void sendStatsToServer(String[] params,String statsType){
		
		SendStats mSendStats = new SendStats(statsType);
		mSendStats.execute(params);
	}
	
	public static void hideSoftKeypad(Activity activity,CustomAutoCompleteTextView autoCompleteView) {
        
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(autoCompleteView.getWindowToken(), 0);
    }

	
	/**
	 * Adding 0.5 before the callers' int cast rounds to the nearest pixel: 7 dp at density 1.5
	 * gives 11.0, so 11, and 10 dp gives 15.5, so 15.
	 */
	public static float convertDpToPixel(float dp){
		return dp * device_densityFactor + 0.5f;
	}
	
	/**
	 * Same conversion, but -1 is kept as it is so it can act as a marker: -1 stays -1, while 2 at
	 * density 1.5 becomes 3.5.
	 */
	public static float convertDpToPixelSigned(float dp){
	      if (Float.compare(dp, -1.0f) != 0) {
	    	 
		      dp = dp * device_densityFactor + 0.5f;
	      }
      
	  return dp;
	
	}
	
	/**
	 * Same rounding offset in the other direction: 300 px at density 1.5 gives 200.5.
	 */
	public static float convertPixelsToDp(float px){
		return px / device_densityFactor + 0.5f;
	}
	
	/**
	 * Fills Model.deviceWidth and deviceHeight first, then the density. A screen wider than 750 px
	 * that reports density 1 is treated as density 1.5 at 180 dpi. Screen size is the diagonal in
	 * pixels divided by dpi, rounded to two decimals: 480x800 at 240 dpi gives 932.95/240, about
	 * 3.89.
	 */
	public static int getDeviceType(Context context) {
		  getScreenDimensions(context);
		  DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		  int densityDpi = metrics.densityDpi;
          device_densityFactor = Model.device_densityFactor = metrics.density;
      	 
     		if(Model.deviceWidth>750 && Model.device_densityFactor==1){
      			device_densityFactor = Model.device_densityFactor =1.5f;
      			densityDpi = 180 ;
      			
      		}
      	// The status-bar height is given in dp and converted with the density just set.
      	Model.deviceHeightWithoutStatusBar = Model.deviceHeight - (int)convertDpToPixel(Constants.STATUS_BAR_HEIGHT);
		  // A point as decimal separator in every locale, so that Double.valueOf reads the text back.
		  DecimalFormat decimalFormat = new DecimalFormat("###.00", new DecimalFormatSymbols(Locale.US));
		  Model.screenSize = Double.valueOf(decimalFormat.format(Math.sqrt(( Math.pow(Model.deviceWidth, 2)+ Math.pow(Model.deviceHeight, 2)))/densityDpi));
		  
		  return densityDpi ;
		}
		
	/**
	 * Stores three strings in Model, each formatted in the default locale: the current time as
	 * 24-hour HH:mm, the day and month as dd.MM, and the short weekday name.
	 */
	public static void getCurrentDate()
	{
	 Calendar c = Calendar.getInstance(); 
		     
		     SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		     String formattedDate = sdf.format(c.getTime());
		     Model.curTime = formattedDate;

		     SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM");
		     String formattedDate2 = sdf2.format(c.getTime());
		     Model.curDate = formattedDate2;

		     SimpleDateFormat sdf3 = new SimpleDateFormat("EE");
		     String formattedDate3 = sdf3.format(c.getTime());
		     Model.curDay = formattedDate3;
		 
			
	}
	
	
	/**
	 * Works out the current orientation from the rotation and the reported pixel size, then stores
	 * Model.deviceWidth and deviceHeight in portrait terms, swapping them when in landscape. A
	 * landscape-natural device reporting 1280x800 at ROTATION_0 counts as landscape, so
	 * deviceWidth is 800 and deviceHeight is 1280.
	 */
	public static void getScreenDimensions(Context mContext) {
		
	  int orientation;
	  WindowManager windowManager = (WindowManager ) mContext.getSystemService(Context.WINDOW_SERVICE);
	    int rotation = windowManager.getDefaultDisplay().getRotation();
		DisplayMetrics dm = new DisplayMetrics();
	      windowManager.getDefaultDisplay().getMetrics(dm);	      
	      int width = dm.widthPixels;
	      int height = dm.heightPixels;
	    // if the device's natural orientation is portrait:
	    if ((rotation == Surface.ROTATION_0
	            || rotation == Surface.ROTATION_180) && height > width ||
	        (rotation == Surface.ROTATION_90
	            || rotation == Surface.ROTATION_270) && width > height) {
	        switch(rotation) {
	            case Surface.ROTATION_0:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	                break;
	            case Surface.ROTATION_90:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	                break;
	            case Surface.ROTATION_180:
	                orientation =
	                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
	                break;
	            case Surface.ROTATION_270:
	                orientation =
	                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
	                break;
	            default:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	                break;              
	        }
	    }
	    // if the device's natural orientation is landscape or if the device
	    // is square:
	    else {
	        switch(rotation) {
	            case Surface.ROTATION_0:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	                break;
	            case Surface.ROTATION_90:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	                break;
	            case Surface.ROTATION_180:
	                orientation =
	                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
	                break;
	            case Surface.ROTATION_270:
	                orientation =
	                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
	                break;
	            default:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	                break;              
	        }
	    }
	    
	    
	    if(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT )
	    {
	    	Model.deviceWidth = width ;
	    	Model.deviceHeight = height ;
	    }
	    
	    else {
	    
	    	Model.deviceHeight = width ;
	    	Model.deviceWidth = height ;
	    	
	    }
	    
	    
	}
	
	
	/**
	 * Recurses into nested groups. Only the descendants are enabled or disabled; the group passed
	 * in is left as it is.
	 */
	public static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = viewGroup.getChildAt(i);
			view.setEnabled(enabled);
			if (view instanceof ViewGroup) {
				enableDisableViewGroup((ViewGroup) view, enabled);
			}
		}
	}
	
	/**
	 * Walks the tree depth-first, clearing background callbacks and removing children. An
	 * AdapterView is not emptied, because its removeAllViews throws UnsupportedOperationException.
	 */
	public static void unbindDrawables(View view) {
	    if (view.getBackground() != null) {
	        view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        
	        if(view instanceof AdapterView){}
	        else
	        ((ViewGroup) view).removeAllViews();
	        
	    }
	}
	
	/**
	 * Returns the shortcut array copied into a new list.
	 */
	public static ArrayList<ShortcutApp> getAllShortcutApps(){
		ArrayList<ShortcutApp> mArrayList = new ArrayList<ShortcutApp>();
		
			      for(ShortcutApp sp:config.getShortcutsApps()){
			    	mArrayList.add(sp);
			      }
		
		return mArrayList;
	}
	
	/**
	 * Same two-step browser choice as callWebSearch, but started for a result with
	 * BROWSER_INTENT_REQUEST_CODE and without saving history.
	 */
	public static void callWebUrls(String url,Activity activity){
		
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			browserIntent.setComponent(new ComponentName("com.android.browser",
							"com.android.browser.BrowserActivity"));
			activity.startActivityForResult(browserIntent,Id.BROWSER_INTENT_REQUEST_CODE);
		} catch (Exception e) {

			
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	    	browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
	    	setDefaultBrowserComponent(browserIntent);
	    	activity.startActivityForResult(browserIntent, Id.BROWSER_INTENT_REQUEST_CODE);

		}
		
	}
	

/**
 * Reads widget.txt as JSON with a Uri adapter. On a missing file or a NullPointerException the
 * error is logged and the empty AppWidgetProviderInfo created above is returned.
 */
public static AppWidgetProviderInfo readWidgetInfo(Activity activity){
		
		Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriDeserializer()).create();
		AppWidgetProviderInfo mWidgetInfo = new AppWidgetProviderInfo();
		
		try {
			
			final FileInputStream fIn = activity.openFileInput("widget.txt");
			final Reader reader = new InputStreamReader(fIn);
			final AppWidgetProviderInfo dataModel = gson.fromJson(
					reader, AppWidgetProviderInfo.class);
			mWidgetInfo=dataModel;
			reader.close();
			fIn.close();
			
		} catch (final IOException e) {
			
			LinkuryLog.e("Widget file doesnot exist" + Util.getMethodName(2), e.getStackTrace());
			
		} 
		catch(NullPointerException e){
			LinkuryLog.e("NullPointerException in " + Util.getMethodName(2), e.getStackTrace());
		}
		
		return mWidgetInfo;
		
	}
	/**
	 * Counterpart of readWidgetInfo: serializes with the matching Uri serializer and overwrites
	 * widget.txt in private mode. Failures, including OutOfMemoryError, are only printed.
	 */
	public static void saveWidgetInfo(AppWidgetProviderInfo mAppWidgetProviderInfo,Activity activity){
		Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create();
		
			String appWidgetInfo = null;
			try {
				appWidgetInfo = gson.toJson(mAppWidgetProviderInfo,
						AppWidgetProviderInfo.class);
				final FileOutputStream fOut = activity.openFileOutput(
						"widget.txt", Activity.MODE_PRIVATE);
				final OutputStreamWriter osw = new OutputStreamWriter(fOut);
				osw.write(appWidgetInfo);
				osw.flush();
				osw.close();
				fOut.close();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	
	/**
	 * Writes the lock-screen flag, the shortcuts and the language to settingsdata.txt. Each
	 * shortcut is stored as a Gson JSON string inside the array, which is why readLocalSettingFile
	 * reads the entries with getString. The old file text is read first so that
	 * UserSettingsChanged is reported only when the new JSON differs; with no earlier file there
	 * is nothing to match, so a report is sent.
	 */
	public static void saveSettingsData(Context context){
		
		JSONObject jsonObject = new JSONObject();
		String oldJson = "";
		Gson gson = new Gson();
		try{
			
			FileInputStream fileInputStream = context.openFileInput("settingsdata.txt");
			oldJson = IOUtils.toString(fileInputStream);	
			fileInputStream.close();
			
		}catch (FileNotFoundException e) {
			
          }catch (IOException e) {
			LinkuryLog.e("IOException in " + Util.getMethodName(2), e.getStackTrace());
		}
		
		
		try{
				jsonObject.put("lock_screen_enabled",getConfig().isLockScreenEnabled());
				JSONArray shortcutAppArray = new JSONArray();
				String shortcutData;
              
				for(ShortcutApp shrtcutApp: getConfig().getShortcutsApps()){

					shortcutData = gson.toJson(shrtcutApp, ShortcutApp.class);
					shortcutAppArray.put(shortcutData);
				}
						
				jsonObject.put("shortcutsApps", shortcutAppArray);
				jsonObject.put("language",getConfig().getLanguage());
			
				final FileOutputStream fOut = context.openFileOutput(
						"settingsdata.txt", Activity.MODE_PRIVATE);
				final OutputStreamWriter osw = new OutputStreamWriter(fOut);
		    
				osw.write(jsonObject.toString());
				osw.flush();
				osw.close();
				fOut.close();
		}catch (JSONException e) {
     		LinkuryLog.e("JSONException in " + Util.getMethodName(2), e.getStackTrace());
		}catch(FileNotFoundException e){
			LinkuryLog.e("FileNotFoundException in " + Util.getMethodName(2), e.getStackTrace());
		}catch (IOException e) {
			LinkuryLog.e("IOException in " + Util.getMethodName(2), e.getStackTrace());
		}finally{
			
			// Runs in finally, so the comparison and the report happen even when writing the file
			// failed.
			if(!jsonObject.toString().equalsIgnoreCase(oldJson))
        	{
				String[] params = { getConfig().getSettings_change_guid(), jsonObject.toString() };
	        	sendStatsToServer(params, "UserSettingsChanged");
        	}
			
		}

	}
	
	/**
	 * Lays the saved user choices (shortcuts, lock-screen flag and language) over the freshly read
	 * config. A missing file leaves config as read from the theme, and malformed JSON is logged.
	 * config must be non-null, which getConfig and updateConfig ensure.
	 */
	public static void readLocalSettingFile(){
		
		Gson gson = new Gson();
		try {
			
			FileInputStream fIn;
			fIn = Util.getLinkuryContext().openFileInput("settingsdata.txt");
		
           JSONObject js = new JSONObject(IOUtils.toString(fIn));
           fIn.close();
           JSONArray jsArray= js.getJSONArray("shortcutsApps");
           ShortcutApp[] shortcutsApps= new ShortcutApp[jsArray.length()];
           for(int i=0;i<jsArray.length();i++){  
           shortcutsApps[i] = gson.fromJson(jsArray.getString(i), ShortcutApp.class ); }
           config.setShortcutsApps(shortcutsApps);
		   config.setLockScreenEnabled(js.getBoolean("lock_screen_enabled"));
		   config.setLanguage(js.getString("language"));
			
		}catch (FileNotFoundException e) {
			
          }catch (JSONException e) {
        	
        	LinkuryLog.e("JSONException in " + Util.getMethodName(2), e.getStackTrace());
		}
		catch (IOException e) {
			LinkuryLog.e("IOException in " + Util.getMethodName(2), e.getStackTrace());
		}
	}
	

	/**
	 * When the lock screen is enabled, registers mReceiver once for screen on/off and schedules
	 * the UpdateService alarm if none is scheduled. When it is disabled, unregisters the receiver
	 * and cancels the alarm. Nothing happens until appContext is set, and exceptions are logged.
	 */
	public static void regScreenReceiver(){


	  try
	  {
		   if(appContext!=null)
		   {
	  	
	  		if(config == null)
	  		config = getConfig();
			
	  	   if(config.isLockScreenEnabled() && !isRegistered)
	  	   {
	  		  IntentFilter filter = new IntentFilter(); 
	  		  filter.addAction("android.intent.action.SCREEN_ON"); 
	  		  filter.addAction("android.intent.action.SCREEN_OFF"); 
	  		  appContext.registerReceiver(mReceiver, filter); 
	  		  isRegistered = true;	
	  		  
	  		  if(!UpdateService.isAlarmScheduled)
	  		  {
	  		 	UpdateService.scheduleAlarm(appContext);
	  			  
	  		  }		  
	  		 
	  	   } 
	  	   else if(!config.isLockScreenEnabled())
	  	   {

	  	   // Nothing to unregister before the first registration; the alarm is cancelled either way.
	  	   if(isRegistered)
	  	   appContext.unregisterReceiver(mReceiver); 
	  	   // Cleared in both cases so that a later enable registers the receiver again.
	  	   isRegistered = false;
			   if(UpdateService.isAlarmScheduled)
			   {
				   
				  UpdateService.cancelAlarm(appContext);
			   }

	  	    }
	  	}
	}catch(Exception e){
		LinkuryLog.e("Exception in " + Util.getMethodName(2), e.getStackTrace());
	}

	  }
	/**
	 * True only when both the package and the activity for opening suggestions are non-null and
	 * non-empty; saving and reading search history both depend on it.
	 */
	public static boolean isSuggestionActivityDefined() {
		if(!isSuggestionActivityVariableSet){
			isSuggestionActivityDefined = getConfig().getSearchProviderSuggestionOpenPackage() != null 	&& getConfig().getSearchProviderSuggestionOpenActivity()!= null 
					&& !getConfig().getSearchProviderSuggestionOpenPackage().equalsIgnoreCase("") && !getConfig().getSearchProviderSuggestionOpenActivity().equalsIgnoreCase("");
		}
		
		return isSuggestionActivityDefined;
	}

	/**
	 * Does nothing when keyGaurdIsSwipe is 0 and keyGaurdType equals PASSWORD_QUALITY_SOMETHING.
	 * Otherwise it re-enables the keyguard through the shared lock, creating the lock on first
	 * use; the tag only matters at creation.
	 */
	public static void enableKeygaurd(){
		
	   	 if(keyGaurdIsSwipe==0 && keyGaurdType==DevicePolicyManager.PASSWORD_QUALITY_SOMETHING) {
	   		   }
	   	 else 
	   	 {
	   		 if(mKeyguardLock==null){
	   			KeyguardManager keyguardManager = (KeyguardManager)appContext.getSystemService(Context.KEYGUARD_SERVICE);
	   			mKeyguardLock =keyguardManager.newKeyguardLock("com/dorvano/");
	   			}
	                mKeyguardLock.reenableKeyguard();
	   	   }
	}
	
	/**
	 * Re-enables the keyguard without the type check that enableKeygaurd makes.
	 */
	public static void enableKeygaurdForcefully(){
	   	 if(mKeyguardLock==null){
	   			KeyguardManager keyguardManager = (KeyguardManager)appContext.getSystemService(Context.KEYGUARD_SERVICE);
	   			mKeyguardLock =keyguardManager.newKeyguardLock(Util.class.toString());
	   	 }
	   	             mKeyguardLock.reenableKeyguard();
	   	 
	}
	
	/**
	 * Disables the system keyguard through the shared lock; enableKeygaurd or
	 * enableKeygaurdForcefully undo it on the same object.
	 */
	public static void disableKeygaurd(){
	      
		   if(mKeyguardLock==null){
		   			KeyguardManager keyguardManager = (KeyguardManager)appContext.getSystemService(Context.KEYGUARD_SERVICE);
		   			mKeyguardLock =keyguardManager.newKeyguardLock(Util.class.toString());
		   	}          
		             mKeyguardLock.disableKeyguard();

		  }
	
	/**
	 * Persists the hosted class name and hands the view to AddHostWidgetView through its static
	 * field.
	 */
	public static void registerComponent(String className,Context context,View view){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("HOSTED_VIEW_CLASS_NAME",className);
	    editor.commit();
	    AddHostWidgetView.viewGroup = view;
	}
	
	/**
	 * Shows a full-screen dialog over the lock screen and keeps it in the shared dialog field.
	 * Only "settingsDialog" and "themeSelectorDialog" are recognized, ignoring case, and other
	 * names do nothing. Each key listener returns true, so every key is consumed; Back or Home, on
	 * release, closes the dialog.
	 */
	public static void openDialog(String dialogName,final Activity activity) {
		if (dialogName.equalsIgnoreCase("settingsDialog")) {

			SettingsElementView mSettingsElementView = new SettingsElementView();
			LinearLayout setting = mSettingsElementView.getView(activity);
			dialog = new Dialog(activity,android.R.style.Theme_Black_NoTitleBar);
			dialog.setContentView(setting);
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.copyFrom(dialog.getWindow().getAttributes());
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			params.height = WindowManager.LayoutParams.FILL_PARENT;
			dialog.show();
			dialog.getWindow().setAttributes(params);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode,
						KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						switch (keyCode) {
						
						case KeyEvent.KEYCODE_HOME:
						case KeyEvent.KEYCODE_BACK:
						
              		    // Closing settings applies them first: dismissDialog refreshes the texts
              		    // and saves settingsdata.txt, and then the shortcut flag is cleared.
              		    dismissDialog(activity);
              		    if(Model.isSettingsFromShortcut){
              		    	Model.isSettingsFromShortcut = false ;
              		    }
              		    dialogInterface.dismiss();                		    
              		    dialog = null ;
							
							break;
						}
					}
					return true;					
				}
			});

		} else if (dialogName.equalsIgnoreCase("themeSelectorDialog")) {

			ThemeSelectorView themeSelectorView = new ThemeSelectorView();
			LinearLayout themes = themeSelectorView.getView(activity);
			// An open dialog, such as settings, is closed through dismissDialog first, so its
			// changes are saved before the theme list replaces it.
			if(dialog!=null){
				dismissDialog(activity);
				dialog.dismiss();
				dialog = null ;
				System.gc();
				
			}
			dialog = new Dialog(activity,android.R.style.Theme_Black_NoTitleBar);
			dialog.show();
			dialog.setContentView(themes);
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.copyFrom(dialog.getWindow().getAttributes());
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			params.height = WindowManager.LayoutParams.FILL_PARENT;
			dialog.getWindow().setAttributes(params);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode,
						KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						switch (keyCode) {
						
						case KeyEvent.KEYCODE_HOME:
						case KeyEvent.KEYCODE_BACK:
						
              		    // The theme selector closes without calling dismissDialog, so nothing is
              		    // saved here.
              		    dialogInterface.dismiss(); 
              		   dialog = null ;
							
							break;
						}
					}
					return true;					
				}
			});
		}
	}

	/**
	 * Refreshes the translated texts for the current language, resets the search field and title,
	 * saves settings, then asks the dispatcher, if one is set, to refresh the shortcut list. Views
	 * missing from the activity are skipped.
	 */
	public static void dismissDialog(Activity activity) {
		
		Util.getTranslationLanguageText();
		CustomAutoCompleteTextView searchEdit = (CustomAutoCompleteTextView) activity
				.findViewById(Id.SEARCH_TEXT_ID);
		ImageButton searchClrBtn = (ImageButton) activity
				.findViewById(Id.SEARCH_CLEAR_BTN_ID);
		TextView titleView = (TextView) activity.findViewById(Id.TITLE_TEXTVIEW_ID);
		
		if (searchEdit != null) {
			searchEdit.setHint(StringData.searchHintText.toString());
			searchEdit.setPadding(Constants.SEARCH_EDITTEXT_PADDING_LR, 0, Constants.SEARCH_EDITTEXT_PADDING_LR, 0);
			searchEdit.setText("");		
		}
		if (searchClrBtn != null)
			searchClrBtn.setVisibility(View.GONE);
		if (titleView != null) {
			titleView.setText(StringData.titleAreaText);
		}
		
		saveSettingsData(activity);
		
		if(mCustomEventDispatcher != null){
			mCustomEventDispatcher.onEventResult("refreshShortcutList", null);
		}
	}

	/**
	 * The tracker is created on first use; after each event the dispatch period is set to 2 and an
	 * immediate dispatch is made.
	 */
	public static void sendGoogleAnalytics(String eventCategory,String eventAction,String eventLabel,long uniqueValue){
		
		if(mGaTracker == null){
			mGaInstance = GoogleAnalytics.getInstance(getLinkuryContext());
			mGaTracker = mGaInstance.getTracker("UA-00000000-0");
            
		}
		mGaTracker.sendEvent(eventCategory, eventAction, eventLabel, uniqueValue);
		 GAServiceManager.getInstance().setDispatchPeriod(2);
		 GAServiceManager.getInstance().dispatch();
	}
	
	/**
	 * Wraps the existing default handler, so uncaught exceptions are reported through the tracker
	 * and then passed on to it. The tracker is created here if no instance exists yet.
	 */
	public static void setExceptionHandlerforAnalytics(){
		
		if(mGaInstance == null){
			mGaInstance = GoogleAnalytics.getInstance(getLinkuryContext());
			mGaTracker = mGaInstance.getTracker("UA-00000000-0");
            
		}
		mGaTracker.sendView("DorvaNoLockScreenActivity");
		
		Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(
			    mGaTracker,
			    GAServiceManager.getInstance(),
			    Thread.getDefaultUncaughtExceptionHandler(), getLinkuryContext());

			// Make myHandler the new default uncaught exception handler.
			Thread.setDefaultUncaughtExceptionHandler(myHandler);
	

		
	}
	/**
	 * Keeps searchhistory.txt as a most-recent-first list of at most 10 entries. An entry equal to
	 * object by icon, provider type, target and title, ignoring case, is moved to the front
	 * instead of duplicated; otherwise a full list drops its last entry. With 10 entries and a new
	 * query, index 9 is removed and object is inserted at 0, leaving 10.
	 */
	public static void saveUsedSearchData(AutoCompleteResultModel object,Context context) {
		Gson gsonDeserialize = new GsonBuilder().registerTypeAdapter(Uri.class, new UriDeserializer()).create();
		Gson gsonSerialize = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create();
		boolean alreadyExist = false;
		int positionOfAlreadyExistingData = 0;
		HistoryDataModel historyDataModel = new HistoryDataModel();
		List<AutoCompleteResultModel> historyDataList =  new  ArrayList<AutoCompleteResultModel>();
		try {
			try {
				final FileInputStream fIn = context
						.openFileInput("searchhistory.txt");
				final Reader reader = new InputStreamReader(fIn);
				final HistoryDataModel dataModel = gsonDeserialize.fromJson(
						reader, HistoryDataModel.class);
				historyDataList = dataModel.getHistoryDataList();
				reader.close();
				fIn.close();
			} catch (final FileNotFoundException e) {

			}
			Intent targetIntent ;
			// The stored intents are cleaned before the file is rewritten: quotes and backslashes
			// are stripped from their data strings, and web-search intents are dropped when a
			// suggestion activity is defined, since getHistoryData rebuilds those.
			for (int i = 0; i < historyDataList.size(); i++) {			
				
				targetIntent = historyDataList.get(i).getTargetIntent();
				
				if(targetIntent != null){
					if(historyDataList.get(i).getProviderType().equalsIgnoreCase("webSearch") && Util.isSuggestionActivityDefined()){
						targetIntent = null;
					}
					
					else if(targetIntent.getDataString() != null){
					targetIntent.setData(Uri.parse(targetIntent
							.getDataString().replace("\"", "")
							.replace("\\", "")));
					}
				}
				historyDataList.get(i).setTargetIntent(targetIntent);
				
				if (historyDataList.get(i).getIcon()
						.equalsIgnoreCase(object.getIcon())
						&& historyDataList
								.get(i)
								.getProviderType()
								.equalsIgnoreCase(
										object.getProviderType())
						&& historyDataList.get(i).getTarget()
								.equalsIgnoreCase(object.getTarget())
						&& historyDataList.get(i).getTitle()
								.equalsIgnoreCase(object.getTitle())) {

					alreadyExist = true;
					positionOfAlreadyExistingData = i;
					break;
				}
			}

			if (!alreadyExist) {
				if (historyDataList.size() >= 10)
					historyDataList.remove(9);
			} else {
				historyDataList.remove(positionOfAlreadyExistingData);
			}
			// The new entry follows the same web-search rule as the stored ones.
			if(object.getProviderType().equalsIgnoreCase("webSearch") && Util.isSuggestionActivityDefined())
			{
				object.setTargetIntent(null);
			}
			historyDataList.add(0, object);
			historyDataModel.setHistoryDataList(historyDataList);
			String historyData = gsonSerialize.toJson(historyDataModel,
					HistoryDataModel.class);
			final FileOutputStream fOut = context.openFileOutput(
					"searchhistory.txt", Activity.MODE_PRIVATE);
			final OutputStreamWriter osw = new OutputStreamWriter(fOut);
			// write the string to the file
			osw.write(historyData);
			osw.flush();
			osw.close();
			fOut.close();

		} catch (final FileNotFoundException e) {

		} catch (final IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Reads the search history leniently; a missing file or an IO error gives an empty list. When
	 * a suggestion activity is configured, each webSearch entry gets a fresh MAIN intent aimed at
	 * that activity with its title as the extra, replacing the null intent that saveUsedSearchData
	 * stored.
	 */
	public static ArrayList<AutoCompleteResultModel> getHistoryData(Context context){

		ArrayList<AutoCompleteResultModel> historyList = new ArrayList<AutoCompleteResultModel>();

		try {
			FileInputStream fileInputStream = context.openFileInput("searchhistory.txt");
			Reader tempReader = new InputStreamReader(fileInputStream);
			JsonReader reader = new JsonReader(tempReader);
			reader.setLenient(true);
			Gson gsonDeserialize = new GsonBuilder().registerTypeAdapter(Uri.class, new UriDeserializer()).create();
			HistoryDataModel dataModel = gsonDeserialize.fromJson(reader, HistoryDataModel.class);
            historyList = (ArrayList<AutoCompleteResultModel>) dataModel.getHistoryDataList();
			reader.close();

            if(isSuggestionActivityDefined()){

                int historySize = historyList.size();

                for(int i =0 ; i< historySize; i++){

                    if(historyList.get(i).getProviderType().equalsIgnoreCase("webSearch")){

                        Intent targetIntent = new Intent(Intent.ACTION_MAIN);
                        targetIntent.setComponent(new ComponentName(Util.getConfig().getSearchProviderSuggestionOpenPackage(), Util.getConfig().getSearchProviderSuggestionOpenActivity()));
                        targetIntent.putExtra(Util.getConfig().getSearchProviderSuggestionOpenExtraKey(), historyList.get(i).getTitle());
                        historyList.get(i).setTargetIntent(targetIntent);

                    }
                }

            }


		} catch (IOException e) {
		    
		}
        return historyList;
		}

	

}
