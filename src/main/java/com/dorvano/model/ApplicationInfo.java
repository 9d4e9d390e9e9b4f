/*
 * Builds and caches the list of apps shown in the launcher, stored in one shared static list.
 * getInstalledApps always rescans and refills that same list object, so earlier references see the
 * new contents. getPackages scans only when no list exists yet.
 */
package com.dorvano.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class ApplicationInfo {
	/**
	 * Installed Apps list.
	 */
	public static ArrayList<Program> apps;

	public static ArrayList<Program> getInstalledApps(Context context) {
		if (apps == null) {
			apps = new ArrayList<Program>();
		}
		// Clearing before refilling keeps a rescan from duplicating entries.
		apps.clear();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		PackageManager pkgManager = context.getPackageManager();

		List<ResolveInfo> list = pkgManager.queryIntentActivities(mainIntent, 0);

		for (ResolveInfo rInfo : list) {
			// One Program per launcher activity: package name, app label and activity class name;
			// the icon is left unset.
			Program p = new Program();

			p.package_name = rInfo.activityInfo.applicationInfo.packageName;
			p.appname = rInfo.activityInfo.applicationInfo.loadLabel(pkgManager).toString();
			p.name = rInfo.activityInfo.name;

			apps.add(p);
		}

		return apps;
	}

	public static ArrayList<Program> getPackages(Context context) {
		// Lazy: a scan happens only on first use, later calls return the cached list even if apps
		// changed.
		if (apps == null) {
			apps = getInstalledApps(context);
		}
		return apps;
	}
}
