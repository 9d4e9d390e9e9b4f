/*
 * Holds one set of application configuration values in a mutable bean, read and written through
 * plain getters and setters that do no validation or locking. A few getters fill in a value when
 * it is first read. The device id comes from Util.setDeviceId(). Country, state and city come from
 * the default SharedPreferences of the context that Util.getLinkuryContext() returns. getThemes
 * asks a new ThemeManager to read its saved theme config file while themes is null. These
 * fallbacks run only while the field is null, or empty for the strings, so storing a real value
 * through a setter stops them and storing null or "" starts them again.
 */
package com.dorvano.configure;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorvano.util.ThemeManager;
import com.dorvano.util.Util;

/**
 * There is no constructor logic, so every field starts at its Java default except those with
 * initializers: appConfigVersion is 1, the two theme URLs are preset, theme_update_interval is 2,
 * defaultTheme is "Default" and config_update_interval is -1.
 */
public class ConfigureData {
	/**
	 * Null or empty until getDeviceId fills it or setDeviceId stores a value; once it holds a
	 * non-empty string, getDeviceId returns that same string on every call.
	 */
	private String deviceid;
	private int barcode;
	/**
	 * country, state and city act as caches of preference values: each is loaded by its getter on
	 * first read and then kept even if the stored preference changes later.
	 */
	private String country;
	private String state;
	private String city;
	private String language;
	private String app_name;
	private String faq_url;
	private String about_faq;
	private String contact_mail;
	private String geo_location_service_url;
	/**
	 * Holds whatever array setControls was given; the getter hands out this same reference, so
	 * edits to its elements are seen by every holder of this object.
	 */
	private Control[] controls;
	private String camera_guid;
	private AutoCompleteProviderItem[] autoCompleteProviderItem;
	private String autoCompleteDefaultProvider;
	private String searchProviderSearchBox;
	private String searchProviderHomescreenBookmark;
	private String searchProviderHomescreenBookMarkIcon;
	private String searchProviderHomescreenBookMarkCaption;
	private String searchProviderBrowserHomepage;
	private String searchProviderAdsApps;
	/**
	 * Stays 1 until setAppConfigVersion stores another number; the setter accepts any int.
	 */
	private int appConfigVersion = 1;
	private boolean lock_screen_enabled;
	private String text_search_guid;
	private String voice_search_guid;
	private String settings_change_guid;
	private String device_properties_guid;
	private String update_complete_guid;
	private String keep_alive_guid;
	private String theme_change_guid;
	/**
	 * The name of the config file that should be accessed to provide data for
	 * parsing the theme-related config
	 */
	private String theme_config_url = "http://config.example/android-themes/themes-config.js";
	/**
	 * The URL where the individual theme JS config is located.
	 */
	private String app_theme_config_url = "http://config.example/android-themes/themes-app1.js";
	/**
	 * How long to wait between checks for updated theme data.
	 */
	private int theme_update_interval = 2;
	/**
	 * The unique name of the default theme in the theme data.
	 */
	private String defaultTheme = "Default";
	private int titleAreaFontSize;
	private String titleAreaFontFamily;
	private String titleAreaFontColor;
	private boolean titleAreaVisible;
	private String titleAreaAlignment;
	/**
	 * Determines if the device itself should provide the background image to
	 * use.
	 */
	private boolean backgroundUseDeviceImage;
	/**
	 * Indicates the absolute URL where the background image is located.
	 */
	private String backgroundImageSource;
	/**
	 * Indicates how the background image, if loaded, should be rendered in the
	 * header's background area.
	 */
	private String backgroundImageLayout;
	private ShortcutApp[] shortcutsApps;
	private int shortcutsNumberOfIcons;
	private int shortcutsPercentOfScreenToDragOver;
	private Theme[] themes;
	/**
	 * The explicit null matches the Java default, so getControlProperties returns null until
	 * setControlProperties is called.
	 */
	private ControlProperties controlProperties = null;
	private Language[] translationsLanguage;
	private String translationsDeafaultLanguage;
	private String sdk_version;
	private boolean rollback_required;
	private String stats_url;
	private String update_url;
	private String device_registration_url;
	/**
	 * Stays -1 until setConfig_update_interval is called, which lets readers tell an unset value
	 * apart from one that was set to 0.
	 */
	private int config_update_interval = -1;
	private boolean show_tooltip;
	private boolean tool_tip_as_image;
	private String searchProviderAutoComplete;
	private String searchProviderSuggestionOpenPackage;
	private String searchProviderSuggestionOpenActivity;
	private String searchProviderSuggestionOpenExtraKey;
	private String web_component_url;
	private String theme_name;

