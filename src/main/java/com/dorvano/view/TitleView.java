/*
 * Builds the title area as a LinearLayout holding one TextView that shows StringData.titleAreaText
 * in the font colour and size taken from the configuration. The configuration is fetched once in
 * the constructor, and initView reads it each time it builds a new layout. destroy drops the
 * stored view and Activity references.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvano.configure.ConfigureData;
import com.dorvano.model.Id;
import com.dorvano.model.StringData;
import com.dorvano.util.Util;

public class TitleView extends LayoutElement {

	/** parent layout */
	private LinearLayout titleAreaLayout;
	/**
	 * Fetched once at construction, so every initView call uses the settings that were current
	 * when this object was created.
	 */
	private ConfigureData config = null;
	private TextView title = null;
	private Activity activity;


	public TitleView(){
		super("titleArea");
		setElementId(Id.TITLE_LAYOUT_ID);
		config = Util.getConfig();
	}

	/**
	 * Delegates to initView, so each call builds new views and replaces the stored title and
	 * layout.
	 */
	public LinearLayout getView(Activity activity, int height) {
		return initView(activity);
	}

	@Override
	public LinearLayout initView(Activity activity) {
		this.activity = activity;
		titleAreaLayout = new LinearLayout(activity);
		titleAreaLayout.setLayoutParams(getLayoutParams(activity));
		titleAreaLayout.setId(getElementId());
		title = new TextView(activity);
		initTitleTextView(title, activity);
		titleAreaLayout.addView(title, getTextViewLayoutParams(activity));
		return titleAreaLayout;
	}

	/** initialize the title view */
	public void initTitleTextView(TextView title, Activity activity) {
		title.setId(Id.TITLE_TEXTVIEW_ID);
		title.setPadding(0,0,30,0);
		// Color.parseColor throws IllegalArgumentException when the configured string is not a
		// colour it recognises; a value such as "#FF0000" parses.
		title.setTextColor(Color.parseColor(config.getTitleAreaFontColor()));
		title.setTextSize(config.getTitleAreaFontSize());
		// Right and top gravity put the text in the top-right corner of the full-width TextView,
		// and the 30 px right padding keeps it off the edge.
		title.setGravity(Gravity.RIGHT | Gravity.TOP);
		title.setText(StringData.titleAreaText);
	}

	/** layout parameters of the title textView */
	public RelativeLayout.LayoutParams getTextViewLayoutParams(Activity activity) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		return params;
	}


	/** GETTERS */
	public TextView getTitle() {
		return title;
	}

	/**
	 * After this, getTitle returns null until initView runs again.
	 */
	public void destroy() {
		title = null;
		titleAreaLayout = null;
		activity = null;
	}

}
