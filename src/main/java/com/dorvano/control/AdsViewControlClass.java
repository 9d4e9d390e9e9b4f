/*
 * Places an ad view on screen in one of three ways chosen from the ad control's position and the
 * configured activation count. It either swaps the ad into the main linear layout in place of
 * another control, overlays it on the touch frame layout at a computed top margin, or, in the
 * main-screen case, does nothing here. The replaced or covered control is picked by sorting the
 * other controls by height and finding where the ad's height would fall. Call
 * actionAsPerTheAdsControlState after construction; it sets the shared on-screen flag once the ad
 * is added.
 */
package com.dorvano.control;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvano.configure.ConfigureData;
import com.dorvano.configure.Control;
import com.dorvano.model.Id;
import com.dorvano.util.Util;
import com.dorvano.view.LayoutElementFactory;

import java.util.Arrays;
import java.util.Comparator;

public class AdsViewControlClass {

	private ConfigureData config = Util.getConfig();
	private Activity activity;
	private Control adsLayoutControl;
	private adsControlState adsControlViewState;
	/**
	 * Number of activations taken from the control properties.
	 */
	public static int total_no_of_activation = 0;
	/**
	 * Number of items to display, taken from the control properties.
	 */
	public static int numberOfItems = 0;

	public AdsViewControlClass(Activity activity, Control adsLayoutControl) {
		this.adsLayoutControl = adsLayoutControl;
		this.activity = activity;
		// These static counts are overwritten from the configuration each time an instance is
		// built, so every instance shares the latest values.
		total_no_of_activation = config.getControlProperties().getNum_of_activations();
		numberOfItems = config.getControlProperties().getNo_of_items_to_display();
	}
	
	//Sub ads states
	private static enum adsControlState{
		REPLACE,
		ON_MAIN_SCREEN,
		ON_TOUCH_DYNAMIC
	}

	/**
	 * This method gets the state of ads control layout
	 * REPLACE : replace a element from layout with add.
	 * ON_MAIN_SCREEN :  add on top of main screen.
	 * ON_TOUCH_DYNAMIC : add on Touch screen.
	 */
	
	private adsControlState getAdsViewControlAction(){
		// The result depends on two values: with zero activations, a position above 0 gives
		// ON_MAIN_SCREEN and 0 or below gives REPLACE, while any nonzero activation count gives
		// ON_TOUCH_DYNAMIC; for example position 3 with 0 activations gives ON_MAIN_SCREEN.
		int adsPosition = adsLayoutControl.getPosition();
		int adsNOA = config.getControlProperties().getNum_of_activations();
		if(adsPosition > 0){
			if(adsNOA == 0)
				return adsControlState.ON_MAIN_SCREEN;
		}else{
			if(adsNOA == 0)
				return adsControlState.REPLACE;
		}
		return adsControlState.ON_TOUCH_DYNAMIC;
	}

