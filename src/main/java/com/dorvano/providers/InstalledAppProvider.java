/*
 * Suggests installed apps whose label starts with the typed text, ignoring case, turning each into
 * a launcher intent for its activity.
 */
package com.dorvano.providers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.dorvano.model.ApplicationInfo;
import com.dorvano.model.AutoCompleteResultModel;
import com.dorvano.model.Program;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppProvider extends AutoCompleteProvider {

	private Activity activity;
	
	public InstalledAppProvider(String providerName, Activity activity) {
		super(providerName);
		this.activity = activity;
	}

	@Override
	public List<AutoCompleteResultModel> getResultList(String text) {
		List<AutoCompleteResultModel> appsList = new ArrayList<AutoCompleteResultModel>();
		// The null check uses the value getPackages returns, but the loop reads the static
		// ApplicationInfo.apps list.
		if (ApplicationInfo.getPackages(activity) != null) {
			for (Program app : ApplicationInfo.apps) {
				if (app.appname.toLowerCase().startsWith(
						text.toLowerCase())) {
					// Apps whose label contains "dorvano" are left out of the results.
					if (!app.appname.toLowerCase().contains("dorvano")) {
						AutoCompleteResultModel mAppResult = new AutoCompleteResultModel();

						mAppResult.setTitle(app.appname );
						// The icon field holds the package name instead of an image name, unlike
						// the contact and web providers.
						mAppResult.setIcon(app.package_name);
						mAppResult.setProviderType("installed_app");
						ComponentName name = new ComponentName(app.package_name, app.name);
						Intent i = new Intent(Intent.ACTION_MAIN);
				
						i.addCategory(Intent.CATEGORY_LAUNCHER);
						// These flags start the app in its own task, as a launcher would,
						// resetting that task if needed.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);
						
						mAppResult.setTargetIntent(i);
						appsList.add(mAppResult);
					}

				}
			}
		}
		return appsList;
	}

}
