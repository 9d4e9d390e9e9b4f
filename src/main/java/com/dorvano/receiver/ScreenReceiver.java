package com.dorvano.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvano.DorvaNoLockScreenActivity;
import com.dorvano.util.Util;

/**
 * Brings the lock screen up when the screen goes off, so it is there when the screen comes on.
 */
public class ScreenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && Util.getConfig().isLockScreenEnabled()
				&& !Util.isLockScreenInForeground) {
			Util.disableKeygaurd();
			Intent lockScreenIntent = new Intent(context, DorvaNoLockScreenActivity.class);
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lockScreenIntent);
		}
	}
}