	/**
	 * This method places the ads control layout according to its state
	 * 
	 */
	public void actionAsPerTheAdsControlState(){
		adsControlViewState = getAdsViewControlAction();
		if(adsControlViewState == adsControlState.ON_MAIN_SCREEN){
		}else if(adsControlViewState == adsControlState.REPLACE){
			Control[] controls = new Control[config.getControls().length];
			Control[] layoutControls = config.getControls();
			// The size assumes exactly one ad control and one unlock control exist in the
			// configuration.
			Control[] sortedControlByHeight = new Control[layoutControls.length - 2];//All controls except the ads and unlock areas.
			int i= 0;
			Control mControl;
			for(int k = 0; k < layoutControls.length; k++){
				mControl = layoutControls[k];
				if(!mControl.getType().equalsIgnoreCase("adscontrol_area") && !mControl.getType().equalsIgnoreCase("unlock_area")){
					sortedControlByHeight[i] = layoutControls[k];
					i++;
				}
			}
			Arrays.sort(sortedControlByHeight, new Comparator<Control>() {
				@Override
				public int compare(Control object1, Control object2) {
					// Equal heights return -1 instead of 0, so this ordering never reports a
					// match.
					int diff = (object1.getCalculatedHeight() > object2.getCalculatedHeight() ? 1 : (object1.getCalculatedHeight() < object2.getCalculatedHeight()  ? -1 : 0));
					return diff == 0 ? -1 : diff;
				}
			});

			Comparator<Control> c = new Comparator<Control>() {
				@Override
				public int compare(Control object1, Control object2) {
					int diff = (object1.getCalculatedHeight() > object2.getCalculatedHeight() ? 1 : (object1.getCalculatedHeight() < object2.getCalculatedHeight()  ? -1 : 0));
					return diff == 0 ? -1 : diff;
				}
			};

			// Because the comparator never returns 0, binarySearch returns -(insertion point)-1,
			// and negating and subtracting 1 yields the insertion point; with heights 40, 80, 120
			// and an ad of 90 the point is 2, picking the 120 control, and an ad of exactly 80
			// also lands at 2 since equal heights count as smaller.
			int matchedHeightControlIndex = -Arrays.binarySearch(sortedControlByHeight, LayoutElementFactory.getInstance().getControlByName("adscontrol_area"), c) - 1;
			// An ad taller than every control gives an insertion point equal to the length, so it
			// is clamped to the tallest control.
			matchedHeightControlIndex = (matchedHeightControlIndex < sortedControlByHeight.length)?matchedHeightControlIndex:sortedControlByHeight.length-1;
			Control replaceableControl = sortedControlByHeight[matchedHeightControlIndex];
			LinearLayout mainLayout = (LinearLayout)activity.findViewById(Id.MAIN_LAYOUT_ID);
			// Positions are treated as 1-based, so position 3 is child index 2; adding the ad at
			// that same index keeps the layout order intact.
			mainLayout.removeViewAt(replaceableControl.getPosition() -1);
			View v = LayoutElementFactory.getInstance().createElement(adsLayoutControl.getType(), adsLayoutControl.getCalculatedHeight(), activity);
			mainLayout.addView(v, replaceableControl.getPosition() -1);
			Util.isAdsControlOnScreen = true;
		}else if(adsControlViewState == adsControlState.ON_TOUCH_DYNAMIC){
			Control[] controls = new Control[config.getControls().length];
			Control[] layoutControls = config.getControls();
			Control[] sortedControlByHeight = new Control[layoutControls.length - 2];//All controls except the ads and unlock areas.
			int i= 0;
			Control mControl;
			for(int k = 0; k < layoutControls.length; k++){
				mControl = layoutControls[k];
				if(!mControl.getType().equalsIgnoreCase("adscontrol_area") && !mControl.getType().equalsIgnoreCase("unlock_area")){
					sortedControlByHeight[i] = layoutControls[k];
					i++;
				}
			}
			int adsControlHeight = adsLayoutControl.getCalculatedHeight();
			Arrays.sort(sortedControlByHeight, new Comparator<Control>() {
				@Override
				public int compare(Control object1, Control object2) {
					int diff = (object1.getCalculatedHeight() > object2.getCalculatedHeight() ? 1 : (object1.getCalculatedHeight() < object2.getCalculatedHeight()  ? -1 : 0));
					return diff == 0 ? -1 : diff;
				}
			});

			Comparator<Control> c = new Comparator<Control>() {
				@Override
				public int compare(Control object1, Control object2) {
					int diff = (object1.getCalculatedHeight() > object2.getCalculatedHeight() ? 1 : (object1.getCalculatedHeight() < object2.getCalculatedHeight()  ? -1 : 0));
					return diff == 0 ? -1 : diff;
				}
			};

			// Same insertion-point search as the replace case, but here the chosen control is
			// covered by an overlay rather than removed.
			int matchedHeightControlIndex = -Arrays.binarySearch(sortedControlByHeight, LayoutElementFactory.getInstance().getControlByName("adscontrol_area"), c) - 1;
			matchedHeightControlIndex = (matchedHeightControlIndex < sortedControlByHeight.length)?matchedHeightControlIndex:sortedControlByHeight.length-1;
			Control replaceableControl = sortedControlByHeight[matchedHeightControlIndex];
			//first check unlock area position
			int unlockPosition = LayoutElementFactory.getInstance().getControlElementPosition("unlock_area");
			int unlockScreenPosition = LayoutElementFactory.getInstance().getControlElementScreenPosition("unlock_area");
			int unlockHeight = LayoutElementFactory.getInstance().getControlElementHeight("unlock_area");
			int adsControlTopMargin;
			// Without a control to cover, the ad is placed next to the unlock area: below it when
			// it sits at position 0, above it when there is room (screen position 500, ad 100
			// gives margin 400), and otherwise below it (height 150 at screen position 50 gives
			// margin 200).
			if(replaceableControl == null){
				if(unlockPosition == 0){
					adsControlTopMargin = unlockHeight;
				}else{
					if(unlockScreenPosition > adsControlHeight){
						adsControlTopMargin = unlockScreenPosition - adsControlHeight;
					}else{
						adsControlTopMargin = unlockHeight + unlockScreenPosition;
					}
				}
			}else{
				adsControlTopMargin = replaceableControl.getScreenPosition();
				// The overlay takes the covered control's height so it hides exactly that control.
				adsLayoutControl.setCalculatedHeight(replaceableControl.getCalculatedHeight());
			}
			
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, adsLayoutControl.getCalculatedHeight());
			param.topMargin = adsControlTopMargin;
			param.gravity = Gravity.TOP;
			FrameLayout touchFrameLayout = (FrameLayout)activity.findViewById(Id.MAIN_TOUCH_FRAME_LAYOUT_ID);
			View v = LayoutElementFactory.getInstance().createElement(adsLayoutControl.getType(), adsLayoutControl.getCalculatedHeight(), activity);
			touchFrameLayout.addView(v, param);
			Util.isAdsControlOnScreen = true;
		}
	}
}
