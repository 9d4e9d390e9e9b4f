/*
 * Holds the app's shared layout numbers as public static fields and fills in per-density sizes at
 * run time. Fields start with the values given at their declarations, and those that call
 * Util.convertDpToPixel are computed once when the class is first initialized, so whatever that
 * conversion reads must be ready before Constants is first touched. setValues then reads
 * Model.deviceDensity and overwrites a large group of size, margin and padding fields with
 * converted pixel values for the matching density, leaving the rest at their declared values. It
 * has to run after Model.deviceDensity is set and before views read these fields. A set of final
 * event-name strings sits alongside the sizes.
 */
package com.dorvano.util;

import android.util.DisplayMetrics;
import android.view.ViewGroup.LayoutParams;

import com.dorvano.model.Model;

/**
 * Every member is static, so instances hold no state and every read goes through the class name.
 * The int and float fields are not final, which is what lets setValues overwrite them after class
 * initialization; a caller that copies one into a local variable or a view before setValues runs
 * keeps the older number.
 */
@SuppressWarnings("javadoc")
public class Constants {
	
	/**
	 * Date and time block sizes. setValues stores TIME_TEXT_SIZE and DATE_DAY_TEXT_SIZE as raw
	 * numbers, while the margin, padding and height fields here go through Util.convertDpToPixel.
	 * All of these start at 0 and stay 0 if the density matches no case.
	 */
	public static int TIME_TEXT_SIZE;
	public static int DATE_DAY_TEXT_SIZE;
	public static int DATE_LAYOUT_MARGIN_T;
	public static int TIME_PADDING_LEFT;
	public static int DATE_DAY_LAYOUT_HEIGHT;
	/**
	 * Explicitly 0, the same as the implicit default of its neighbours. Each density branch
	 * replaces it: converted 75 dp on DENSITY_LOW and converted 100 dp on every other listed
	 * density.
	 */
	public static int DATE_TIME_LAYOUT_HEIGHT = 0;

	/**
	 * SEARCH_BG_HEIGHT becomes converted 60 dp in every density branch. The four SEARCH_BG_PADDING
	 * fields below are never assigned anywhere in this class, so unless other code writes them
	 * they read as 0.
	 */
	public static int SEARCH_BG_HEIGHT;
	public static int SEARCH_BG_PADDING_LEFT;
	public static int SEARCH_BG_PADDING_TOP;
	public static int SEARCH_BG_PADDING_RIGHT;
	public static int SEARCH_BG_PADDING_BOTTOM;

	/**
	 * Vertical margins for the search row and the settings button size. Every listed density uses
	 * 17 dp for both margins and 27 dp for both button sides, converted; an unlisted density
	 * leaves all four at 0.
	 */
	public static int SEARCH_ITEMS_MARGIN_TOP;
	public static int SEARCH_ITEMS_MARGIN_BOTTOM;
	public static int SETTINGS_BTN_HEIGHT;
	public static int SETTINGS_BTN_WIDTH;

	/**
	 * Search bar pieces, all assigned by every density branch and 0 otherwise. The clear button
	 * varies the most: 40x20 dp on low density, 25x20 on medium, 25x22 in the 180 and high cases,
	 * and 22x18 on xhigh and xxhigh (width x height).
	 */
	public static int SEARCH_CLEAR_BTN_PADDING_R;
	public static int MIC_BTN_HEIGHT;
	public static int MIC_BTN_WIDTH;
	public static int MIC_BTN_RIGHT_MARGIN;
	public static int MIC_BTN_LEFT_MARGIN;
	public static int SEARCH_BAR_HEIGHT;
	public static int SEARCH_BAR_WIDTH;
	public static int SEARCH_EDITTEXT_PADDING_RIGHT;
	public static int SEARCH_EDITTEXT_PADDING_LR;
	public static int SEARCH_CLEAR_BTN_HEIGHT;
	public static int SEARCH_CLEAR_BTN_WIDTH;
	public static int SETTINGS_BTN_RIGHT_MARGIN;
	/**
	 * NOTIFICATION_WIDTH is set by every density branch to LayoutParams.WRAP_CONTENT, the sizing
	 * sentinel -2 rather than a pixel count, so it only makes sense passed as a layout parameter,
	 * not added or compared as a size. NOTIFICATION_HEIGHT is converted 20 dp everywhere.
	 */
	public static int NOTIFICATION_HEIGHT;
	public static int NOTIFICATION_WIDTH;
	public static int SHORTCUT_LAYOUT_MARGIN_LR;
	/**
	 * Explicitly 0. It is the one shortcut spacing field that the DENSITY_MEDIUM branch does not
	 * assign, so on a medium-density device it keeps 0, or whatever an earlier setValues call for
	 * another density left behind. All other listed densities set it to converted 3 dp.
	 */
	public static int SHORTCUT_LAYOUT_PADDING_TB = 0;
	public static int SHORTCUT_LAYOUT_PADDING_LR;
	public static int SHORTCUT_ICON_LAYOUT_MARGIN_LR;
	public static int SHORTCUT_ICON_LAYOUT_MARGIN_TB;
	/**
	 * Declared as the raw number 15, but every density branch replaces it with a converted value:
	 * 7 dp on the listed densities except DENSITY_XXHIGH, which swaps it with
	 * SHORTCUT_ICON_LAYOUT_MARGIN_TB to give 5 dp padding and a 7 dp margin.
	 */
	public static int SHORTCUT_ICON_LAYOUT_PADDING_TB = 15;
	/**
	 * The two drag scale factors are never assigned in this class and read as 0.0f unless written
	 * elsewhere. SHORTCUT_ICON_SCALE_XY and VALUE_ZERO are not touched by setValues, so they keep
	 * 1.2F and 0 on every density.
	 */
	public static float SHORTCUT_ICON_SCALE_FACTOR_DRAG;
	public static float SHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER;
	public static float SHORTCUT_ICON_SCALE_XY = 1.2F;
	public static int VALUE_ZERO = 0;
	/**
	 * These literal defaults (80, 110, 80, 80, 100) are plain numbers, not converted from dp; they
	 * survive only when setValues hits the default case or is never called. Every listed density
	 * overwrites all five; for example SHORTCUT_IMAGE_HEIGHT becomes converted 40 dp, or 35 dp on
	 * DENSITY_XXHIGH, and SHORTCUT_LAYOUT_HEIGHT becomes 55 dp, or 80 dp on xxhigh.
	 */
	public static int SHORTCUT_IMAGE_HEIGHT = 80;
	public static int SHORTCUT_LAYOUT_HEIGHT = 110;
	public static int SETTINGS_APP_STATUS_TOGGLE_WIDTH = 80;
	public static int SETTINGS_APP_STATUS_TOGGLE_HEIGHT = 80;
	public static int SETTINGS_TITLE_LAYOUT_HEIGHT = 100;

