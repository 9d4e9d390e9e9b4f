package com.dorvano.configure;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Wraps the shared preference keys FIRSTRUN, FIRST_RUN_DATE and STATISTICSSENT.
 */
public class FirstRunManager {
	/** prefs. the shared preferences object */
	private SharedPreferences prefs;

	/** formattedDate. string for date */
	private String formattedDate = "";

	public FirstRunManager(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getFirstRunDate() {
		// Empty string means not loaded yet; the stored value is read at most once while it stays
		// non-empty.
		if (formattedDate.equals("")) {
			formattedDate = prefs.getString("FIRST_RUN_DATE", "");
		}

		// Nothing stored, so today's date is formatted as yyyy-MM-dd in the default time zone.
		// This value is only cached here and is not written to preferences.
		if (formattedDate.equals("")) {
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			formattedDate = df.format(c.getTime());
		}

		return formattedDate;
	}

	/**
	 * Returns true if this is the first time the application has run from this
	 * device.
	 * 
	 * The method loads the shared preferences object and checks the value of
	 * the "FIRSTRUN" value. If the value is true, the first run value is set to
	 * false and the date when the application was first run is recorded.
	 * 
	 * 
	 */
	public boolean isFirstRun() {
		boolean firstrun = false;
		// A missing key reads as true, so a fresh install counts as the first run.
		firstrun = prefs.getBoolean("FIRSTRUN", true);

		// if it is the first run then set the date
		if (firstrun) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("FIRSTRUN", false);
			editor.putString("FIRST_RUN_DATE", getFirstRunDate());
			// Flag and date are written in one synchronous commit. Later calls return false once
			// it has succeeded.
			editor.commit();
		}

		return firstrun;
	}

	public boolean isStatisticsSent() {
		return prefs.getBoolean("STATISTICSSENT", false);
	}

	public void createHomeScreenShortcut(Context context) {
		HomescreenShortcut hs = new HomescreenShortcut();
		Intent hsi = hs.getHomeScreenInstaller();
		context.sendBroadcast(hsi);
	}

	public void createSettingShortcut(Context context) {
		SettingShortcut ss = new SettingShortcut();
		Intent ssi = ss.getSettingShortcutInstaller();
		context.sendBroadcast(ssi);
	}
}
