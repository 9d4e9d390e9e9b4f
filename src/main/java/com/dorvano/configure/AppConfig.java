package com.dorvano.configure;

/**
 * Class of configuration properties
 */
public class AppConfig
{
	
	//initial config version
	private int version = 1;
	
	private String text_search_guid; 
	private String voice_search_guid;
	private String settings_change_guid;
	private String device_properties_guid;
	private String update_complete_guid;
	private String camera_guid;
	private String keep_alive_guid;
	
	private boolean lock_screen_enabled;
	private String update_url;
	private String searchProviderSearchBox;
	private String searchProviderBrowserHomepage;
	private String searchProviderHomescreenBookMarkIcon;
	private String searchProviderHomescreenBookMarkCaption;	
	private String searchProviderHomescreenBookmark;
	private int shortcutsNumberOfIcons;
	private int shortcutsPercentOfScreenToDragOver;
	
	private String language;
	private String country;
	private String deviceid;
	private String barcode;
	
	private ShortcutApp[] shortcutsApps;
	private String autoCompleteDefaultProvider;
	private AutoCompleteProviderItem[] autoCompleteProviderItem;
	
	private String sdk_version;
	private String app_name;
	private String faq_url;
	private String about_faq;
	private String contact_mail;
	private String stats_url;
	private boolean rollback_required;
	 
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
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
		this.shortcutsPercentOfScreenToDragOver = shortcutsPercentOfScreenToDragOver;
	}

	public ShortcutApp[] getShortcutsApps() {
		return shortcutsApps;
	}

	public void setShortcutsApps(ShortcutApp[] shortcutsApps) {
		this.shortcutsApps = shortcutsApps;
	}

	public String getAutoCompleteDefaultProvider() {
		return autoCompleteDefaultProvider;
	}

	public void setAutoCompleteDefaultProvider(String autoCompleteDefaultProvider) {
		this.autoCompleteDefaultProvider = autoCompleteDefaultProvider;
	}

	public AutoCompleteProviderItem[] getAutoCompleteProviderItem() {
		return autoCompleteProviderItem;
	}

	public void setAutoCompleteProviderItem(
			AutoCompleteProviderItem[] autoCompleteProviderItem) {
		this.autoCompleteProviderItem = autoCompleteProviderItem;
	}

	public boolean isLock_screen_enabled() {
		return lock_screen_enabled;
	}

	public void setLock_screen_enabled(boolean lock_screen_enabled) {
		this.lock_screen_enabled = lock_screen_enabled;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}
	
	public String getFaq_url() {
		return faq_url;
	}

	public void setFaq_url(String faq_url) {
		this.faq_url = faq_url;
	}
	
	public String getAbout_faq() {
		return about_faq;
	}

	public void setAbout_faq(String about_faq) {
		this.about_faq = about_faq;
	}

	public String getContact_mail() {
		return contact_mail;
	}

	public void setContact_mail(String contact_mail) {
		this.contact_mail = contact_mail;
	}

	public String getUpdate_url() {
		return update_url;
	}

	public void setUpdate_url(String update_url) {
		this.update_url = update_url;
	}

	public String getStats_url() {
		return stats_url;
	}

	public void setStats_url(String stats_url) {
		this.stats_url = stats_url;
	}

	public String getSdk_version() {
		return sdk_version;
	}

	public void setSdk_version(String sdk_version) {
		this.sdk_version = sdk_version;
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

	private String theme_config_url = "http://config.example/android-themes/themes-config.js";
	private String app_theme_config_url = "http://config.example/android-themes/themes-app1.js";
	private int theme_update_interval = 2;
	
	public String getTheme_config_url() {
		return theme_config_url;
	}

	public void setTheme_config_url(String theme_config_url) {
		this.theme_config_url = theme_config_url;
	}

	public String getApp_theme_config_url() {
		return app_theme_config_url;
	}

	public void setApp_theme_config_url(String app_theme_config_url) {
		this.app_theme_config_url = app_theme_config_url;
	}

	public int getTheme_update_interval() {
		return theme_update_interval;
	}

	public void setTheme_update_interval(int theme_update_interval) {
		this.theme_update_interval = theme_update_interval;
	}
}
