/*
 * Phone shortcut that opens the dialer or, when calls were missed, the call log, and keeps a
 * missed-call badge current. init registers a MissedCallsContentObserver on the call log through
 * the application context, with this component as its dispatcher. destroy unregisters it, so init
 * must run before destroy or refreshNotification. onEventResult stores the reported count as text
 * in the shared Model.missedCalls and updates the badge tagged with the app name; launch reads
 * that string to choose which screen to open.
 */
package com.dorvano.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import com.dorvano.configure.ShortcutApp;
import com.dorvano.interfaces.CustomEventDispatcher;
import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.model.Id;
import com.dorvano.model.Model;
import com.dorvano.observer.MissedCallsContentObserver;
import com.dorvano.util.Util;

public class PhoneComponent implements ILockScreenComponent,CustomEventDispatcher {

	private Activity activity = null;

	private String GUID;

	private String appName;
	
	private String iconName;

	private MissedCallsContentObserver mcco = null;
	
	private Drawable shortcutDrawable = null;
	
	private int position;
	
	private String notificationLogic;
	
	public PhoneComponent(Activity activity, int position, String notificationLogic){
		this.activity = activity;
		this.position = position;
		this.notificationLogic = notificationLogic;
	}

	@Override
	public void init() {
		mcco = new MissedCallsContentObserver(notificationLogic);
		mcco.setmCustomEventDispatcher(this);
		// Passing true also reports changes to individual rows under the call-log URI.
		Util.getLinkuryContext().getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, mcco);
		
	}
	
	@Override
	public void destroy() {
		Util.getLinkuryContext().getContentResolver().unregisterContentObserver(mcco);
	}
	
	@Override
	public void launch() {
		Intent callPhoneIntent=null;
		// open the dialer, or the call log when there are missed calls
		if (Model.missedCalls.equalsIgnoreCase(""))  {
			callPhoneIntent = new Intent(Intent.ACTION_DIAL, null);
		}
		else {
			callPhoneIntent = new Intent();
			callPhoneIntent.setAction(Intent.ACTION_VIEW);
		// A VIEW intent typed as the call-log content type opens the call history.
		callPhoneIntent.setType(android.provider.CallLog.Calls.CONTENT_TYPE);	
		}
		
		callPhoneIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		activity.startActivityForResult(callPhoneIntent, Id.PHONE_INTENT_REQUEST_CODE);
	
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
		mcco.initMissedCalls();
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
		// The icon is reread from resources by iconName on every call.
		return Util.readResourcesDrawable(iconName);
	}
	
	public void setShortcutDrawable(ShortcutApp shortcutApp) {
		shortcutDrawable = Util.readResourcesDrawable(shortcutApp
				.getIcon());
	}
	
	@Override
	public void onEventResult(String event, Object result) {
		// The result must be an Integer: another type throws ClassCastException, and null fails on
		// unboxing.
		int value = (Integer) result;
		
		if (event.equalsIgnoreCase("missedCallsQueryExecuted")) {
			View linkuryShortcutControl = activity.findViewById(Id.SHORTCUT_CONTROL_AREA_ID);
			// Example: a count of 3 shows "3" and makes the badge visible; 0 or a negative count
			// stores the empty string, hides the badge and makes launch open the dialer.
			if (value <= 0) {
				Model.missedCalls = "";
			} else
				Model.missedCalls = String.valueOf(value);
			
			if (linkuryShortcutControl != null) {
				// The badge is the TextView in the shortcut area tagged with this component's
				// configured app name; without the area or the view, only Model.missedCalls
				// changes.
				final TextView phone_count = (TextView) linkuryShortcutControl.findViewWithTag(getAppName());
				if (phone_count != null) {
					phone_count.setText(Model.missedCalls);
					phone_count.setVisibility(Model.missedCalls.equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
				}
			}
		}
		
	}

	@Override
	public void setDrawable(Drawable shortcutDrawable) {
		
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}
