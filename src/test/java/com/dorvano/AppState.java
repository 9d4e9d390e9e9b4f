package com.dorvano;

import com.dorvano.util.Util;

import java.lang.reflect.Field;

/**
 * The program keeps its context and configuration in statics, as one process would. Robolectric
 * gives every test a new application, so each test starts from a fresh process state.
 */
public final class AppState {

	private AppState() {
	}

	public static void reset() {
		set(Util.class, "appContext", null);
		set(Util.class, "config", null);
		set(Util.class, "isRegistered", false);
		set(Util.class, "mKeyguardLock", null);
		Util.isIncomingCallReceiverRegistered = false;
		Util.isLockScreenInForeground = false;
		Util.isLockScreenPaused = false;
		Util.mCustomEventDispatcher = null;
	}

	static void set(Class<?> owner, String name, Object value) {
		try {
			Field field = owner.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
