/*
 * Shortcut that opens the contacts picker and shows the icon of whichever app views contacts.
 * launch sends ACTION_PICK over the contacts URI, started for a result under the contact request
 * code. getDrawable asks the package manager on every call. Only when no icon is held does it read
 * the bundled icon whose name the mediator set through setIconName.
 */
package com.dorvano.component;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.view.View;

import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.model.Id;
import com.dorvano.util.Util;

import java.util.List;

public class ContactComponent implements ILockScreenComponent {

	private Activity activity = null;
	
	private String GUID;

	private String appName;
	
	private String iconName;
	
	private Drawable shortcutDrawable = null;
	
	private int position;
	
	public ContactComponent(Activity activity, int position){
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
		Intent i = new Intent();
		i.setAction(Intent.ACTION_PICK);
		i.setData(ContactsContract.Contacts.CONTENT_URI);
		// NO_HISTORY drops the picker from the back stack once the user leaves it.
		i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		activity.startActivityForResult(i,Id.CONTACT_INTENT_REQUEST_CODE);
	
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
		Intent contactIntent = new Intent(Intent.ACTION_VIEW);
		contactIntent.setData(ContactsContract.Contacts.CONTENT_URI);
		
		List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(contactIntent, 0);
		if (!resInfoList.isEmpty()) {
			// The first resolved activity supplies the icon, so the package manager's order
			// decides between several contacts apps.
			ResolveInfo resInfo = resInfoList.get(0);
			shortcutDrawable = resInfo.activityInfo.applicationInfo.loadIcon(activity.getPackageManager());
		}
		
		// A held icon survives an empty query: one from an earlier call or from setDrawable is
		// kept, and the bundled icon is read only while none exists.
		if (shortcutDrawable == null) {
			shortcutDrawable = Util.readResourcesDrawable(iconName);
		}
		
		return shortcutDrawable;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
	
	@Override
	public void setDrawable(Drawable shortcutDrawable) {
		this.shortcutDrawable = shortcutDrawable;
	}
}
