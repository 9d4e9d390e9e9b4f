/*
 * Builds a full-width layout of fixed height with a background image and one centred white
 * TextView, which gets an id but no text. getView only calls initView, so each call makes a new
 * view tree.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.model.Id;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;

public class ActionGuideView extends LayoutElement {

	public ActionGuideView(){
		// This id is the same one initView puts on the root layout, so getElementId names the view
		// that gets built.
		super("actionGuideView");
		setElementId(Id.DRAG_ACTION_GUIDE_LAYOUT_ID);
	}
	/**
	 * <code>getView</code>
	 * It returns the current view
	 * @param activity
	 * @return LinearLayout
	 */
	public LinearLayout getView(Activity activity) {
		return initView(activity);
	}

	/* (non-Javadoc)
	 * @see com.dorvano.view.LayoutElement#initView(android.app.Activity)
	 */
	public LinearLayout initView(Activity activity) {
		LinearLayout actionGuideLayout = new LinearLayout(activity);
		actionGuideLayout.setGravity(Gravity.CENTER);
		actionGuideLayout.setBackgroundDrawable(Util.readResourcesDrawable("drag_action_guide_bg.png"));
		LinearLayout.LayoutParams rootLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Constants.ACTION_GUIDE_VIEW_HEIGHT);
		actionGuideLayout.setLayoutParams(rootLayoutParams);

		actionGuideLayout.setId(Id.DRAG_ACTION_GUIDE_LAYOUT_ID);

		TextView actionGuideText = new TextView(activity);
		// The TextView has its own id, apart from the layout's, and nothing here sets its text.
		actionGuideText.setId(Id.DRAG_ACTION_GUIDE_TEXTVIEW_ID);	
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param.gravity = Gravity.CENTER;
		actionGuideText.setTextColor(Color.WHITE);
		actionGuideText.setGravity(Gravity.CENTER);
		actionGuideText.setTextSize(Constants.ACTION_GUIDE_TEXT_SIZE);
		actionGuideLayout.addView(actionGuideText);

		return actionGuideLayout;
	}
}
