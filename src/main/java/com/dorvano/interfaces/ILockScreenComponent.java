/*
 * Contract for a lock-screen item with lifecycle calls (init, onStart, launch, destroy,
 * refreshNotification). It also holds a GUID, app name, drawable, intent, event count and
 * position.
 */
package com.dorvano.interfaces;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public interface ILockScreenComponent {

	void destroy();
	void launch();
	void onStart();
	void init();
	String getGUID();
	void setGUID(String guid);
	String getAppName();
	void setAppName(String appName);
	Drawable getDrawable();
	void setDrawable(Drawable drawable);
	int getEventCount();
	int getPosition();
	Intent getIntent();
	void setIntent(Intent i);
	void refreshNotification();

}
