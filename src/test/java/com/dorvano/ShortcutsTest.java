/*
 * Tests the lock screen's shortcut row under Robolectric. Each test starts a lock screen through
 * AppState, clicks children of the shortcut control area, and reads back two things: the intents
 * the shadow activity recorded and whether the activity is finishing. The StandIn rule runs a
 * local server for each test, and the first test waits until that server has logged an
 * ActivateShortcut statistic. The badge test registers TableProvider instances, so the missed-call
 * and unread-message counts come from SQLite rows the test inserts. Shortcut order and icons are
 * read from the Util and MediatorComponent singletons rather than from views.
 */
package com.dorvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.CallLog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dorvano.component.MediatorComponent;
import com.dorvano.configure.ShortcutApp;
import com.dorvano.model.Id;
import com.dorvano.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

	/**
	 * Starts the server before each test and stops it afterwards; statistics go to a temporary
	 * stats.log that received() searches.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	@Before
	public void laterStart() {
		AppState.reset();
		AppState.pastFirstRun();
		// The mail package backs the launch intent expected from the icon at index 4, and
		// aShortcutWhoseAppIsMissingStartsNothing removes it again.
		AppState.installApp("com.example.mail", "Mail");
		AppState.installApp("com.example.calendar", "Calendar");
	}

	/**
	 * With the default config this container holds six clickable icons, indexed from 0 in row
	 * order.
	 */
	private static ViewGroup row(Activity lockScreen) {
		return lockScreen.findViewById(Id.SHORTCUT_CONTROL_AREA_ID);
	}

	@Test
	public void eachShortcutStartsWhatItsComponentBuildsAndClosesTheLockScreen() {
		// Each string is action, data string and MIME type, plus the package when one is set,
		// joined as the loop builds them. The index is the icon's position in the row, so
		// "android.intent.action.MAIN null null com.example.mail" is expected from icon 4.
		String[] expected = { "android.intent.action.VIEW http://localhost:8765/ null",
				"android.intent.action.DIAL null null", "android.intent.action.PICK content://com.android.contacts/contacts null",
				"android.intent.action.MAIN null vnd.android-dir/mms-sms", "android.intent.action.MAIN null null com.example.mail",
				"android.intent.action.PICK_ACTIVITY null null" };
		for (int icon = 0; icon < expected.length; icon++) {
			// A fresh lock screen is started on every pass because clicks on icons 0 to 4 finish
			// the activity.
			DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
			assertEquals(6, row(lockScreen).getChildCount());
			row(lockScreen).getChildAt(icon).performClick();

			Intent started = shadowOf(lockScreen).getNextStartedActivity();
			String described = started.getAction() + " " + started.getDataString() + " " + started.getType()
					+ (started.getPackage() == null ? "" : " " + started.getPackage());
			assertEquals(expected[icon], described);
			// Only icon 5, the app list, keeps the lock screen open, since it waits for a picked
			// app; the message names the failing icon.
			assertEquals("icon " + icon, icon != 5, lockScreen.isFinishing());
		}
		// StandIn.count matches the quoted "type":"ActivateShortcut" text in each logged body, so
		// this polls until at least one such line arrives.
		AppState.waitFor("ActivateShortcut stats sent", () -> standIn.received("ActivateShortcut"));
	}

	@Test
	public void theAppPickedInTheAppListIsStarted() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		row(lockScreen).getChildAt(5).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(lockScreen).getNextStartedActivityForResult();
		// The picker must be started for a result with request code 39, the code the lock screen
		// handles when the result comes back.
		assertEquals(39, picker.requestCode);

		Intent picked = lockScreen.getPackageManager().getLaunchIntentForPackage("com.example.calendar");
		// Returns RESULT_OK with the calendar launch intent as data; the lock screen must start
		// exactly that intent and then finish.
		shadowOf(lockScreen).receiveResult(picker.intent, Activity.RESULT_OK, picked);

		assertEquals(picked, shadowOf(lockScreen).getNextStartedActivity());
		assertTrue(lockScreen.isFinishing());
	}

	@Test
	public void badgesCountNewMissedCallsAndUnreadMessages() {
		// TableProvider runs each query with the caller's own selection. Of the three call rows
		// inserted, only the first is both missed and new, so the phone badge should read 1.
		TableProvider callLog = TableProvider.register(CallLog.AUTHORITY, "type INTEGER, new INTEGER");
		TableProvider sms = TableProvider.register("sms", "address TEXT, read INTEGER");
		callLog.insert(CallLog.Calls.CONTENT_URI, call(CallLog.Calls.MISSED_TYPE, 1));
		callLog.insert(CallLog.Calls.CONTENT_URI, call(CallLog.Calls.MISSED_TYPE, 0));
		callLog.insert(CallLog.Calls.CONTENT_URI, call(CallLog.Calls.INCOMING_TYPE, 1));
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();

		final TextView phoneBadge = (TextView) row(lockScreen).findViewWithTag("phone");
		TextView smsBadge = (TextView) row(lockScreen).findViewWithTag("messages");
		// Polls, because the badge text is not asserted to be set synchronously with the start.
		AppState.waitFor("one missed call shown", () -> "1".equals(phoneBadge.getText().toString()));
		assertEquals(View.VISIBLE, phoneBadge.getVisibility());
		// No message rows exist yet, so the messages badge must not be visible.
		assertTrue(smsBadge.getVisibility() != View.VISIBLE);

		// TableProvider.insert notifies observers of this URI, so the watcher recounts: two rows
		// are now missed and new.
		callLog.insert(CallLog.Calls.CONTENT_URI, call(CallLog.Calls.MISSED_TYPE, 1));
		AppState.waitFor("a new missed call counted", () -> "2".equals(phoneBadge.getText().toString()));
		// With missed calls pending, the phone icon opens the call log type, whereas the first
		// test expects DIAL with none.
		row(lockScreen).getChildAt(1).performClick();
		assertEquals(CallLog.Calls.CONTENT_TYPE, shadowOf(lockScreen).getNextStartedActivity().getType());

		ContentValues unread = new ContentValues();
		unread.put("read", 0);
		sms.insert(android.net.Uri.parse("content://sms/inbox"), unread);
		// A row with read=0 is inserted before the broadcast so the recount it triggers finds one
		// unread message.
		lockScreen.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		AppState.idle();
		assertEquals("1", smsBadge.getText().toString());
		assertEquals(View.VISIBLE, smsBadge.getVisibility());
	}

	@Test
	public void aNewLockScreenLeavesOneMissedCallWatcher() {
		AppState.startLockScreen();
		AppState.startLockScreen();
		// Two starts must leave a single observer on the call-log URI, not one per lock screen.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.getContentObservers(CallLog.Calls.CONTENT_URI).size());
	}

	/**
	 * Fills the two columns registered on the call-log table; SQLite assigns _id.
	 */
	private static ContentValues call(int type, int isNew) {
		ContentValues values = new ContentValues();
		values.put("type", type);
		values.put("new", isNew);
		return values;
	}

	@Test
	public void closingTheSettingsRebuildsTheRowFromTheEnabledShortcuts() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		lockScreen.findViewById(Id.SEARCH_SETTINGS_IMAGE_ID).performClick();
		Dialog settings = ShadowDialog.getLatestDialog();
		ListView shortcutList = AppState.find(settings.getWindow().getDecorView(), ListView.class);
		// Row 4 of the settings list is mail, confirmed by its label; its ToggleButton turns the
		// shortcut off.
		ViewGroup mailRow = (ViewGroup) shortcutList.getAdapter().getView(4, null, shortcutList);
		assertEquals("mail", ((TextView) mailRow.getChildAt(0)).getText().toString());
		((ToggleButton) mailRow.getChildAt(1)).performClick();

		// Closing the dialog with Back must rebuild the row without mail. Index 5 is then expected
		// to start the calendar package, so the next configured shortcut fills the freed slot.
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertNull(row(lockScreen).findViewWithTag("mail"));
		row(lockScreen).getChildAt(5).performClick();
		assertEquals("com.example.calendar", shadowOf(lockScreen).getNextStartedActivity().getPackage());
	}

	@Test
	public void aPositionNoShortcutHoldsLaunchesNothing() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		// No shortcut has position 42, so nothing is started and the lock screen stays open.
		MediatorComponent.getInstance().launch(42);
		assertNull(shadowOf(lockScreen).getNextStartedActivity());
		assertFalse(lockScreen.isFinishing());
	}

	@Test
	public void appConfigShortcutsComeFirstAndThemeShortcutsFollowByTheirPosition() throws Exception {
		AppState.startLockScreen();
		// Entries read position:app_name:fromAppConfig; by default only browser comes from the app
		// config.
		assertEquals("[0:browser:true, 1:phone:false, 2:contacts:false, 3:messages:false, 4:mail:false, "
				+ "5:app_list:false, 6:calendar:false]", shortcutOrder());

		JSONObject theme = AppState.defaultThemeConfig();
		JSONArray shortcuts = theme.getJSONObject("shortcuts").getJSONArray("shortcut");
		for (int i = 0; i < shortcuts.length(); i++) {
			// Theme entries get 20, 18, 16 and so on in array order, so the last of the six gets
			// 20 - 2*5 = 10.
			shortcuts.getJSONObject(i).put("position", 20 - 2 * i);
		}
		// Adds a theme Browser entry at position 1. The expected list still holds one browser, at
		// 0 from the app config, so the app config entry wins.
		shortcuts.put(new JSONObject().put("app_name", "Browser").put("position", 1).put("icon", "browser_icon.png"));
		AppState.useThemeConfig(theme);
		AppState.reset();
		AppState.startLockScreen();
		// Sorted ascending by position, which reverses the theme array's order.
		assertEquals("[0:browser:true, 10:calendar:false, 12:app_list:false, 14:mail:false, 16:messages:false, "
				+ "18:contacts:false, 20:phone:false]", shortcutOrder());
	}

	/**
	 * Reads from Util.getConfig rather than from views, so it also lists shortcuts the row does
	 * not show.
	 */
	private static String shortcutOrder() {
		List<String> order = new ArrayList<String>();
		for (ShortcutApp shortcut : Util.getConfig().getShortcutsApps()) {
			order.add(shortcut.getPosition() + ":" + shortcut.getApp_name() + ":" + shortcut.isShortcutFromAppConfig());
		}
		return order.toString();
	}

	@Test
	public void aShortcutWhoseAppIsMissingStartsNothing() {
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.removeActivity(new ComponentName("com.example.mail", "com.example.mail.Main"));
		// Both the activity and the package are removed, so no launch intent exists for mail.
		packages.removePackage("com.example.mail");
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		row(lockScreen).getChildAt(4).performClick();
		assertNull(shadowOf(lockScreen).getNextStartedActivity());
	}

	@Test
	public void aShortcutWhoseAppIsMissingShowsItsBundledIcon() {
		AppState.startLockScreen();
		BitmapDrawable calendar = (BitmapDrawable) MediatorComponent.getInstance().getShortcutDrawable("calendar");
		// Calendar is installed in @Before, so its drawable must differ from the bundled
		// calendar_icon.png. No browser package is installed, so browser must match
		// browser_icon.png.
		assertFalse(calendar.getBitmap().sameAs(Util.readResourcesBitmap("calendar_icon.png")));

		AppState.reset();
		AppState.startLockScreen();
		BitmapDrawable browser = (BitmapDrawable) MediatorComponent.getInstance().getShortcutDrawable("browser");
		assertTrue(browser.getBitmap().sameAs(Util.readResourcesBitmap("browser_icon.png")));
	}
}
