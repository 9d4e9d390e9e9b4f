/*
 * Finds the name of the app that opens an http link and records its position in a fixed browser
 * list. The position goes into Model.defaultBrowserValue, and the name is returned.
 */
package com.dorvano.extractor.properties;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorvano.interfaces.ExtractData;
import com.dorvano.model.Model;
import com.dorvano.util.Util;

import java.util.List;

public class DefaultBrowserExtractor implements ExtractData {
	/**
	 * Order matters: setDefaultBrowserValue stores index plus one, so reordering changes the
	 * stored values.
	 */
	private String[] browserList = new String[]{"Chrome", "Firefox", "InternetExplorer", "Safari", "Opera"};

	@Override
	public String extractData() {
		// The package manager comes from the context that Util supplies.
		Context context = Util.getLinkuryContext();
		String launcherName = "";
		Intent myApps = new Intent(Intent.ACTION_VIEW);
		myApps.setData(Uri.parse("http://www.google.es"));
		myApps.addCategory(Intent.CATEGORY_BROWSABLE);
		List<ResolveInfo> myAppList = context.getPackageManager().queryIntentActivities(myApps, 0);

		// With a browser installed, the app the link resolves to is taken: the user's default, or
		// the system chooser when no default is set.
		if (!myAppList.isEmpty()) {
			ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(myApps, 0);
			launcherName = resolveInfo.activityInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
		}
		// The value is recorded even when no browser was found; the empty name then maps to 0.
		setDefaultBrowserValue( launcherName );
		return launcherName;
	}

	/**
	 * Compares the name case-insensitively against each entry, e.g. "chrome" gives 1 and "Opera"
	 * gives 5; a name not in the list leaves 0.
	 */
	private void setDefaultBrowserValue( String launcherName ) {
		int launcherValue = 0;
		for ( int i=0; i<browserList.length; i++ ) {
			
			if ( browserList[i].equalsIgnoreCase( launcherName )) {
				launcherValue = i+1;
			}
		}
		Model.defaultBrowserValue = launcherValue;
		
	}

}