	/**
	 * The raw defaults 76 and 21 are replaced on every listed density by converted 38 and 10 dp.
	 * The right margin below becomes converted 12 dp, except 20 dp in the 180 case.
	 */
	public static int SETTINGS_STATUS_TOGGLE_WIDTH = 76;
	public static int SETTINGS_STATUS_TOGGLE_HEIGHT = 21;

	public static int SETTINGS_STATUS_TOGGLE_MARGIN_RIGHT = 25;

	/**
	 * Only PADDING_LEFT is overwritten by setValues, with converted 5 dp; the top, right and
	 * bottom paddings stay at their literal 0 on every density.
	 */
	public static int SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_LEFT = 10;
	public static int SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_TOP = 0;
	public static int SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_RIGHT = 0;
	public static int SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_BOTTOM = 0;

	/**
	 * This margin, SETTINGS_BUTTON_HEIGHT and SETTINGS_SHORTCUT_LIST_ITEM_PADDING become converted
	 * 12, 42 and 5 dp on every listed density; the raw 25, 70 and 10 apply only when no case
	 * matches.
	 */
	public static int SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_RIGHT = 25;
	public static int SETTINGS_BUTTON_HEIGHT = 70;
	public static int SETTINGS_SHORTCUT_LIST_ITEM_PADDING = 10;

	/**
	 * Toggle button sizes. Height is converted 20 dp except on DENSITY_MEDIUM, where it is 25 dp;
	 * width is 30 dp except in the 180 case, where it is 20 dp. SETTINGS_ON_OFF_TBUTTON_HEIGHT is
	 * 20 dp on every listed density.
	 */
	public static int SETTINGS_SHORTCUT_TBUTTON_HEIGHT = 40;
	public static int SETTINGS_SHORTCUT_TBUTTON_WIDTH = 60;
	public static int SETTINGS_ON_OFF_TBUTTON_HEIGHT = 40;
	/**
	 * Holds LayoutParams.WRAP_CONTENT (-2), a sizing sentinel rather than a pixel height, and
	 * setValues never changes it.
	 */
	public static int SETTINGS_SHORTCUT_TEXTVIEW_HEIGHT = LayoutParams.WRAP_CONTENT;

	/**
	 * None of the CAMERA fields is assigned in this class, so they read as 0 unless other code
	 * sets them.
	 */
	public static int CAMERA_PADDING;
	public static int CAMERA_HEIGHT;
	public static int CAMERA_WIDTH;
	public static int CAMERA_MARGIN_BOTTOM;
	public static int CAMERA_MARGIN_LEFT;

	/**
	 * Offsets for the autocomplete list. setValues stores converted 15 dp for the vertical one and
	 * a negative converted value for the horizontal one: -25 dp on most listed densities and -40
	 * dp in the 180 case. The (int) cast truncates toward zero, so a conversion result of -37.5
	 * would be stored as -37, not -38.
	 */
	public static int AUTOCOMPLETE_VERTICAL_OFFSET = 30;
	public static int AUTOCOMPLETE_HORIZONTAL_OFFSET = -50;
	/**
	 * NOTIFICATION_PADDING becomes converted 3 dp on DENSITY_LOW and DENSITY_MEDIUM and 1 dp on
	 * the 180, high, xhigh and xxhigh cases. SHORTCUT_ICON_PADDING_TR becomes 5 dp on medium and
	 * xhigh and 2 dp on the other listed densities.
	 */
	public static int NOTIFICATION_PADDING = 7;
	public static int SHORTCUT_ICON_PADDING_TR = 10;
	/**
	 * These three are untouched by setValues, so the list width and height stay 0 and the text
	 * size stays the raw 14 on every density.
	 */
	public static int AUTOCOMPLETE_LIST_WIDTH = 0;
	public static int AUTOCOMPLETE_LIST_HEIGHT = 0;
	public static int AUTOCOMPLETE_LIST_TEXT_SIZE = 14;
	public static int SEARCH_CLEAR_MARGIN_RIGHT = 25; // in px

	/**
	 * A raw number that setValues never changes.
	 */
	public static int ACTION_GUIDE_TEXT_SIZE = 24;

	/**
	 * Settings layout padding on all four sides; each listed density replaces the raw 5 with
	 * converted 2 dp.
	 */
	public static int SETTINGS_LAYOUT_PADDING_LEFT = 5;
	public static int SETTINGS_LAYOUT_PADDING_BOTTOM = 5;
	public static int SETTINGS_LAYOUT_PADDING_RIGHT = 5;
	public static int SETTINGS_LAYOUT_PADDING_TOP = 5;

	/**
	 * setValues replaces only LEFT and TOP, with converted 5 and 2 dp; RIGHT and BOTTOM stay 0 on
	 * every density. The title text view margins below follow the same split and the same numbers.
	 */
	public static int SETTINGS_TITLE_PADDING_LEFT = 10;
	public static int SETTINGS_TITLE_PADDING_TOP = 5;
	public static int SETTINGS_TITLE_PADDING_RIGHT = 0;
	public static int SETTINGS_TITLE_PADDING_BOTTOM = 0;

	public static int SETTINGS_TITLE_TEXTVIEW_MARGIN_LEFT = 10;
	public static int SETTINGS_TITLE_TEXTVIEW_MARGIN_TOP = 5;
	public static int SETTINGS_TITLE_TEXTVIEW_MARGIN_RIGHT = 0;
	public static int SETTINGS_TITLE_TEXTVIEW_MARGIN_BOTTOM = 0;

	/**
	 * setValues replaces only the left margin, with converted 17 dp; the other three stay 0.
	 */
	public static int SETTINGS_STATUS_TEXT_MARGIN_LEFT = 35;
	public static int SETTINGS_STATUS_TEXT_MARGIN_TOP = 0;
	public static int SETTINGS_STATUS_TEXT_MARGIN_RIGHT = 0;
	public static int SETTINGS_STATUS_TEXT_MARGIN_BOTTOM = 0;

	/**
	 * Both status layout margins become converted 5 dp on every listed density, and both shortcut
	 * list layout margins below become 12 dp.
	 */
	public static int SETTINGS_STATUS_LAYOUT_MARGIN_LEFT = 10;
	public static int SETTINGS_STATUS_LAYOUT_MARGIN_RIGHT = 10;

