/*
 * Shortcut that starts an app through a launch intent supplied from outside, started for a result
 * under the mail request code. The mediator builds one for "mail" and for any shortcut name it
 * does not recognise. Besides that intent it only holds the GUID, name, icon and slot position it
 * is given, and its lifecycle and notification methods do nothing.
 */
package com.dorvano.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.model.Id;

public class MailComponent implements ILockScreenComponent {

	private Activity activity = null;

	private String GUID;

	private String appName;
	
	/**
	 * Set by the mediator from the first installed program matching the shortcut name; stays null
	 * when none matches or no launch intent exists for it.
	 */
	private Intent intent;
	
	private Drawable shortcutDrawable = null;
	
	private int position;
	
	public MailComponent(Activity activity, int position){
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void init() {
		
	}
	
	@Override
	public void launch() {
		// The intent is null until setIntent runs. The mediator sets it from the matching
		// installed app, and updateComponent can replace it later. With no such app there is
		// nothing to start.
		if (intent != null) {
			activity.startActivityForResult(intent,Id.MAIL_INTENT_REQUEST_CODE);
		}
	}
	
	@Override
	public void destroy() {
		
	}
	

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public int getEventCount() {
		return 0;
	}

	@Override
	public void refreshNotification() {
		
	}


	@Override
	public String getGUID() {
		return GUID;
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
	public void setGUID(String mGUID) {
		GUID = mGUID;
	}

	@Override
	public Intent getIntent() {
		return intent;
	}

	@Override
	public void setIntent(Intent i) {
		this.intent = i;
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
