/*
 * Tests the lock screen's search field: the autocomplete popup that merges installed apps,
 * contacts, web suggestions, ads and market apps in the configured provider order, the history
 * shown for an empty field, searches from the keyboard, from a suggestion or by voice that open
 * the browser and send stats, and the ads list shown on later starts. Each test starts from a
 * reset AppState with the first run marked as past, starts the lock screen, and then reads the
 * popup through Robolectric's latest popup window and the activity's started intents. Lists fill
 * from background work, so type and waitFor poll until the expected row count appears.
 */
package com.dorvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvano.adapters.AdsControlListAdapter;
import com.dorvano.model.AutoCompleteResultModel;
import com.dorvano.model.Id;
import com.dorvano.model.Model;
import com.dorvano.providers.AddsAppsProvider;
import com.dorvano.providers.WebSearchProvider;
import com.dorvano.util.Util;
import com.dorvano.view.CustomAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Every test here runs as a later start, so no first-run tooltip covers the search field and
	 * leaves it disabled.
	 */
	@Before
	public void laterStart() {
		AppState.reset();
		AppState.pastFirstRun();
	}

	/**
	 * The latest popup the app showed is the autocomplete dropdown; it is null until the first one
	 * is shown.
	 */
	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static ListAdapter shownList() {
		return ((ListView) popup().getContentView()).getAdapter();
	}

	/**
	 * Each row is rendered as provider type, colon, title, such as "webSearch:lock screen";
	 * history rows have an empty provider type and come out as ":query 5".
	 */
	private static List<String> shownRows() {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < shownList().getCount(); i++) {
			AutoCompleteResultModel row = (AutoCompleteResultModel) shownList().getItem(i);
			rows.add(row.getProviderType() + ":" + row.getTitle());
		}
		return rows;
	}

	private static CustomAutoCompleteTextView type(DorvaNoLockScreenActivity lockScreen, String text,
			final int rows) {
		CustomAutoCompleteTextView field = lockScreen.findViewById(Id.SEARCH_TEXT_ID);
		// Focus is requested first because an AutoCompleteTextView only shows its dropdown after
		// filtering while it has focus.
		field.requestFocus();
		field.setText(text);
		// The count must match exactly, so a list that is still filling from its providers keeps
		// the wait going.
		AppState.waitFor("the list shows " + rows + " rows", () -> popup() != null && popup().isShowing()
				&& shownList() != null && shownList().getCount() == rows);
		return field;
	}

	/**
	 * Fires IME_ACTION_SEARCH through onEditorAction, the same path as the keyboard's search key.
	 */
	private static void search(DorvaNoLockScreenActivity lockScreen, String query) {
		CustomAutoCompleteTextView field = lockScreen.findViewById(Id.SEARCH_TEXT_ID);
		field.setText(query);
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void typingShowsTheProvidersMergedInConfigOrderWithTheQueryHighlighted() {
		AppState.installApp("com.example.locksmith", "Locksmith Pro");
		// The installed app gets an adaptive icon built from a colour background and a bitmap
		// foreground, so the row's icon is drawn from an adaptive icon.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.locksmith",
				new AdaptiveIconDrawable(new ColorDrawable(0xff2060c0),
						new BitmapDrawable(null, Bitmap.createBitmap(108, 108, Bitmap.Config.ARGB_8888))));
		// The contacts table holds a name, a phone number in data1 and a lookup key, the columns
		// the contact rows are built from.
		TableProvider contacts = TableProvider.register(ContactsContract.AUTHORITY,
				"display_name TEXT, data1 TEXT, lookup TEXT");
		ContentValues lorna = new ContentValues();
		lorna.put("display_name", "Lorna");
		lorna.put("data1", "555-0101");
		lorna.put("lookup", "lorna-key");
		contacts.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, lorna);
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();

		type(lockScreen, "lo", 8);

		// Rows interleave the providers in the slot order of the configured provider list rather
		// than grouping each provider's results together.
		assertEquals(Arrays.asList("webSearch:lock screen", "installed_app:Locksmith Pro", "webSearch:lock screen themes",
				"contact:Lorna", "ad:lo offers", "market_app:lo App", "webSearch:locksmith", "webSearch:london"),
				shownRows());
		// The title of row 1, the installed app, must carry exactly one colour span, from 0 to 2,
		// covering the typed "lo".
		ViewGroup row = (ViewGroup) shownList().getView(1, null, new ListView(lockScreen));
		Spanned title = (Spanned) ((TextView) row.getChildAt(1)).getText();
		ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		assertEquals(0, title.getSpanStart(spans[0]));
		assertEquals(2, title.getSpanEnd(spans[0]));
		assertTrue("the contacts cursor is closed", Model.phones.isClosed());
		// The icon loads after the row is first built, so the test rebuilds row 1 until its icon
		// view turns visible.
		AppState.waitFor("the app's adaptive icon shows", () -> ((ViewGroup) shownList().getView(1, null,
				new ListView(lockScreen))).getChildAt(0).getVisibility() == View.VISIBLE);
	}

	@Test
	public void emptyingTheFieldShowsTheLastTenSearchesNewestFirstWithoutRepeats() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		for (int i = 1; i <= 11; i++) {
			search(lockScreen, "query " + i);
		}
		// History keeps ten searches, newest first: after queries 1 to 11 it holds 11 down to 2,
		// and repeating query 5 moves it to the front instead of adding a second copy, giving 5,
		// 11, 10, 9, 8, 7, 6, 4, 3, 2.
		search(lockScreen, "query 5");

		// Typing first makes the popup exist; emptying the field then has it switch to the history
		// list.
		CustomAutoCompleteTextView field = type(lockScreen, "news", 4);
		field.setText("");
		AppState.waitFor("the history shows", () -> popup().isShowing() && shownList().getCount() == 10);
		assertEquals(Arrays.asList(":query 5", ":query 11", ":query 10", ":query 9", ":query 8", ":query 7",
				":query 6", ":query 4", ":query 3", ":query 2"), shownRows());
	}

	@Test
	public void theSearchActionOpensTheBrowserSendsStatsAndKeepsTheQuery() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		// The surrounding spaces are trimmed both in the search URL and in the query stored in
		// history.
		search(lockScreen, "  weather  ");

		Intent browser = shadowOf(lockScreen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://localhost:8765/search?q=weather", browser.getDataString());
		assertTrue(lockScreen.isFinishing());
		AppState.waitFor("TextSearch stats sent", () -> standIn.received("TextSearch"));
		assertEquals("weather", Util.getHistoryData(lockScreen).get(0).getTitle());
	}

	@Test
	public void withoutTheStockBrowserTheSearchOpensInAnInstalledOne() {
		AppState.installBrowser("org.example.firefox", "Firefox");
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		// With checkActivities on, Robolectric rejects a start that no installed activity
		// resolves, so the search must go to the installed browser.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		search(lockScreen, "weather");

		assertEquals("http://localhost:8765/search?q=weather", shadowOf(lockScreen).getNextStartedActivity().getDataString());
	}

	@Test
	public void aBlankQueryStartsNoSearch() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		// A query of only spaces starts nothing, leaves the lock screen open and adds nothing to
		// history.
		search(lockScreen, "   ");

		assertNull(shadowOf(lockScreen).getNextStartedActivity());
		assertFalse(lockScreen.isFinishing());
		assertTrue(Util.getHistoryData(lockScreen).isEmpty());
	}

	@Test
	public void tappingAWebSuggestionStartsItSendsStatsKeepsItAndArmsTheAds() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		type(lockScreen, "we", 4);

		ListView list = (ListView) popup().getContentView();
		// Clicking row 0 runs the suggestion search and also sets isAdsControlOnScreen, which the
		// ads list on later starts depends on.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		Intent started = shadowOf(lockScreen).getNextStartedActivity();
		assertEquals("http://localhost:8765/search?q=weather", started.getDataString());
		assertTrue(lockScreen.isFinishing());
		assertTrue(Util.isAdsControlOnScreen);
		assertEquals("weather", Util.getHistoryData(lockScreen).get(0).getTitle());
		AppState.waitFor("SuggestionSearch stats sent", () -> standIn.received("SuggestionSearch"));
	}

	@Test
	public void voiceSearchRunsTheFirstMatchAsAWebSearch() {
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		lockScreen.findViewById(Id.VOICE_SEARCH_BUTTON_ID).performClick();

		ShadowActivity.IntentForResult recognizer = shadowOf(lockScreen).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.getAction());
		assertEquals(21, recognizer.requestCode);
		Intent result = new Intent();
		// Of the recognizer's results only the first is searched, and its space is encoded as %20
		// in the URL.
		result.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("news today", "new")));
		shadowOf(lockScreen).receiveResult(recognizer.intent, Activity.RESULT_OK, result);

		assertEquals("http://localhost:8765/search?q=news%20today", shadowOf(lockScreen).getNextStartedActivity().getDataString());
		assertTrue(lockScreen.isFinishing());
		AppState.waitFor("VoiceSearch stats sent", () -> standIn.received("VoiceSearch"));
	}

	@Test
	public void afterAWebSearchTheAdsListShowsOnTheNextStartsAsOftenAsConfigured() {
		search(AppState.startLockScreen(), "music");
		// After one web search, each of the next three starts shows the two-row ads list in place
		// of a plain dropdown, and the fourth shows none and clears the flag.
		for (int start = 1; start <= 3; start++) {
			AppState.startLockScreen();
			assertTrue("ads on start " + start, popup().isShowing() && shownList() instanceof AdsControlListAdapter);
			assertEquals(2, shownList().getCount());
			// Dismissing each popup is what gives the fourth start's check its meaning: if no new
			// popup appears, the latest one is still this dismissed one and reports not showing.
			popup().dismiss();
		}
		AppState.startLockScreen();
		assertFalse(popup().isShowing());
		assertFalse(Util.isAdsControlOnScreen);
	}

	@Test
	public void tappingAnAdRowStartsItsTargetAndTheHistoryStillShowsWithIt() {
		search(AppState.startLockScreen(), "music");
		DorvaNoLockScreenActivity lockScreen = AppState.startLockScreen();
		ListView list = (ListView) popup().getContentView();
		// Row 0 of the ads list is an ad; tapping it starts the ad's target and finishes the lock
		// screen.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		assertEquals("http://www.google.com", shadowOf(lockScreen).getNextStartedActivity().getDataString());
		assertTrue(lockScreen.isFinishing());
		CustomAutoCompleteTextView field = type(AppState.startLockScreen(), "news", 4);
		field.setText("");
		AppState.waitFor("the history shows", () -> popup().isShowing() && shownList().getCount() == 2);
		// The tapped ad's title goes into history ahead of the earlier web search.
		assertEquals(Arrays.asList(":Ads Title", ":music"), shownRows());
	}

	@Test
	public void eachProviderFillsOnlyItsOwnSlotsInOrder() {
		// Slots are filled in list order, each from the next unused result of its own provider,
		// and a slot with nothing left is dropped: webSearch w1, contact none, webSearch w2,
		// webSearch none, ad a1, leaving a2 unused.
		Model.providerList = new ArrayList<String>(Arrays.asList("webSearch", "contact", "webSearch", "webSearch", "ad"));
		HashMap<String, List<AutoCompleteResultModel>> providerData = new HashMap<String, List<AutoCompleteResultModel>>();
		providerData.put("webSearch", Arrays.asList(result("w1"), result("w2")));
		providerData.put("contact", new ArrayList<AutoCompleteResultModel>());
		providerData.put("ad", Arrays.asList(result("a1"), result("a2")));

		List<String> titles = new ArrayList<String>();
		for (AutoCompleteResultModel row : Util.getAutoCompleteData(providerData)) {
			titles.add(row.getTitle());
		}
		assertEquals(Arrays.asList("w1", "w2", "a1"), titles);
		// Clearing the static list keeps it from leaking into later tests in the same JVM.
		Model.providerList = null;
	}

	private static AutoCompleteResultModel result(String title) {
		AutoCompleteResultModel result = new AutoCompleteResultModel();
		result.setTitle(title);
		return result;
	}

	@Test
	public void aServerThatFailsOrAnswersBadlyGivesNoSuggestions() {
		AppState.startLockScreen();
		// Pointing the providers at a plain text file gives answers in the wrong format, and each
		// list must come back empty.
		Util.getConfig().setSearchProviderAutoComplete("http://localhost:8765/words.txt?q=");
		Util.getConfig().setSearchProviderAdsApps("http://localhost:8765/words.txt");
		assertTrue(new WebSearchProvider("webSearchProvider", null).getResultList("lo").isEmpty());
		AddsAppsProvider badAnswer = new AddsAppsProvider("addsProvider");
		assertTrue(badAnswer.getAdsList("lo").isEmpty());
		assertTrue(badAnswer.getAppsList("lo").isEmpty());

		// With no server on these addresses the web provider still returns an empty list, but the
		// ads call returns null, so callers of getAdsList have to allow for null.
		Util.getConfig().setSearchProviderAutoComplete("http://localhost:1/suggest?q=");
		Util.getConfig().setSearchProviderAdsApps("http://localhost:1/ads");
		assertTrue(new WebSearchProvider("webSearchProvider", null).getResultList("lo").isEmpty());
		assertNull(new AddsAppsProvider("addsProvider").getAdsList("lo"));
	}
}
