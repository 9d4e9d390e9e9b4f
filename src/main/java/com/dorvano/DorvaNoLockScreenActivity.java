/*
 * Builds and runs a full-screen lock screen activity. onCreate stages any newly fetched theme,
 * loads configuration, stacks the configured controls, a touch layer, optional tooltips and a
 * saved widget into one root frame, and registers a call-state receiver once per process. onStart
 * starts a one-second clock thread and a keep-alive thread, and may show an ads popup under the
 * search field. onActivityResult finishes widget picking and configuration, voice search and photo
 * sharing. Much of the state lives in static fields of Util and Model that other classes also
 * read.
 */
package com.dorvano;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore.MediaColumns;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.adapters.AdsControlListAdapter;
import com.dorvano.component.MediatorComponent;
import com.dorvano.configure.AdsItem;
import com.dorvano.configure.AutoCompleteProviderItem;
import com.dorvano.configure.Control;
import com.dorvano.configure.FirstRunManager;
import com.dorvano.extractor.Extractor;
import com.dorvano.model.ApplicationInfo;
import com.dorvano.model.Id;
import com.dorvano.model.Model;
import com.dorvano.model.StringData;
import com.dorvano.receiver.IncomingCallReceiver;
import com.dorvano.util.Constants;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.ThemeManager;
import com.dorvano.util.Util;
import com.dorvano.view.ActionGuideView;
import com.dorvano.view.CustomAutoCompleteTextView;
import com.dorvano.view.LayoutElementFactory;
import com.dorvano.view.ToolTipView;
import com.dorvano.view.TutorialView;
import com.dorvano.widget.LinkuryWidgetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

/**
 * Lock screen activity that lays out the configured controls, the widget area
 * and the ads popup.
 */
public class DorvaNoLockScreenActivity extends Activity {

	/**
	 * Static, so other code can reach the widget manager created in onCreate; onActivityResult and
	 * onRetainNonConfigurationInstance both use it.
	 */
	static public LinkuryWidgetManager mLinkuryWidgetManager;

	/**
	 * Set in onCreate from FirstRunManager and read again by onPrepareOptionsMenu to hide the
	 * settings item while a tooltip shows.
	 */
	public static boolean isFirstRun = false;
	private LinearLayout mainLayout;
	private FrameLayout touchFrameLayout;
	private MenuItem settingMenuItem;
	private FirstRunManager firstRunManager;
	/**
	 * Clock thread, created at most once per activity instance in onStart and interrupted in
	 * onDestroy.
	 */
	private Thread thread;
	private IncomingCallReceiver incomingCallReceiver;
	/**
	 * Background thread that decides when to send keep-alive stats; same lifecycle as the clock
	 * thread.
	 */
	private Thread keepAliveCheckThread;
	private SharedPreferences prefs = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Util.setExceptionHandlerforAnalytics();

		// Must be assigned first, because downloadDefaultTheme writes SELECTED_THEME through it
		// and basicSetup then reads that value back at its end.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		downloadDefaultTheme();
		// Android only accepts a window feature request before setContentView, which happens
		// further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Both values come from system settings and default to 0 when the key is absent; they are
		// kept in Util statics for other code to read.
		Util.keyGaurdIsSwipe = Settings.System.getInt(getContentResolver(),
				"lock_pattern_autolock", 0);
		Util.keyGaurdType = Settings.Secure.getLong(getContentResolver(),
				"lockscreen.password_type", 0);

		// Runs before the components and controls are built, so the config-derived lists,
		// properties and dimensions are ready for the layout steps.
		basicSetup();

		MediatorComponent.getInstance().initComponents(this);

		mLinkuryWidgetManager = new LinkuryWidgetManager(this);

		mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setId(Id.MAIN_LAYOUT_ID);

