package com.dorvano.component;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.model.Id;
import com.dorvano.model.Model;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.NotificationHandler;
import com.dorvano.util.Util;

import java.util.List;

public class SMSComponent implements ILockScreenComponent {

	private Activity activity = null;
	private int smsCount = 0;
	private String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
	private int position;
	private String notificationLogic = null;
	private boolean isRegistered = false;
	private String GUID;
	private String appName;
	private String iconName;
	private Drawable shortcutDrawable = null;
	

	public SMSComponent(Activity activity, int index, String notificationLogic) {
		this.activity = activity;
		position = index;
		this.notificationLogic = notificationLogic;
	}
	
	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#init()
	 */
	@Override
	public void init() {
		try {
			if (!isRegistered) {
				Util.getLinkuryContext().registerReceiver(
						SMSReceiver,
						new IntentFilter(
								SMS_RECEIVED));
				isRegistered = true;
			}
		} catch (Exception e) {
			LinkuryLog.e("Error inside init SMSComponent " , e.getStackTrace());
		}
	}

	/**
	 * 
	 * This method will unregister the SMS BroadCastReceiver 
	 */
	public void destroy() {
		if (isRegistered) {

			try {
				Util.getLinkuryContext().unregisterReceiver(SMSReceiver);
			} catch (Exception e) {
				e.printStackTrace();
				LinkuryLog.e(
						"Error in SMS Component onDestroy() unregister event ",
						e.getStackTrace());
			} finally {
				isRegistered = false;
			}
		}
	}

	/**
	 * 
	 * On tap of the widget SMS App available in the user device will be launched
	 */

	public void launch() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		i.setType("vnd.android-dir/mms-sms");
		i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		activity.startActivityForResult(i, Id.SMS_INTENT_REQUEST_CODE);
	}

	/**
	 *This method returns the SMS count and updates the counter view
	 */
	public int getEventCount() {
		NotificationHandler mNotificationHandler = new NotificationHandler();
		smsCount = mNotificationHandler.getNotification(notificationLogic);
		View mScreen = activity.findViewById(Id.SHORTCUT_CONTROL_AREA_ID);
		Model.unreadSMS = smsCount > 0 ? String.valueOf(smsCount) : "";
		if (mScreen != null) {
			TextView mCounter = (TextView) mScreen.findViewWithTag(getAppName());
			if (mCounter != null) {
				mCounter.setText(String.valueOf(Model.unreadSMS));
				mCounter.setVisibility(smsCount >0 ? TextView.VISIBLE : TextView.INVISIBLE);
			}
		}
		return smsCount;
	}

	/**
	 * Broadcast Receiver to receive the SMS_RECEIVED Intent inorder to refresh the SMS count
	 */
	private final BroadcastReceiver SMSReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(SMS_RECEIVED)) {
				smsCount++;
				Model.unreadSMS = String.valueOf(smsCount);
				View mScreen = activity.findViewById(Id.SHORTCUT_CONTROL_AREA_ID);
				if (mScreen != null) {
					TextView mCounter = (TextView) mScreen.findViewWithTag(getAppName());
					if (mCounter != null) {
						mCounter.setText(String.valueOf(Model.unreadSMS));
						mCounter.setVisibility(TextView.VISIBLE);
					}
				}
			}
		}
	};

	public String getName() {
		return null;
	}

	public void onStart() {
		
	}

	public int getPosition() {
		return position;
	}
	
	public void refreshNotification () {
		getEventCount();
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
		// You will never need to call this function for SMS Component
		return null;
	}

	@Override
	public void setIntent(Intent intent) {
		// You will never need to call this function for SMS Component		
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#getDrawable()
	 */
	@Override
	public Drawable getDrawable() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		i.setType("vnd.android-dir/mms-sms");
 
		List<ResolveInfo> myAppList = activity.getPackageManager().queryIntentActivities(i, 0);		
		if (!myAppList.isEmpty()) {
			ResolveInfo info = myAppList.get(0);
			shortcutDrawable = info.activityInfo.applicationInfo.loadIcon(activity.getPackageManager());
		}
		
		if (shortcutDrawable == null) {
			shortcutDrawable = Util.readResourcesDrawable(iconName);
		}
		return shortcutDrawable;
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#setDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setDrawable(Drawable drawable) {
		shortcutDrawable = drawable;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}
