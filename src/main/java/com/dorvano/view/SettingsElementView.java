/*
 * Builds the settings screen in code as a vertical LinearLayout. From top to bottom it holds a
 * title row, a lock screen on/off row, a shortcut app list, and a column of theme, widget,
 * language, FAQ, about and contact entries. getView makes sure Constants is filled before initView
 * runs, because every size and margin here is read from it. initView stores the activity, the
 * on/off row and the two language-dependent labels in fields, since the click and dialog handlers
 * it wires up reach back to them later. Toggle and language choices are written to the
 * ConfigureData captured at construction.
 */
package com.dorvano.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dorvano.DorvaNoLockScreenActivity;
import com.dorvano.adapters.SettingsShortcutListAdapter;
import com.dorvano.configure.ConfigureData;
import com.dorvano.configure.Language;
import com.dorvano.configure.ShortcutApp;
import com.dorvano.model.Id;
import com.dorvano.model.Model;
import com.dorvano.model.StringData;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;

import java.util.ArrayList;

public class SettingsElementView extends LayoutElement {

	/**
	 * Replaced by getListViewAdapter each time initView builds the shortcut list.
	 */
	private SettingsShortcutListAdapter mListAdapter;
	/**
	 * Assigned at the start of initView; every dialog, toast and intent started from a click uses
	 * it, so no handler can work before initView has run.
	 */
	private Activity activity;
	/**
	 * Repainted by setOnOffBackground from both the toggle listener and the initial state restore.
	 */
	private LinearLayout settingsOnOffLayout;
	/**
	 * Fetched once in the constructor; the toggle, language and contact handlers read and write
	 * this instance.
	 */
	private ConfigureData config;
	/**
	 * This label and settingsTitleText are the only views setTextView refreshes after a language
	 * is picked.
	 */
	private TextView languageTV;
	private TextView settingsTitleText;

	public SettingsElementView() {
		super("settingsElementView");
		this.setElementId(Id.SETTINGS_LAYOUT_ID);
		config = Util.getConfig();
	}

	/**
	 * Constants.setValues runs only while AUTOCOMPLETE_LIST_WIDTH is still 0, so repeated calls
	 * skip it once that width holds a value. It must come before initView, because every params
	 * method below reads Constants.
	 */
	public LinearLayout getView(Activity mActivity) {
		
		if (Constants.AUTOCOMPLETE_LIST_WIDTH == 0) {
			Constants.setValues();
		}
		return initView(mActivity);
	}

