/*
 * Each call builds a new view tree and keeps no state: a full-width row holding one horizontal
 * layout, which holds a fixed-size thumbnail and then a name layout filling the rest at the
 * thumbnail's height. The order of these children is what the adapter relies on to find the views.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.util.Constants;

/**
 * Builds one row of the theme list. Its child 0 holds the thumbnail ImageView and a layout holding
 * the theme name, which ThemesListAdapter fills.
 */
public class ThemeListItemView {

	public LinearLayout getView(Activity activity) {
		LinearLayout rowLayout = new LinearLayout(activity);
		// AbsListView params, because the row is handed straight to a list as an item.
		rowLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		LinearLayout themeLayout = new LinearLayout(activity);
		themeLayout.setGravity(Gravity.CENTER_VERTICAL);
		themeLayout.setPadding(Constants.THEME_ROOT_LAYOUT_PADDING_LEFT, Constants.THEME_ROOT_LAYOUT_PADDING_TOP,
				Constants.THEME_ROOT_LAYOUT_PADDING_RIGHT, Constants.THEME_ROOT_LAYOUT_PADDING_BOTTOM);

		ImageView themeThumb = new ImageView(activity);
		// FIT_XY stretches any thumbnail to exactly THEME_THUMB_WIDTH by THEME_THUMB_HEIGHT,
		// ignoring its aspect ratio.
		themeThumb.setScaleType(ImageView.ScaleType.FIT_XY);
		themeLayout.addView(themeThumb, new LinearLayout.LayoutParams(Constants.THEME_THUMB_WIDTH,
				Constants.THEME_THUMB_HEIGHT));

		LinearLayout nameLayout = new LinearLayout(activity);
		nameLayout.setGravity(Gravity.CENTER_VERTICAL);
		TextView themeName = new TextView(activity);
		themeName.setTextColor(Color.WHITE);
		themeName.setTextSize(18);
		// The root's right padding is reused as the gap between the thumbnail and the name.
		themeName.setPadding(Constants.THEME_ROOT_LAYOUT_PADDING_RIGHT, 0, 0, 0);
		nameLayout.addView(themeName);
		themeLayout.addView(nameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				Constants.THEME_THUMB_HEIGHT));

		rowLayout.addView(themeLayout);
		return rowLayout;
	}
}
