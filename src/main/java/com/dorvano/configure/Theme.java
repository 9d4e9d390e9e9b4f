package com.dorvano.configure;

/**
 * One entry of the theme list's "themes" array, read with Gson.
 */
public class Theme {
	private String themeName;
	private int version;
	private String resourcesURL;

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public String getResourcesURL() {
		return resourcesURL;
	}
}
