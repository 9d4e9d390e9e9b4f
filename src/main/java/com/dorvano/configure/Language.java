package com.dorvano.configure;

/**
 * One translation of the theme config's "language" array, read with Gson.
 */
public class Language {
	private String value;
	private String search_box;
	private String title;
	private String settings_header;

	public String getValue() {
		return value;
	}

	public String getSearch_box() {
		return search_box;
	}

	public String getTitle() {
		return title;
	}

	public String getSettings_header() {
		return settings_header;
	}
}
