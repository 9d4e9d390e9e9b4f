/*
 * Creates a transparent, full-width FrameLayout for the widget area; getView stores its height in
 * Constants before initView reads it.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.dorvano.R;
import com.dorvano.util.Constants;

public class WidgetAreaView extends LayoutElement {

	public WidgetAreaView() {
		super("widgetArea");
		setElementId(R.id.widget_fl);
	}

	public FrameLayout getView(Activity _activity, int _height) {		
		Constants.WIDGET_AREA_HEIGHT = _height;
		return initView(_activity);
	}

	public FrameLayout initView(Activity _activity) {		
		FrameLayout widget_Fl = new FrameLayout(_activity);
		// A zero width means Constants is not filled yet, so setValues runs before sizes are used.
		if (Constants.AUTOCOMPLETE_LIST_WIDTH == 0) {
			Constants.setValues();
		}
		widget_Fl
				.setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT,
						Constants.WIDGET_AREA_HEIGHT));
		widget_Fl.setBackgroundColor(Color.TRANSPARENT);
		return widget_Fl;
	}
}
