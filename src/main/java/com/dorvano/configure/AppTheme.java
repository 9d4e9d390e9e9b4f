package com.dorvano.configure;

import java.util.ArrayList;

public class AppTheme {
	private String country;
	private ArrayList<String> extraThemes;
	private ArrayList<String> excludedThemes;
	
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public ArrayList<String> getExtraThemes() {
		return extraThemes;
	}
	public void setExtraThemes(ArrayList<String> extraThemes) {
		this.extraThemes = extraThemes;
	}
	public ArrayList<String> getExcludedThemes() {
		return excludedThemes;
	}
	public void setExcludedThemes(ArrayList<String> excludedThemes) {
		this.excludedThemes = excludedThemes;
	}
}
