/*
 * Counts missed calls off the caller's thread and reports each count to an optional dispatcher:
 * the constructor and every content change start a new MissedCallsQuery, whose background step
 * asks NotificationHandler using the stored logic string and whose result is passed on as a
 * "missedCallsQueryExecuted" event.
 */
package com.dorvano.observer;

import android.database.ContentObserver;
import android.os.AsyncTask;

import com.dorvano.interfaces.CustomEventDispatcher;
import com.dorvano.util.NotificationHandler;

public class MissedCallsContentObserver extends ContentObserver {

	private CustomEventDispatcher mCustomEventDispatcher = null;
	private String notificationLogic; 
	
	public MissedCallsContentObserver(String notificationLogic) {
		// No Handler is given, so change notifications are not posted to any particular thread.
		super(null);
		this.notificationLogic = notificationLogic;
		initMissedCalls();
	}

	@Override
	public void onChange(boolean selfChange) {
		initMissedCalls();
	}

	public void initMissedCalls() {
		MissedCallsQuery missedCallsQuery = new MissedCallsQuery();
		missedCallsQuery.execute();
	}

	public class MissedCallsQuery extends AsyncTask<String, Void, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			NotificationHandler mNotificationHandler = new NotificationHandler();
			return mNotificationHandler.getNotification(notificationLogic);		
		}

		protected void onPostExecute(Integer sum) {
			// The first query starts in the constructor, so its count is delivered only if
			// setmCustomEventDispatcher runs before this point; otherwise it is dropped.
			if (mCustomEventDispatcher != null) {
				mCustomEventDispatcher.onEventResult("missedCallsQueryExecuted", sum);
			}
		}
	}

	public void setmCustomEventDispatcher(CustomEventDispatcher mCustomEventDispatcher) {
		this.mCustomEventDispatcher = mCustomEventDispatcher;
	}

}
