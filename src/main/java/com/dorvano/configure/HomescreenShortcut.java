/*
 * Builds the launcher broadcast that puts a browser bookmark for the configured search provider on
 * the home screen. The constructor reads the caption and URL once, and getHomeScreenInstaller
 * builds the intent on its first call and caches it. Building the intent also broadcasts an
 * uninstall with the same extras, then returns the intent switched to install, which
 * FirstRunManager.createHomeScreenShortcut broadcasts.
 */
package com.dorvano.configure;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.dorvano.model.Model;
import com.dorvano.util.Util;

/**
 * 
 * This class creates a shortcut on the android home screen.
 * 
 * 
 */
public class HomescreenShortcut {

	private ConfigureData config;

	private String shortcutCaption;

	private String shortcutURL;

	private Intent homeScreenInstaller;

	/**
	 * The caption and URL are copied here, so config changes made after construction do not reach
	 * the shortcut.
	 */
	public HomescreenShortcut() {
		if (config == null)
			config = Util.getConfig();
		shortcutCaption = config.getSearchProviderHomescreenBookMarkCaption();
		shortcutURL = config.getSearchProviderHomescreenBookmark();
	}

	/**
	 * Only the first call builds the intent and sends the uninstall broadcast; later calls return
	 * the cached install intent.
	 */
	public Intent getHomeScreenInstaller() {
		if (homeScreenInstaller == null)
			homeScreenInstaller = getHomescreenShortcutIntent();

		return homeScreenInstaller;
	}

	private Intent getHomescreenShortcutIntent() {

		// Url to launch.
		Intent shortcutIntent = new Intent();
		shortcutIntent.setAction(android.content.Intent.ACTION_VIEW);
		shortcutIntent.setData(Uri.parse(shortcutURL));
		shortcutIntent.addCategory(Intent.CATEGORY_BROWSABLE);

		// The default browser is looked up only when both cached names are empty, so the explicit
		// component below can name it.
		if (Util.defaultBrowserActivityName.equalsIgnoreCase("")
				&& Util.defaultBrowserPackageName.equalsIgnoreCase("")) {
			Util.getDefaultBroswerInfo();
		}

		shortcutIntent.setComponent(new ComponentName(
				Util.defaultBrowserPackageName, Util.defaultBrowserActivityName));
		shortcutIntent.putExtra("duplicate", false);


		Intent intent = new Intent();
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		// Intent name.
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutCaption);
		intent.putExtra("duplicate", false);

		Bitmap b;
		// Picks the icon by screen density; any density not listed here falls back to the large
		// icon.
		switch (Model.deviceDensity) {
		case DisplayMetrics.DENSITY_LOW:
			b = Util.readResourcesBitmap("ic_home_small.png");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			b = Util.readResourcesBitmap("ic_home_medium.png");
			break;
		case DisplayMetrics.DENSITY_HIGH:
			b = Util.readResourcesBitmap("ic_home_large.png");
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			b = Util.readResourcesBitmap("ic_home_xlarge.png");
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			b = Util.readResourcesBitmap("ic_home_xxlarge.png");
			break;
		default:
			b = Util.readResourcesBitmap("ic_home_large.png");
			break;
		}

		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, b);
		// The same intent object is broadcast as an uninstall first, then its action is changed to
		// install before it is returned.
		intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
		Util.getLinkuryContext().sendBroadcast(intent);
		intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		return intent;
	}
}
