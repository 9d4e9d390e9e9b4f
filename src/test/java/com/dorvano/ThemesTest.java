/*
 * Tests theme handling against files StandIn serves from stubs/server/files. It covers fetching
 * the theme list and thumbnails on start, choosing in the selector dialog, staging a configured
 * default theme, and the update alarm run through UpdateService. It also covers per-country theme
 * lists, a zip entry escaping its folder, and an unreachable theme server. Results are checked
 * through files in the app's files dir, default SharedPreferences keys, Util's static config and
 * selectedTheme, and the views of a rebuilt lock screen. startAndSettle and alarm drain AppState
 * twice before the test inspects files.
 */
package com.dorvano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvano.configure.Theme;
import com.dorvano.model.Id;
import com.dorvano.service.UpdateService;
import com.dorvano.util.Util;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Tests compare downloaded files with the copies here byte for byte.
	 */
	private static final File SERVED = new File("stubs/server/files");

	@Before
	public void laterStart() {
		AppState.reset();
		AppState.pastFirstRun();
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	private static File file(String name) {
		return new File(app().getFilesDir(), name);
	}

	/**
	 * Tests expect the theme list and thumbnails fetched at start to be on disk once this returns.
	 */
	private static DorvaNoLockScreenActivity startAndSettle() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		AppState.drain();
		AppState.drain();
		return lockScreen;
	}

	/**
	 * Index 3 among the siblings of the settings dialog's FAQ button opens the theme dialog, whose
	 * list this returns.
	 */
	private static ListView openThemeSelector(DorvaNoLockScreenActivity lockScreen) {
		lockScreen.findViewById(Id.SEARCH_SETTINGS_IMAGE_ID).performClick();
		Dialog settings = ShadowDialog.getLatestDialog();
		((ViewGroup) settings.findViewById(Id.SETTINGS_FAQ_BUTTON_ID).getParent()).getChildAt(3).performClick();
		return (ListView) ShadowDialog.getLatestDialog().findViewById(Id.THEMES_LIST_ID);
	}

	private static List<String> themeNames(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((Theme) list.getAdapter().getItem(i)).getThemeName());
		}
		return names;
	}

	/**
	 * The row's first child shows a frame bitmap; its drawable's bitmap is null for themes that
	 * are not selected.
	 */
	private static android.graphics.Bitmap frame(ViewGroup themeRow) {
		return ((android.graphics.drawable.BitmapDrawable) ((ImageView) themeRow.getChildAt(0)).getDrawable()).getBitmap();
	}

	@Test
	public void theFirstStartFetchesTheThemeListAndTheSelectorShowsIt() {
		DorvaNoLockScreenActivity lockScreen = startAndSettle();
		assertTrue(file("themethumb/Ocean.png").exists());

		ListView list = openThemeSelector(lockScreen);
		assertEquals(Arrays.asList("Ocean", "Default"), themeNames(list));
		ViewGroup ocean = (ViewGroup) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
		ViewGroup plain = (ViewGroup) ((ViewGroup) list.getAdapter().getView(1, null, list)).getChildAt(0);
		assertNull(frame(ocean));
		assertNotNull("the selected theme is framed", frame(plain));

		// DOWN followed by CANCEL is a touch that turns into a scroll, so no confirmation alert
		// may appear.
		ocean.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		ocean.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
		assertNull("a scroll that starts on a theme offers no change", ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * DOWN then UP is a tap, which must raise a confirmation alert; its positive button confirms
	 * the choice. Without an alert, getLatestAlertDialog returns null and this throws.
	 */
	private static void choose(ListView list, int position) {
		ViewGroup row = (ViewGroup) ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(0);
		row.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		row.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppState.idle();
	}

	/** The system's task list shows the lock screen on top, as it does while the user picks. */
	private static void lockScreenOnTop() {
		// Tests call this before choosing, so whatever reads the running tasks finds the lock
		// screen as the top activity.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app(), DorvaNoLockScreenActivity.class);
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
	}

	@Test
	public void aChosenThemeIsDownloadedSelectedAndBringsTheLockScreenBackInItsLook() {
		ListView list = openThemeSelector(startAndSettle());
		lockScreenOnTop();
		choose(list, 0);
		AppState.drain();

		assertEquals("Ocean", prefs().getString("SELECTED_THEME", ""));
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The chosen theme starts UpdateService with shouldnotInBackground set. Running that
		// service by hand makes it start the lock screen again, and the test builds it from that
		// intent.
		assertTrue(service.getBooleanExtra("shouldnotInBackground", false));
		Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 2);
		Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		DorvaNoLockScreenActivity lockScreen = Robolectric.buildActivity(DorvaNoLockScreenActivity.class, again).setup().get();

		// The title colour and the background's first pixel must now come from Ocean's served
		// resources.
		assertEquals(Color.parseColor("#80DEEA"), ((TextView) lockScreen.findViewById(Id.TITLE_TEXTVIEW_ID)).getCurrentTextColor());
		assertEquals(Color.parseColor("#004D61"), Util.readResourcesBitmap("background.png").getPixel(0, 0));
		AppState.waitFor("ThemeChanged stats sent", () -> standIn.received("ThemeChanged"));
	}

	@Test
	public void offlineOnlyTheDefaultThemeCanBeChosen() {
		DorvaNoLockScreenActivity lockScreen = startAndSettle();
		ListView list = openThemeSelector(lockScreen);
		ConnectivityManager connectivity = (ConnectivityManager) lockScreen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app counts as offline: choosing Ocean (index 0) shows the
		// toast and leaves Default selected.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		choose(list, 0);
		assertEquals("You are not connected to internet.", ShadowToast.getTextOfLatestToast());
		assertEquals("Default", Util.selectedTheme);

		// Setting Ocean by hand makes choosing Default (index 1) a real change; it must succeed
		// offline, updating both the preference and the config.
		Util.selectedTheme = "Ocean";
		lockScreenOnTop();
		choose(list, 1);
		AppState.drain();
		assertEquals("Default", prefs().getString("SELECTED_THEME", ""));
		assertEquals("Default", Util.getConfig().getTheme_name());
	}

	private static void copy(File from, File to) throws Exception {
		to.getParentFile().mkdirs();
		Files.copy(from.toPath(), to.toPath());
	}

	@Test
	public void aConfiguredDefaultThemeIsFetchedOnLaunchStagedAndMovedIntoPlaceOnTheNextStart() throws Exception {
		// The first start writes the configs. Replacing current-theme-config.json with Ocean's
		// makes the next start fetch Ocean into temp and set THEME_UPDATED_ON_LAUNCH. The third
		// start must move the staged files into place, remove temp and select Ocean.
		startAndSettle();
		AppState.reset();
		app().deleteFile("current-theme-config.json");
		copy(new File(SERVED, "themes/Ocean/current-theme-config.json"), file("current-theme-config.json"));

		startAndSettle();
		assertTrue(prefs().getBoolean("THEME_UPDATED_ON_LAUNCH", false));
		assertTrue(file("temp/background.png").exists());

		AppState.reset();
		DorvaNoLockScreenActivity lockScreen = startAndSettle();
		assertFalse(file("temp").exists());
		assertEquals("Ocean", prefs().getString("SELECTED_THEME", ""));
		assertEquals(Color.parseColor("#004D61"), Util.readResourcesBitmap("background.png").getPixel(0, 0));
		assertEquals(Color.parseColor("#80DEEA"), ((TextView) lockScreen.findViewById(Id.TITLE_TEXTVIEW_ID)).getCurrentTextColor());
	}

	/**
	 * Formats a time the given hours back in the form the update alarm stores. For example,
	 * hoursAgo(25) gives a time one day and one hour earlier.
	 */
	private static String hoursAgo(int hours) {
		Calendar time = Calendar.getInstance();
		time.add(Calendar.HOUR, -hours);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(time.getTime());
	}

	/**
	 * Saves both timestamps with commit, then runs UpdateService as the alarm would, with
	 * isFromAlarm set and startId 3.
	 */
	private static void alarm(String appConfigUpdatedOn, String themeCheckedOn) {
		prefs().edit().putString("APP_CONFIG_UPDATED_ON", appConfigUpdatedOn).putString("THEME_CHECKED_ON", themeCheckedOn)
				.commit();
		Robolectric.buildService(UpdateService.class, new Intent(app(), UpdateService.class).putExtra("isFromAlarm", true))
				.create().startCommand(0, 3);
		AppState.drain();
		AppState.drain();
	}

	/** Ocean selected and the saved theme list differing from the served one by one version, then the alarm. */
	private static void oceanSelectedAndAlarmWithSavedVersion(String served, String saved) throws Exception {
		startAndSettle();
		// Replaces every occurrence of the exact text "version": followed by the served value.
		// With ("2", "1"), each version 2 in the saved list becomes 1, so those entries look one
		// version behind the served list.
		String savedList = new String(Files.readAllBytes(file("themeconfig.json").toPath()), StandardCharsets.UTF_8)
				.replace("\"version\": " + served, "\"version\": " + saved);
		Files.write(file("themeconfig.json").toPath(), savedList.getBytes(StandardCharsets.UTF_8));
		// As choosing Ocean earlier left it: selected, with its resources folder.
		prefs().edit().putString("SELECTED_THEME", "Ocean").commit();
		Util.selectedTheme = "Ocean";
		file("newresources").mkdirs();

		// The app config is 25 hours old and the theme check 3 hours old. The interval test shows
		// that 23 and 1 hours fetch nothing, while 25 hours does fetch the app config.
		alarm(hoursAgo(25), hoursAgo(3));
	}

	@Test
	public void theUpdateAlarmTakesANewerAppConfigAndANewerVersionOfTheSelectedTheme() throws Exception {
		oceanSelectedAndAlarmWithSavedVersion("2", "1");

		// The served app config has version 2 and a search box ending in find?q=, so both replace
		// the local values.
		assertEquals(2, Util.getConfig().getAppConfigVersion());
		assertEquals("http://localhost:8765/find?q=", Util.getConfig().getSearchProviderSearchBox());
		assertArrayEquals(Files.readAllBytes(new File(SERVED, "themes/themes-config.js").toPath()),
				Files.readAllBytes(file("themeconfig.json").toPath()));
		// The saved list was behind on version 2, the selected Ocean's version, so Ocean is
		// downloaded again into newresources.
		assertTrue(file("newresources/background.png").exists());
		assertEquals("Ocean", Util.getConfig().getTheme_name());
	}

	@Test
	public void theUpdateAlarmDoesNotDownloadTheSelectedThemeAgainWhenOnlyAnotherThemesVersionChanged() throws Exception {
		// Only entries at version 1 were set back, so the list is refreshed but the selected
		// theme's resources are not downloaded again.
		oceanSelectedAndAlarmWithSavedVersion("1", "0");

		assertArrayEquals(Files.readAllBytes(new File(SERVED, "themes/themes-config.js").toPath()),
				Files.readAllBytes(file("themeconfig.json").toPath()));
		assertFalse(file("newresources/background.png").exists());
	}

	@Test
	public void theUpdateAlarmWaitsForItsIntervalsAndKeepsAConfigThatIsNotOlder() throws Exception {
		startAndSettle();
		// Ages of 23 and 1 hours are inside the intervals, so the config stays at version 1 and
		// nothing is downloaded.
		alarm(hoursAgo(23), hoursAgo(1));
		assertEquals(1, Util.getConfig().getAppConfigVersion());
		assertFalse(file("newresources/background.png").exists());

		// The local config is raised to version 3 and reloaded. When the 25-hour alarm then
		// fetches the served version 2, the local config must be kept, search URL included.
		String newer = new String(Files.readAllBytes(file("current-app-config.json").toPath()), StandardCharsets.UTF_8)
				.replaceFirst("\"version\": 1", "\"version\": 3");
		Files.write(file("current-app-config.json").toPath(), newer.getBytes(StandardCharsets.UTF_8));
		Util.updateConfig();
		alarm(hoursAgo(25), hoursAgo(1));
		assertEquals(3, Util.getConfig().getAppConfigVersion());
		assertEquals("http://localhost:8765/search?q=", Util.getConfig().getSearchProviderSearchBox());
	}

	@Test
	public void theThemeListHoldsTheCommonThemesWithTheCountrysExtrasLessItsExclusions() {
		// The country preference picks the list: US adds Sunset, FR leaves only Default, GB and DE
		// give Ocean and Default. Deleting themeconfig.json before each later start makes the list
		// be fetched again for the new country.
		prefs().edit().putString("TwoLetterCountry", "US").commit();
		startAndSettle();
		assertEquals(Arrays.asList("Ocean", "Sunset", "Default"), names(Util.getConfig().getThemes()));

		AppState.reset();
		prefs().edit().putString("TwoLetterCountry", "FR").commit();
		app().deleteFile("themeconfig.json");
		startAndSettle();
		assertEquals(Arrays.asList("Default"), names(Util.getConfig().getThemes()));

		for (String country : new String[] { "GB", "DE" }) {
			AppState.reset();
			prefs().edit().putString("TwoLetterCountry", country).commit();
			app().deleteFile("themeconfig.json");
			startAndSettle();
			// The country is the failure message, so a mismatch names the country that caused it.
			assertEquals(country, Arrays.asList("Ocean", "Default"), names(Util.getConfig().getThemes()));
		}
	}

	private static List<String> names(Theme[] themes) {
		List<String> names = new ArrayList<String>();
		for (Theme theme : themes) {
			names.add(theme.getThemeName());
		}
		return names;
	}

	@Test
	public void aZipEntryThatWouldLandOutsideItsFolderFailsTheDownload() throws Exception {
		startAndSettle();
		// Builds a zip whose only entry, ../outside.png, would resolve above the extraction
		// folder. The Theme's resourcesURL points at the folder holding that zip.
		File zip = new File(app().getCacheDir(), "bad/resources.zip");
		zip.getParentFile().mkdirs();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("../outside.png"));
			out.write(1);
			out.closeEntry();
		}
		Theme bad = new Gson().fromJson("{\"themeName\":\"Bad\",\"resourcesURL\":\"" + zip.getParentFile().toURI() + "\"}",
				Theme.class);

		// The download must report failure and write nothing into the files dir outside its own
		// folder.
		assertFalse(Util.updateThemeResources(bad, false));
		assertFalse(file("outside.png").exists());
	}

	@Test
	public void withTheThemeServerDownTheSelectorIsRefusedAndTheDefaultLookStays() throws Exception {
		// Writes the bundled Default app config with the theme server's port changed to 1, where
		// the StandIn server does not listen. Opening the selector must then show the offline
		// toast while the Default theme stays selected.
		String config = new String(Files.readAllBytes(
				new File("src/main/resources/com/dorvano/themes/Default/current-app-config.json").toPath()), StandardCharsets.UTF_8);
		Files.write(file("current-app-config.json").toPath(),
				config.replace("localhost:8765/themes", "localhost:1/themes").getBytes(StandardCharsets.UTF_8));

		DorvaNoLockScreenActivity lockScreen = startAndSettle();
		lockScreen.findViewById(Id.SEARCH_SETTINGS_IMAGE_ID).performClick();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(Id.SETTINGS_FAQ_BUTTON_ID).getParent()).getChildAt(3).performClick();
		assertEquals("You are not connected to internet.", ShadowToast.getTextOfLatestToast());
		assertEquals("Default", Util.getConfig().getTheme_name());
	}
}
