/*
 * Returns the label of the app that handles the home action, or an empty string when nothing
 * resolves.
 */
package com.dorvano.extractor.properties;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dorvano.interfaces.ExtractData;
import com.dorvano.util.Util;

public class DefaultLauncherExtractor implements ExtractData {

	@Override
	public String extractData() {
		Context context = Util.getLinkuryContext();
		String launcherName = "";
		Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
		launcherIntent.addCategory(Intent.CATEGORY_HOME);
		ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(launcherIntent, 0);
		// When no default home app is set, the resolved activity can be the system chooser, whose
		// app label is returned.
		if (resolveInfo != null) {
			launcherName = resolveInfo.activityInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
		}
		return launcherName;
	}

}
