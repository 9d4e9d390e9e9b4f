/*
 * Shows a list of ad entries, one row each, with the icon, title and description of the AdsItem at
 * that position. Rows come from an AdsControlListItemView, and getView fills them by child index,
 * so it relies on that view's child order.
 */
package com.dorvano.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.configure.AdsItem;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.Util;
import com.dorvano.view.AdsControlListItemView;

import java.util.ArrayList;

/**
 * Adapter class to populate List items in ListView with the AdsItem.
 	It provide an image of Icon
 	Title
 	Description
 */
public class AdsControlListAdapter extends ArrayAdapter<AdsItem>{
	private 			Activity 						 	  activity;
	private 			ArrayList<AdsItem> 				  	  mList;
	private 			AdsControlListItemView 				  mAdsItemView;

	public AdsControlListAdapter(Context _context, int textViewResourceId,
			ArrayList<AdsItem> _mResultList) {
		super(_context, textViewResourceId, _mResultList);
		// The context passed in must be an Activity, or this cast throws ClassCastException.
		this.activity 		  = (Activity) 		_context;
		this.mList 			  = _mResultList;
		this.mAdsItemView = new AdsControlListItemView ();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public AdsItem getItem(int _Position) {
		return mList.get(_Position);
	}

	@Override
	public long getItemId(int _Position) {
		return _Position;
	}

	@Override
	public View getView(int _Position, View _ConvertView, ViewGroup parent) {
		ViewGroup vi = (ViewGroup)_ConvertView;
		try {
			// A new row is built on every call, so a recycled convertView is replaced rather than
			// refilled.
			vi  = mAdsItemView.getView(activity);

            ImageView mIcon 		 = (ImageView) vi.getChildAt(0);
			// Child 1 is a LinearLayout holding the title at index 0 and the description at index
			// 1.
			LinearLayout mLayout 	 = (LinearLayout) vi.getChildAt(1);
			TextView 	 mTitle 	 = (TextView) 	  mLayout.getChildAt(0);
			TextView 	 mDesc	     = (TextView) 	  mLayout.getChildAt(1);

            AdsItem mAdsItem = mList.get(_Position);

			mTitle.setText(mAdsItem.getAdsTitle());
			mDesc.setText(mAdsItem.getAdsDescription());
			mIcon.setImageBitmap(mAdsItem.getAdsIcon());
        }
        catch(NullPointerException ex) {
    	   LinkuryLog.e("NullPointerException in "+Util.getMethodName(2), ex.getStackTrace());
        }
        catch(IndexOutOfBoundsException ex) {
     	   LinkuryLog.e("IndexOutOfBoundsException in "+Util.getMethodName(2), ex.getStackTrace());
        }
        catch(Exception ex) {
    	   LinkuryLog.e("Exception in "+Util.getMethodName(2), ex.getStackTrace());
        }
	    // If an exception stops the try block, the returned view is whatever vi held then: the
	    // convertView if no row was built yet, otherwise a partly filled row.
	    return vi;
	}
}
