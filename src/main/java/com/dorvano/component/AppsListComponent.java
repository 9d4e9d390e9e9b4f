/*
 * Shortcut that opens the system activity chooser listing every launcher entry, started for a
 * result under the apps-list request code. Apart from launch, it only holds the GUID, name, icon
 * and slot position the mediator hands it; its lifecycle and notification methods do nothing, and
 * it reports no events and no intent.
 */
package com.dorvano.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.model.Id;

public class AppsListComponent implements ILockScreenComponent {

	private Activity activity = null;
	
	private String GUID;

	private String appName;
	
	private Drawable shortcutDrawable = null;
	
	private int position;
	
	public AppsListComponent(Activity activity, int position){
		this.activity = activity;
		this.position = position;
	}
	@Override
	public void init() {
		
	}
	
	public void init(View v) {
		
	}
	
	@Override
	public void launch() {
		GUID = getGUID();
		
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		Intent pickIntent = new
		Intent(Intent.ACTION_PICK_ACTIVITY);

		// Wrapping the MAIN/LAUNCHER intent as EXTRA_INTENT makes the picker list only activities
		// that match it, which are the launchable apps.
		pickIntent.putExtra(Intent.EXTRA_INTENT, mainIntent);
		// The chosen activity comes back to the activity passed to the constructor, not to this
		// component.
		activity.startActivityForResult(pickIntent, Id.APPS_LIST_REQUEST_CODE);
	}

	@Override
	public void onStart() {
		
	}
	
	@Override
	public void destroy() {
		
	}
	
	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public void refreshNotification() {
		
	}

	@Override
	public int getEventCount() {
		return 0;
	}

	@Override
	public String getGUID() {
		return GUID;
	}

	@Override
	public void setGUID(String gUID) {
		GUID = gUID;
	}

	@Override
	public String getAppName() {
		return appName;
	}

	@Override
	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	@Override
	public Intent getIntent() {
		return null;
	}
	
	@Override
	public void setIntent(Intent i) {
	}
	
	@Override
	public Drawable getDrawable() {
		return shortcutDrawable;
	}
	@Override
	public void setDrawable(Drawable shortcutDrawable) {
		this.shortcutDrawable = shortcutDrawable;
	}
}
