/*
 * Stand-in for the Google Analytics v2 tracker (see GoogleAnalytics): each call queues one hit in
 * GAServiceManager.
 */
package com.google.analytics.tracking.android;

public class Tracker {
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void sendView(String screenName) {
		GAServiceManager.getInstance().queue(trackingId + " view " + screenName);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		GAServiceManager.getInstance().queue(trackingId + " event " + category + "/" + action + "/"
				+ label + "/" + value);
	}

	public void sendException(String description, boolean fatal) {
		GAServiceManager.getInstance().queue(trackingId + " exception " + description
				+ (fatal ? " (fatal)" : ""));
	}
}