	public static int SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT = 25;
	public static int SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT = 25;

	/**
	 * Shortcut button margins become converted 12, 2 and 12 dp on every listed density; there is
	 * no bottom-margin field. The language text view left margin below becomes 7 dp.
	 */
	public static int SETTINGS_SHORTCUT_BUTTON_MARGIN_LEFT = 25;
	public static int SETTINGS_SHORTCUT_BUTTON_MARGIN_TOP = 5;
	public static int SETTINGS_SHORTCUT_BUTTON_MARGIN_RIGHT = 25;

	public static int SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_LEFT = 15;
	
	/**
	 * Autocomplete row metrics. Every listed density stores the same converted values: a 40 dp
	 * row, 5 dp padding, a 25x25 dp image with 2 dp top, bottom and right margins and a 5 dp left
	 * margin, and a 25 dp text view with 10 dp left and 2 dp right padding.
	 */
	public static int AUTOCOMPLETE_LIST_ITEM_HEIGHT = 80;
	public static int AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB = 10;

	public static int AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_HEIGHT = 50;
	public static int AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_WIDTH = 50;

	public static int AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_TOP = 4;
	public static int AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_BOTTOM = 4;
	public static int AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_RIGHT = 4;
	public static int AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_LEFT = 10;

	public static int AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_HEIGHT = 50;
	public static int AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_LEFT = 20;
	/**
	 * The bottom and top text view paddings are not assigned by setValues and stay 0 on every
	 * density.
	 */
	public static int AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_BOTTOM = 0;
	public static int AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_RIGHT = 4;
	public static int AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_TOP = 0;
	
	/**
	 * Tool tip sizes. The heights and padding become converted 50, 20, 20 and 10 dp on every
	 * listed density, while TOOL_TIP_TEXT_SIZE is a raw number picked per density: 10 on low, 12
	 * on medium, 15 in the 180 and high cases, 17 on xhigh and xxhigh.
	 */
	public static int TOOL_TIP_LAYOUT_HEIGHT = 70;
	public static int TOOL_TIP_CLOSE_BTN_HEIGHT = 40;
	public static int TOOL_TIP_NEXT_BTN_HEIGHT = 40;
	public static int TOOL_TIP_TEXT_SIZE = 15;
	public static int TOOL_TIP_LAYOUT_PADDING_LRB = 10;
	
	/**
	 * ACTION_GUIDE_VIEW_HEIGHT holds the plain number 55 until setValues runs; after that every
	 * listed density stores converted 55 dp, so before and after the call it can differ.
	 * STATUS_BAR_HEIGHT and ADS_CONTROL_VIEW_HEIGHT are never touched by setValues.
	 */
	public static int ACTION_GUIDE_VIEW_HEIGHT = 55;
	public static int STATUS_BAR_HEIGHT = 25;
	public static int ADS_CONTROL_VIEW_HEIGHT = 25;
	
	/**
	 * Theme sizes are computed during class initialization, not in setValues, so they are
	 * converted once with whatever Util.convertDpToPixel sees at that moment and are not
	 * recomputed when setValues runs later. THEME_TITLE_TEXT_SIZE is a raw number.
	 */
	public static int THEME_TITLE_ICON_HEIGHT = (int) Util.convertDpToPixel(30);
	public static int THEME_TITLE_ICON_WIDTH = (int) Util.convertDpToPixel(30);
	public static int THEME_TITLE_TEXT_SIZE = 24;
	public static int THEME_THUMB_HEIGHT = (int) Util.convertDpToPixel(134);
	public static int THEME_THUMB_WIDTH = (int) Util.convertDpToPixel(75);
	public static int THEME_ROOT_LAYOUT_PADDING_LEFT = (int) Util.convertDpToPixel(0);
	public static int THEME_ROOT_LAYOUT_PADDING_TOP = (int) Util.convertDpToPixel(5);
	public static int THEME_ROOT_LAYOUT_PADDING_RIGHT = (int) Util.convertDpToPixel(5);
	public static int THEME_ROOT_LAYOUT_PADDING_BOTTOM = (int) Util.convertDpToPixel(5);
	
	/**
	 * Not assigned anywhere else in this class, so any other value has to come from outside it.
	 */
	public static String UNLOCK_BG_SCALE_TYPE = ""; // default
	
	/**
	 * The UNLOCK fields have no initializer and no assignment in this class, so they read as 0
	 * unless set elsewhere.
	 */
	public static int UNLOCK_HEIGHT;
	public static int UNLOCK_WIDTH;
	public static int UNLOCK_AREA_HEIGHT;
	public static int UNLOCK_MARGIN_RIGHT;
	public static int UNLOCK_MARGIN_BOTTOM;
	public static int UNLOCK_BG_HEIGHT;
	public static int UNLOCK_BG_WIDTH;
	public static int UNLOCK_BG_PADDING;
	
	/**
	 * Lock button and background sizes are converted from 72 and 90 dp during class
	 * initialization, like the theme fields, and setValues leaves them alone. The LOCK margins,
	 * LOCK_PADDING and WIDGET_AREA_HEIGHT have no initializer or assignment here and read as 0.
	 */
	public static int LOCK_BUTTON_WIDTH = (int) Util.convertDpToPixel(72);;
	public static int LOCK_BUTTON_HEIGHT =(int) Util.convertDpToPixel(72);;
	public static int LOCK_MARGIN_TOP;
	public static int LOCK_MARGIN_BOTTOM;
	public static int LOCK_MARGIN_LEFT;
	public static int LOCK_MARGIN_RIGHT;
	public static int LOCK_BG_WIDTH = (int) Util.convertDpToPixel(90);;
	public static int LOCK_BG_HEIGHT = (int) Util.convertDpToPixel(90);;
	public static int LOCK_PADDING;
	public static int WIDGET_AREA_HEIGHT;;
	
	// event execution information
	public static final String SUGEGSTION_SEARCH = "SuggestionSearch";
	/**
	 * As static final String fields initialized with literals these are compile-time constants,
	 * which Java copies into every class that references them; changing a value means recompiling
	 * those callers, and whatever is recorded under the old text no longer matches the new one.
	 */
	public static final String TEXT_SEARCH = "TextSearch";
	public static final String USER_SEARCH = "user search";
	public static final String VOICE_ACTIVATED = "voice search start";

	public static final String BUTTON_TOGGLED = "button toggled";
	public static final String BUTTON_CLICKED = "button clicked";

	public static final String APP_ACTIVATED = "App activated";
	public static final String APP_DEACTIVATED = "App deactivated";