		// Root frame children draw in the order added: the controls column, then the full-screen
		// touch layer, then any tooltip overlay on top.
		FrameLayout rootFrameLayout = new FrameLayout(this);
		rootFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));

		rootFrameLayout.setId(Id.MAIN_ROOT_FRAME_LAYOUT_ID);

		// When the config asks for the device wallpaper, no background is set here at all.
		if (!Util.getConfig().isBackgroundUseDeviceImage()) {
			rootFrameLayout.setBackgroundDrawable(Util
					.readResourcesDrawable(Util.getConfig()
							.getBackgroundImageSource()));
		}

		addControls();

		rootFrameLayout.addView(mainLayout);

		// Focusable covering layer, so a touch anywhere can pull focus away from a text field.
		touchFrameLayout = new FrameLayout(this);
		touchFrameLayout.setFocusable(true);
		touchFrameLayout.setFocusableInTouchMode(true);
		touchFrameLayout.setId(Id.MAIN_TOUCH_FRAME_LAYOUT_ID);
		FrameLayout.LayoutParams mFrameParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		rootFrameLayout.addView(touchFrameLayout, mFrameParams);

		this.setContentView(rootFrameLayout);

		// On each touch-down the soft keyboard is hidden and this layer takes focus; returning
		// false leaves the event unconsumed by the listener.
		touchFrameLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					v.requestFocus();
				}
				return false;
			}
		});

		// Shortcuts are created only when FirstRunManager reports a first run.
		firstRunManager = new FirstRunManager(prefs);
		isFirstRun = firstRunManager.isFirstRun();

		if (isFirstRun) {
			firstRunManager.createHomeScreenShortcut(this);
			firstRunManager.createSettingShortcut(this);
		}

		// Tooltips appear on the first run or after a theme change, and only when the config
		// enables them.
		if (Util.getConfig().isShow_tooltip()
				&& (isFirstRun || Util.themeChanged)) {

			if (Util.getConfig().isTool_tip_as_image()) {
				TutorialView mTutorialView = new TutorialView();
				rootFrameLayout
						.addView(mTutorialView.getView(this),
								new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT,
										ViewGroup.LayoutParams.FILL_PARENT));
			} else {

				// Disables the root's existing children before the tooltip is added, so the
				// tooltip itself stays usable.
				Util.enableDisableViewGroup(rootFrameLayout, false);

				LinearLayout tooltipFrame = new LinearLayout(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
				params.gravity = Gravity.TOP;
				ToolTipView ttv = new ToolTipView();
				tooltipFrame.addView(ttv.getView(this));
				rootFrameLayout.addView(tooltipFrame, params);
			}
		}

		// The action guide starts hidden inside the touch layer.
		ActionGuideView actionGuideView = new ActionGuideView();
		LinearLayout actionGuideLayout = actionGuideView.getView(this);
		touchFrameLayout.addView(actionGuideLayout);
		actionGuideLayout.setVisibility(View.GONE);

		FrameLayout dragLayout = new FrameLayout(this);
		dragLayout.setId(Id.DRAG_LOCK_FRAME_LAYOUT);
		touchFrameLayout.addView(dragLayout,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
						FrameLayout.LayoutParams.FILL_PARENT));

		// A stored widget ID of 0 means no widget was saved. Otherwise the saved widget is
		// relaunched only if its info can be read and some installed provider has the same package
		// name (compared case-insensitively, not by component).
		int id = prefs.getInt("ID", 0);
		boolean isWidgetInstalled = false;

		if (id != 0) {
			AppWidgetProviderInfo mAppWidgetProviderInfo = Util
					.readWidgetInfo(this);

			if (mAppWidgetProviderInfo != null) {

				List<String> installedWidgetList = new ArrayList<String>();

				List<AppWidgetProviderInfo> WidgetList = mLinkuryWidgetManager
						.getAppWidgetManager().getInstalledProviders();

				for (AppWidgetProviderInfo curWidgetList : WidgetList) {
					String widgetpackageName = curWidgetList.provider
							.getPackageName();
					if (widgetpackageName
							.equalsIgnoreCase(mAppWidgetProviderInfo.provider
									.getPackageName())) {
						isWidgetInstalled = true;
						break;
					}
				}

				if (isWidgetInstalled) {
					mLinkuryWidgetManager.launchAppWidget(mAppWidgetProviderInfo,
							id);
				}
			}
		}

		// A static flag keeps the receiver to one registration per process. It is registered on
		// the context from Util rather than on this activity.
		if (!Util.isIncomingCallReceiverRegistered) {
			incomingCallReceiver = new IncomingCallReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.PHONE_STATE");
			filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
			Util.getLinkuryContext().registerReceiver(incomingCallReceiver,
					filter);
			Util.isIncomingCallReceiverRegistered = true;
		}
	}

	@Override
	protected void onStart() {

		// Set before super.onStart so code running during start already sees the lock screen as
		// foreground.
		Util.isLockScreenInForeground = true;
		super.onStart();
		if (thread == null) {
			// Calls updateClock once a second. InterruptedException restores the interrupt flag so
			// the loop condition ends the thread; any other exception is printed and the loop
			// continues.
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					while (!Thread.currentThread().isInterrupted()) {
						try {
							updateClock();
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		}

		if (thread != null && !thread.isAlive()) {
			thread.start();
		}

		// Sends the device GUID in slot 0 and an empty string in slot 1 while FirstRunManager says
		// registration stats are unsent.
		if (!firstRunManager.isStatisticsSent()) {
			String[] params = new String[3];
			params[0] = Util.getConfig().getDevice_properties_guid();
			params[1] = "";
			Util.sendStatsToServer(params, "deviceRegistration");
		}

		// Counts popup showings against Util.total_no_of_activation. With a total of 3 and a
		// counter of 0, the first three starts show the popup (counter 1, 2, 3); the fourth sees 3
		// == 3, turns the flag off and resets the counter. A negative total never matches, so the
		// popup shows on every start while the flag is on.
		if (Util.isAdsControlOnScreen) {

			final CustomAutoCompleteTextView searchEditText = (CustomAutoCompleteTextView) this
					.findViewById(Id.SEARCH_TEXT_ID);

			if (searchEditText != null) {

				if (Util.no_of_activation == Util.total_no_of_activation
						&& Util.total_no_of_activation >= 0) {
					Util.isAdsControlOnScreen = false;
					Util.no_of_activation = 0;
				} else {

					ArrayList<AdsItem> mArrayList = new ArrayList<AdsItem>();
					// Builds Util.no_of_items placeholder entries, each opening the same page in
					// the default browser.
					for (int i = 0; i < Util.no_of_items; i++) {
						AdsItem adsItem = new AdsItem();
						adsItem.setAdsTitle("Ads Title");
						adsItem.setAdsDescription("Ads Description");
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri
										.parse("http://www.google.com"));
						browserIntent
								.addCategory(Intent.CATEGORY_BROWSABLE);
						Util.setDefaultBrowserComponent(browserIntent);
						adsItem.setTargetIntent(browserIntent);
						mArrayList.add(adsItem);
					}

					AdsControlListAdapter mListAdapter = new AdsControlListAdapter(
							this, Id.ADS_LIST_VIEW_ID, mArrayList);
					mListAdapter.setNotifyOnChange(true);

					mListAdapter.notifyDataSetChanged();
					searchEditText.setAdapter(mListAdapter);
					// Posting defers the popup until the current UI work has run, when the view
					// hierarchy is in place.
					this.findViewById(Id.MAIN_LAYOUT_ID).post(new Runnable() {

						@Override
						public void run() {
							searchEditText.showPopupWindow();
						}
					});
					Util.no_of_activation++;
				}
			}
		}

		// Checks every two hours and sends keep-alive stats at most once a day
		if (keepAliveCheckThread == null) {
			// Rereads preferences on each pass, so a timestamp written elsewhere is seen. An empty
			// KEEP_ALIVE_SENT_ON sends at once. Otherwise the stored time is parsed and its age
			// compared with 24 hours, and a value that fails to parse is printed and skipped for
			// that pass.
			keepAliveCheckThread = new Thread(new Runnable() {
				@Override
				public void run() {
					while (!Thread.currentThread().isInterrupted()) {
						try {
							SharedPreferences prefs = PreferenceManager
									.getDefaultSharedPreferences(Util
											.getLinkuryContext());
							String date_status = prefs.getString(
									"KEEP_ALIVE_SENT_ON", "");

							if (!date_status.equalsIgnoreCase("")) {

								try {
									Date currentDate = Calendar.getInstance().getTime();
									SimpleDateFormat spf = new SimpleDateFormat(
											"yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
									Date configCheckedDate = spf
											.parse(date_status);

									long diff = currentDate.getTime()
											- configCheckedDate.getTime();
									// Integer division truncates to whole hours: 108,000,000 ms
									// gives 30 and sends, while 86,340,000 ms (23h59m) gives 23
									// and does not.
									long diffHours = (diff / (60 * 60 * 1000));

									if (diffHours >= 24) {
										sendKeepAliveStats();
									}
								} catch (ParseException e) {

									e.printStackTrace();
								}
							} else {
								sendKeepAliveStats();
							}

							Thread.sleep(7200000);

						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		}

		if (keepAliveCheckThread != null && !keepAliveCheckThread.isAlive()) {
			keepAliveCheckThread.start();
		}
	}

	protected void sendKeepAliveStats() {
		// Two-element parameter array: the keep-alive GUID and an empty string.
		String[] params = { Util.getConfig().getKeep_alive_guid(), "" };
		Util.sendStatsToServer(params, "keepAlive");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When the config has the lock screen turned off, the window stops showing over the
		// keyguard and the system keyguard is enabled again.
		if (!Util.getConfig().isLockScreenEnabled()) {
			getWindow().clearFlags(
					android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			Util.enableKeygaurdForcefully();
		}

		// Lets the layout take focus ahead of its children, so a child such as the search field is
		// not focused first on resume.
		mainLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		mainLayout.setFocusableInTouchMode(true);

		Util.refreshNotifications();
		// While a theme change is pending, the theme selector dialog and a progress bar are shown
		// again; onPause dismisses that progress dialog under the same flag.
		if (Util.isWaiting) {
			Util.openDialog("themeSelectorDialog", this);
			Util.createProgressBar(this);
		}
		Util.isLockScreenInForeground = true;
		Util.isLockScreenPaused = false;
		Model.isSettingsFromShortcut = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Gives the system keyguard back whenever this screen leaves the foreground.
		Util.enableKeygaurd();
		if (Util.isWaiting) {
			Util.progDialog.dismiss();
		}
		Util.isLockScreenPaused = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		Util.isLockScreenInForeground = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Util.isLockScreenInForeground = false;
		// Detaches the listener, child views and the root background, and unbinds drawables so
		// they stop holding references to the views.
		touchFrameLayout.setOnTouchListener(null);
		touchFrameLayout.removeAllViews();
		mainLayout.removeAllViews();

		if (this.findViewById(Id.MAIN_ROOT_FRAME_LAYOUT_ID).getBackground() != null)
			this.findViewById(Id.MAIN_ROOT_FRAME_LAYOUT_ID).setBackgroundDrawable(null);

		Util.unbindDrawables(this.findViewById(Id.MAIN_ROOT_FRAME_LAYOUT_ID));

		// Interrupting ends both loops: sleep throws, the catch re-sets the interrupt flag, and
		// the while condition fails.
		if (thread != null) {
			thread.interrupt();
		}
		if (keepAliveCheckThread != null) {
			keepAliveCheckThread.interrupt();
		}
		System.gc();
	}

	private void basicSetup() {

		// The provider lists are static and built only while null, so once per process. Only
		// anchor items count. providerList keeps duplicates, and uniqueProviderList keeps first
		// occurrences in order: types [a, b, a] give [a, b, a] and [a, b].
		if (Model.providerList == null) {

			Model.providerList = new ArrayList<String>();
			Model.uniqueProviderList = new ArrayList<String>();

			for (AutoCompleteProviderItem autoproviderItem : Util.getConfig()
					.getAutoCompleteProviderItem()) {
				if (autoproviderItem.isAnchor()) {
					Model.providerList.add(autoproviderItem.getProvider_type());
					if (!Model.uniqueProviderList.contains(autoproviderItem
							.getProvider_type()))
						Model.uniqueProviderList.add(autoproviderItem
								.getProvider_type());
				}
			}
		}
		// With no theme config present one is downloaded. Otherwise the default theme is updated
		// unless a resource update is running or THEME_UPDATED_ON_LAUNCH is already true.
		if (!Util.checkThemeConfigExistence()) {
			ThemeManager mThemeManager = new ThemeManager();
			mThemeManager.downloadThemeConfiguration();
		} else {
			if (!Util.isUpdateResourceInProgress) {

				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(Util.getLinkuryContext());

				boolean isThemeUpdatedOnLaunch = prefs.getBoolean(
						"THEME_UPDATED_ON_LAUNCH", false);

				if (!isThemeUpdatedOnLaunch) {
					ThemeManager mThemeManager = new ThemeManager();
					mThemeManager.updateDefaultTheme();
				}
			}
		}

		Util.initProperties(this);

		ApplicationInfo.getInstalledApps(this);

		Util.getTranslationLanguageText();

		Util.setNecessaryDimensions();

		Extractor.getInstance().setPropertiesValue();

		Util.getDefaultBroswerInfo();

		// Defaults to "Default" when no theme has been stored yet.
		Util.selectedTheme = prefs
				.getString("SELECTED_THEME", "Default");

		String date_status = prefs.getString("THEME_CHECKED_ON", "");

	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Android hands this object back to the recreated activity through
		// getLastNonConfigurationInstance after a configuration change.
		return mLinkuryWidgetManager.retainWidgetConfiguration();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		// The returned intent is itself launched, with request code 1234, and the lock screen
		// closes.
		case Id.APPS_LIST_REQUEST_CODE: {
			if (data != null) {
				startActivityForResult(data, 1234);
				finish();
			}
			break;
		}

		case Id.REQUEST_WIDGET: {
			int appWidgetId = 0;
			// A cancel with no data allocates a fresh widget ID and reopens the picker under the
			// same request code. With data, the ID comes from the extra (0 if absent): OK attaches
			// the widget, and any other result deletes it.
			if (resultCode == Activity.RESULT_CANCELED && data == null) {
				appWidgetId = mLinkuryWidgetManager.getAppWidgetHost()
						.allocateAppWidgetId();
				Intent pickIntent = new Intent(
						AppWidgetManager.ACTION_APPWIDGET_PICK);
				pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
						appWidgetId);
				startActivityForResult(pickIntent, Id.REQUEST_WIDGET);
			} else if (data != null) {
				if (data.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
					appWidgetId = data.getExtras().getInt(
							AppWidgetManager.EXTRA_APPWIDGET_ID);
				}
				if (resultCode == Activity.RESULT_OK) {

					Util.sendGoogleAnalytics("Widget Added", "widget changed",
							"button clicked", 9);

					mLinkuryWidgetManager.setAppWidget(appWidgetId);

				} else {

					Util.sendGoogleAnalytics("Widget Deleted", "widget deleted",
							"button clicked", 9);

					mLinkuryWidgetManager.deleteAppWidget(appWidgetId);
				}
			}
			break;
		}

		case Id.REQUEST_CONFIGURE: {
			if (data != null) {
				// The ID defaults to 0 when the extra is missing. OK completes setup, and any
				// other result deletes the widget.
				int appWidgetId = data.getExtras().getInt(
						AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
				if (resultCode == Activity.RESULT_OK) {
					mLinkuryWidgetManager.finishSetAppWidget(appWidgetId);
				} else {
					mLinkuryWidgetManager.deleteAppWidget(appWidgetId);
				}
			}
			break;
		}

		case Id.VOICE_SEARCH: {
			if (resultCode == RESULT_OK) {

				// Uses only the first recognition result, both for the web search and as the stats
				// payload, then adds the ads control view and closes.
				ArrayList<String> matches = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				Util.callWebSearch(matches.get(0), this);
				String[] params = new String[3];
				params[0] = Util.getConfig().getVoice_search_guid();
				params[1] = matches.get(0);
				Util.sendStatsToServer(params, "VoiceSearch");
				Util.addAdsControlView(this);
				finish();
			}
		}
			break;

		case Id.CAMERA_REQUEST_CODE: {
			if (resultCode == RESULT_OK) {
				// Looks up the file path of the image at Model.imageUri and offers it through a
				// share chooser with request code 31. A non-OK camera result just closes the
				// screen.
				String[] projection = { MediaColumns.DATA };
				Cursor cursor = managedQuery(Model.imageUri, projection, null,
						null, null);
				File imageFile = null;

				if (cursor != null) {
					int column_index = cursor
							.getColumnIndexOrThrow(MediaColumns.DATA);
					cursor.moveToFirst();
					String imageName = cursor.getString(column_index);
					imageFile = new File(imageName);
				}

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/*");
				sharingIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(imageFile));
				startActivityForResult(
						Intent.createChooser(sharingIntent, "Share via"), 31);
			} else {

				finish();
			}
			break;
		}

		case Id.IMAGE_SHARE_REQUEST_CODE: {

			// Finishes whatever the share result was.
			finish();
			break;
		}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnval = false;

		// Only the menu key is handled, by opening the options menu and then passing the event to
		// super. Every other key returns false without reaching super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			openOptionsMenu();
			returnval = super.onKeyDown(keyCode, event);
		}
		return returnval;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		settingMenuItem = menu.add(Model.SETTINGS);
		settingMenuItem.setEnabled(true);
		Drawable buttonDrawable = null;
		// Chooses the icon by density: above DENSITY_HIGH (240), such as 320, uses the xxlarge
		// file; exactly 240 uses the regular one; anything lower, such as 160, uses the small one.
		if (Model.deviceDensity > DisplayMetrics.DENSITY_HIGH) {
			buttonDrawable = Util
					.readResourcesDrawable("ic_btn_settings_xxlarge.png");
		} else if (Model.deviceDensity == DisplayMetrics.DENSITY_HIGH) {
			buttonDrawable = Util.readResourcesDrawable("ic_btn_settings.png");
		} else {
			buttonDrawable = Util
					.readResourcesDrawable("ic_btn_settings_small.png");
		}
		settingMenuItem.setIcon(buttonDrawable);

		super.onCreateOptionsMenu(menu);

		return true;

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Uses the same condition as the tooltip in onCreate, so settings stay hidden while a
		// tooltip can be on screen.
		if (Util.getConfig().isShow_tooltip()
				&& (isFirstRun || Util.themeChanged)) {
			settingMenuItem.setVisible(false);
		} else {
			settingMenuItem.setVisible(true);
		}

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Matched by title text, not by item ID. The method always reports the selection as
		// handled.
		if (item.getTitle().equals(StringData.settingsButtonText)) {
			Util.openDialog("settingsDialog", this);
		}

		return true;
	}

	private void updateClock() {

		// Called from the clock thread, so the view updates are posted to the UI thread.
		// Util.getCurrentDate fills Model.curTime, curDay and curDate just before they are read.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					TextView time = (TextView) findViewById(Id.TIME_TV_ID);
					TextView day = (TextView) findViewById(Id.DAY_TV_ID);
					TextView date = (TextView) findViewById(Id.DATE_TV_ID);

					Util.getCurrentDate();
					// The lookups return null when the layout has no clock controls. Only the date
					// view gates the update, and any exception is logged so the clock loop keeps
					// running.
					if (date != null) {
						time.setText(Model.curTime);
						day.setText(Model.curDay.toUpperCase());
						date.setText(Model.curDate);
					}
				} catch (Exception e) {
					LinkuryLog.e(
							"Exception while updating date time on main screen",
							null);
				}
			}
		});
	}
			
	/**
	 * Each control's height in pixels comes from its height type. fixed_px is used raw and
	 * fixed_dp is converted. Anything else is a percentage of the height left after fixed
	 * controls: 1200 px screen, 200 px fixed, value 25 gives (1200 - 200) * 25 * 0.01 = 250 px.
	 */
	private void addControls() {

		int controlsFixedHeight = Util.getControlsFixedHeight();

		int controlsCount = Util.getConfig().getControls().length;

		View[] views = new View[controlsCount];

		for (Control layoutElement : Util.getConfig().getControls()) {
			if (!layoutElement.getType().equalsIgnoreCase("adscontrol_area")) {
				int controlHeight = 0;

				if (layoutElement.getHeight_type().equalsIgnoreCase("fixed_px")) {
					controlHeight = layoutElement.getHeight_value();
				} else if (layoutElement.getHeight_type().equalsIgnoreCase(
						"fixed_dp")) {
					controlHeight = (int) Util.convertDpToPixel(layoutElement
							.getHeight_value());
				} else {

					controlHeight = (int) (((Model.deviceHeightWithoutStatusBar - controlsFixedHeight)
							* layoutElement.getHeight_value() * 0.01));
				}
				View view = LayoutElementFactory.getInstance().createElement(
						layoutElement.getType(), controlHeight, this);
				// Positions are 1-based and must lie between 1 and the control count, or the array
				// index throws. A repeated position overwrites the earlier view.
				views[((layoutElement.getPosition()) - 1)] = view;
			}
		}

		// The ads area is never built, so its slot stays null and is skipped here.
		for (View view : views) {
			if (view != null)
				mainLayout.addView(view);
		}
	}

	// Moves a theme staged in files/temp into place and makes it the selected theme
	private void downloadDefaultTheme(){
		File filesDirectory = Util.getLinkuryContext().getFilesDir();
		
		if (filesDirectory != null) {
			// Runs only when a staged temp folder exists and no resource update is in progress.
			File tempDirectory = new File(filesDirectory + "/temp");
			if(tempDirectory.exists() && !Util.isUpdateResourceInProgress){
				try {
					File newresourcesDirectory = new File(filesDirectory + "/newresources");
					
					newresourcesDirectory.mkdirs();
					
					String[] innerFiles = tempDirectory.list();
					for (String zipFile : innerFiles) {

						File src = new File(tempDirectory, zipFile);
						
						InputStream in = new FileInputStream(src);
						OutputStream out;
						
						// The theme config JSON goes straight into the files directory; every
						// other staged file goes into newresources.
						if(zipFile.equalsIgnoreCase("current-theme-config.json")){
							out = new FileOutputStream(new File(filesDirectory,zipFile));
						}else{
							out = new FileOutputStream(new File(newresourcesDirectory,zipFile));							
						}

						IOUtils.copy(in, out);
						in.close();
						out.close();
						// Each source is deleted only after it is copied, so a later launch moves
						// just the files still left in temp.
						src.delete();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// The files left in temp are moved on a later launch, before the theme is
					// selected.
					return;
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				// Reached only after every file was moved. It resets the unlock width, reloads the
				// config from the new theme and stores that theme's name as SELECTED_THEME, which
				// basicSetup then reads back.
				tempDirectory.delete();				

				Constants.UNLOCK_WIDTH = 0;	
				Util.updateConfig();
				
		        SharedPreferences.Editor editor = prefs.edit();
		        Util.selectedTheme = Util.getConfig().getTheme_name();
		        editor.putString("SELECTED_THEME", Util.getConfig().getTheme_name());
		        editor.commit();
			}			
		}
	}
}