	public int getAppConfigVersion() {
		return appConfigVersion;
	}

	public void setAppConfigVersion(int version) {
		this.appConfigVersion = version;
	}

	public Control[] getControls() {
		return controls;
	}

	public void setControls(Control[] controls) {
		this.controls = controls;
	}

	public boolean isLockScreenEnabled() {
		return lock_screen_enabled;
	}

	public void setLockScreenEnabled(boolean lockScreenEnabled) {
		this.lock_screen_enabled = lockScreenEnabled;
	}

	/**
	 * The check treats null and "" alike, since equalsIgnoreCase("") is true only for the empty
	 * string. Example: with deviceid null, the first call stores the result of Util.setDeviceId()
	 * and returns it, and later calls skip the lookup. If that result is itself null or empty,
	 * every later call runs the lookup again.
	 */
	public String getDeviceId() {
		if (deviceid == null || deviceid.equalsIgnoreCase("")) {
			deviceid = Util.setDeviceId();
		}
		return deviceid;
	}

	/**
	 * Passing null or "" makes the next getDeviceId call generate a new id through
	 * Util.setDeviceId().
	 */
	public void setDeviceId(String deviceId) {
		this.deviceid = deviceId;
	}

	public int getBarcode() {
		return barcode;
	}

	public void setBarcode(int barcode) {
		this.barcode = barcode;
	}

	/**
	 * Reads the "TwoLetterCountry" key with "" as the default, so a missing key leaves country
	 * empty and the next call reads the preferences again. Example: with the key absent the call
	 * returns "". After the key is saved as a non-empty value, the next call caches it and later
	 * calls stop reading preferences.
	 */
	public String getCountry() {
		if (country == null || country.equalsIgnoreCase("")) {
			// The context is fetched on each cache miss and only used to open the default
			// preferences; nothing is kept from it.
			Context context = Util.getLinkuryContext();
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			country = settings.getString("TwoLetterCountry", "");
		}
		return country;
	}

	/**
	 * Storing null or "" clears the cache, so the next getCountry reads "TwoLetterCountry" from
	 * preferences again.
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Same lazy pattern as getCountry, using the "State" key with "" as the default, so the value
	 * stays empty and is re-read until a non-empty value is stored.
	 */
	public String getState() {
		if (state == null || state.equalsIgnoreCase("")) {
			Context context = Util.getLinkuryContext();
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			state = settings.getString("State", "");
		}
		return state;
	}

