/*
 * Builds a horizontal row whose height comes from getView: the time sits on the left and a column
 * with the upper-cased day over the date sits on the right. The texts are read from Model's static
 * fields once, at build time, and nothing here updates them later. getView stores the height in
 * the shared Constants field that initView then reads.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.model.Id;
import com.dorvano.model.Model;
import com.dorvano.util.Constants;

public class DateTimeView extends LayoutElement{

	/**
	 * Holds the most recently built layout; each initView call replaces it.
	 */
	private LinearLayout dateTimeLayout;
	
	public DateTimeView() {
		super("dateTimeView");
		setElementId(Id.DATE_TIME_LAYOUT_ID);
	}
	
	public LinearLayout getView(Activity activity, int height) {
		// initView reads this static value, so calling initView directly uses whatever height was
		// stored last, by any caller.
		Constants.DATE_TIME_LAYOUT_HEIGHT = height;
		return initView(activity);
	}

	/* (non-Javadoc)
	 * @see com.dorvano.view.LayoutElement#initView(android.app.Activity)
	 */
	public LinearLayout initView(Activity activity) {
		dateTimeLayout = new LinearLayout(activity);
		dateTimeLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The 0.7 and 0.3 weights add up to this sum; ignoring the column's -10 margin, a 400 px
		// row gives 280 px to the time and 120 px to the column.
		dateTimeLayout.setWeightSum(1f);
		dateTimeLayout.setLayoutParams(getDateTimeLayoutParams());
		// create Time TextView
		TextView time = new TextView(activity); 
		Typeface fontType = Typeface.SANS_SERIF;
		initTimeTextView(time, fontType);
		dateTimeLayout.addView(time, getTimeTextViewParams());
		
		// create date vertical linear layout
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// Create Day TextView
		TextView day = new TextView(activity); 
		initDayTextView(day);
		linearLayout.addView(day, getDayTextViewParams());
		// Create Date TextView
		TextView date = new TextView(activity); 
		initDateTextView(date);
		linearLayout.addView(date, getDateTextViewParams());
		dateTimeLayout.addView(linearLayout, getLinearParams());
		return dateTimeLayout;
	}

	private LinearLayout.LayoutParams getDateTimeLayoutParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				Constants.DATE_TIME_LAYOUT_HEIGHT);
		return params;
	}

	private void initTimeTextView(TextView time, Typeface fontType) {
		time.setTextSize(Constants.TIME_TEXT_SIZE);
		time.setTextColor(Color.WHITE);
		time.setTypeface(fontType);
		time.setText(Model.curTime);
		time.setId(Id.TIME_TV_ID);
		// Centres the time within its own 70% slot.
		time.setGravity(Gravity.CENTER_HORIZONTAL);
	}

	private LinearLayout.LayoutParams getTimeTextViewParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT,
				0.7f);
		params.gravity = Gravity.TOP;
		return params;
	}
	
	private LinearLayout.LayoutParams getLinearParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT,
				0.3f);
		params.gravity = Gravity.CENTER_VERTICAL;
		// The negative margin pulls the date column 10 px left, into the time's space.
		params.leftMargin = -10;
		params.topMargin = Constants.DATE_LAYOUT_MARGIN_T;
		return params;
	}

	private void initDayTextView(TextView day) {
		day.setTextSize(Constants.DATE_DAY_TEXT_SIZE);
		day.setTextColor(Color.WHITE);
		day.setId(Id.DAY_TV_ID);
		// curDay must not be null, since toUpperCase is called on it.
		day.setText(Model.curDay.toUpperCase());
	}

	private LinearLayout.LayoutParams getDayTextViewParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.LEFT;
		return params;
	}
	
	private void initDateTextView(TextView date) {
		date.setTextSize(Constants.DATE_DAY_TEXT_SIZE);
		date.setTextColor(Color.WHITE);
		date.setId(Id.DATE_TV_ID);
		date.setText(Model.curDate);
	}

	private LinearLayout.LayoutParams getDateTextViewParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		// The negative top margin pulls the date 10 px up, closer to the day line above it.
		params.topMargin = -10;
		return params;
	}
}
