/*
 * Tests the lock screen's settings dialog: the ways it opens, the lock-screen switch that
 * registers or drops the screen receiver and the update alarm, the shortcut switches with their
 * floor of five, the language change, the help pages, saving and restoring settings on the next
 * start, and the widget and host-view areas. Each test starts from a reset AppState with the first
 * run marked as past, starts the lock screen and opens the dialog through the settings image, then
 * finds controls by Id constants or by child position within the dialog's views. Closing goes
 * through a Back key event, and the tests check changed settings after that close.
 */
package com.dorvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dorvano.configure.ShortcutApp;
import com.dorvano.model.Id;
import com.dorvano.model.StringData;
import com.dorvano.receiver.ScreenReceiver;
import com.dorvano.util.Util;
import com.dorvano.widget.AddHostWidgetView;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Before
	public void laterStart() {
		AppState.reset();
		AppState.pastFirstRun();
	}

	/**
	 * The settings image opens the dialog, and the latest dialog Robolectric recorded is taken to
	 * be that one.
	 */
	private static Dialog openSettings(DorvaNoLockScreenActivity lockScreen) {
		lockScreen.findViewById(Id.SEARCH_SETTINGS_IMAGE_ID).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * The widget button is reached as child 4 of the row that holds the FAQ button.
	 */
	private static View widgetButton(Dialog settings) {
		return ((ViewGroup) settings.findViewById(Id.SETTINGS_FAQ_BUTTON_ID).getParent()).getChildAt(4);
	}

	private static void close(Dialog settings) {
		// A Back key-up sent to the dialog takes the same path as a user pressing Back.
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * A fresh row view is built from the list adapter on each call, with the switch as its child
	 * 1, so its state reflects the adapter's current data.
	 */
	private static ToggleButton shortcutToggle(Dialog settings, int position) {
		ListView list = AppState.find(settings.getWindow().getDecorView(), ListView.class);
		return (ToggleButton) ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(1);
	}

	private static boolean screenReceiverRegistered() {
		// True when any registered receiver is a ScreenReceiver, whatever filter it was registered
		// with.
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (wrapper.getBroadcastReceiver() instanceof ScreenReceiver) {
				return true;
			}
		}
		return false;
	}

	private static AlarmManager alarms() {
		return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
	}

	@Test
	public void theSettingsOpenFromTheMenuTheWheelAndTheHomeScreenShortcut() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		// Pressing the menu key and picking the first options item must open the same settings
		// dialog.
		lockScreen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		lockScreen.onOptionsItemSelected(shadowOf(lockScreen).getOptionsMenu().getItem(0));
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(Id.SETTINGS_LOCKSCREEN_LAYOUT_ID));
		close(ShadowDialog.getLatestDialog());
		assertTrue(openSettings(lockScreen).isShowing());

		// The home-screen shortcut starts the launcher activity with the settings extra, which
		// must open the dialog and start no lock screen.
		Intent fromShortcut = new Intent(RuntimeEnvironment.getApplication(), DorvaNoActivity.class);
		fromShortcut.putExtra(StringData.SETTINGS_SHORTCUT_INTENT_KEY, StringData.SETTINGS_SHORTCUT_INTENT_VALUE);
		DorvaNoActivity launcher = Robolectric.buildActivity(DorvaNoActivity.class, fromShortcut).setup().get();
		Dialog settings = ShadowDialog.getLatestDialog();
		assertNotNull(settings.findViewById(Id.SETTINGS_LOCKSCREEN_LAYOUT_ID));
		assertNull(shadowOf(launcher).getNextStartedActivity());

		// Opened from the shortcut, the widget button must offer no widget choice.
		widgetButton(settings).performClick();
		assertNull("no widget choice from the shortcut", ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theLockScreenSwitchRegistersOrDropsTheScreenReceiverAndTheUpdateAlarm() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		assertTrue(screenReceiverRegistered());
		assertNotNull(shadowOf(alarms()).getNextScheduledAlarm());
		ToggleButton lockSwitch = (ToggleButton) ((ViewGroup) openSettings(lockScreen).findViewById(Id.SETTINGS_LOCKSCREEN_LAYOUT_ID)).getChildAt(1);

		// Switching off disables the lock screen in config, unregisters the screen receiver and
		// cancels the alarm; switching on restores both.
		lockSwitch.performClick();
		assertFalse(Util.getConfig().isLockScreenEnabled());
		assertFalse(screenReceiverRegistered());
		assertNull(shadowOf(alarms()).getNextScheduledAlarm());

		lockSwitch.performClick();
		assertTrue(screenReceiverRegistered());
		assertNotNull(shadowOf(alarms()).getNextScheduledAlarm());
	}

	@Test
	public void themeShortcutsSwitchOffUntilFiveAreLeftAndAppConfigShortcutsHaveNoSwitch() {
		Dialog settings = openSettings(AppState.startLockScreen());
		// Position 0 has no switch, while the shortcuts that follow can be turned off.
		assertEquals(View.GONE, shortcutToggle(settings, 0).getVisibility());
		shortcutToggle(settings, 6).performClick();
		shortcutToggle(settings, 5).performClick();

		ToggleButton mail = shortcutToggle(settings, 4);
		// Turning off 6 and 5 leaves five enabled, so turning off 4 is refused: its switch stays
		// checked and a toast explains why, and the click on 3 must be refused as well, leaving
		// five enabled.
		mail.performClick();
		assertTrue(mail.isChecked());
		assertEquals("You must select atleast 5 items", ShadowToast.getTextOfLatestToast());
		shortcutToggle(settings, 3).performClick();

		int enabled = 0;
		for (ShortcutApp shortcut : Util.getConfig().getShortcutsApps()) {
			enabled += shortcut.isEnabled() ? 1 : 0;
		}
		assertEquals(5, enabled);
	}

	@Test
	public void anotherLanguageRenamesTheSettingsAtOnceAndTheLockScreenOnClose() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		Dialog settings = openSettings(lockScreen);
		settings.findViewById(Id.SETTINGS_LANGUAGE_BUTTON_ID).performClick();
		// Item 1 of the language list selects Spanish, the "es" the restore test checks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

		// The dialog's title changes at once, while the lock screen keeps its old hint until the
		// dialog is closed.
		assertEquals("Ajustes", ((TextView) settings.findViewById(Id.SETTINGS_TITLE_TEXTVIEW_ID)).getText().toString());
		assertEquals("Search the web", ((EditText) lockScreen.findViewById(Id.SEARCH_TEXT_ID)).getHint().toString());
		close(settings);
		assertEquals("Buscar en la web", ((EditText) lockScreen.findViewById(Id.SEARCH_TEXT_ID)).getHint().toString());
		assertEquals("Buenos días", ((TextView) lockScreen.findViewById(Id.TITLE_TEXTVIEW_ID)).getText().toString());
	}

	@Test
	public void faqAboutAndContactOpenTheirPages() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		Dialog settings = openSettings(lockScreen);
		settings.findViewById(Id.SETTINGS_FAQ_BUTTON_ID).performClick();
		// FAQ and About each start a view intent for their page, read from the next started
		// activity.
		assertEquals("http://localhost:8765/faq", shadowOf(lockScreen).getNextStartedActivity().getDataString());
		settings.findViewById(Id.SETTINGS_ABOUT_BUTTON_ID).performClick();
		assertEquals("http://localhost:8765/about", shadowOf(lockScreen).getNextStartedActivity().getDataString());
		settings.findViewById(Id.SETTINGS_CONTACT_BUTTON_ID).performClick();
		// Contact starts a chooser whose EXTRA_INTENT holds an ACTION_SENDTO mail intent.
		Intent chooser = shadowOf(lockScreen).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:contact@dorvano.example", mail.getDataString());
	}

	@Test
	public void closingSavesChangedSettingsReportsThemOnceAndTheNextStartRestoresThem() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		Dialog settings = openSettings(lockScreen);
		shortcutToggle(settings, 6).performClick();
		settings.findViewById(Id.SETTINGS_LANGUAGE_BUTTON_ID).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		close(settings);
		// Opening and closing again without a change must not report anything, so a single
		// UserSettingsChanged is expected.
		close(openSettings(lockScreen));
		AppState.drain();
		assertEquals(1, standIn.count("UserSettingsChanged"));

		AppState.reset();
		// After a fresh start the saved language and shortcut states come back: es, 6 off, and 5
		// still on.
		AppState.startLockScreen();
		assertEquals("es", Util.getConfig().getLanguage());
		assertFalse(Util.getConfig().getShortcutsApps()[6].isEnabled());
		assertTrue(Util.getConfig().getShortcutsApps()[5].isEnabled());
	}

	@Test
	public void aDamagedSettingsFileLeavesTheConfiguredSettings() throws Exception {
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("settingsdata.txt", 0)) {
			// The settings file is cut off in the middle of its JSON, and loading it must leave
			// the configured settings: lock screen on, language en.
			out.write("{\"lock_screen_enabled\":false,\"shortcutsApps\":[".getBytes("UTF-8"));
		}
		AppState.startLockScreen();
		assertTrue(Util.getConfig().isLockScreenEnabled());
		assertEquals("en", Util.getConfig().getLanguage());
	}

	@Test
	public void aRegisteredPlainHostViewShowsInTheHostAppArea() {
		TextView hosted = new TextView(RuntimeEnvironment.getApplication());
		// A plain view registered for a host component must show in the host app area; the static
		// viewGroup is cleared afterwards so later tests do not find it.
		Util.registerComponent("com.example.Host", RuntimeEnvironment.getApplication(), hosted);
		assertEquals(hosted, AppState.startLockScreen().findViewById(Id.HOST_APP_VIEW_ID));
		AddHostWidgetView.viewGroup = null;
	}

	private static AppWidgetProviderInfo clockWidget(boolean configurable) {
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
		// A null configure component means the widget has no setup activity, so it can be shown
		// without a setup step.
		info.configure = configurable ? new ComponentName("com.example.clock", "com.example.clock.Setup") : null;
		info.label = "Big Clock";
		info.minWidth = 100;
		info.minHeight = 40;
		return info;
	}

	private static ShadowAppWidgetManager widgets() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		// Registers the configurable clock as an installed provider, which the widget gallery and
		// the restore on start look up.
		widgets.addInstalledProvider(clockWidget(true));
		return widgets;
	}

	private static ShadowActivity.IntentForResult chooseWidgetGallery(DorvaNoLockScreenActivity lockScreen, int item) {
		// The system's widget service hands out the ids.
		shadowOf(DorvaNoLockScreenActivity.mLinkuryWidgetManager.getAppWidgetHost()).setAppWidgetIdToAllocate(7);
		widgetButton(openSettings(lockScreen)).performClick();
		// Item 0 of the widget choice goes on to pick a widget and item 1 clears the widget area,
		// as the tests below use them.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return shadowOf(lockScreen).getNextStartedActivityForResult();
	}

	@Test
	public void aPickedWidgetIsConfiguredShownAndShownAgainOnTheNextStart() {
		ShadowAppWidgetManager widgets = widgets();
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		ShadowActivity.IntentForResult picker = chooseWidgetGallery(lockScreen, 0);
		assertEquals(52, picker.requestCode);
		// The first request is answered with RESULT_CANCELED, after which the next request started
		// is ACTION_APPWIDGET_PICK carrying the allocated widget id.
		shadowOf(lockScreen).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		picker = shadowOf(lockScreen).getNextStartedActivityForResult();
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, picker.intent.getAction());
		int widgetId = picker.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

		// Binding the id to the configurable clock makes the app start its setup activity before
		// showing it, and only the setup's OK puts the host view in the widget area.
		widgets.addBoundWidget(widgetId, clockWidget(true));
		shadowOf(lockScreen).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
		ShadowActivity.IntentForResult setup = shadowOf(lockScreen).getNextStartedActivityForResult();
		assertEquals(53, setup.requestCode);
		shadowOf(lockScreen).receiveResult(setup.intent, Activity.RESULT_OK,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
		assertNotNull(AppState.find(lockScreen.findViewById(Id.WIDGET_AREA_LAYOUT_ID), AppWidgetHostView.class));

		// The chosen widget is saved and comes back in the widget area on the next start.
		AppState.reset();
		lockScreen = AppState.startLockScreen();
		assertNotNull(AppState.find(lockScreen.findViewById(Id.WIDGET_AREA_LAYOUT_ID), AppWidgetHostView.class));

		chooseWidgetGallery(lockScreen, 1);
		// Clearing empties the area at once, and the next start also shows no widget.
		assertEquals(0, ((ViewGroup) lockScreen.findViewById(Id.WIDGET_AREA_LAYOUT_ID)).getChildCount());
		AppState.reset();
		assertEquals(0, ((ViewGroup) AppState.startLockScreen().findViewById(Id.WIDGET_AREA_LAYOUT_ID)).getChildCount());
	}

	@Test
	public void aSavedWidgetWhoseProviderIsGoneIsNotShown() {
		ShadowAppWidgetManager widgets = widgets();
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		widgets.putWidgetInfo(7, clockWidget(false));
		// A widget with no setup step is shown directly by setAppWidget.
		DorvaNoLockScreenActivity.mLinkuryWidgetManager.setAppWidget(7);
		assertNotNull(AppState.find(lockScreen.findViewById(Id.WIDGET_AREA_LAYOUT_ID), AppWidgetHostView.class));

		// With every installed provider removed, the saved widget must not be shown on the next
		// start.
		for (AppWidgetProviderInfo installed : AppWidgetManager.getInstance(lockScreen).getInstalledProviders()) {
			widgets.removeInstalledProvider(installed);
		}
		AppState.reset();
		assertEquals(0, ((ViewGroup) AppState.startLockScreen().findViewById(Id.WIDGET_AREA_LAYOUT_ID)).getChildCount());
	}
}
