package com.dorvano.util;

import android.util.Log;

/**
 * Writes the app's log lines under one tag. A stack trace, when given, follows the message.
 */
public class LinkuryLog {
	private static final String TAG = "DorvaNo";

	public static void e(String message, StackTraceElement[] stackTrace) {
		Log.e(TAG, message + trace(stackTrace));
	}

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void d(String message, StackTraceElement[] stackTrace) {
		Log.d(TAG, message + trace(stackTrace));
	}

	private static String trace(StackTraceElement[] stackTrace) {
		StringBuilder builder = new StringBuilder();
		if (stackTrace != null) {
			for (StackTraceElement element : stackTrace) {
				builder.append("\n\tat ").append(element);
			}
		}
		return builder.toString();
	}
}
