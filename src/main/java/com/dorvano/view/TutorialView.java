package com.dorvano.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvano.DorvaNoLockScreenActivity;
import com.dorvano.model.Id;
import com.dorvano.util.Util;

/**
 * Used to display the first run as a tutorial
 * and after theme tutorial as a how to use
 */
public class TutorialView extends LayoutElement {
	

	public TutorialView(){
		super("tutorialView");
	}
	
	public LinearLayout getView(Activity activity) {
		return initView(activity);
	}

	@Override
	public LinearLayout initView(final Activity activity) {
		LinearLayout tutorialLayout = new LinearLayout(activity);
		tutorialLayout.setLayoutParams(getTutorialLayoutParams());
		
		tutorialLayout.setBackgroundDrawable(Util.readResourcesDrawable("tutorial_thumb.png"));
		
		// Any touch on the overlay dismisses it. Returning true consumes the event, so views
		// underneath do not receive that touch.
		tutorialLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try{
					/** Clean Up - Hide tutorial method */
					FrameLayout rootFrameLayout = (FrameLayout)activity.findViewById(Id.MAIN_ROOT_FRAME_LAYOUT_ID);
					//Remove the tutorial view
					rootFrameLayout.removeView(v);
					//set to first run to false when tutorial is closed
					DorvaNoLockScreenActivity.isFirstRun = false;
					//set theme changed to false when the tutorial is displayed after theme changed
					Util.themeChanged = false; 
				}catch (Exception e) {e.printStackTrace();}
				
				// The touch is consumed even when the removal failed.
				return true;
			}
		});
		
		return tutorialLayout;
	}
	
	private LinearLayout.LayoutParams getTutorialLayoutParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		params.gravity = Gravity.TOP;
		return params;
	}
	
}
