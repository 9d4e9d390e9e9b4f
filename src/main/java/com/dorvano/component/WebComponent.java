package com.dorvano.component;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.util.Util;

public class WebComponent implements ILockScreenComponent {

	private Activity activity = null;
	private Drawable shortcutDrawable = null; 
	private int position;
	private String GUID;
	private String appName;

	public WebComponent(Activity activity, int index) {
		this.activity = activity;
		position = index;
	}
	
	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#init()
	 */
	@Override
	public void init() {

	}

	/**
	 * 
	 * On tap of the widget it will launch the configured web component URL
	 */

	public void launch() {
		try {
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Util.getConfig().getWeb_component_url()));
			myIntent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
			activity.startActivity(myIntent);
		} catch (Exception e) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Util.getConfig().getWeb_component_url()));
			i.addCategory(Intent.CATEGORY_BROWSABLE);
			if (Util.defaultBrowserActivityName.equalsIgnoreCase("") && Util.defaultBrowserPackageName.equalsIgnoreCase("")) {
				Util.getDefaultBroswerInfo();
			}
	        i.setComponent( new ComponentName(Util.defaultBrowserPackageName, Util.defaultBrowserActivityName));
	        activity.startActivity(i);
		}
	}

	/**
	 * This method is not being used for the Web Component.
	 */
	public void destroy() {
				
	}
	
	public int getEventCount() {
		return 0;
	}

	public void onStart() {
		
	}

	public int getPosition() {
		return position;
	}
	
	public void refreshNotification () {
		//No Implementation required for Web Component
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
		// You will never need to call this function for Web Component
		return null;
	}

	@Override
	public void setIntent(Intent intent) {
		// You will never need to call this function for Web Component		
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#getDrawable()
	 */
	@Override
	public Drawable getDrawable() {		
		return shortcutDrawable;
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#setDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setDrawable(Drawable drawable) {
		shortcutDrawable = drawable;		
	}	
}
