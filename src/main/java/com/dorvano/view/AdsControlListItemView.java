/*
 * Builds one list row: a white, padded horizontal LinearLayout with an image slot on the left and
 * a column on the right holding a title line and a description line. getView first makes sure the
 * shared Constants values are set, then builds a new row on every call.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.util.Constants;

public class AdsControlListItemView{

	/**
	 * <code>getView</code>public method to get view
	 * 
	 * @param activity
	 * @return LinearLayout
	 */
	public LinearLayout getView(Activity activity) {

		// A zero width is taken to mean Constants.setValues has not run yet; once it makes the
		// width non-zero, later calls skip it.
		if(Constants.AUTOCOMPLETE_LIST_WIDTH==0) {
			Constants.setValues();
		}

		return initView(activity);
	}

	/**
	 * <code>initView</code>This method is responsible for create view
	 * 
	 * @param activity
	 * @return LinearLayout
	 */
	public LinearLayout initView(Activity activity) {

		// Create ads item container
		LinearLayout adsRootLayout = new LinearLayout(activity);
		adsRootLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
		// The 0.20 and 0.80 weights add up to this sum, and both children have width 0, so they
		// share the spare width 1:4. For a 500 px row, the 10 px padding on each side and the
		// image's 10 px right margin leave 470 px, which gives the image 94 px and the text column
		// 376 px.
		adsRootLayout.setWeightSum(1.0f);
		adsRootLayout.setBackgroundColor(Color.WHITE);
		adsRootLayout.setPadding(10, 10, 10, 10);

		// Create ADS image
		ImageView adsImage = new ImageView(activity);
		// The width comes only from the weight; the height is a fixed 50 px.
		ViewGroup.LayoutParams imageParams = new LinearLayout.LayoutParams(0,	50, 0.20f);
		((LinearLayout.LayoutParams) imageParams).rightMargin = 10;
		((LinearLayout.LayoutParams) imageParams).gravity = Gravity.LEFT;
		adsImage.setLayoutParams(imageParams);
		adsRootLayout.addView(adsImage, imageParams);

		// Create Ads Text Layout Container
		LinearLayout adsTextLayout = new LinearLayout(activity);
		adsTextLayout.setOrientation(LinearLayout.VERTICAL);
		adsTextLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.80f)); 

		// Create Ads TextView Title
		TextView adsTitleText = new TextView(activity);
		// The title and description are fixed strings, and nothing in this class binds item data.
		adsTitleText.setText("Ads Title");
		adsTitleText.setTextColor(Color.GRAY);
		adsTitleText.setTextSize(14);
		adsTextLayout.addView(adsTitleText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		// Create Ads TextView Description
		TextView adsDescText = new TextView(activity);
		adsDescText.setText("Ads Description");
		adsDescText.setTextColor(Color.GRAY);
		adsDescText.setTextSize(14);
		adsTextLayout.addView(adsDescText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		// These params replace the ones set on the column earlier and give it the 0.80 share of
		// the row.
		adsRootLayout.addView(adsTextLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.80f));

		return adsRootLayout;
	}
}
