/*
 * Stand-in for the Google Analytics v2 dispatcher (see GoogleAnalytics): it holds the queued hits
 * and, on dispatch, writes them to the Android log under the tag "GAV2" and empties the queue.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GAServiceManager {
	private static GAServiceManager instance;
	private final List<String> hits = new ArrayList<String>();
	private int dispatchPeriod = 1800;

	public static synchronized GAServiceManager getInstance() {
		if (instance == null) {
			instance = new GAServiceManager();
		}
		return instance;
	}

	synchronized void queue(String hit) {
		hits.add(hit);
	}

	public synchronized void setDispatchPeriod(int seconds) {
		dispatchPeriod = seconds;
	}

	public synchronized void dispatch() {
		for (String hit : hits) {
			Log.i("GAV2", hit + " (dispatch period " + dispatchPeriod + " s)");
		}
		hits.clear();
	}
}
