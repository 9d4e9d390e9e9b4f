/*
 * Builds the launcher broadcast that adds a home screen shortcut named Settings, which opens
 * DorvaNoActivity. getSettingShortcutInstaller builds the intent once and caches it. Building it
 * broadcasts an uninstall with the same extras and returns the intent switched to install, which
 * FirstRunManager.createSettingShortcut broadcasts.
 */
package com.dorvano.configure;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.dorvano.DorvaNoActivity;
import com.dorvano.model.Model;
import com.dorvano.model.StringData;
import com.dorvano.util.Util;

/**
 * Creates a shortcut to the settings page to the HomeScreen
 *
 */
public class SettingShortcut {
	private Intent shortcutInstaller;

	public Intent getSettingShortcutInstaller() {
		if (shortcutInstaller == null)
			shortcutInstaller = getSettingShortcutIntent();

		return shortcutInstaller;
	}

	private Intent getSettingShortcutIntent() {

		// The launch intent carries the StringData settings key and value, so the activity
		// receives that pair when it is started from this shortcut.
		Intent shortcutIntent = new Intent(Util.getLinkuryContext(), DorvaNoActivity.class);
		shortcutIntent.putExtra(StringData.SETTINGS_SHORTCUT_INTENT_KEY,
				StringData.SETTINGS_SHORTCUT_INTENT_VALUE);

		shortcutIntent.putExtra("duplicate", false);

		Bitmap b;
		// Uses the same density-to-icon mapping as the home screen shortcut; unlisted densities
		// use the large icon.
		switch (Model.deviceDensity) {
		case DisplayMetrics.DENSITY_LOW:
			b = Util.readResourcesBitmap("ic_settings_small.png");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			b = Util.readResourcesBitmap("ic_settings_medium.png");
			break;
		case DisplayMetrics.DENSITY_HIGH:
			b = Util.readResourcesBitmap("ic_settings_large.png");
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			b = Util.readResourcesBitmap("ic_settings_xlarge.png");
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			b = Util.readResourcesBitmap("ic_settings_xxlarge.png");
			break;
		default:
			b = Util.readResourcesBitmap("ic_settings_large.png");
			break;
		}

		Intent intent = new Intent();
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		intent.putExtra("duplicate", false);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Settings");
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, b);
		// The uninstall is sent before the action switches to install, on the same object.
		intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
		Util.getLinkuryContext().sendBroadcast(intent);
		intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		return intent;
	}
}