	@Override
	public LinearLayout initView(Activity mActivity) {
		activity = mActivity;

		// Children are added in on-screen order, top to bottom. The shortcut list is the only
		// weighted child, so it takes all leftover height.
		LinearLayout settingsLayout = new LinearLayout(mActivity);
		this.initSettingsLayout(settingsLayout);

		LayoutParams params = this.getLayoutParams(mActivity);
		settingsLayout.setLayoutParams(params);

		LinearLayout settingsTitleLayout = new LinearLayout(mActivity);
		this.initSettingsTitle(settingsTitleLayout);
		settingsLayout.addView(settingsTitleLayout);

		ImageView settingsIcon = new ImageView(mActivity);
		this.initSettingsIcon(settingsIcon);
		LayoutParams settingsIParams = this.getSettingsIconParams(mActivity);
		settingsTitleLayout.addView(settingsIcon, settingsIParams);
		
		settingsTitleText = new TextView(mActivity);
		this.initSettingsTitleTextView(settingsTitleText);
		LayoutParams settingsTextParams = this.getSettingsTitleTextViewParams(mActivity);
		settingsTitleLayout.addView(settingsTitleText, settingsTextParams);

		// Must be assigned before initToggleButton below, which already paints this row through
		// setOnOffBackground while restoring the stored state.
		settingsOnOffLayout = new LinearLayout(mActivity);
		this.initSettingsOnOffLinearLayout(settingsOnOffLayout);
		LayoutParams settingsOnOffLayoutParams = this
				.getSettingsOnOffLayoutLinearLayoutParams(mActivity);
		settingsLayout.addView(settingsOnOffLayout, settingsOnOffLayoutParams);

		TextView settingsTextView = new TextView(mActivity);
		this.initTextView(settingsTextView, mActivity);
		LayoutParams textViewParams = this.getTextViewParams(mActivity);
		settingsOnOffLayout.addView(settingsTextView, textViewParams);

		ToggleButton toggleButton = new ToggleButton(mActivity);
		this.initToggleButton(toggleButton);
		LayoutParams tButtonParams = this.getToggleButtonParams(mActivity);
		settingsOnOffLayout.addView(toggleButton, tButtonParams);

		ListView shortcutList = new ListView(mActivity);
		this.initListView(shortcutList, mActivity);
		LayoutParams listParams = this.getListViewParams(mActivity);
		settingsLayout.addView(shortcutList, listParams);

		Button themeSelectorButton = new Button(mActivity);
		this.initButton(themeSelectorButton, StringData.themeSelectorBtnText, null);
		LayoutParams buttonParams = this.getButtonParams();
		settingsLayout.addView(themeSelectorButton, buttonParams);
		
		Button galleryBtn = new Button(mActivity);
		this.initButton(galleryBtn, StringData.widgetBtnText, null);
		settingsLayout.addView(galleryBtn, this.getButtonParams());
		
		// The language row is a clickable horizontal LinearLayout holding two labels, the caption
		// and the current language. Its pressed and default backgrounds are the same drawables the
		// buttons use.
		LinearLayout languageLayout = new LinearLayout(mActivity);
		languageLayout.setId(Id.SETTINGS_LANGUAGE_BUTTON_ID);
		StateListDrawable stateLinear = new StateListDrawable();
		stateLinear.addState(new int[] { android.R.attr.state_pressed },
				Util.readResourcesDrawable("highlight_btn.png")); // Pressed b/g image
		stateLinear.addState(new int[] {}, Util.readResourcesDrawable("settings_bottom_bg.png")); // Default b/g image
		languageLayout.setBackgroundDrawable(stateLinear);
		languageLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openLanguagePopup();
			}
		});
		settingsLayout.addView(languageLayout, getLanguageFrameLayoutParams());
		
		TextView languageTextView = new TextView(mActivity);
		languageTextView.setText(StringData.languageButtonText);
		languageTextView.setTextColor(Color.WHITE);
		languageTextView.setTextSize(16);
		languageTextView.setGravity(Gravity.CENTER_VERTICAL);
		languageLayout.addView(languageTextView, getlanguageTextViewParams());
		
		languageTV = new TextView(mActivity);
		languageTV.setId(999);
		languageTV.setTextColor(Color.WHITE);
		languageTV.setTextSize(16);
		// Shows the stored language; openLanguagePopup matches this same value, ignoring case, to
		// preselect a dialog item.
		languageTV.setText(config.getLanguage());
		languageTV.setGravity(Gravity.CENTER_VERTICAL);
		languageLayout.addView(languageTV, getlanguageTextViewParams());
		
		Button faqBtn = new Button(mActivity);
		faqBtn.setId(Id.SETTINGS_FAQ_BUTTON_ID);
		// FAQ and About pass their URLs, so in initButton's click handler both fall through to
		// Util.callWebUrls.
		this.initButton(faqBtn, StringData.faqButtonText, config.getFaqUrl());
		settingsLayout.addView(faqBtn, this.getButtonParams());
		
		Button aboutUsBtn = new Button(mActivity);
		aboutUsBtn.setId(Id.SETTINGS_ABOUT_BUTTON_ID);
		this.initButton(aboutUsBtn, StringData.aboutUsButtonText, config.getAboutFaq());
		settingsLayout.addView(aboutUsBtn, this.getButtonParams());
		
		Button contactUsBtn = new Button(mActivity);
		contactUsBtn.setId(Id.SETTINGS_CONTACT_BUTTON_ID);
		this.initContactUsButton(contactUsBtn);
		settingsLayout.addView(contactUsBtn, this.getButtonParams());

		System.gc();
		return settingsLayout;
	}

	private LayoutParams getSettingsTitleTextViewParams(Activity mActivity) {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		params.setMargins(Constants.SETTINGS_TITLE_TEXTVIEW_MARGIN_LEFT, 
				Constants.SETTINGS_TITLE_TEXTVIEW_MARGIN_TOP, 
				Constants.SETTINGS_TITLE_TEXTVIEW_MARGIN_RIGHT, 
				Constants.SETTINGS_TITLE_TEXTVIEW_MARGIN_BOTTOM);
		return params;
	}

	private void initSettingsTitleTextView(TextView settingsTitleText) {
		settingsTitleText.setId(Id.SETTINGS_TITLE_TEXTVIEW_ID);
		settingsTitleText.setText(StringData.settingsTitle);
		settingsTitleText.setTextColor(Color.WHITE);
		settingsTitleText.setTextSize( 18 );
		settingsTitleText.setSingleLine();
		settingsTitleText.setGravity(Gravity.CENTER_VERTICAL
				| Gravity.LEFT);
		
	}

	private void initSettingsIcon(ImageView settingsIcon) {
		settingsIcon.setBackgroundDrawable(Util
				.readResourcesDrawable("setting_wheel_icon.png"));
	}

	private LayoutParams getSettingsIconParams(Context mContext) {
		LayoutParams params = new LayoutParams(Constants.SETTINGS_BTN_WIDTH,
				Constants.SETTINGS_BTN_HEIGHT);
		return params;

	}

	private void initSettingsTitle(LinearLayout settingsTitleLayout) {
		settingsTitleLayout.setPadding(
				Constants.SETTINGS_TITLE_PADDING_LEFT,
				Constants.SETTINGS_TITLE_PADDING_TOP,
				Constants.SETTINGS_TITLE_PADDING_RIGHT,
				Constants.SETTINGS_TITLE_PADDING_BOTTOM);
	}

	/**
	 * Sets the padding to the setting layout and sets orientation...
	 * 
	 * @param settingsLayout
	 */
	private void initSettingsLayout(LinearLayout settingsLayout) {
		settingsLayout.setPadding(Constants.SETTINGS_LAYOUT_PADDING_LEFT,
				Constants.SETTINGS_LAYOUT_PADDING_TOP,
				Constants.SETTINGS_LAYOUT_PADDING_RIGHT,
				Constants.SETTINGS_LAYOUT_PADDING_BOTTOM);
		settingsLayout.setOrientation(LinearLayout.VERTICAL);
	}

	@Override
	public LayoutParams getLayoutParams(Activity mActivity) {

		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		return params;
	}

	/**
	 * textView settings...
	 * 
	 * @param settingsTextView
	 * @param mActivity
	 */
	private void initTextView(TextView settingsTextView, Activity mActivity) {

		settingsTextView.setText(StringData.useLinkuryScreenText);
		settingsTextView.setTextColor(Color.WHITE);
		settingsTextView.setGravity(Gravity.CENTER_VERTICAL);
		settingsTextView.setTextSize(16);

	}

	private LayoutParams getTextViewParams(Activity mActivity) {

		// Width 0 with weight 0.80 makes the label share the row's spare width with the toggle's
		// 0.20; with no weightSum set, the weights total 1.0. For a 500 px row and a 100 px
		// toggle, margins aside, the 400 px left over splits into 320 px for the label and 80 px
		// added to the toggle.
		LayoutParams params = new LayoutParams(0,
				Constants.SETTINGS_SHORTCUT_TEXTVIEW_HEIGHT, 0.80f);
		params.gravity = Gravity.CENTER_VERTICAL;
		params.setMargins(Constants.SETTINGS_STATUS_TEXT_MARGIN_LEFT,
				Constants.SETTINGS_STATUS_TEXT_MARGIN_TOP,
				Constants.SETTINGS_STATUS_TEXT_MARGIN_RIGHT,
				Constants.SETTINGS_STATUS_TEXT_MARGIN_BOTTOM);

		return params;
	}

	/**
	 * Sets up the lock screen on/off toggle; toggling it stores the state
	 * and re-registers the screen receiver.
	 * 
	 * @param toggleButton
	 */
	private void initToggleButton(final ToggleButton toggleButton) {

		// Empty on/off texts leave the state shown only by the background drawables swapped below.
		toggleButton.setTextOff("");
		toggleButton.setTextOn("");
		toggleButton.setWidth(Constants.SETTINGS_STATUS_TOGGLE_WIDTH);
		toggleButton.setHeight(Constants.SETTINGS_STATUS_TOGGLE_HEIGHT);

		// The listener is attached before the checked state is restored below. If the stored state
		// is enabled, setChecked(true) fires it from the default unchecked state; a state equal to
		// the stored setting is no change, so it sends, writes and registers nothing.
		toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked != config.isLockScreenEnabled()) {
					if (isChecked) {
						Util.sendGoogleAnalytics("App Activated", "App activated",
								"button toggled", 7L);
						toggleButton.setBackgroundDrawable(Util.readResourcesDrawable("app_activated_toggle.png"));
						setOnOffBackground(true);
					} else {
						Util.sendGoogleAnalytics("App Deactivated", "App deactivated",
								"button toggled", 7L);
						toggleButton.setBackgroundDrawable(Util.readResourcesDrawable("app_deActivated_toggle.png"));
						setOnOffBackground(false);
					}
					// The setting is stored before Util.regScreenReceiver() runs, so that call
					// happens with the configuration already updated.
					config.setLockScreenEnabled(isChecked);
					Util.regScreenReceiver();
				}
			}
		});
		// Backgrounds are set here directly because the listener ignores any state equal to the
		// stored setting, which is exactly what each branch restores. In the unchecked branch,
		// setChecked(false) on the fresh button fires nothing at all.
		if (config.isLockScreenEnabled()) {
			toggleButton.setChecked(true);
			toggleButton.setBackgroundDrawable(Util.readResourcesDrawable("app_activated_toggle.png"));
			setOnOffBackground(true);
		} else {
			toggleButton.setChecked(false);
			toggleButton.setBackgroundDrawable(Util.readResourcesDrawable("app_deActivated_toggle.png"));
			setOnOffBackground(false);
		}
	}

	private LayoutParams getToggleButtonParams(Activity mActivity) {

		LayoutParams params = new LayoutParams(
				Constants.SETTINGS_SHORTCUT_TBUTTON_WIDTH,
				Constants.SETTINGS_ON_OFF_TBUTTON_HEIGHT,
				0.20f);

		params.setMargins(0, 10, Constants.SETTINGS_STATUS_TOGGLE_MARGIN_RIGHT, 10);
		return params;
	}

	private void initSettingsOnOffLinearLayout(LinearLayout settingsOnOffLayout) {
		settingsOnOffLayout.setId(Id.SETTINGS_LOCKSCREEN_LAYOUT_ID);
		settingsOnOffLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
	}
	/**
	 * Keeps the row background in step with the toggle: the activated image for true, the
	 * deactivated one for false.
	 */
	private void setOnOffBackground(boolean bool){
		if (bool) {
			settingsOnOffLayout.setBackgroundDrawable(Util
					.readResourcesDrawable("app_activated.png"));
		} else {
			settingsOnOffLayout.setBackgroundDrawable(Util
					.readResourcesDrawable("app_deActivated.png"));
		}
		System.gc();
	}
	private LayoutParams getSettingsOnOffLayoutLinearLayoutParams(
			Activity mActivity) {
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				Constants.SETTINGS_TITLE_LAYOUT_HEIGHT);
		params.setMargins(Constants.SETTINGS_STATUS_LAYOUT_MARGIN_LEFT, 0,
				Constants.SETTINGS_STATUS_LAYOUT_MARGIN_RIGHT, 0);
		return params;
	}

	private void initListView(ListView shortcutList, Activity mActivity) {

		shortcutList.setAdapter(getListViewAdapter());
		// A transparent selector hides the list's press highlight on rows.
		shortcutList.setSelector(android.R.color.transparent);
	}

	private LayoutParams getListViewParams(Activity mActivity) {

		// Weight 0.5 on a WRAP_CONTENT height: as the only weighted child of the vertical settings
		// layout, the list receives all remaining height.
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 0.5f);
		params.setMargins(Constants.SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT,
				0, Constants.SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT, 0);

		return params;
	}

	/**
	 * Styles a settings button; the click opens the widget options or the
	 * theme selector depending on its text, otherwise the given url.
	 * 
	 * @param btn
	 * @param buttonText
	 * @param url
	 */
	private void initButton(Button btn, final String buttonText, final String url) {

		btn.setText(buttonText);

		StateListDrawable stateButton = new StateListDrawable();
		stateButton.addState(new int[] { android.R.attr.state_pressed },
				Util.readResourcesDrawable("highlight_btn.png")); // Pressed b/g image
		stateButton.addState(new int[] {}, Util.readResourcesDrawable("settings_bottom_bg.png")); // Default b/g image

		btn.setBackgroundDrawable(stateButton);

		btn.setTextSize(16);
		btn.setTextColor(Color.WHITE);
		btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Labels are compared, ignoring case, with the current StringData values. The
				// theme check rereads Util.getConfig() at click time rather than using config, and
				// a null theme list shows a not-connected toast instead of the dialog.
				if (buttonText.equalsIgnoreCase(StringData.widgetBtnText)) {
					// When settings were reached from a shortcut, the widget button does nothing.
					if (!Model.isSettingsFromShortcut)
						openWidgetOptions();
				} else if (buttonText
						.equalsIgnoreCase(StringData.themeSelectorBtnText)) {
					if (Util.getConfig().getThemes() != null)
						Util.openDialog(
								"themeSelectorDialog", activity);
					else
						Toast.makeText(activity, "You are not connected to internet.", Toast.LENGTH_SHORT).show();
				} else {
					Util.callWebUrls(url, activity);
				}
			}
		});

	}
	
	/**
	 * Same styling as initButton, but the click sends a mailto intent instead of opening a URL.
	 */
	private void initContactUsButton(Button contactBtn){
		contactBtn.setText(StringData.contactUsButtonText);
		

		StateListDrawable stateButton = new StateListDrawable();
		stateButton.addState(new int[] { android.R.attr.state_pressed },
				Util.readResourcesDrawable("highlight_btn.png")); // Pressed b/g image
		stateButton.addState(new int[] {}, Util.readResourcesDrawable("settings_bottom_bg.png")); // Default b/g image

		contactBtn.setBackgroundDrawable(stateButton);

		contactBtn.setTextSize(16);
		contactBtn.setTextColor(Color.WHITE);
		contactBtn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

		contactBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto: URI offers the chooser only apps that handle email
				// addresses. The request code Id.CONTACT_US_INTENT_REQUEST_CODE lets the
				// activity's onActivityResult recognise the return.
				Intent shareIntent = new Intent(Intent.ACTION_SENDTO,
						Uri.parse("mailto:" + config.getContactMail())); 
				activity.startActivityForResult(Intent.createChooser(shareIntent,
						"Contact us via..."), Id.CONTACT_US_INTENT_REQUEST_CODE);
			}
		});
	}

	/**
	 * Full width, fixed height, and a top margin with no bottom margin, so consecutive buttons are
	 * spaced by the top margin alone.
	 */
	private LayoutParams getButtonParams() {

		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				Constants.SETTINGS_BUTTON_HEIGHT);
		params.setMargins(Constants.SETTINGS_SHORTCUT_BUTTON_MARGIN_LEFT,
				Constants.SETTINGS_SHORTCUT_BUTTON_MARGIN_TOP,
				Constants.SETTINGS_SHORTCUT_BUTTON_MARGIN_RIGHT, 0);

		return params;
	}
	
	/**
	 * Same size and margins as getButtonParams, so the language row lines up with the buttons
	 * around it.
	 */
	private LayoutParams getLanguageFrameLayoutParams() {
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				Constants.SETTINGS_BUTTON_HEIGHT);
		params.setMargins(Constants.SETTINGS_SHORTCUT_BUTTON_MARGIN_LEFT,
				Constants.SETTINGS_SHORTCUT_BUTTON_MARGIN_TOP,
				Constants.SETTINGS_SHORTCUT_BUTTON_MARGIN_RIGHT, 0);
		return params;
	}
	
	private LayoutParams getlanguageTextViewParams() {
		// Each of the two labels gets width 0 and weight 0.5, which splits the language row's
		// width evenly between them.
		LayoutParams params = new LayoutParams(0, Constants.SETTINGS_BUTTON_HEIGHT, 0.5f);
		params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		params.setMargins(Constants.SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_LEFT,
				0,
				Constants.SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_RIGHT,
		0);
		return params;
	}

	/**
	 * Builds the shortcut list adapter for the ListView.
	 */
	private SettingsShortcutListAdapter getListViewAdapter() {

		// Shortcut apps are reloaded from Util.getAllShortcutApps each time the view is built.
		ArrayList<ShortcutApp> mArrayList = Util.getAllShortcutApps();

		mListAdapter = new SettingsShortcutListAdapter(activity,
				Id.SETTINGS_LISTVIEW_ID, mArrayList);
		mListAdapter.setNotifyOnChange(true);
		mListAdapter.notifyDataSetChanged();
		return mListAdapter;
	}
	/**
	 * Hands off to the static widget manager on DorvaNoLockScreenActivity, which must already be
	 * set when this runs.
	 */
	private void startChooseActivity() {
		DorvaNoLockScreenActivity.mLinkuryWidgetManager.addWidget();
	}
	
	/**
	 * The checked item is the entry whose value equals config.getLanguage() ignoring case. For
	 * example, values English and French with stored french give index 1; no match leaves -1, so
	 * nothing is checked. Picking an item stores it, refreshes the labels through setTextView and
	 * closes the dialog.
	 */
	private void openLanguagePopup(){
		ArrayList<Language> languageList = Util.getTranslationLanguageList();
		final String[] items = new String[languageList.size()];
		int selectedItem = -1;
		for(int i=0; i<languageList.size(); i++){
			items[i] = languageList.get(i).getValue();
			if(languageList.get(i).getValue().equalsIgnoreCase(config.getLanguage()))
				selectedItem = i;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setSingleChoiceItems(items, selectedItem, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int pos) {
		    	config.setLanguage(items[pos]);
		    	setTextView(items[pos]);
		        dialog.dismiss();
		    }
		});
		builder.setTitle(StringData.languageButtonText).setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * Item 0 starts the widget chooser. Item 1, None, empties the frame found by
	 * Id.WIDGET_AREA_LAYOUT_ID in the activity and saves null widget info through
	 * Util.saveWidgetInfo.
	 */
	private void openWidgetOptions() {
		final String[] items = { "Widget Gallery", "None" };

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				if (item == 0) {
					startChooseActivity();
				} else {
					
					FrameLayout mAppWidgetFrame = (FrameLayout) activity.findViewById(Id.WIDGET_AREA_LAYOUT_ID);
					mAppWidgetFrame.removeAllViews();
					Util.saveWidgetInfo(null, activity);
				}
				dialog.dismiss();
			}
		});

		builder.setTitle("Select Widget").setCancelable(true);
		AlertDialog dialog = builder.create();

		dialog.show();
	}
	
	/**
	 * settingsTitle is read only after Util.getTranslationLanguageText() runs, so the title shows
	 * whatever StringData holds after that call. The other labels built in initView keep their old
	 * text.
	 */
	private void setTextView(String s){
		languageTV.setText(s);
		Util.getTranslationLanguageText();
		settingsTitleText.setText(StringData.settingsTitle);
	}
}
