/*
 * Builds one shortcut list row in code: a horizontal LinearLayout holding a label and an on/off
 * toggle, both left without text, state or listeners for the caller to fill. getView first fills
 * Constants while AUTOCOMPLETE_LIST_WIDTH is still 0, since every size, padding and margin here
 * comes from it.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dorvano.util.Constants;

public class ShortcutListView {

	public LinearLayout getView(Activity mActivity) {
		
		if (Constants.AUTOCOMPLETE_LIST_WIDTH == 0) {
			Constants.setValues();
		}
		return this.initView(mActivity);
	}

	private LinearLayout initView(Activity mActivity) {
		LinearLayout listItemLayout = new LinearLayout(mActivity);

		listItemLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
		// With weightSum 1.0, the label's 0.80 and the toggle's 0.20 divide the width left after
		// the toggle's fixed width. For a 500 px row and a 100 px toggle, padding and margins
		// aside, the label gets 320 px and the toggle 180 px.
		listItemLayout.setWeightSum(1.0f);
		// Right padding is 0 and the toggle has no margin, so the toggle reaches the row's right
		// edge.
		listItemLayout.setPadding(Constants.SETTINGS_SHORTCUT_LIST_ITEM_PADDING, 
				Constants.SETTINGS_SHORTCUT_LIST_ITEM_PADDING, 0,
				Constants.SETTINGS_SHORTCUT_LIST_ITEM_PADDING);

		TextView textview = new TextView(mActivity);
		this.initTextView(textview, mActivity);
		LayoutParams textViewParams = this.getTextViewParams(mActivity);
		listItemLayout.addView(textview, textViewParams);

		ToggleButton itemToggle = new ToggleButton(mActivity);
		this.initToggleButton(itemToggle);
		LayoutParams toggleButtonParams = this.getToggleButtonParams(mActivity);
		listItemLayout.addView(itemToggle, toggleButtonParams);

		return listItemLayout;
	}

	private void initToggleButton(ToggleButton toggleButton) {
		
		// Empty on/off texts mean only the button's background distinguishes the two states.
		toggleButton.setTextOff("");
		toggleButton.setTextOn("");
		
		toggleButton.setWidth(Constants.SETTINGS_STATUS_TOGGLE_WIDTH);
		toggleButton.setHeight(Constants.SETTINGS_STATUS_TOGGLE_HEIGHT);
		
	}

	private LayoutParams getToggleButtonParams(Activity mActivity) {
		LayoutParams params = new LayoutParams(Constants.SETTINGS_SHORTCUT_TBUTTON_WIDTH,
				Constants.SETTINGS_SHORTCUT_TBUTTON_HEIGHT, 0.20f);
		
		return params;
	}

	private void initTextView(TextView textview, Activity mActivity) {
		
		textview.setTextColor(Color.WHITE);
		textview.setTextSize(16);
		textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		
	}

	private LayoutParams getTextViewParams(Activity mActivity) {

		LayoutParams params = new LayoutParams(0, Constants.SETTINGS_SHORTCUT_TEXTVIEW_HEIGHT, 0.80f);
		params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;		
		params.setMargins(Constants.SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_LEFT,
				Constants.SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_TOP,
				Constants.SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_RIGHT,
				Constants.SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_BOTTOM);
		
		return params;

	}
}
