package com.dorvano.model;

import android.graphics.drawable.Drawable;

/**
 * class to hold program details.
 */
public class Program {
	/**
	 * Fields start as "" so readers never see null text; icon stays null unless set, and
	 * getInstalledApps never sets it.
	 */
	public String appname = "";
	public String package_name = "";
	public String name = "";
	public Drawable icon;
}
