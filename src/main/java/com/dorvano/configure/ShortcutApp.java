package com.dorvano.configure;

/**
 * One entry of the config's "shortcut" arrays, read with Gson. shortcutFromAppConfig is set by
 * Configure to tell app-config shortcuts from theme shortcuts.
 */
public class ShortcutApp {
	private String app_name;
	private int position;
	private String icon;
	private String guid;
	private String notification_logic = "";
	private boolean enabled;
	private boolean shortcutFromAppConfig;

	public String getApp_name() {
		return app_name;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getIcon() {
		return icon;
	}

	public String getGuid() {
		return guid;
	}

	public String getNotification_logic() {
		return notification_logic;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isShortcutFromAppConfig() {
		return shortcutFromAppConfig;
	}

	public void setShortcutFromAppConfig(boolean shortcutFromAppConfig) {
		this.shortcutFromAppConfig = shortcutFromAppConfig;
	}
}