	/**
	 * Null or "" here makes the next getState read the "State" preference again.
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Same lazy pattern as getCountry, using the "City" key; a missing key yields "" and is
	 * retried on the next call.
	 */
	public String getCity() {
		if (city == null || city.equalsIgnoreCase("")) {
			Context context = Util.getLinkuryContext();
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);
			city = settings.getString("City", "");
		}
		return city;
	}

	/**
	 * Null or "" here makes the next getCity read the "City" preference again.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getAppName() {
		return app_name;
	}

	public void setAppName(String appName) {
		this.app_name = appName;
	}

	public String getFaqUrl() {
		return faq_url;
	}

	public void setFaqUrl(String faqUrl) {
		this.faq_url = faqUrl;
	}

	public String getAboutFaq() {
		return about_faq;
	}

	public void setAboutFaq(String about_faq) {
		this.about_faq = about_faq;
	}

	public String getContactMail() {
		return contact_mail;
	}

	public void setContactMail(String contactMail) {
		this.contact_mail = contactMail;
	}

	public String getUpdateUrl() {
		return update_url;
	}

	public void setUpdateUrl(String updateUrl) {
		this.update_url = updateUrl;
	}

	public String getStatsUrl() {
		return stats_url;
	}

	public void setStatsUrl(String statsUrl) {
		this.stats_url = statsUrl;
	}

	/**
	 * Plain accessor; unlike the location getters it has no fallback, so it returns null until
	 * setDevice_registration_url is called.
	 */
	public String getDevice_registration_url() {
		return device_registration_url;
	}

	public void setDevice_registration_url(String device_registration_url) {
		this.device_registration_url = device_registration_url;
	}

	public String getSdkVersion() {
		return sdk_version;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdk_version = sdkVersion;
	}

	public boolean isRollback_required() {
		return rollback_required;
	}

	public void setRollback_required(boolean rollback_required) {
		this.rollback_required = rollback_required;
	}

	public String getText_search_guid() {
		return text_search_guid;
	}

	public void setText_search_guid(String text_search_guid) {
		this.text_search_guid = text_search_guid;
	}

	public String getVoice_search_guid() {
		return voice_search_guid;
	}

	public void setVoice_search_guid(String voice_search_guid) {
		this.voice_search_guid = voice_search_guid;
	}

	public String getSettings_change_guid() {
		return settings_change_guid;
	}

	public void setSettings_change_guid(String settings_change_guid) {
		this.settings_change_guid = settings_change_guid;
	}

	public String getDevice_properties_guid() {
		return device_properties_guid;
	}

	public void setDevice_properties_guid(String device_properties_guid) {
		this.device_properties_guid = device_properties_guid;
	}

	public String getUpdate_complete_guid() {
		return update_complete_guid;
	}

	public void setUpdate_complete_guid(String update_complete_guid) {
		this.update_complete_guid = update_complete_guid;
	}

	public String getCamera_guid() {
		return camera_guid;
	}

	public void setCamera_guid(String camera_guid) {
		this.camera_guid = camera_guid;
	}

	public String getKeep_alive_guid() {
		return keep_alive_guid;
	}

	public void setKeep_alive_guid(String keep_alive_guid) {
		this.keep_alive_guid = keep_alive_guid;
	}

	public String getTheme_change_guid() {
		return theme_change_guid;
	}

	public void setTheme_change_guid(String theme_change_guid) {
		this.theme_change_guid = theme_change_guid;
	}

	/**
	 * @return the theme_config_url
	 */
	public String getTheme_config_url() {
		return theme_config_url;
	}

	/**
	 * @param theme_config_url
	 *            the theme_config_url to set
	 */
	public void setTheme_config_url(String theme_config_url) {
		this.theme_config_url = theme_config_url;
	}

	/**
	 * @return the app_theme_config_url
	 */
	public String getApp_theme_config_url() {
		return app_theme_config_url;
	}

	/**
	 * @param app_theme_config_url
	 *            the app_theme_config_url to set
	 */
	public void setApp_theme_config_url(String app_theme_config_url) {
		this.app_theme_config_url = app_theme_config_url;
	}

	/**
	 * @return the theme_update_interval
	 */
	public int getTheme_update_interval() {
		return theme_update_interval;
	}

	/**
	 * @param theme_update_interval
	 *            the theme_update_interval to set
	 */
	public void setTheme_update_interval(int theme_update_interval) {
		// Accepts any int, including zero or negative values; nothing here checks the range.
		this.theme_update_interval = theme_update_interval;
	}

	/**
	 * @return the titleAreaFontSize
	 */
	public int getTitleAreaFontSize() {
		return titleAreaFontSize;
	}

	/**
	 * @param titleAreaFontSize
	 *            the titleAreaFontSize to set
	 */
	public void setTitleAreaFontSize(int titleAreaFontSize) {
		this.titleAreaFontSize = titleAreaFontSize;
	}

	/**
	 * @return the titleAreaFontFamily
	 */
	public String getTitleAreaFontFamily() {
		return titleAreaFontFamily;
	}

	/**
	 * @param titleAreaFontFamily
	 *            the titleAreaFontFamily to set
	 */
	public void setTitleAreaFontFamily(String titleAreaFontFamily) {
		this.titleAreaFontFamily = titleAreaFontFamily;
	}

	/**
	 * @return the titleAreaFontColor
	 */
	public String getTitleAreaFontColor() {
		return titleAreaFontColor;
	}

	/**
	 * @param titleAreaFontColor
	 *            the titleAreaFontColor to set
	 */
	public void setTitleAreaFontColor(String titleAreaFontColor) {
		this.titleAreaFontColor = titleAreaFontColor;
	}

	/**
	 * @return the titleAreaVisible
	 */
	public boolean isTitleAreaVisible() {
		return titleAreaVisible;
	}

	/**
	 * @param titleAreaVisible
	 *            the titleAreaVisible to set
	 */
	public void setTitleAreaVisible(boolean titleAreaVisible) {
		this.titleAreaVisible = titleAreaVisible;
	}

	/**
	 * @return the titleAreaAlignment
	 */
	public String getTitleAreaAlignment() {
		return titleAreaAlignment;
	}

	/**
	 * @param titleAreaAlignment
	 *            the titleAreaAlignment to set
	 */
	public void setTitleAreaAlignment(String titleAreaAlignment) {
		this.titleAreaAlignment = titleAreaAlignment;
	}

	/**
	 * @return the backgroundUseDeviceImage
	 */
	public boolean isBackgroundUseDeviceImage() {
		return backgroundUseDeviceImage;
	}

	/**
	 * @param backgroundUseDeviceImage
	 *            the backgroundUseDeviceImage to set
	 */
	public void setBackgroundUseDeviceImage(boolean backgroundUseDeviceImage) {
		this.backgroundUseDeviceImage = backgroundUseDeviceImage;
	}

	/**
	 * @return the backgroundImageSource
	 */
	public String getBackgroundImageSource() {
		return backgroundImageSource;
	}

	/**
	 * @param backgroundImageSource
	 *            the backgroundImageSource to set
	 */
	public void setBackgroundImageSource(String backgroundImageSource) {
		this.backgroundImageSource = backgroundImageSource;
	}

	/**
	 * @return the backgroundImageLayout
	 */
	public String getBackgroundImageLayout() {
		return backgroundImageLayout;
	}

	/**
	 * @param backgroundImageLayout
	 *            the backgroundImageLayout to set
	 */
	public void setBackgroundImageLayout(String backgroundImageLayout) {
		this.backgroundImageLayout = backgroundImageLayout;
	}

	public String getSearchProviderSearchBox() {
		return searchProviderSearchBox;
	}

	public void setSearchProviderSearchBox(String searchProviderSearchBox) {
		this.searchProviderSearchBox = searchProviderSearchBox;
	}

	public String getSearchProviderHomescreenBookmark() {
		return searchProviderHomescreenBookmark;
	}

	public void setSearchProviderHomescreenBookmark(
			String searchProviderHomescreenBookmark) {
		this.searchProviderHomescreenBookmark = searchProviderHomescreenBookmark;
	}

	public String getSearchProviderHomescreenBookMarkIcon() {
		return searchProviderHomescreenBookMarkIcon;
	}

	public void setSearchProviderHomescreenBookMarkIcon(
			String searchProviderHomescreenBookMarkIcon) {
		this.searchProviderHomescreenBookMarkIcon = searchProviderHomescreenBookMarkIcon;
	}

	public String getSearchProviderHomescreenBookMarkCaption() {
		return searchProviderHomescreenBookMarkCaption;
	}

	public void setSearchProviderHomescreenBookMarkCaption(
			String searchProviderHomescreenBookMarkCaption) {
		this.searchProviderHomescreenBookMarkCaption = searchProviderHomescreenBookMarkCaption;
	}

	public String getSearchProviderBrowserHomepage() {
		return searchProviderBrowserHomepage;
	}

	public void setSearchProviderBrowserHomepage(
			String searchProviderBrowserHomepage) {
		this.searchProviderBrowserHomepage = searchProviderBrowserHomepage;
	}

	public String getSearchProviderAdsApps() {
		return searchProviderAdsApps;
	}

	public void setSearchProviderAdsApps(String searchProviderAdsApps) {
		this.searchProviderAdsApps = searchProviderAdsApps;
	}

	public String getAutoCompleteDefaultProvider() {
		return autoCompleteDefaultProvider;
	}

	public void setAutoCompleteDefaultProvider(
			String autoCompleteDefaultProvider) {
		this.autoCompleteDefaultProvider = autoCompleteDefaultProvider;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes made through the result affect this
	 * object.
	 */
	public AutoCompleteProviderItem[] getAutoCompleteProviderItem() {
		return autoCompleteProviderItem;
	}

	public void setAutoCompleteProviderItem(
			AutoCompleteProviderItem[] autoCompleteProviderItem) {
		this.autoCompleteProviderItem = autoCompleteProviderItem;
	}

	/**
	 * Stored and returned as is; it is a separate field from language and from the language
	 * entries in translationsLanguage.
	 */
	public String getTranslationsDeafaultLanguage() {
		return translationsDeafaultLanguage;
	}

	public void setTranslationsDeafaultLanguage(
			String translationsDeafaultLanguage) {
		this.translationsDeafaultLanguage = translationsDeafaultLanguage;
	}

	/**
	 * Returns the stored array reference, which is null until setTranslationsLanguage is called.
	 */
	public Language[] getTranslationsLanguage() {
		return translationsLanguage;
	}

	public void setTranslationsLanguage(Language[] translationsLanguage) {
		this.translationsLanguage = translationsLanguage;
	}

	public int getShortcutsNumberOfIcons() {
		return shortcutsNumberOfIcons;
	}

	public void setShortcutsNumberOfIcons(int shortcutsNumberOfIcons) {
		this.shortcutsNumberOfIcons = shortcutsNumberOfIcons;
	}

	public int getShortcutsPercentOfScreenToDragOver() {
		return shortcutsPercentOfScreenToDragOver;
	}

	public void setShortcutsPercentOfScreenToDragOver(
			int shortcutsPercentOfScreenToDragOver) {
		// Accepts any int; nothing here keeps the value within 0 to 100.
		this.shortcutsPercentOfScreenToDragOver = shortcutsPercentOfScreenToDragOver;
	}

	/**
	 * Returns the stored array reference; it is null until setShortcutsApps is called.
	 */
	public ShortcutApp[] getShortcutsApps() {
		return shortcutsApps;
	}

	public void setShortcutsApps(ShortcutApp[] shortcutsApps) {
		this.shortcutsApps = shortcutsApps;
	}

	/**
	 * @return the defaultTheme
	 */
	public String getDefaultTheme() {
		return defaultTheme;
	}

	/**
	 * @param themeName
	 *            the default theme to set
	 */
	public void setDefaultTheme(String themeName) {
		// Replaces the preset "Default" name; null is accepted and then returned by
		// getDefaultTheme.
		this.defaultTheme = themeName;
	}

	/**
	 * This getter never assigns themes itself, so a non-null result depends on the ThemeManager
	 * call storing an array through setThemes. If that does not happen, the method returns null
	 * and reads the file again on each call.
	 */
	public Theme[] getThemes() {
		if (themes == null) {
			// A new ThemeManager is created on each call that finds themes null; none is kept in
			// this object.
			ThemeManager mThemeManager = new ThemeManager();
			mThemeManager.readSavedThemeConfigFile();
		}

		return themes;
	}

	/**
	 * Once a non-null array is stored, getThemes stops reading the saved theme file. Storing null
	 * makes the next getThemes read the file again.
	 */
	public void setThemes(Theme[] themes) {
		this.themes = themes;
	}

	public ControlProperties getControlProperties() {
		return controlProperties;
	}

	public void setControlProperties(ControlProperties controlProperties) {
		this.controlProperties = controlProperties;
	}

	/**
	 * Returns -1 while no interval has been set.
	 */
	public int getConfig_update_interval() {
		return config_update_interval;
	}

	public void setConfig_update_interval(int config_update_interval) {
		this.config_update_interval = config_update_interval;
	}

	/**
	 * show_tooltip and tool_tip_as_image are independent flags; setting one does not change the
	 * other.
	 */
	public boolean isShow_tooltip() {
		return show_tooltip;
	}

	public void setShow_tooltip(boolean show_tooltip) {
		this.show_tooltip = show_tooltip;
	}

	public boolean isTool_tip_as_image() {
		return tool_tip_as_image;
	}

	public void setTool_tip_as_image(boolean tool_tip_as_image) {
		this.tool_tip_as_image = tool_tip_as_image;
	}

	/**
	 * @return the geo_location_service_url
	 */
	public String getGeo_location_service_url() {
		return geo_location_service_url;
	}

	/**
	 * @param geo_location_service_url
	 *            the geo_location_service_url to set
	 */
	public void setGeo_location_service_url(String geo_location_service_url) {
		this.geo_location_service_url = geo_location_service_url;
	}

	/**
	 * @return the searchProviderAutoComplete
	 */
	public String getSearchProviderAutoComplete() {
		return searchProviderAutoComplete;
	}

	/**
	 * @param searchProviderAutoComplete
	 *            the searchProviderAutoComplete to set
	 */
	public void setSearchProviderAutoComplete(
			String searchProviderAutoComplete) {
		// Stored separately from autoCompleteDefaultProvider and autoCompleteProviderItem; setting
		// this field leaves those unchanged.
		this.searchProviderAutoComplete = searchProviderAutoComplete;
	}

	/**
	 * @return the searchProviderSuggestionOpenPackage
	 */
	public String getSearchProviderSuggestionOpenPackage() {
		return searchProviderSuggestionOpenPackage;
	}

	/**
	 * @param searchProviderSuggestionOpenPackage
	 *            the searchProviderSuggestionOpenPackage to set
	 */
	public void setSearchProviderSuggestionOpenPackage(
			String searchProviderSuggestionOpenPackage) {
		this.searchProviderSuggestionOpenPackage = searchProviderSuggestionOpenPackage;
	}

	/**
	 * @return the searchProviderSuggestionOpenActivity
	 */
	public String getSearchProviderSuggestionOpenActivity() {
		return searchProviderSuggestionOpenActivity;
	}

	/**
	 * @param searchProviderSuggestionOpenActivity
	 *            the searchProviderSuggestionOpenActivity to set
	 */
	public void setSearchProviderSuggestionOpenActivity(
			String searchProviderSuggestionOpenActivity) {
		this.searchProviderSuggestionOpenActivity = searchProviderSuggestionOpenActivity;
	}

	/**
	 * @return the searchProviderSuggestionOpenExtraKey
	 */
	public String getSearchProviderSuggestionOpenExtraKey() {
		return searchProviderSuggestionOpenExtraKey;
	}

	/**
	 * @param searchProviderSuggestionOpenExtraKey
	 *            the searchProviderSuggestionOpenExtraKey to set
	 */
	public void setSearchProviderSuggestionOpenExtraKey(
			String searchProviderSuggestionOpenExtraKey) {
		// The three SuggestionOpen fields are set one at a time with no check that they agree with
		// each other.
		this.searchProviderSuggestionOpenExtraKey = searchProviderSuggestionOpenExtraKey;
	}

	/**
	 * @return the web_component_url
	 */
	public String getWeb_component_url() {
		return web_component_url;
	}

	/**
	 * @param web_component_url the web_component_url to set
	 */
	public void setWeb_component_url(String web_component_url) {
		// The URL is stored as given, with no format check or null check.
		this.web_component_url = web_component_url;
	}

	/**
	 * @return the theme_name
	 */
	public String getTheme_name() {
		return theme_name;
	}

	/**
	 * @param theme_name the theme_name to set
	 */
	public void setTheme_name(String theme_name) {
		// theme_name is a separate field from defaultTheme; setting one leaves the other
		// unchanged.
		this.theme_name = theme_name;
	}
}
