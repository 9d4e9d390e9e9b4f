package com.dorvano.model;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Process-wide static state. Extractor treats firmwareVersion being null as "not yet extracted".
 * androidSDK and defaultBrowserValue read 0 until then, and 0 also means the browser was not in
 * the known list.
 */
public class Model {
	// ///////////////////////// Start of Drawables //////////////////////////////
	public static final CharSequence SETTINGS = "Settings";
	/**
	 * Slash form with a trailing slash, so adding resourcesDirectory and a file name gives a path
	 * like com/dorvano/resources/lock.png.
	 */
	public static final String packageName = "com/dorvano/";
	/**
	 * Ends in a slash so that a file name can be added directly.
	 */
	public static final String resourcesDirectory = "resources/";
	public static final String searchBackground = "search_background.png";
	public static final String searchBar = "search_bar.png";
	public static final String searchLeftIcon = "setting_wheel_icon.png";
	public static final String searchClearBtn = "search_clear.png";
	public static final String ic_home = "ic_home.png";
	public static final String ic_settings = "ic_settings.png";
	public static final String tutorialImage = "tutorial_thumb.png";
	public static final String autoCompleteItemBackground = "result_bg.png";
	public static final String ic_home_small = "ic_home_small.png";
	public static final String ic_settings_small = "ic_settings_small.png";
	public static final String ic_home_medium = "ic_home_medium.png";
	public static final String ic_settings_medium = "ic_settings_medium.png";
	public static final String ic_home_large = "ic_home_large.png";
	public static final String ic_settings_large = "ic_settings_large.png";
	public static final String ic_home_xlarge = "ic_home_xlarge.png";
	public static final String ic_settings_xlarge = "ic_settings_xlarge.png";
	public static final String ic_home_xxlarge = "ic_home_xxlarge.png";
	public static final String ic_settings_xxlarge = "ic_settings_xxlarge.png";
	public static final String transparentImage = "transparent.png";
	public static final String searchRightIconDisabled = "search_clear_disabled.png";
	public static final String semiTransparentBG = "semi_transparent_bg.png";
	public static final String shortcutBG = "shortcut_bg.png";
	public static final String mailShortcut = "mail_icon.png";
	public static final String appShortcut = "app_icon.png";
	public static final String toolTipBackground = "tool_tip_small_center_300.png";
	public static final String toolTipBackgroundUp = "up_tool_tip_small_center_300.png";
	public static final String nextToolTipBtnImage = "next_160.png";
	public static final String closeToolTipImage = "close_tool_tip_160.png";
	public static final String spinnerBtn = "spinner.png";
	public static final String notificationBG = "notification.png";
	public static final String lockBG = "lock_bg.png";
	public static final String settingsBackground = "settings_background.png";
	public static final String lockButton = "lock.png";

	public static final String unLockButton = "unlock.png";
	public static final String unLockPressedButton = "unlock_press.png";

	public static final String themeTitleIcon = "themes_icon.png";
	public static final String unLockBG = "unlock_bg.png";
	public static final String themeSeperator = "themes_seporator.png";
	public static final String appActivatedBackground = "app_activated.png";
	public static final String appDeActivatedBackground = "app_deActivated.png";
	public static final String appActivatedToggleIcon = "app_activated_toggle.png";
	public static final String appDeActivatedToggleIcon = "app_deActivated_toggle.png";
	public static final String settingBtnHighlight = "highlight_btn.png";
	public static final String settingBottomBG = "settings_bottom_bg.png";
	public static final String contactSearch = "contacts.png";
	public static final String adSearch = "star.png";

	public static final String cameraButton = "camera.png";
	public static final String cameraPressedButton = "camera_press.png";
	public static final String micButton = "mic.png";
	public static final String webSearch = "magnify_glass.png";
	public static final String buttonOn = "button_on.png";
	public static final String buttonOff = "button_off.png";

	public static final String actionButton = "action_button.png";

	// STROKE_COLOR is for image
	public static final String STROKE_COLOR = "#ffffff";

	/**
	 * Zero until something assigns it.
	 */
	public static double screenSize;

	public static final String themeSelectedFrame = "selected_frame.png";
	public static final String lock_bg_1 = "lock_bg_1.png";
	public static final String lock_bg_2 = "lock_bg_2.png";
	public static final String autoCompleteItemBackgroundPress = "result_bg_press.png";
	public static final String dragActionGuideBG = "drag_action_guide_bg.png";
	/**
	 * File names only, without a directory.
	 */
	public static final String searchHistoryFileName = "searchhistory.txt";
	public static final String widgetFileName = "widget.txt";
	public static final String settingsFileName = "settingsdata.txt";
	/**
	 * Pixel sizes and density start at zero until they are set.
	 */
	public static int deviceHeight;

	public static int deviceHeightWithoutStatusBar;
	/**
	 * Device density.
	 */
	public static int deviceDensity;

	public static float device_densityFactor;

	public static int deviceWidth;
	/**
	 * Null until a query result is stored; readers must check it before use.
	 */
	public static Cursor phones = null;
	/**
	 * Text fields start as "" rather than null.
	 */
	public static String missedCalls = "";
	public static String unreadSMS = "";
	public static boolean isPlay = false;
	public static String curTime = "";
	public static String curDay = "";
	public static String curDate = "";
	/**
	 * Both lists stay null until they are assigned, unlike the string fields above.
	 */
	public static ArrayList<String> providerList;
	public static ArrayList<String> uniqueProviderList;
	public static Uri imageUri;
	public static boolean isSettingsFromShortcut = false;
	public static int currentVolume;
	public static int soundMode;

	/**
	 * The following device properties are filled by
	 * Extractor.setPropertiesValue().
	 */

	// /////////////////////////////////////////////////////////////////////////

	/**
	 * This property will hold the information about the RAM information as
	 * string.
	 */
	public static String deviceRamSize;

	/**
	 * This property will hold the information about the device Model.
	 */
	public static String deviceModel;

	/**
	 * This property will hold the information about the language set in the
	 * phone.
	 */
	public static String deviceLanguage;

	/**
	 * This property will hold the information about the device Manufacturer.
	 */
	public static String deviceManufacturer;

	/**
	 * This property will hold the information about the device Firmware
	 * Version.
	 */
	public static String firmwareVersion;

	/**
	 * This property will hold the information about the device CPU.
	 */
	public static String deviceCPUInfo;

	/**
	 * This property will hold the information about the IMEI Number
	 */
	public static String IMEINumber;

	/**
	 * This property will hold the Android SDK version of the device (int value).
	 */
	public static int androidSDK;

	/**
	 * This property will hold the information about the default launcher name
	 * on the device.
	 */
	public static String defaultLauncher;

	/**
	 * This property will hold the information about the default browser on the
	 * device.
	 */
	public static String defaultBrowser;

	/**
	 * This property will hold the information about the default browser value
	 * on the device.
	 */
	public static int defaultBrowserValue;

}
