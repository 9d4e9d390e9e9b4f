/*
 * Holds shared text constants for the launcher UI, names of config JSON files, provider-type tags
 * that the search providers stamp on their results, and image-capture names, plus one helper that
 * picks a media directory. The non-final static fields are mutable shared state: any class can
 * reassign them, and settingsTitle, titleAreaText, searchHintText and
 * SETTINGS_SHORTCUT_INTENT_RECIEVED stay null until something assigns them.
 */
package com.dorvano.model;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;

public class StringData {

	public static final String toolTipSearchText = "try our new quick search bar";

	public static final String toolTipShortcutText = "choose your shortcuts";

	public static final String toolTipUnlockText = "slide here to unlock";

	public static final String themeSelectedText = "Theme has been selected.";
	public static String SETTINGS_SHORTCUT_INTENT_KEY = "key";

	public static String SETTINGS_SHORTCUT_INTENT_VALUE = "Clicked";

	public static String SETTINGS_SHORTCUT_INTENT_RECIEVED;

	public static String settingsButtonText = "Settings";

	public static String useLinkuryScreenText = "Application status:";

	public static String faqButtonText = "FAQ";

	public static String languageButtonText = "Language";

	public static String contactUsButtonText = "Contact Us";

	public static String aboutUsButtonText = "About Us";

	public static String widgetBtnText = "Widget gallery";

	public static String themeSelectorBtnText = "Theme Selector";

	public static String themeSelectorTitleText = "Themes";

	public static String settingsTitle;

	public static final String NO_NETWORK_CONNECTION = "You are not connected to internet.";

	public static String titleAreaText;

	public static String searchHintText;

	public final static String THEME_CONFIG_FILE_NAME = "themeconfig.json";

	public final static String APP_THEME_CONFIG_FILE_NAME = "appthemeconfig.json";

	public final static String CURRENT_THEME_CONFIG_FILE_NAME = "current-theme-config.json";
		
	public final static String CURRENT_APP_CONFIG_FILE_NAME = "current-app-config.json";
	
	/**
	 * These tags are what providers pass to setProviderType; InstalledAppProvider writes the
	 * literal "installed_app" instead of this constant, so the two must stay equal.
	 */
	public static final String installedAppSearchProvider = "installed_app";

	public static final String marketAppSearchProvider = "market_app";

	public static final String contactSearchProvider = "contact";

	public static final String webSearchProvider = "webSearch";

	public static final String adsSearchProvider = "ad";


	public static final String image_file_title = "iLinkury";

	public static final String image_file_description = "Image capture by camera iLinkury";

	public static final String image_folder_path = "abcd/iLinkury/";

	/**
	 * Evaluated once when the class is loaded, so every reader sees the same timestamp-based name
	 * until the field is reassigned.
	 */
	public static String image_file_name = System.currentTimeMillis() + ".jpg";

	/**
	 * Returns the DCIM folder on external storage when it is mounted, otherwise an app-private
	 * "media" directory, which getDir creates if absent; the DCIM path is neither created nor
	 * checked here.
	 */
	public static File getDCIMFolder(Context context) {
		File mediaStorage;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			mediaStorage = new File(Environment.getExternalStorageDirectory()
					+ "/DCIM");

		} else {
			ContextWrapper wrapper = new ContextWrapper(context);
			mediaStorage = wrapper.getDir("media", Context.MODE_PRIVATE);

		}
		return mediaStorage;

	}


}
