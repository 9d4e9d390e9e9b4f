package com.dorvano;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorvano.service.UpdateService;
import com.dorvano.util.Util;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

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
		set(Util.class, "dialog", null);
		Util.isIncomingCallReceiverRegistered = false;
		Util.isLockScreenInForeground = false;
		Util.isLockScreenPaused = false;
		Util.isAdsControlOnScreen = false;
		Util.total_no_of_activation = -1;
		Util.no_of_activation = 0;
		Util.themeChanged = false;
		Util.mCustomEventDispatcher = null;
		com.dorvano.model.Model.providerList = null;
		com.dorvano.model.Model.uniqueProviderList = null;
		com.dorvano.model.Model.missedCalls = "";
		UpdateService.isAlarmScheduled = false;
		set(com.dorvano.component.MediatorComponent.class, "instance", null);
	}

	/** Marks the first run as done, so the lock screen starts without the tooltip. */
	public static void pastFirstRun() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("FIRSTRUN", false).commit();
	}

	/** Starts the program as the launcher does and returns the lock screen it opens. */
	public static DorvaNoLockScreenActivity startLockScreen() {
		return startLockScreenController().get();
	}

	public static ActivityController<DorvaNoLockScreenActivity> startLockScreenController() {
		DorvaNoActivity launcher = Robolectric.buildActivity(DorvaNoActivity.class).setup().get();
		Robolectric.buildService(UpdateService.class, shadowOf(launcher).getNextStartedService()).create()
				.startCommand(0, 1);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		ActivityController<DorvaNoLockScreenActivity> lockScreen = Robolectric
				.buildActivity(DorvaNoLockScreenActivity.class, next).setup();
		idle();
		return lockScreen;
	}

	/** Installs an app with one launcher activity, as the package manager would list it. */
	public static void installApp(String packageName, String label) {
		ActivityInfo activity = new ActivityInfo();
		activity.packageName = packageName;
		activity.name = packageName + ".Main";
		PackageInfo packageInfo = new PackageInfo();
		packageInfo.packageName = packageName;
		packageInfo.applicationInfo = new ApplicationInfo();
		packageInfo.applicationInfo.packageName = packageName;
		packageInfo.applicationInfo.nonLocalizedLabel = label;
		activity.applicationInfo = packageInfo.applicationInfo;
		ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packageManager.installPackage(packageInfo);
		packageManager.addOrUpdateActivity(activity);
		packageManager.setApplicationIcon(packageName, new android.graphics.drawable.BitmapDrawable(
				android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)));
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packageManager.addIntentFilterForActivity(new ComponentName(packageName, activity.name), filter);
	}

	/** Installs an app that also opens http links, and returns the filter it opens them by. */
	public static IntentFilter installBrowser(String packageName, String label) {
		installApp(packageName, label);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_BROWSABLE);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addIntentFilterForActivity(new ComponentName(packageName, packageName + ".Main"), web);
		return web;
	}

	/** The default theme's configuration, to change and hand to useThemeConfig. */
	public static org.json.JSONObject defaultThemeConfig() throws Exception {
		return new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(new java.io.File(
				"src/main/resources/com/dorvano/themes/Default/current-theme-config.json").toPath()), "UTF-8"));
	}

	/** Saves a theme configuration where the app reads its current one. */
	public static void useThemeConfig(org.json.JSONObject theme) throws Exception {
		try (java.io.FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("current-theme-config.json", 0)) {
			out.write(theme.toString().getBytes("UTF-8"));
		}
	}

	/** The first view of the type under root, depth first. */
	public static <T extends android.view.View> T find(android.view.View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the background tasks started so far finish, so none is left over for the next test. */
	public static void drain() {
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		waitFor("background tasks finished", () -> done.getCount() == 0);
	}

	/** Lets background work and the main thread run until the condition holds, 10 s at most. */
	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		idle();
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
		assertTrue(what, condition.getAsBoolean());
		idle();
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
