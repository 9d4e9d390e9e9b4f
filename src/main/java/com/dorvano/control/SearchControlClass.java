/*
 * Connects a search text field to background suggestion lookups, a suggestion popup and the
 * actions taken when the user picks a result or submits a query. Each text change or focus gain
 * cancels any running lookup and starts a new DoAutoCompleteSearch, which gathers provider
 * results, or history when the text is empty, and hands them to a new adapter on the UI thread.
 * Picking a suggestion launches its intent, reports stats and finishes the activity, and
 * submitting text runs a web search the same way. initEditText must be called before any other
 * method, since the lookups, keyboard hiding and clearing all use the views it stores.
 */
package com.dorvano.control;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvano.adapters.SearchControlAdapter;
import com.dorvano.configure.AutoCompleteProviderItem;
import com.dorvano.configure.ConfigureData;
import com.dorvano.model.AutoCompleteResultModel;
import com.dorvano.model.Id;
import com.dorvano.model.Model;
import com.dorvano.providers.AddsAppsProvider;
import com.dorvano.providers.ContactProvider;
import com.dorvano.providers.InstalledAppProvider;
import com.dorvano.providers.WebSearchProvider;
import com.dorvano.util.Constants;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.Util;
import com.dorvano.view.CustomAutoCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchControlClass {

	private CustomAutoCompleteTextView searchEditText;
	private ImageButton searchClearButton;
	private ImageButton settingButton;
	private ProgressBar progressBar;
	private DoAutoCompleteSearch autoSearch;
	private SearchControlAdapter mAutocompleteListAdapter;
	/**
	 * Static, so the last focused query is shared across instances.
	 */
	public static String queryString = "";
	public Activity activity;

	public SearchControlClass(Activity act) {
		this.activity = act;
		// A zero layout height is used as the sign that the constants still need filling in.
		if (Constants.DATE_TIME_LAYOUT_HEIGHT == 0) {
			Constants.setValues();
		}
	}

	/**
	 * This method set component data to correspond member
	 * 
	 * @param view
	 * @param searhClearBtn
	 * @param mSettingsIcon
	 * @param mProgressBar
	 */
	public void initEditText(CustomAutoCompleteTextView view,
			ImageButton searhClearBtn, ImageButton mSettingsIcon,
			ProgressBar mProgressBar) {
		searchEditText = view;
		searchClearButton = searhClearBtn;
		settingButton = mSettingsIcon;
		progressBar = mProgressBar;

		// With a null text view no listeners are attached and the other views are stored but
		// unused by the listeners.
		if (searchEditText != null) {
			searchEditText.setItemClickListener(itemClick);
			searchEditText
					.setListScrollListener(new AbsListView.OnScrollListener() {
						@Override
						public void onScrollStateChanged(
								AbsListView view, int scrollState) {
							// Any scroll state change of the suggestion list hides the keyboard so
							// more results are visible.
							hideKeyBoard(activity);
						}

						@Override
						public void onScroll(AbsListView view,
								int firstVisibleItem, int visibleItemCount,
								int totalItemCount) {
						}
					});
			searchEditText.onWindowFocusChanged(true);
			searchEditText
					.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (v.isFocused() && searchEditText != null
									&& searchEditText.isFocused()) {
								if (autoSearch != null
										&& autoSearch.getStatus() != AsyncTask.Status.FINISHED) {
									autoSearch.cancel(true);
								}
								autoSearch = new DoAutoCompleteSearch();
								autoSearch.applicationContext = activity;
								// Unlike the text watcher, focus gain sends the text untrimmed.
								autoSearch.execute(searchEditText.getText()
										.toString());
							}
						}
					});
			searchEditText.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					if (searchEditText != null
							&& searchEditText.isFocused()) {
						queryString = searchEditText.getText().toString();
						// An empty query hides the clear button and narrows the right padding to
						// match; non-empty text widens it to make room for the button.
						if (queryString.equalsIgnoreCase("")) {
							searchEditText
									.setPadding(
											Constants.SEARCH_EDITTEXT_PADDING_LR,
											0,
											Constants.SEARCH_EDITTEXT_PADDING_LR,
											0);
							searchClearButton.setVisibility(View.GONE);
						} else {
							searchEditText
									.setPadding(
											Constants.SEARCH_EDITTEXT_PADDING_LR,
											0,
											Constants.SEARCH_EDITTEXT_PADDING_RIGHT,
											0);
							searchClearButton.setVisibility(View.VISIBLE);
						}
						// Only one lookup runs at a time; an unfinished earlier one is cancelled
						// so stale results for older text are not shown.
						if (autoSearch != null
								&& autoSearch.getStatus() != AsyncTask.Status.FINISHED) {
							autoSearch.cancel(true);
						}
						autoSearch = new DoAutoCompleteSearch();
						autoSearch.applicationContext = activity;
						autoSearch.execute(s.toString().trim());
					}
				}
			});
			searchEditText
					.setOnEditorActionListener(new TextView.OnEditorActionListener() {
						@Override
						public boolean onEditorAction(TextView v,
								int actionId, KeyEvent event) {
							// Search or Enter is always consumed by returning true, even when the
							// text is blank and nothing is sent.
							if (actionId == EditorInfo.IME_ACTION_SEARCH
									|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
								if (!v.getText().toString().trim()
										.equalsIgnoreCase("")) {
									Util.sendGoogleAnalytics("User Search",
											"user search", "TextSearch", 6L);
									Util.callWebSearch(v.getText().toString()
											.trim(), activity);
									String[] params = new String[2];
									ConfigureData config = Util.getConfig();
									params[0] = config.getText_search_guid();
									params[1] = v.getText().toString().trim();
									Util.sendStatsToServer(params,
											"TextSearch");
									// Closing the activity after launching the search ends the
									// interaction.
									activity.finish();
								}
								return true;
							}
							return false;
						}
					});
		}
	}

	// -----------------------------------------------------------------------
	/**
	 * This background thread works to query the history and feed data into the auto-complete list
	 */
	public class DoAutoCompleteSearch extends AsyncTask<String, Void, ArrayList<AutoCompleteResultModel>> {
		/**
		 * Set by the caller before execute; the task itself reads the outer activity instead.
		 */
		protected Context applicationContext;

		/**
		 * onPreExecute EventHandler
		 */
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			settingButton.setVisibility(View.GONE);
		}

		/**
		 * doInBackground
		 */
		protected ArrayList<AutoCompleteResultModel> doInBackground(String... params) {
			ArrayList<AutoCompleteResultModel> resultData = new ArrayList<AutoCompleteResultModel>();
			// Blank text returns stored history, non-empty text queries providers only while the
			// field still has focus, and a cancelled task or missing argument returns an empty
			// list.
			if (!isCancelled() && params.length > 0) {
				if (params[0].length() > 0) {
					if (searchEditText != null
							&& searchEditText.isFocused()) {
						resultData = getAutoCompleteData(params[0]);			//data fetching from all provider
					}
				} else {
					resultData = Util.getHistoryData(activity);
				}
			}
			return resultData;
		}

		/**
		 * onPostExecute
		 */
		protected void onPostExecute(ArrayList<AutoCompleteResultModel> result) {
			// Results arriving while the lock screen is paused or after focus is lost are dropped,
			// but the progress bar and settings button are still restored below.
			if (!Util.isLockScreenPaused
					&& result != null && searchEditText != null
					&& searchEditText.isFocused()) {
				mAutocompleteListAdapter = new SearchControlAdapter(activity, Id.SEARCH_SLOT_ITEM_LAYOUT_ID, result);
				searchEditText.setAdapter(mAutocompleteListAdapter);
				// Posting shows the popup after the adapter is attached, once the current UI work
				// has finished.
				searchEditText.post(new NewRunnable());
				mAutocompleteListAdapter.setNotifyOnChange(true);
				mAutocompleteListAdapter.notifyDataSetChanged();
			}
			progressBar.setVisibility(View.GONE);
			settingButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This is runnable method for showing dropdown.
	 *
	 */
	private class NewRunnable implements Runnable {
		@Override
		public final void run() {
			// Runs on the UI thread via the view's message queue.
			searchEditText.showPopupWindow();
		}

	}

	/**
	   * auto complete item click listener.
	   * It start item target activity and ues provider data
	   * for send stacks to server.
	   */
	private final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			try {
				Util.sendGoogleAnalytics("Suggestion Search",
						"SuggestionSearch", "SuggestionSearch", 3L);

				AutoCompleteResultModel mAutoCompleteResultModel = (AutoCompleteResultModel) parent.getItemAtPosition(position);
				if (mAutoCompleteResultModel != null) {
					Intent intent = mAutoCompleteResultModel.getTargetIntent();
					if (intent.getDataString() != null)
						intent.setData(Uri.parse(intent.getDataString().replace("\"", "").replace("\\", "")));
					try {
						activity.startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
					String[] params = new String[3];
					ConfigureData config = Util.getConfig();
					// The GUID comes from the first configured provider whose type matches; if
					// none matches it stays null, and params[2] is never set.
					for (AutoCompleteProviderItem item : config.getAutoCompleteProviderItem()) {
						if (item.getProvider_type().equalsIgnoreCase(mAutoCompleteResultModel.getProviderType())) {
							params[0] = item.getGuid();
							break;
						}
					}

					// Only web search results report their title; other providers send an empty
					// string.
					params[1] = mAutoCompleteResultModel.getProviderType().equalsIgnoreCase("webSearch") ? mAutoCompleteResultModel.getTitle(): "";
					Util.sendStatsToServer(params, "SuggestionSearch");
					Util.saveUsedSearchData(mAutoCompleteResultModel,activity);

					if (mAutoCompleteResultModel.getProviderType().equalsIgnoreCase("webSearch")) {
						Util.webSearchQuery = searchEditText.getText().toString();
						Util.addAdsControlView(activity);
					}
					// Clearing the text fires the text watcher, which restarts a history lookup
					// while the field is focused.
					searchEditText.setText("");
					activity.finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure in launching, stats or saving is logged and the click is otherwise
				// ignored.
				LinkuryLog.e("Error in saving data to history " + e.getLocalizedMessage(),e.getStackTrace());
			}
		}
	};
	/**
	 * This method open google Voice Search Activity
	 */
	public void googleVoiceSearch() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Android Google Search");
		// The recognized speech comes back to the activity's result handler under the
		// Id.VOICE_SEARCH request code.
		activity.startActivityForResult(intent, Id.VOICE_SEARCH);
	}

	/**
	 * This method return data satisfying the auto complete string on
	 *            partial data entered
	 * @param searchText
	 *            entered String
	 * @return ArrayList<AutoCompleteResultModel> list of string suggestion
	 */
	public ArrayList<AutoCompleteResultModel> getAutoCompleteData(String searchText) {
		List<AutoCompleteResultModel> webSearchProviderData = null;
		List<AutoCompleteResultModel> installedAppProviderData = null;
		List<AutoCompleteResultModel> contactProviderData = null;
		List<AutoCompleteResultModel> addsProviderData = null;
		List<AutoCompleteResultModel> marketAppProviderData = null;
		// Web, ad and market suggestions are fetched only when online; installed apps and contacts
		// are searched either way.
		if (Util.isOnline(activity)) {
			if (Model.uniqueProviderList.contains("webSearch")) {
				WebSearchProvider webSearchProvider = new WebSearchProvider(
						"webSearchProvider", activity);
				webSearchProviderData = webSearchProvider
						.getResultList(searchText);
			}
			AddsAppsProvider addsAppsProvider = new AddsAppsProvider(
					"addsProvider");
			if (Model.uniqueProviderList.contains("ad")) {
				addsProviderData = addsAppsProvider.getAdsList(searchText);
			}
			if (Model.uniqueProviderList.contains("market_app")) {
				marketAppProviderData = addsAppsProvider
						.getAppsList(searchText);
			}
		}
		if (Model.uniqueProviderList.contains("installed_app")) {
			InstalledAppProvider installedAppProvider = new InstalledAppProvider(
					"installedAppProvider", activity);
			installedAppProviderData = installedAppProvider
					.getResultList(searchText);
		}
		if (Model.uniqueProviderList.contains("contact")) {
			ContactProvider contactProvider = new ContactProvider(
					"contactProvider");
			contactProviderData = contactProvider.getResultList(searchText);
		}

		// All five keys are always present; a provider that was skipped or offline maps to null,
		// and Util.getAutoCompleteData merges the lists.
		HashMap<String, List<AutoCompleteResultModel>> providerData = new HashMap<String, List<AutoCompleteResultModel>>();
			
		providerData.put("webSearch", webSearchProviderData);
		providerData.put("installed_app", installedAppProviderData);
		providerData.put("contact", contactProviderData);
		providerData.put("ad", addsProviderData);
		providerData.put("market_app", marketAppProviderData);
		return Util.getAutoCompleteData(providerData);
	}

	/**
	 *  Clear search Text Edit box
	 */
	public void clearSearchTextView() {
		if (searchEditText != null) {
			// The wide right padding set here is reset by the text watcher when the field is
			// focused and the text becomes empty.
			searchEditText.setPadding(
					Constants.SEARCH_EDITTEXT_PADDING_LR, 0,
					Constants.SEARCH_EDITTEXT_PADDING_RIGHT, 0);
			searchEditText.setText("");
		}

	}
	
	/**
	 * This method hide the screen keyboard.
	 * @param context
	 */
	public void hideKeyBoard(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the stored text view's window token, so initEditText must have supplied a non-null
		// view.
		imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
	}

}
