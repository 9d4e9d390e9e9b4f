/*
 * Builds one row of the search suggestion dropdown: a padded layout with a pressed-state
 * background, an icon first and a single line of black text after it. getView makes sure the
 * shared size constants are filled in before initView reads them. The private helpers then set up
 * each child and supply its layout parameters. Each call returns a new row.
 */
package com.dorvano.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvano.model.Id;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;

public class SearchDropdownView {

    private Activity activity;

    /**
     * Builds a single row of the search suggestion list.
     */
    public LinearLayout getView(Activity activity) {
        // A list width of 0 means the shared constants have not been computed yet, so they are set
        // before any size below is read.
        if (Constants.AUTOCOMPLETE_LIST_WIDTH == 0) {
            Constants.setValues();
        }
        return initView(activity);
    }

    private LinearLayout initView(Activity hostActivity) {

        // Stored first because every child view below is created from this field rather than from
        // the parameter.
        this.activity = hostActivity;
        LinearLayout searchItemLayout = new LinearLayout(activity);

        // Uses AbsListView params, the kind a list expects for its item views, filling the width
        // at the configured row height.
        searchItemLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
                Constants.AUTOCOMPLETE_LIST_ITEM_HEIGHT));
        searchItemLayout.setPadding(Constants.AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB,
                Constants.AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB, Constants.AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB,
                Constants.AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB);

        StateListDrawable states = new StateListDrawable();
        // The pressed state must be added before the empty state set. A StateListDrawable picks
        // the first entry that matches, and an empty set matches every state, so in the reverse
        // order the pressed image would never show.
        states.addState(new int[]{android.R.attr.state_pressed},
                Util.readResourcesDrawable("result_bg_press.png"));
        states.addState(new int[]{},
                Util.readResourcesDrawable("result_bg.png"));
        searchItemLayout.setBackgroundDrawable(states);

        ImageView icon = new ImageView(activity);
        initSearchItemIconImageView(icon, activity);
        // The icon is added before the text so it comes first in the row.
        searchItemLayout.addView(icon, getSearchItemIconParams(activity));

        TextView searchItemTitle = new TextView(activity);
        initSearchItemTitleText(searchItemTitle);
        searchItemLayout.addView(searchItemTitle, getSearchItemTitleTextParams(activity));

        return searchItemLayout;
    }

    private void initSearchItemIconImageView(ImageView searchItemIcon, Activity activity) {
        // A fixed id lets the icon be found by id inside the row; the text gets its own id the
        // same way.
        searchItemIcon.setId(Id.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_ID);
        // CENTER_INSIDE shrinks a larger image to fit the icon box but never enlarges a smaller
        // one.
        searchItemIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    private RelativeLayout.LayoutParams getSearchItemIconParams(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_WIDTH, Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_HEIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_TOP;
        params.rightMargin = Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_RIGHT;
        params.bottomMargin = Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_BOTTOM;
        params.leftMargin = Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_LEFT;

        return params;
    }

    private void initSearchItemTitleText(TextView searchItemTitle) {

        searchItemTitle.setTextSize(Constants.AUTOCOMPLETE_LIST_TEXT_SIZE);
        searchItemTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        searchItemTitle.setTextColor(Color.BLACK);
        // Keeping the text to a single line stops long suggestions from growing past the row's
        // fixed height.
        searchItemTitle.setSingleLine();
        searchItemTitle.setPadding(Constants.AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_LEFT,
                Constants.AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_TOP,
                Constants.AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_RIGHT,
                Constants.AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_BOTTOM);
        searchItemTitle.setId(Id.AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_ID);
    }

    private RelativeLayout.LayoutParams getSearchItemTitleTextParams(Context context) {
        // Uses the icon's height and margins, so the text lines up vertically with the icon.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_HEIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.RIGHT_OF, 23);
        params.topMargin = Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_TOP;
        params.leftMargin = Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_LEFT;
        params.rightMargin = Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_RIGHT;
        params.bottomMargin = Constants.AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_BOTTOM;

        return params;
    }
}
