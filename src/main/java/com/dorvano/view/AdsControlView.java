package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorvano.adapters.AdsControlListAdapter;
import com.dorvano.configure.AdsItem;
import com.dorvano.control.AdsViewControlClass;
import com.dorvano.model.Id;
import com.dorvano.util.Constants;

import java.util.ArrayList;

/**
 * Class AdsControlView
 * It contains Ads Search Result
 * @extends LayoutElement
 * 
 * */
public class AdsControlView extends LayoutElement{

	public AdsControlView(){
		super("adsControlView");
		setElementId(Id.ADS_CONTROL_LAYOUT_ID);
	}
	/**
	 * <code>getView</code>public method to get view
	 * 
	 * @param activity
	 * @return LinearLayout
	 */
	public LinearLayout getView(final Activity activity, final int listHeight) {

		if(Constants.AUTOCOMPLETE_LIST_WIDTH==0) {
			Constants.setValues();
		}
		// The height is written to shared static state before initView reads it. Reversing the
		// order would size the view with the previous caller's height, and later views also see
		// this value.
		Constants.ADS_CONTROL_VIEW_HEIGHT = listHeight;
		return initView(activity);
	}

	/**
	 * <code>initView</code>This method is responsible for create view
	 * 
	 * @param activity
	 * @return LinearLayout
	 */
	public LinearLayout initView(final Activity activity) {

		// Create ads container
		LinearLayout adsRootItemLayout = new LinearLayout(activity);
		adsRootItemLayout.setId(Id.ADS_CONTROL_LAYOUT_ID);
		ViewGroup.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Constants.ADS_CONTROL_VIEW_HEIGHT);
		adsRootItemLayout.setLayoutParams(Params);

		// This is a 1s fade from opaque to transparent. Fill-after is not set, so the view shows
		// fully again once the animation ends.
		fadeAnimation(adsRootItemLayout);

		// List View To Show Ads List
		ListView adsControlList = new ListView(activity);
		adsControlList.setBackgroundColor(Color.WHITE);
		ViewGroup.LayoutParams  adsListParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
		adsControlList.setAdapter(getListViewAdapter(activity));
		adsRootItemLayout.addView(adsControlList, adsListParams);

		return adsRootItemLayout;

	}

	/**
	 * <code> fadeAnimation </code>Is responsible to animating view
	 */
	private void fadeAnimation(ViewGroup adsRootLayout) {
		//create a fade out animation by using AlphaAnimation(float fromAlpha, float toAlpha)
		Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		//set the duration entire animation should take
		fadeOutAnimation.setDuration(1000);
		//set animation listener
		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation fadeOutAnimation) {
			}
			public void onAnimationRepeat(Animation fadeOutAnimation) {
			}
			public void onAnimationStart(Animation fadeOutAnimation) {
			}
		});
		adsRootLayout.startAnimation(fadeOutAnimation);
	}

	/**
	 * <code>getListViewAdapter</code>This method return list view adapter
	 * @param activity
	 * @return AdsControlListAdapter
	 */
	private AdsControlListAdapter getListViewAdapter(Activity activity) {
		//List View Data Array
		ArrayList<AdsItem> mArrayList = new ArrayList<AdsItem>();

		// Data Initialization
		for(int i=0; i <AdsViewControlClass.numberOfItems; i++) {
			AdsItem adsItem = new AdsItem();
			adsItem.setAdsTitle("abcd");
			adsItem.setAdsDescription("Ads Description");
			mArrayList.add(adsItem);
		}

		// List View Adapter Initialization
		AdsControlListAdapter mListAdapter;
		mListAdapter=new AdsControlListAdapter(activity, Id.ADS_LIST_VIEW_ID, mArrayList);
		mListAdapter.setNotifyOnChange(true);
		mListAdapter.notifyDataSetChanged();

		return mListAdapter;
	}
}