	public static final String THEME_CHANGED = "theme changed";
	public static final String WIDGET_CHANGED = "widget changed";

	public static final String WIDGET_DELETED = "widget deleted";

	/**
	 * Callers comparing recorded event text must use these strings exactly as written, spelling
	 * included.
	 */
	public static final String CHANGE_APP_FROM_SHORTCUT = "change app from shorcut";
	public static final String OPENS_APP_FROM_SHORTCUT = "opens app from shorcut";

	/**
	 * Setting the specific values for specifics device
	 */
	public static void setValues() {
		
		// Branches on exact equality with the density value; there is no range test, so a density
		// between or beyond the listed buckets, such as DisplayMetrics.DENSITY_TV (213),
		// DENSITY_400 or DENSITY_XXXHIGH (640), reaches the default case and every field keeps its
		// current value. Each call writes only the fields listed in the chosen branch, so a field
		// a branch omits keeps its declared value or one from an earlier call.
		switch(Model.deviceDensity) {
		
			// DENSITY_LOW (120). Compared with the medium branch it uses smaller date and time
			// values: a 75 dp date-time height, a 35 dp day row, text sizes 15 and 35 instead of
			// 27 and 70, and a 12 dp top margin instead of 10.
			case DisplayMetrics.DENSITY_LOW:
			
				// Each dimension goes through Util.convertDpToPixel and is cast to int, which
				// drops any fraction toward zero; a conversion result of 112.5 would be stored as
				// 112.
				DATE_TIME_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(75);
				DATE_DAY_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(35));
				// Text sizes are stored as raw numbers, not passed through Util.convertDpToPixel,
				// so they do not scale with the conversion the way the surrounding dimensions do.
				DATE_DAY_TEXT_SIZE = 15;
				TIME_TEXT_SIZE = 35;
				DATE_LAYOUT_MARGIN_T = (int) (Util.convertDpToPixel(12));

				TIME_PADDING_LEFT = (int) (Util.convertDpToPixel(5));

				SHORTCUT_LAYOUT_PADDING_TB = (int) (Util.convertDpToPixel(3));

				SEARCH_BG_HEIGHT = (int) (Util.convertDpToPixel(60));

				SETTINGS_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SETTINGS_BTN_WIDTH = (int) (Util.convertDpToPixel(27));
				MIC_BTN_WIDTH = (int) (Util.convertDpToPixel(17));
				MIC_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_WIDTH = (int) (Util.convertDpToPixel(150));
				// Low density gives the edit text 10 dp side padding and, below, a 40 dp wide
				// clear button, against 7 dp and 25 dp on the medium branch.
				SEARCH_EDITTEXT_PADDING_LR = (int) (Util.convertDpToPixel(10));
				SEARCH_EDITTEXT_PADDING_RIGHT = (int) (Util.convertDpToPixel(30));
				SEARCH_CLEAR_BTN_HEIGHT = (int) (Util.convertDpToPixel(20));
				SEARCH_CLEAR_BTN_WIDTH = (int) (Util.convertDpToPixel(40));
				SEARCH_CLEAR_BTN_PADDING_R = (int) (Util.convertDpToPixel(7));
				SETTINGS_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_LEFT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(5));

				SEARCH_ITEMS_MARGIN_TOP = (int) (Util.convertDpToPixel(17));
				SEARCH_ITEMS_MARGIN_BOTTOM = (int) (Util.convertDpToPixel(17));

