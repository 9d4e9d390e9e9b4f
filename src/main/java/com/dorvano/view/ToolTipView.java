/*
 * Builds a horizontal tutorial bar with a close button, a tip text and a next button. Each Next
 * click moves the bar's container down the screen and changes the tip, using positions read from
 * the lock image and the shortcut area, so both of those views must already exist in the Activity.
 * The tipTopMargin field records which step is showing. Close removes the bar, re-enables the
 * enclosing layout and clears the first-run and theme-changed flags.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.DorvaNoLockScreenActivity;
import com.dorvano.model.Id;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;

public class ToolTipView extends LayoutElement {
	/**
	 * Stored by initView and read later by the Next handler to look up views, so initView must run
	 * before any click.
	 */
	private Activity activity;
	
	private LinearLayout toolTipLayout;
	
	/**
	 * Step marker: it starts equal to the bar's first top margin, and the Next handler compares it
	 * with that value and with the computed lock-based margin to decide which tip comes next.
	 */
	int tipTopMargin = Constants.SEARCH_BG_HEIGHT / 2;
	
	public ToolTipView(){
		super("toolTipView");
		setElementId(Id.TOOL_TIP_LAYOUT_ID);
	}

	public LinearLayout getView(Activity activity) {
		return initView(activity);
	}

	@Override
	public LinearLayout initView(Activity activity) {
		this.activity = activity;
		
		toolTipLayout = new LinearLayout(activity);
		toolTipLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The child weights 0.1 + 0.68 + 0.22 add up to this sum of 1, and every child has width
		// 0, so close, text and next get 10%, 68% and 22% of the inner width.
		toolTipLayout.setWeightSum(1);
		
		toolTipLayout.setBackgroundDrawable(Util.readResourcesDrawable("up_tool_tip_small_center_300.png"));
		// Top, left and right are padded but the bottom is not; the Next handler later moves this
		// padding from the top to the bottom.
		toolTipLayout.setPadding(Constants.TOOL_TIP_LAYOUT_PADDING_LRB, Constants.TOOL_TIP_LAYOUT_PADDING_LRB, Constants.TOOL_TIP_LAYOUT_PADDING_LRB, 0);
		toolTipLayout.setLayoutParams(getToolTipLayoutParams());
		
		ImageButton closeBtn = new ImageButton(activity);
		initCloseBtn(closeBtn);
		toolTipLayout.addView(closeBtn, getCloseImageBtnParams());
		
		TextView tipText = new TextView(activity);
		initTipTextView(tipText);
		toolTipLayout.addView(tipText, getTipTextViewParams());
		
		ImageButton nextBtn = new ImageButton(activity);
		initNextBtn(nextBtn);
		toolTipLayout.addView(nextBtn, getNextBtnParams());
		
		return toolTipLayout;
	}

	
	private LinearLayout.LayoutParams getToolTipLayoutParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Constants.TOOL_TIP_LAYOUT_HEIGHT);
		params.gravity = Gravity.TOP;
		// Must stay equal to the starting value of tipTopMargin, or the first Next click will not
		// match either step.
		params.topMargin = Constants.SEARCH_BG_HEIGHT / 2;
		return params;
	}
	
	private void initCloseBtn(ImageButton closeBtn) {
		closeBtn.setId(Id.TOOL_TIP_CLOSE_BTN_ID);
		closeBtn.setBackgroundDrawable(Util.readResourcesDrawable("close_tool_tip_160.png"));
		closeBtn.setScaleType(ImageView.ScaleType.FIT_XY);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Climbs two levels: parent is the bar and root is its container; clearing root
				// with removeAllViews removes the bar but leaves the container in place.
				ViewGroup parent = (ViewGroup)v.getParent();
				ViewGroup root   = (ViewGroup)parent.getParent();
				//MainLayout
				ViewGroup r   = (ViewGroup)root.getParent();
				
				//remove the tool tip view
				root.removeAllViews();
				//enable the main layout
				Util.enableDisableViewGroup(r, true);
				//set to first run to false when tutorial is closed
				DorvaNoLockScreenActivity.isFirstRun = false;
				//set theme changed to false when the tutorial is displayed after theme changed
				Util.themeChanged = false;
			}
		});
	}
	
	private LinearLayout.LayoutParams getCloseImageBtnParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Constants.TOOL_TIP_CLOSE_BTN_HEIGHT, 0.1F);
		params.gravity = Gravity.CENTER;
		return params;
	}
	
	private void initTipTextView(TextView tipText) {
		tipText.setTextSize(15);
		tipText.setTextColor(Color.GRAY);
		tipText.setPadding(Constants.TOOL_TIP_LAYOUT_PADDING_LRB, 0, 0, 0);
		tipText.setId(Id.TOOL_TIP_TEXTVIEW_ID);
		tipText.setText("try our new quick search bar");
	}
	
	private LinearLayout.LayoutParams getTipTextViewParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.68F);
		params.gravity = Gravity.CENTER;
		return params;
	}
	
	private void initNextBtn(ImageButton nextBtn) {
		nextBtn.setId(Id.TOOL_TIP_NEXT_BTN_ID);
		nextBtn.setBackgroundDrawable(Util.readResourcesDrawable("next_160.png"));
		nextBtn.setScaleType(ImageView.ScaleType.FIT_XY);
		
		nextBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same climb as in the close handler; root is the container whose layout params
				// get moved.
				ViewGroup parent = (ViewGroup)v.getParent();
				ViewGroup root   = (ViewGroup)parent.getParent();
				
				// New FrameLayout params are built on each click, so the container's own parent
				// must be a FrameLayout for the top margin to take effect.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
				params.gravity = Gravity.TOP;

				parent.setPadding(Constants.TOOL_TIP_LAYOUT_PADDING_LRB, 0, Constants.TOOL_TIP_LAYOUT_PADDING_LRB, Constants.TOOL_TIP_LAYOUT_PADDING_LRB);
				// From the first Next onward the padding sits at the bottom and the background
				// changes, whichever step is showing.
				parent.setBackgroundDrawable(Util.readResourcesDrawable("tool_tip_small_center_300.png"));
				//Get the top of the lock image
				ImageView lockBg = (ImageView)activity.findViewById(Id.LOCK_BG_ID);
		    	int[] loc = new int[2];
		    	lockBg.getLocationOnScreen(loc);
		    	int topMargin = loc[1];

				// Places the bar 40 dp above the lock image; for example, a lock top at 900 px, a
				// bar height of 120 px and 40 dp converting to 80 px give 900 - 120 - 80 = 700.
				topMargin = topMargin - Constants.TOOL_TIP_LAYOUT_HEIGHT - (int)Util.convertDpToPixel(40);
				
				LinearLayout shortcutLayout = (LinearLayout)activity.findViewById(Id.SHORTCUT_CONTROL_AREA_ID);
				loc = new int[2];
				// This position is only used on the second step, to place the bar above the
				// shortcut area.
				shortcutLayout.getLocationOnScreen(loc);
				
				TextView tipText = (TextView)activity.findViewById(Id.TOOL_TIP_TEXTVIEW_ID);
				// First click: the marker still holds its starting value, so it moves to the
				// lock-based margin. Second click: it matches that margin again, so it moves above
				// the shortcuts. If the lock image has moved between clicks, neither branch runs
				// and the bar keeps its margin and text.
				if(tipTopMargin == Constants.SEARCH_BG_HEIGHT / 2) {
					tipTopMargin = topMargin;
					tipText.setText("slide here to unlock");					
				} else if(tipTopMargin == topMargin) {
					tipText.setText("choose your shortcuts");
					// Hiding Next ends the sequence, so only the close button remains.
					v.setVisibility(View.INVISIBLE);
					tipTopMargin = loc[1] - Constants.TOOL_TIP_LAYOUT_HEIGHT - (int)Util.convertDpToPixel(40);
				}
				
				params.topMargin = tipTopMargin;
				
				// Applies the margin to the container, moving the whole bar to the step's
				// position.
				root.setLayoutParams(params);
			}
		});
	}
	
	
	private LinearLayout.LayoutParams getNextBtnParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Constants.TOOL_TIP_NEXT_BTN_HEIGHT, 0.22F);
		params.gravity = Gravity.CENTER;
		return params;
	}
}
