package com.dorvano.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dorvano.DorvaNoLockScreenActivity;
import com.dorvano.util.Util;

/**
 * Remembers whether the lock screen was in front when a call rang or was dialled, and brings it
 * back when the phone is idle again.
 */
public class IncomingCallReceiver extends BroadcastReceiver {

	private boolean wasLockScreenInForeground = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())
				|| TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			if (Util.isLockScreenInForeground) {
				wasLockScreenInForeground = true;
			}
		} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			if (wasLockScreenInForeground && Util.getConfig().isLockScreenEnabled()) {
				Intent lockScreenIntent = new Intent(context, DorvaNoLockScreenActivity.class);
				lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(lockScreenIntent);
			}
			wasLockScreenInForeground = false;
		}
	}
}
