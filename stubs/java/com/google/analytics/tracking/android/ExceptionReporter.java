/*
 * Stand-in for the Google Analytics v2 crash reporter (see GoogleAnalytics): it reports an uncaught
 * exception as a fatal hit, dispatches it, and hands the exception on to the handler it was given.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
	private final Tracker tracker;
	private final GAServiceManager serviceManager;
	private final Thread.UncaughtExceptionHandler originalHandler;

	public ExceptionReporter(Tracker tracker, GAServiceManager serviceManager,
			Thread.UncaughtExceptionHandler originalHandler, Context context) {
		this.tracker = tracker;
		this.serviceManager = serviceManager;
		this.originalHandler = originalHandler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		tracker.sendException(thread.getName() + ": " + throwable, true);
		serviceManager.dispatch();
		if (originalHandler != null) {
			originalHandler.uncaughtException(thread, throwable);
		}
	}
}
