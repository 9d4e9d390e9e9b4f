/*
 * Builds the theme picker screen as a vertical, padded LinearLayout holding a title row (icon plus
 * text), a separator image and a ListView of themes filled by ThemesListAdapter. getView must be
 * the entry point, because it stores the Activity that every builder method and the adapter use as
 * their Context. Each call builds a fresh view tree and gives the root and the list fixed ids, so
 * other code can find them with findViewById.
 */
package com.dorvano.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvano.adapters.ThemesListAdapter;
import com.dorvano.model.Id;
import com.dorvano.model.StringData;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;

public class ThemeSelectorView {

	/**
	 * Set only by getView and read by every builder method, so the private builders assume getView
	 * has already stored a non-null Activity.
	 */
	private Activity activity;

	public LinearLayout getView(Activity activity) {
		this.activity = activity;
		return initView();
	}

	/**
	 * Children go into the vertical parent from top to bottom: title row, separator, then the
	 * list, which is added last so its fill-parent params let it take the height that remains.
	 */
	private LinearLayout initView() {
		/** Parent layout element */
		LinearLayout themeSelectorLayout = new LinearLayout(activity);
		
		initThemeSelectorLayout(themeSelectorLayout);
		themeSelectorLayout.setLayoutParams(getLayoutParams());

		LinearLayout themeSelectorTitleLayout = new LinearLayout(activity);
		initThemeSelectorTitle(themeSelectorTitleLayout);
		themeSelectorLayout.addView(themeSelectorTitleLayout);

		ImageView themeIcon = new ImageView(activity);
		initThemeIcon(themeIcon);
		// A LinearLayout is horizontal by default, so adding the icon before the title text places
		// it to the left of the text.
		themeSelectorTitleLayout.addView(themeIcon, getThemeIconParams());

		TextView title = new TextView(activity);
		title.setText(StringData.themeSelectorTitleText);
		title.setTextSize(Constants.THEME_TITLE_TEXT_SIZE);
		themeSelectorTitleLayout.addView(title);

		ImageView horizontalLine = new ImageView(activity);
		// The same separator image is used for this header line and for the list dividers below.
		horizontalLine.setImageBitmap(Util.readResourcesBitmap("themes_seporator.png"));
		horizontalLine.setScaleType(ImageView.ScaleType.FIT_XY);
		// The left and right padding use the same constants as the list margins in
		// getListViewParams, so the line's ends line up with the list's edges.
		horizontalLine.setPadding(Constants.SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT, 0, Constants.SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT, 0);
		
		themeSelectorLayout.addView(horizontalLine);

		ListView themesList = new ListView(activity);
		themesList.setLayoutParams(getLayoutParams());
		themesList.setId(Id.THEMES_LIST_ID);
		themesList.setDivider(Util.readResourcesDrawable("themes_seporator.png"));
		// The divider is drawn 1 px high whatever the image's own height, and the transparent
		// selector means no highlight is shown when a row is pressed.
		themesList.setDividerHeight(1);
		themesList.setSelector(android.R.color.transparent);

		initListView(themesList);
		// Params passed to addView take precedence over those set on the list above, so the list
		// gets fill-parent size plus side margins.
		themeSelectorLayout.addView(themesList, getListViewParams());

		themeSelectorLayout.setId(Id.THEME_SELECTOR_VIEW_ID);
		
		return themeSelectorLayout;
	}

	private void initThemeSelectorLayout(LinearLayout themeSelectorLayout) {
		themeSelectorLayout.setPadding(Constants.SETTINGS_LAYOUT_PADDING_LEFT, Constants.SETTINGS_LAYOUT_PADDING_TOP, Constants.SETTINGS_LAYOUT_PADDING_RIGHT,
				Constants.SETTINGS_LAYOUT_PADDING_BOTTOM);
		themeSelectorLayout.setOrientation(LinearLayout.VERTICAL);
	}

	private LinearLayout.LayoutParams getLayoutParams() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	}

	private void initThemeSelectorTitle(LinearLayout themeSelectorTitleLayout) {
		themeSelectorTitleLayout.setPadding(Constants.SETTINGS_TITLE_PADDING_LEFT, Constants.SETTINGS_TITLE_PADDING_TOP, Constants.SETTINGS_TITLE_PADDING_RIGHT,
				10);
	}

	private void initThemeIcon(ImageView themeIcon) {
		themeIcon.setBackgroundDrawable(Util.readResourcesDrawable("themes_icon.png"));
	}

	private LinearLayout.LayoutParams getThemeIconParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Constants.THEME_TITLE_ICON_WIDTH, Constants.THEME_TITLE_ICON_HEIGHT);
		// Fixed-size icon with 5 px on each side, which keeps it apart from the row edge and from
		// the title text.
		params.setMargins(5, 0, 5, 0);
		return params;
	}

	private void initListView(ListView themesList) {
		themesList.setAdapter(getThemesAdapter());
	}

	private ThemesListAdapter getThemesAdapter() {
		
		ThemesListAdapter themesListAdapter = new ThemesListAdapter(activity);
		themesListAdapter.notifyDataSetChanged();
		return themesListAdapter;
	}

	private LinearLayout.LayoutParams getListViewParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		params.setMargins(Constants.SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT, 0, Constants.SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT, 0);
		return params;
	}

}
