package com.dorvano.util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

/**
 * Counts what a shortcut's notification_logic names: "missed_calls" counts the new missed calls in
 * the call log, "unread_sms" the unread messages in the SMS inbox. Any other logic, a missing
 * cursor or a refused permission counts 0.
 */
public class NotificationHandler {

	public int getNotification(String notificationLogic) {
		if ("missed_calls".equalsIgnoreCase(notificationLogic)) {
			return count(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?",
					new String[] { String.valueOf(CallLog.Calls.MISSED_TYPE), "1" });
		} else if ("unread_sms".equalsIgnoreCase(notificationLogic)) {
			return count(Uri.parse("content://sms/inbox"), "read = ?", new String[] { "0" });
		}
		return 0;
	}

	private int count(Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = Util.getLinkuryContext().getContentResolver().query(uri, null, selection, selectionArgs, null);
			return cursor == null ? 0 : cursor.getCount();
		} catch (Exception e) {
			LinkuryLog.e("Exception while counting " + uri, e.getStackTrace());
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
