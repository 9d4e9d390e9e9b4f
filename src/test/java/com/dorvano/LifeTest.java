/*
 * Drives the lock screen through its life under Robolectric: screen-off and phone-state broadcasts
 * that bring it back, the drag gestures on the lock, the camera and share flow, the first-run
 * shortcut install and tooltip walk, device registration, the daily keep-alive, analytics logging
 * and the ordering of controls from the theme config. Each test begins from AppState.reset, most
 * then mark the first run as past and start the lock screen through AppState, and the checks read
 * what the app started or broadcast, what it stored in the default SharedPreferences, and what the
 * StandIn rule's servers received. The touch, drag and layout helpers feed synthetic motion events
 * and advance the main looper so views settle between steps.
 */
package com.dorvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvano.model.Id;
import com.dorvano.util.Util;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifeTest {

	/**
	 * Runs around every test and records each request its servers receive; tests read it through
	 * received, count and stats, and waitFor polls these because the app sends its requests from
	 * background work.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * AppState.reset runs before each test, and tests call it again mid-test wherever they need a
	 * later start of the app, as the first-run and keep-alive tests do.
	 */
	@Before
	public void freshProcess() {
		AppState.reset();
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	/**
	 * Takes one intent off the application's queue of started activities and returns it only if it
	 * targets DorvaNoLockScreenActivity; an intent for any other activity is still consumed and
	 * yields null, so each call both checks and empties one slot of the queue.
	 */
	private static Intent nextLockScreen() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return next != null && next.getComponent().getClassName().equals(DorvaNoLockScreenActivity.class.getName()) ? next
				: null;
	}

	@Test
	public void turningTheScreenOffBringsTheLockScreenUpWhileItIsEnabled() {
		AppState.pastFirstRun();
		ActivityController<DorvaNoLockScreenActivity> lockScreen = AppState.startLockScreenController();
		lockScreen.pause().stop();
		// Empties the queue of already started activities so the nextLockScreen checks below see
		// only what the screen-off broadcasts start.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}

		// With the lock screen enabled and not in front, a screen-off broadcast must start it
		// again, and since the start does not come from an activity it has to carry
		// FLAG_ACTIVITY_NEW_TASK.
		app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		AppState.idle();
		Intent started = nextLockScreen();
		assertNotNull(started);
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// regScreenReceiver is called after the config change so the receiver registration is
		// redone under the disabled setting before the second screen-off, which then must start
		// nothing.
		Util.getConfig().setLockScreenEnabled(false);
		Util.regScreenReceiver();
		app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		AppState.idle();
		assertNull(nextLockScreen());
	}

	/**
	 * Broadcasts a phone-state change with the given state extra and runs the looper so the app's
	 * receiver has acted before the next step.
	 */
	private static void phone(String state) {
		app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
		AppState.idle();
	}

	@Test
	public void aCallThatBeganOverTheLockScreenBringsItBackWhenItEnds() {
		AppState.pastFirstRun();
		ActivityController<DorvaNoLockScreenActivity> lockScreen = AppState.startLockScreenController();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		// The ringing arrives while the lock screen is still resumed, then it is paused and
		// stopped as a call screen would cover it; OFFHOOK followed by IDLE ends that call, and
		// the end must bring the lock screen back.
		phone(TelephonyManager.EXTRA_STATE_RINGING);
		lockScreen.pause().stop();
		phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
		phone(TelephonyManager.EXTRA_STATE_IDLE);
		assertNotNull(nextLockScreen());

		// The lock screen brought back by the first call was only queued as an intent and never
		// started, so this second call rings with no lock screen in front and its end must start
		// nothing.
		phone(TelephonyManager.EXTRA_STATE_RINGING);
		phone(TelephonyManager.EXTRA_STATE_IDLE);
		assertNull("a call that began elsewhere", nextLockScreen());
	}

	/**
	 * idleFor moves the main looper's clock ahead by 100 ms and runs everything posted or delayed
	 * within that window, such as layout passes and animation steps.
	 */
	private static void layout() {
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Builds a single-pointer event at the centre of `at` in screen coordinates and sends it to
	 * `view`; with `at` placed at (40, 600) and sized 80 by 80, the event lands at (80, 640).
	 */
	private static void touch(View view, int action, View at) {
		int[] place = new int[2];
		at.getLocationOnScreen(place);
		float x = place[0] + at.getWidth() / 2f;
		float y = place[1] + at.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Touches the lock, slides to the target and lets go there, or has the gesture cancelled there. */
	private static void drag(DorvaNoLockScreenActivity lockScreen, int target, int end) {
		// Within the unlock area, child 3 is the lock that is dragged, child 1 is the camera
		// target and child 4 the unlock target, as the tests below use them.
		ViewGroup unlockArea = lockScreen.findViewById(Id.UNLOCK_AREA_LAYOUT_ID);
		View lock = unlockArea.getChildAt(3);
		touch(lock, MotionEvent.ACTION_DOWN, lock);
		// Pressing must hide the lock in its row and show child 1, so the drag is under way before
		// the move is sent.
		layout();
		assertEquals(View.GONE, lock.getVisibility());
		assertEquals(View.VISIBLE, unlockArea.getChildAt(1).getVisibility());
		// A negative target picks the time text, a spot outside every unlock-area target, to test
		// a drop elsewhere.
		View to = target < 0 ? lockScreen.findViewById(Id.TIME_TV_ID) : unlockArea.getChildAt(target);
		touch(lock, MotionEvent.ACTION_MOVE, to);
		// The move and the end are both aimed at the centre of the target; ACTION_UP drops the
		// lock there and ACTION_CANCEL abandons the gesture there.
		touch(lock, end, to);
		// Whatever the ending, the lock must be back in its row, the drag frame gone and the lock
		// screen still marked as in front.
		assertEquals(View.VISIBLE, lock.getVisibility());
		assertEquals(View.GONE, lockScreen.findViewById(Id.DRAG_LOCK_FRAME_LAYOUT).getVisibility());
		assertTrue(Util.isLockScreenInForeground);
	}

	@Test
	public void droppingTheLockOnUnlockClosesTheLockScreenAndElsewhereRestoresIt() {
		AppState.pastFirstRun();
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		layout();
		drag(lockScreen, -1, MotionEvent.ACTION_UP);
		assertFalse(lockScreen.isFinishing());
		// A cancelled gesture over the unlock target must leave the lock screen open; only a real
		// release on that target finishes it.
		drag(lockScreen, 4, MotionEvent.ACTION_CANCEL);
		assertFalse(lockScreen.isFinishing());
		drag(lockScreen, 4, MotionEvent.ACTION_UP);
		assertTrue(lockScreen.isFinishing());
	}

	@Test
	public void droppingTheLockOnTheCameraTakesAPictureAndOffersToShareIt() {
		AppState.pastFirstRun();
		// Storage is reported mounted and a table is registered under the media authority so the
		// app's picture row lands where the test can change it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TableProvider media = TableProvider.register(MediaStore.AUTHORITY, "title TEXT, _data TEXT");
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		layout();
		drag(lockScreen, 1, MotionEvent.ACTION_UP);

		ShadowActivity.IntentForResult camera = shadowOf(lockScreen).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(29, camera.requestCode);
		ContentValues picture = new ContentValues();
		picture.put("_data", "/sdcard/DCIM/taken.jpg");
		// An update with no selection sets _data on every row of the table, so whatever row the
		// app made for the capture gets the path a camera app would have written, and the share
		// must then carry that path as a file URI.
		media.update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture, null, null);
		shadowOf(lockScreen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

		ShadowActivity.IntentForResult share = shadowOf(lockScreen).getNextStartedActivityForResult();
		assertEquals(31, share.requestCode);
		// The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, so the
		// picture's URI is read from the inner intent.
		Intent send = share.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("file:///sdcard/DCIM/taken.jpg", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
		shadowOf(lockScreen).receiveResult(share.intent, Activity.RESULT_OK, null);
		assertTrue(lockScreen.isFinishing());
		// The stats request leaves on background work, so the test polls the StandIn servers
		// rather than checking at once.
		AppState.waitFor("CameraLaunch stats sent", () -> standIn.received("CameraLaunch"));
	}

	/**
	 * Reads the default theme's app config from the source tree, replaces one literal piece of
	 * text and writes the result into the app's private files under the same name, which the app
	 * reads on its next start; when `from` is absent the text is written unchanged, and the
	 * registration test deletes the file again to return to the default.
	 */
	private static void writeAppConfig(String from, String to) throws Exception {
		String config = new String(java.nio.file.Files.readAllBytes(new java.io.File(
				"src/main/resources/com/dorvano/themes/Default/current-app-config.json").toPath()), "UTF-8");
		try (java.io.FileOutputStream out = app().openFileOutput("current-app-config.json", 0)) {
			out.write(config.replace(from, to).getBytes("UTF-8"));
		}
	}

	@Test
	public void theFirstRunInstallsTheShortcutsAndWalksTheTooltipOnce() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Each shortcut intent is sent as an uninstall, then changed into the install; the recorded
		// broadcasts hold the same object twice.
		java.util.Set<Intent> installs = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Intent, Boolean>());
		for (Intent broadcast : broadcasts) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
				installs.add(broadcast);
				assertNotNull(broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
				assertNotNull(broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
			}
		}
		// Two distinct intents, counted by identity, means exactly two shortcuts were installed
		// even though each object shows up twice in the recorded broadcasts.
		assertEquals(2, installs.size());

		TextView tip = lockScreen.findViewById(Id.TOOL_TIP_TEXTVIEW_ID);
		assertEquals("try our new quick search bar", tip.getText().toString());
		// While the tooltip walk is showing, the search field stays disabled, and it comes back
		// only once the tooltip is closed.
		assertFalse(lockScreen.findViewById(Id.SEARCH_TEXT_ID).isEnabled());
		// The looper is advanced before each Next click so the tooltip's pending layout work has
		// run before it moves on to its next step.
		layout();
		lockScreen.findViewById(Id.TOOL_TIP_NEXT_BTN_ID).performClick();
		assertEquals("slide here to unlock", tip.getText().toString());
		layout();
		lockScreen.findViewById(Id.TOOL_TIP_NEXT_BTN_ID).performClick();
		assertEquals("choose your shortcuts", tip.getText().toString());
		lockScreen.findViewById(Id.TOOL_TIP_CLOSE_BTN_ID).performClick();
		assertNull(lockScreen.findViewById(Id.TOOL_TIP_TEXTVIEW_ID));
		assertTrue(lockScreen.findViewById(Id.SEARCH_TEXT_ID).isEnabled());

		// The broadcast count is taken here so the check after the restart proves that a later
		// start installs no shortcuts again and shows no tooltip.
		int broadcastsBefore = broadcasts.size();
		AppState.reset();
		lockScreen = AppState.startLockScreen();
		assertNull(lockScreen.findViewById(Id.TOOL_TIP_TEXTVIEW_ID));
		assertEquals(broadcastsBefore, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
	}

	@Test
	public void theImageTutorialClosesOnATap() throws Exception {
		// Switching tool_tip_as_image on makes the first run show the tutorial as the last child
		// of the root frame instead of the text tooltip, and a single press must remove it and
		// clear the first-run flag.
		writeAppConfig("\"tool_tip_as_image\": false", "\"tool_tip_as_image\": true");
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		ViewGroup root = lockScreen.findViewById(Id.MAIN_ROOT_FRAME_LAYOUT_ID);
		View tutorial = root.getChildAt(root.getChildCount() - 1);
		assertNull(lockScreen.findViewById(Id.TOOL_TIP_TEXTVIEW_ID));
		tutorial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertNull(tutorial.getParent());
		assertFalse(DorvaNoLockScreenActivity.isFirstRun);
	}

	/**
	 * Each call is a fresh start of the app whose background work has been drained before the test
	 * checks the StandIn counts or the preferences.
	 */
	private void startAndSettle() {
		AppState.reset();
		AppState.startLockScreen();
		AppState.drain();
	}

	@Test
	public void theDeviceRegistersOnEachStartUntilTheServerTakesIt() throws Exception {
		AppState.pastFirstRun();
		AppState.installBrowser("com.example.chrome", "Chrome");
		IntentFilter web = AppState.installBrowser("org.example.firefox", "Firefox");
		ComponentName[] browsers = { new ComponentName("com.example.chrome", "com.example.chrome.Main"),
				new ComponentName("org.example.firefox", "org.example.firefox.Main") };
		// Firefox is made the preferred handler for web intents, so the registration must report
		// it as the default browser.
		app().getPackageManager().addPreferredActivity(web, IntentFilter.MATCH_CATEGORY_SCHEME, browsers, browsers[1]);
		// The first start sends its registration to an address the StandIn servers do not answer
		// on, so nothing is recorded and STATISTICSSENT stays false.
		writeAppConfig("http://localhost:8765/register", "http://localhost:1/register");
		startAndSettle();
		assertEquals(0, standIn.count("deviceRegistration"));
		assertFalse(prefs().getBoolean("STATISTICSSENT", false));

		// Deleting the written config returns the app to the default registration address, so the
		// second start registers; the third start sends nothing more, because STATISTICSSENT is
		// true by then and the count stays at 1.
		app().deleteFile("current-app-config.json");
		startAndSettle();
		AppState.waitFor("registered", () -> prefs().getBoolean("STATISTICSSENT", false));
		startAndSettle();
		assertEquals(1, standIn.count("deviceRegistration"));
		String registration = standIn.stats().stream().filter(line -> line.startsWith("/register")).findFirst().get();
		assertTrue(registration, registration.contains("\"guid\":\"guid-device-properties\""));
		assertTrue(registration, registration.contains("\"manufacturer\":"));
		assertTrue(registration, registration.contains("\"default_browser\":\"Firefox\""));
	}

	@Test
	public void aKeepAliveGoesOutAtMostOnceADay() throws Exception {
		AppState.pastFirstRun();
		AppState.startLockScreen();
		AppState.waitFor("first keep-alive", () -> standIn.count("keepAlive") == 1
				&& !prefs().getString("KEEP_ALIVE_SENT_ON", "").isEmpty());

		// The last keep-alive is written back with the same date format the app stores, first 23
		// hours ago, which must send nothing, then 2 hours earlier still, 25 hours ago, which must
		// send the second one.
		java.util.Calendar lastSent = java.util.Calendar.getInstance();
		lastSent.add(java.util.Calendar.HOUR, -23);
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.getDefault());
		prefs().edit().putString("KEEP_ALIVE_SENT_ON", format.format(lastSent.getTime())).commit();
		AppState.reset();
		AppState.startLockScreen();
		AppState.drain();
		assertEquals(1, standIn.count("keepAlive"));

		lastSent.add(java.util.Calendar.HOUR, -2);
		prefs().edit().putString("KEEP_ALIVE_SENT_ON", format.format(lastSent.getTime())).commit();
		AppState.reset();
		ActivityController<DorvaNoLockScreenActivity> lockScreen = AppState.startLockScreenController();
		AppState.waitFor("a day later", () -> standIn.count("keepAlive") == 2);

		// The check thread is private, so reflection fetches it; after the activity is destroyed
		// the thread must end within 10 seconds.
		java.lang.reflect.Field check = DorvaNoLockScreenActivity.class.getDeclaredField("keepAliveCheckThread");
		check.setAccessible(true);
		Thread keepAlive = (Thread) check.get(lockScreen.get());
		lockScreen.pause().stop().destroy();
		keepAlive.join(10000);
		assertFalse("the check ends with its lock screen", keepAlive.isAlive());
	}

	@Test
	public void theAnalyticsStandInGetsTheEventsAndTheCrashHandlerPassesCrashesOn() {
		final Throwable[] passedOn = new Throwable[1];
		// The recording handler is set before the lock screen starts, so the crash handler the app
		// installs then has this one to pass crashes on to.
		Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> passedOn[0] = crash);
		AppState.pastFirstRun();
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		// Clearing the log first makes gaHits hold only the hits the voice button and the crash
		// produce.
		org.robolectric.shadows.ShadowLog.clear();
		lockScreen.findViewById(Id.VOICE_SEARCH_BUTTON_ID).performClick();
		assertTrue(gaHits().contains("Voice Search/voice search start/button clicked/2"));

		RuntimeException crash = new RuntimeException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		assertEquals(crash, passedOn[0]);
		assertTrue(gaHits().contains("exception"));
	}

	/**
	 * Joins the messages logged under the GAV2 tag, one per line, so a test can look for one hit
	 * as a substring.
	 */
	private static String gaHits() {
		StringBuilder hits = new StringBuilder();
		for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("GAV2")) {
			hits.append(item.msg).append('\n');
		}
		return hits.toString();
	}

	@Test
	public void controlsAreLaidOutByTheirOneBasedPositions() throws Exception {
		AppState.pastFirstRun();
		org.json.JSONObject theme = AppState.defaultThemeConfig();
		org.json.JSONArray controls = theme.getJSONObject("screen_layout").getJSONArray("screen_size").getJSONObject(0)
				.getJSONArray("control");
		// Positions are reversed: with n controls, control i gets n - i, so with six controls the
		// first gets 6 and the last gets 1, and the main layout's children must then follow the
		// 1-based positions rather than the order of the list.
		for (int i = 0; i < controls.length(); i++) {
			controls.getJSONObject(i).put("position", controls.length() - i);
		}
		AppState.useThemeConfig(theme);
		ViewGroup main = AppState.startLockScreen().findViewById(Id.MAIN_LAYOUT_ID);
		int[] expected = { 30, 25, 51, 44, 2, 4 };
		for (int i = 0; i < expected.length; i++) {
			assertEquals("control " + i, expected[i], main.getChildAt(i).getId());
		}
	}
}