				NOTIFICATION_WIDTH = LayoutParams.WRAP_CONTENT;
				NOTIFICATION_HEIGHT = (int) (Util.convertDpToPixel(20));

				
				// Shortcut spacing on low density is a 3 dp layout margin, 5 dp padding and a 1 dp
				// icon margin, against 4, 4 and 2 dp on the medium, 180, high and xhigh branches.
				SHORTCUT_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(3));
				SHORTCUT_LAYOUT_PADDING_LR = (int) (Util.convertDpToPixel(5));
				SHORTCUT_ICON_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(1));

				SHORTCUT_ICON_LAYOUT_MARGIN_TB = (int) (Util
						.convertDpToPixel(5));

				SHORTCUT_ICON_LAYOUT_PADDING_TB = (int) (Util
						.convertDpToPixel(7));
				SHORTCUT_IMAGE_HEIGHT = (int) (Util.convertDpToPixel(40));

				SHORTCUT_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(55));

				SETTINGS_APP_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_APP_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_TITLE_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(50));

				SETTINGS_TITLE_PADDING_LEFT = (int) (Util.convertDpToPixel(5));
				SETTINGS_TITLE_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				SETTINGS_TITLE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_TITLE_TEXTVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));

				SETTINGS_STATUS_TEXT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(17));

				SETTINGS_STATUS_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_STATUS_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(38));
				SETTINGS_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(10));

				SETTINGS_STATUS_TOGGLE_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_BUTTON_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(7));
				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_BUTTON_HEIGHT = (int) (Util.convertDpToPixel(42));

				SETTINGS_SHORTCUT_LIST_ITEM_PADDING = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));
				SETTINGS_SHORTCUT_TBUTTON_WIDTH = (int) (Util
						.convertDpToPixel(30));
				SETTINGS_ON_OFF_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));
				AUTOCOMPLETE_VERTICAL_OFFSET = (int) (Util.convertDpToPixel(15));
				AUTOCOMPLETE_HORIZONTAL_OFFSET = (int) (Util
						.convertDpToPixel(-25));
				NOTIFICATION_PADDING = (int) (Util.convertDpToPixel(3));
				SHORTCUT_ICON_PADDING_TR = (int) (Util.convertDpToPixel(2));

				SEARCH_CLEAR_MARGIN_RIGHT = (int) (Util.convertDpToPixel(12));

				SETTINGS_LAYOUT_PADDING_LEFT = (int) (Util.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				AUTOCOMPLETE_LIST_ITEM_HEIGHT = (int) (Util
						.convertDpToPixel(40));

				AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_WIDTH = (int) (Util
						.convertDpToPixel(25));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(10));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));
				
				// Tool tip text size 10 here is the smallest of the per-density values.
				TOOL_TIP_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(50);
				TOOL_TIP_CLOSE_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_NEXT_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_TEXT_SIZE = 10;
				TOOL_TIP_LAYOUT_PADDING_LRB = (int) Util.convertDpToPixel(10);
				
				ACTION_GUIDE_VIEW_HEIGHT = (int) Util.convertDpToPixel(55);
				
				// Each branch ends in break; without it Java would fall through and the next
				// branch would overwrite these values.
				break;
			// DENSITY_MEDIUM (160). Unlike the other listed branches it does not assign
			// SHORTCUT_LAYOUT_PADDING_TB, and it alone uses a 25 dp toggle-button height.
			case DisplayMetrics.DENSITY_MEDIUM:

				DATE_TIME_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(100);
				DATE_DAY_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(40));
				DATE_DAY_TEXT_SIZE = 27;
				// Raw text sizes 27 and 70, against 30 and 80 on the 180 case and the higher
				// listed densities.
				TIME_TEXT_SIZE = 70;
				DATE_LAYOUT_MARGIN_T = (int) (Util.convertDpToPixel(10));

				TIME_PADDING_LEFT = (int) (Util.convertDpToPixel(5));

				SEARCH_BG_HEIGHT = (int) (Util.convertDpToPixel(60));

				SETTINGS_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SETTINGS_BTN_WIDTH = (int) (Util.convertDpToPixel(27));
				MIC_BTN_WIDTH = (int) (Util.convertDpToPixel(17));
				MIC_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_WIDTH = (int) (Util.convertDpToPixel(150));
				SEARCH_EDITTEXT_PADDING_LR = (int) (Util.convertDpToPixel(7));
				SEARCH_EDITTEXT_PADDING_RIGHT = (int) (Util.convertDpToPixel(30));
				SEARCH_CLEAR_BTN_HEIGHT = (int) (Util.convertDpToPixel(20));
				SEARCH_CLEAR_BTN_WIDTH = (int) (Util.convertDpToPixel(25));
				SEARCH_CLEAR_BTN_PADDING_R = (int) (Util.convertDpToPixel(7));
				SETTINGS_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_LEFT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(5));

				SEARCH_ITEMS_MARGIN_TOP = (int) (Util.convertDpToPixel(17));
				SEARCH_ITEMS_MARGIN_BOTTOM = (int) (Util.convertDpToPixel(17));

				NOTIFICATION_WIDTH = LayoutParams.WRAP_CONTENT;
				NOTIFICATION_HEIGHT = (int) (Util.convertDpToPixel(20));

				SHORTCUT_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(4));
				SHORTCUT_LAYOUT_PADDING_LR = (int) (Util.convertDpToPixel(4));
				SHORTCUT_ICON_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(2));

				SHORTCUT_ICON_LAYOUT_MARGIN_TB = (int) (Util
						.convertDpToPixel(5));
				SHORTCUT_ICON_LAYOUT_PADDING_TB = (int) (Util
						.convertDpToPixel(7));

				SHORTCUT_IMAGE_HEIGHT = (int) (Util.convertDpToPixel(40));
				SHORTCUT_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(55));

				SETTINGS_APP_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_APP_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_TITLE_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(50));

				SETTINGS_TITLE_PADDING_LEFT = (int) (Util.convertDpToPixel(5));
				SETTINGS_TITLE_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				SETTINGS_TITLE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_TITLE_TEXTVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));

				SETTINGS_STATUS_TEXT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(17));

				SETTINGS_STATUS_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_STATUS_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(38));
				SETTINGS_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(10));

				SETTINGS_STATUS_TOGGLE_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_BUTTON_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(7));
				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_BUTTON_HEIGHT = (int) (Util.convertDpToPixel(42));

				SETTINGS_SHORTCUT_LIST_ITEM_PADDING = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				SETTINGS_SHORTCUT_TBUTTON_WIDTH = (int) (Util
						.convertDpToPixel(30));
				SETTINGS_ON_OFF_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));

				AUTOCOMPLETE_VERTICAL_OFFSET = (int) (Util.convertDpToPixel(15));
				AUTOCOMPLETE_HORIZONTAL_OFFSET = (int) (Util
						.convertDpToPixel(-25));
				NOTIFICATION_PADDING = (int) (Util.convertDpToPixel(3));
				// 5 dp icon padding, a value this branch shares only with DENSITY_XHIGH.
				SHORTCUT_ICON_PADDING_TR = (int) (Util.convertDpToPixel(5));

				SEARCH_CLEAR_MARGIN_RIGHT = (int) (Util.convertDpToPixel(12));

				SETTINGS_LAYOUT_PADDING_LEFT = (int) (Util.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				AUTOCOMPLETE_LIST_ITEM_HEIGHT = (int) (Util
						.convertDpToPixel(40));

				AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_WIDTH = (int) (Util
						.convertDpToPixel(25));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(10));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));
				
				TOOL_TIP_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(50);
				TOOL_TIP_CLOSE_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_NEXT_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_TEXT_SIZE = 12;
				TOOL_TIP_LAYOUT_PADDING_LRB =  (int) Util.convertDpToPixel(10);
				
				ACTION_GUIDE_VIEW_HEIGHT = (int) Util.convertDpToPixel(55);

				
				break;
			// Matches only when the density value is exactly 180. The branch is close to
			// DENSITY_HIGH but uses 0 dp time padding, a 10 dp date margin, 15 dp settings and mic
			// margins, a 20 dp status toggle margin, a 20 dp toggle-button width and a -40 dp
			// autocomplete horizontal offset.
			case 180:
				
				DATE_TIME_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(100);
				DATE_DAY_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(45));
				DATE_DAY_TEXT_SIZE = 30;
				TIME_TEXT_SIZE = 80;
				DATE_LAYOUT_MARGIN_T = (int) (Util.convertDpToPixel(10));

				TIME_PADDING_LEFT = (int) (Util.convertDpToPixel(0));

				SHORTCUT_LAYOUT_PADDING_TB = (int) (Util.convertDpToPixel(3));

				SEARCH_BG_HEIGHT = (int) (Util.convertDpToPixel(60));

				SETTINGS_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SETTINGS_BTN_WIDTH = (int) (Util.convertDpToPixel(27));
				MIC_BTN_WIDTH = (int) (Util.convertDpToPixel(17));
				MIC_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_WIDTH = (int) (Util.convertDpToPixel(150));
				SEARCH_EDITTEXT_PADDING_LR = (int) (Util.convertDpToPixel(7));
				SEARCH_EDITTEXT_PADDING_RIGHT = (int) (Util.convertDpToPixel(30));
				SEARCH_CLEAR_BTN_HEIGHT = (int) (Util.convertDpToPixel(22));
				SEARCH_CLEAR_BTN_WIDTH = (int) (Util.convertDpToPixel(25));
				SEARCH_CLEAR_BTN_PADDING_R = (int) (Util.convertDpToPixel(7));
				// Settings and mic button margins are 15 dp in this branch only; every other
				// listed density uses 7, 7 and 5 dp.
				SETTINGS_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(15));
				MIC_BTN_LEFT_MARGIN = (int) (Util.convertDpToPixel(15));
				MIC_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(15));

				SEARCH_ITEMS_MARGIN_TOP = (int) (Util.convertDpToPixel(17));
				SEARCH_ITEMS_MARGIN_BOTTOM = (int) (Util.convertDpToPixel(17));

				NOTIFICATION_WIDTH = LayoutParams.WRAP_CONTENT;
				NOTIFICATION_HEIGHT = (int) (Util.convertDpToPixel(20));

				SHORTCUT_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(4));
				SHORTCUT_LAYOUT_PADDING_LR = (int) (Util.convertDpToPixel(4));
				SHORTCUT_ICON_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(2));

				SHORTCUT_ICON_LAYOUT_MARGIN_TB = (int) (Util
						.convertDpToPixel(5));
				SHORTCUT_ICON_LAYOUT_PADDING_TB = (int) (Util
						.convertDpToPixel(7));

				SHORTCUT_IMAGE_HEIGHT = (int) (Util.convertDpToPixel(40));
				SHORTCUT_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(55));

				SETTINGS_APP_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_APP_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_TITLE_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(50));

				SETTINGS_TITLE_PADDING_LEFT = (int) (Util.convertDpToPixel(5));
				SETTINGS_TITLE_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				SETTINGS_TITLE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_TITLE_TEXTVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));

				SETTINGS_STATUS_TEXT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(17));

				SETTINGS_STATUS_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_STATUS_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(38));
				SETTINGS_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(10));

				SETTINGS_STATUS_TOGGLE_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(20));

				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_BUTTON_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(7));
				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_BUTTON_HEIGHT = (int) (Util.convertDpToPixel(42));

				SETTINGS_SHORTCUT_LIST_ITEM_PADDING = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));
				SETTINGS_SHORTCUT_TBUTTON_WIDTH = (int) (Util
						.convertDpToPixel(20));
				SETTINGS_ON_OFF_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));

				AUTOCOMPLETE_VERTICAL_OFFSET = (int) (Util.convertDpToPixel(15));
				// -40 dp here versus -25 dp on every other listed density.
				AUTOCOMPLETE_HORIZONTAL_OFFSET = (int) (Util
						.convertDpToPixel(-40));
				NOTIFICATION_PADDING = (int) (Util.convertDpToPixel(1));
				SHORTCUT_ICON_PADDING_TR = (int) (Util.convertDpToPixel(2));

				SEARCH_CLEAR_MARGIN_RIGHT = (int) (Util.convertDpToPixel(12));

				SETTINGS_LAYOUT_PADDING_LEFT = (int) (Util.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				AUTOCOMPLETE_LIST_ITEM_HEIGHT = (int) (Util
						.convertDpToPixel(40));

				AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_WIDTH = (int) (Util
						.convertDpToPixel(25));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(10));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));

				TOOL_TIP_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(50);
				TOOL_TIP_CLOSE_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_NEXT_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_TEXT_SIZE = 15;
				TOOL_TIP_LAYOUT_PADDING_LRB = (int) Util
						.convertDpToPixel(10);

				ACTION_GUIDE_VIEW_HEIGHT = (int) Util.convertDpToPixel(55);

				break;
			// DENSITY_HIGH (240). Shares its date, search and shortcut values with the 180 case
			// apart from the differences listed there, and the settings, autocomplete and tool tip
			// sizes that most branches share.
			case DisplayMetrics.DENSITY_HIGH:
				
				DATE_TIME_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(100);
				DATE_DAY_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(45));
				DATE_DAY_TEXT_SIZE = 30;
				TIME_TEXT_SIZE = 80;
				DATE_LAYOUT_MARGIN_T = (int) (Util.convertDpToPixel(12));

				TIME_PADDING_LEFT = (int) (Util.convertDpToPixel(5));

				SHORTCUT_LAYOUT_PADDING_TB = (int) (Util.convertDpToPixel(3));

				SEARCH_BG_HEIGHT = (int) (Util.convertDpToPixel(60));

				SETTINGS_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SETTINGS_BTN_WIDTH = (int) (Util.convertDpToPixel(27));
				MIC_BTN_WIDTH = (int) (Util.convertDpToPixel(17));
				MIC_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_WIDTH = (int) (Util.convertDpToPixel(150));
				SEARCH_EDITTEXT_PADDING_LR = (int) (Util.convertDpToPixel(7));
				SEARCH_EDITTEXT_PADDING_RIGHT = (int) (Util.convertDpToPixel(30));
				SEARCH_CLEAR_BTN_HEIGHT = (int) (Util.convertDpToPixel(22));
				SEARCH_CLEAR_BTN_WIDTH = (int) (Util.convertDpToPixel(25));
				SEARCH_CLEAR_BTN_PADDING_R = (int) (Util.convertDpToPixel(7));
				SETTINGS_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_LEFT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(5));

				SEARCH_ITEMS_MARGIN_TOP = (int) (Util.convertDpToPixel(17));
				SEARCH_ITEMS_MARGIN_BOTTOM = (int) (Util.convertDpToPixel(17));

				NOTIFICATION_WIDTH = LayoutParams.WRAP_CONTENT;
				NOTIFICATION_HEIGHT = (int) (Util.convertDpToPixel(20));

				SHORTCUT_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(4));
				SHORTCUT_LAYOUT_PADDING_LR = (int) (Util.convertDpToPixel(4));
				SHORTCUT_ICON_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(2));

				SHORTCUT_ICON_LAYOUT_MARGIN_TB = (int) (Util
						.convertDpToPixel(5));
				SHORTCUT_ICON_LAYOUT_PADDING_TB = (int) (Util
						.convertDpToPixel(7));

				SHORTCUT_IMAGE_HEIGHT = (int) (Util.convertDpToPixel(40));
				SHORTCUT_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(55));

				SETTINGS_APP_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_APP_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_TITLE_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(50));

				SETTINGS_TITLE_PADDING_LEFT = (int) (Util.convertDpToPixel(5));
				SETTINGS_TITLE_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				SETTINGS_TITLE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_TITLE_TEXTVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));

				SETTINGS_STATUS_TEXT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(17));

				SETTINGS_STATUS_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_STATUS_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(38));
				SETTINGS_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(10));

				SETTINGS_STATUS_TOGGLE_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_BUTTON_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(7));
				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_BUTTON_HEIGHT = (int) (Util.convertDpToPixel(42));

				SETTINGS_SHORTCUT_LIST_ITEM_PADDING = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));
				SETTINGS_SHORTCUT_TBUTTON_WIDTH = (int) (Util
						.convertDpToPixel(30));
				SETTINGS_ON_OFF_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));

				AUTOCOMPLETE_VERTICAL_OFFSET = (int) (Util.convertDpToPixel(15));
				AUTOCOMPLETE_HORIZONTAL_OFFSET = (int) (Util
						.convertDpToPixel(-25));
				NOTIFICATION_PADDING = (int) (Util.convertDpToPixel(1));
				SHORTCUT_ICON_PADDING_TR = (int) (Util.convertDpToPixel(2));

				SEARCH_CLEAR_MARGIN_RIGHT = (int) (Util.convertDpToPixel(12));

				SETTINGS_LAYOUT_PADDING_LEFT = (int) (Util.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				AUTOCOMPLETE_LIST_ITEM_HEIGHT = (int) (Util
						.convertDpToPixel(40));

				AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_WIDTH = (int) (Util
						.convertDpToPixel(25));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(10));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));
				
				TOOL_TIP_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(50);
				TOOL_TIP_CLOSE_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_NEXT_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_TEXT_SIZE = 15;
				TOOL_TIP_LAYOUT_PADDING_LRB = (int) Util
						.convertDpToPixel(10);
				
				ACTION_GUIDE_VIEW_HEIGHT = (int) Util.convertDpToPixel(55);

				break;
			// DENSITY_XHIGH (320). Differs from the high branch in its 35 dp day row, 18x22 dp
			// clear button, 5 dp shortcut icon padding and tool tip text size 17.
			case DisplayMetrics.DENSITY_XHIGH:

				DATE_TIME_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(100);
				DATE_DAY_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(35));
				DATE_DAY_TEXT_SIZE = 30;
				TIME_TEXT_SIZE = 80;
				DATE_LAYOUT_MARGIN_T = (int) (Util.convertDpToPixel(12));

				TIME_PADDING_LEFT = (int) (Util.convertDpToPixel(5));

				SHORTCUT_LAYOUT_PADDING_TB = (int) (Util.convertDpToPixel(3));

				SEARCH_BG_HEIGHT = (int) (Util.convertDpToPixel(60));

				SETTINGS_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SETTINGS_BTN_WIDTH = (int) (Util.convertDpToPixel(27));
				MIC_BTN_WIDTH = (int) (Util.convertDpToPixel(17));
				MIC_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_WIDTH = (int) (Util.convertDpToPixel(150));
				SEARCH_EDITTEXT_PADDING_LR = (int) (Util.convertDpToPixel(7));
				SEARCH_EDITTEXT_PADDING_RIGHT = (int) (Util.convertDpToPixel(30));
				SEARCH_CLEAR_BTN_HEIGHT = (int) (Util.convertDpToPixel(18));
				SEARCH_CLEAR_BTN_WIDTH = (int) (Util.convertDpToPixel(22));
				SEARCH_CLEAR_BTN_PADDING_R = (int) (Util.convertDpToPixel(7));
				SETTINGS_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_LEFT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(5));

				SEARCH_ITEMS_MARGIN_TOP = (int) (Util.convertDpToPixel(17));
				SEARCH_ITEMS_MARGIN_BOTTOM = (int) (Util.convertDpToPixel(17));

				NOTIFICATION_WIDTH = LayoutParams.WRAP_CONTENT;
				NOTIFICATION_HEIGHT = (int) (Util.convertDpToPixel(20));

				SHORTCUT_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(4));
				SHORTCUT_LAYOUT_PADDING_LR = (int) (Util.convertDpToPixel(4));
				SHORTCUT_ICON_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(2));

				SHORTCUT_ICON_LAYOUT_MARGIN_TB = (int) (Util
						.convertDpToPixel(5));
				SHORTCUT_ICON_LAYOUT_PADDING_TB = (int) (Util
						.convertDpToPixel(7));

				SHORTCUT_IMAGE_HEIGHT = (int) (Util.convertDpToPixel(40));
				SHORTCUT_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(55));

				SETTINGS_APP_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_APP_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_TITLE_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(50));

				SETTINGS_TITLE_PADDING_LEFT = (int) (Util.convertDpToPixel(5));
				SETTINGS_TITLE_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				SETTINGS_TITLE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_TITLE_TEXTVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));

				SETTINGS_STATUS_TEXT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(17));

				SETTINGS_STATUS_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_STATUS_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(38));
				SETTINGS_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(10));

				SETTINGS_STATUS_TOGGLE_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_BUTTON_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(7));
				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_BUTTON_HEIGHT = (int) (Util.convertDpToPixel(42));

				SETTINGS_SHORTCUT_LIST_ITEM_PADDING = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));
				SETTINGS_SHORTCUT_TBUTTON_WIDTH = (int) (Util
						.convertDpToPixel(30));
				SETTINGS_ON_OFF_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));

				AUTOCOMPLETE_VERTICAL_OFFSET = (int) (Util.convertDpToPixel(15));
				AUTOCOMPLETE_HORIZONTAL_OFFSET = (int) (Util
						.convertDpToPixel(-25));
				NOTIFICATION_PADDING = (int) (Util.convertDpToPixel(1));
				SHORTCUT_ICON_PADDING_TR = (int) (Util.convertDpToPixel(5));

				SEARCH_CLEAR_MARGIN_RIGHT = (int) (Util.convertDpToPixel(12));

				SETTINGS_LAYOUT_PADDING_LEFT = (int) (Util.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				AUTOCOMPLETE_LIST_ITEM_HEIGHT = (int) (Util
						.convertDpToPixel(40));

				AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_WIDTH = (int) (Util
						.convertDpToPixel(25));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(10));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));

				TOOL_TIP_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(50);
				TOOL_TIP_CLOSE_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_NEXT_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				// Largest tool tip text size, shared with the xxhigh branch.
				TOOL_TIP_TEXT_SIZE = 17;
				TOOL_TIP_LAYOUT_PADDING_LRB = (int) Util
						.convertDpToPixel(10);
				
				ACTION_GUIDE_VIEW_HEIGHT = (int) Util.convertDpToPixel(55);

				break;

			// DENSITY_XXHIGH (480). Keeps the xhigh date and search values but changes the
			// shortcut row: 0 dp side margins and padding, a 7 dp icon margin with 5 dp icon
			// padding, a 35 dp image and an 80 dp row height.
			case DisplayMetrics.DENSITY_XXHIGH:

				DATE_TIME_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(100);
				DATE_DAY_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(35));
				DATE_DAY_TEXT_SIZE = 30;
				TIME_TEXT_SIZE = 80;
				DATE_LAYOUT_MARGIN_T = (int) (Util.convertDpToPixel(12));

				TIME_PADDING_LEFT = (int) (Util.convertDpToPixel(5));

				SEARCH_BG_HEIGHT = (int) (Util.convertDpToPixel(60));

				SETTINGS_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SETTINGS_BTN_WIDTH = (int) (Util.convertDpToPixel(27));
				MIC_BTN_WIDTH = (int) (Util.convertDpToPixel(17));
				MIC_BTN_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_HEIGHT = (int) (Util.convertDpToPixel(27));
				SEARCH_BAR_WIDTH = (int) (Util.convertDpToPixel(150));
				SEARCH_EDITTEXT_PADDING_LR = (int) (Util.convertDpToPixel(7));
				SEARCH_EDITTEXT_PADDING_RIGHT = (int) (Util.convertDpToPixel(30));
				SEARCH_CLEAR_BTN_HEIGHT = (int) (Util.convertDpToPixel(18));
				SEARCH_CLEAR_BTN_WIDTH = (int) (Util.convertDpToPixel(22));
				SEARCH_CLEAR_BTN_PADDING_R = (int) (Util.convertDpToPixel(7));
				SETTINGS_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_LEFT_MARGIN = (int) (Util.convertDpToPixel(7));
				MIC_BTN_RIGHT_MARGIN = (int) (Util.convertDpToPixel(5));

				SEARCH_ITEMS_MARGIN_TOP = (int) (Util.convertDpToPixel(17));
				SEARCH_ITEMS_MARGIN_BOTTOM = (int) (Util.convertDpToPixel(17));

				NOTIFICATION_WIDTH = LayoutParams.WRAP_CONTENT;
				// Set here between the two notification fields rather than beside the other
				// shortcut spacing, but these are independent assignments, so their order does not
				// change the result.
				SHORTCUT_LAYOUT_PADDING_TB = (int) (Util.convertDpToPixel(3));
				NOTIFICATION_HEIGHT = (int) (Util.convertDpToPixel(20));

				// Side spacing is converted from 0 dp here, alongside the taller 80 dp
				// SHORTCUT_LAYOUT_HEIGHT set below.
				SHORTCUT_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(0));
				SHORTCUT_LAYOUT_PADDING_LR = (int) (Util.convertDpToPixel(0));
				SHORTCUT_ICON_LAYOUT_MARGIN_LR = (int) (Util.convertDpToPixel(0));

				SHORTCUT_ICON_LAYOUT_MARGIN_TB = (int) (Util
						.convertDpToPixel(7));
				SHORTCUT_ICON_LAYOUT_PADDING_TB = (int) (Util
						.convertDpToPixel(5));

				SHORTCUT_IMAGE_HEIGHT = (int) (Util.convertDpToPixel(35));
				SHORTCUT_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(80));

				SETTINGS_APP_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_APP_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(40));
				SETTINGS_TITLE_LAYOUT_HEIGHT = (int) (Util.convertDpToPixel(50));

				SETTINGS_TITLE_PADDING_LEFT = (int) (Util.convertDpToPixel(5));
				SETTINGS_TITLE_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				SETTINGS_TITLE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_TITLE_TEXTVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));

				SETTINGS_STATUS_TEXT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(17));

				SETTINGS_STATUS_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));
				SETTINGS_STATUS_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_STATUS_TOGGLE_WIDTH = (int) (Util
						.convertDpToPixel(38));
				SETTINGS_STATUS_TOGGLE_HEIGHT = (int) (Util
						.convertDpToPixel(10));

				SETTINGS_STATUS_TOGGLE_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_LIST_LAYOUT_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LIST_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_BUTTON_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(12));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_SHORTCUT_BUTTON_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(7));
				SETTINGS_SHORTCUT_LANGUAGE_TEXTVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(12));

				SETTINGS_BUTTON_HEIGHT = (int) (Util.convertDpToPixel(42));

				SETTINGS_SHORTCUT_LIST_ITEM_PADDING = (int) (Util
						.convertDpToPixel(5));

				SETTINGS_SHORTCUT_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));
				SETTINGS_SHORTCUT_TBUTTON_WIDTH = (int) (Util
						.convertDpToPixel(30));
				SETTINGS_ON_OFF_TBUTTON_HEIGHT = (int) (Util
						.convertDpToPixel(20));

				AUTOCOMPLETE_VERTICAL_OFFSET = (int) (Util.convertDpToPixel(15));
				AUTOCOMPLETE_HORIZONTAL_OFFSET = (int) (Util
						.convertDpToPixel(-25));
				NOTIFICATION_PADDING = (int) (Util.convertDpToPixel(1));
				SHORTCUT_ICON_PADDING_TR = (int) (Util.convertDpToPixel(2));

				SEARCH_CLEAR_MARGIN_RIGHT = (int) (Util.convertDpToPixel(12));

				SETTINGS_LAYOUT_PADDING_LEFT = (int) (Util.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));
				SETTINGS_LAYOUT_PADDING_TOP = (int) (Util.convertDpToPixel(2));

				AUTOCOMPLETE_LIST_ITEM_HEIGHT = (int) (Util
						.convertDpToPixel(40));

				AUTOCOMPLETE_LIST_ITEM_PADDING_LRTB = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_WIDTH = (int) (Util
						.convertDpToPixel(25));

				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_TOP = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_BOTTOM = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_RIGHT = (int) (Util
						.convertDpToPixel(2));
				AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_MARGIN_LEFT = (int) (Util
						.convertDpToPixel(5));

				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_HEIGHT = (int) (Util
						.convertDpToPixel(25));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_LEFT = (int) (Util
						.convertDpToPixel(10));
				AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_PADDING_RIGHT = (int) (Util
						.convertDpToPixel(2));

				TOOL_TIP_LAYOUT_HEIGHT = (int) Util.convertDpToPixel(50);
				TOOL_TIP_CLOSE_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_NEXT_BTN_HEIGHT = (int) Util.convertDpToPixel(20);
				TOOL_TIP_TEXT_SIZE = 17;
				TOOL_TIP_LAYOUT_PADDING_LRB = (int) Util
						.convertDpToPixel(10);
				
				ACTION_GUIDE_VIEW_HEIGHT = (int) Util.convertDpToPixel(55);

				break;
			// Any other density value leaves every field as it was: the declared literals, which
			// are raw numbers not converted from dp, 0 for fields without an initializer, or
			// values from an earlier call.
			default:
				break;
		}
	}
}
