package com.dorvano.model;

/**
 * Shared int constants for request codes and view ids, plus string keys for control areas.
 */
public class Id {
	// // Activities Request Code START////
	public static final int BROWSER_INTENT_REQUEST_CODE = 42;
	/**
	 * Request codes are compared with the code that comes back in activity results.
	 */
	public static final int IMAGE_SHARE_REQUEST_CODE = 31;
	public static final int PHONE_INTENT_REQUEST_CODE = 71;
	public static final int SMS_INTENT_REQUEST_CODE = 70;
	public static final int MAIL_INTENT_REQUEST_CODE = 40;
	public static final int WEB_SEARCH_INTENT_REQUEST_CODE = 65;
	public static final int CAMERA_REQUEST_CODE = 29;
	public static final int CONTACT_INTENT_REQUEST_CODE = 72;
	public static final int CONTACT_US_INTENT_REQUEST_CODE = 43;
	public static final int APP_PICK_INTENT_REQUEST_CODE = 41;
	public static final int APPS_LIST_REQUEST_CODE = 39;
	public static final int REQUEST_WIDGET = 52;
	public static final int REQUEST_CONFIGURE = 53;
	/**
	 * Not a request code: it is the widget host id, well outside the small codes above.
	 */
	public static final int APPWIDGET_HOST_ID = 2049;
	// // Activities Request Code END////

	// ////////////// Layout Ids START /////////////////////////
	/**
	 * This is the Layout Id of ListView displays various search results on
	 * mobile in auto complete pop-up.
	 */
	public static final int ADS_LIST_VIEW_ID = 12;
	/**
	 * Layout Id of ads control
	 */
	public static final int ADS_CONTROL_LAYOUT_ID = 64;
	/**
	 * Layout id for Drag action guide.
	 */
	public static final int DRAG_ACTION_GUIDE_TEXTVIEW_ID = 63;
	/**
	 * Layout id for touch screen main layout.
	 */
	public static final int MAIN_TOUCH_FRAME_LAYOUT_ID = 62;
	/**
	 * Layout id for Dragging Action guide layout.
	 */
	public static final int DRAG_ACTION_GUIDE_LAYOUT_ID = 34;
	/**
	 * Layout Id of FrameLayout on which complete layout of lock screen is made
	 * which provides a place to show guide for dragging action.
	 */
	public static final int DRAG_LOCK_FRAME_LAYOUT = 32;
	/**
	 * Layout Id of FrameLayout on which shortcut icons and settings buttons are
	 * placed.
	 */
	public static final int DRAG_SHORTCUT_FRAME_LAYOUT = 33;
	/**
	 * Layout Id of ImageView which displays the settings wheel image.
	 */
	public static final int SEARCH_SETTINGS_IMAGE_ID = 36;
	/**
	 * Layout Id of ProgressBar which is used to display web search loading
	 * progress.
	 */
	public static final int SEARCH_PROGRESS_BAR_ID = 37;
	/**
	 * Layout Id of FrameLayout which is used to embed web view.
	 */
	public static final int SEARCH_FRAME_LAYOUT_ID = 38;
	/**
	 * Layout Id of a search slot item layout.
	 */
	public static final int SEARCH_SLOT_ITEM_LAYOUT_ID = 22;
	/**
	 * Layout Id of layout which shows the time & date on lock screen.
	 */
	public static final int DATE_TIME_LAYOUT_ID = 44;
	/**
	 * Layout id of TextView to show date on lock screen.
	 */
	public static final int DATE_TV_ID = 45;
	/**
	 * Layout id of TextView to show day i.e Monday,Tuesday etc on lock screen.
	 */
	public static final int DAY_TV_ID = 46;
	/**
	 * Layout id of TextView to show time on lock screen.
	 */
	public static final int TIME_TV_ID = 47;
	/**
	 * Layout id of widget gallery layout.
	 */
	public static final int WIDGET_GALLERY_lAYOUT_ID = 48;
	/**
	 * Layout id of widget on/off layout.
	 */
	public static final int WIDGET_ON_OFF_LAYOUT_ID = 49;
	/**
	 * Layout Id of widget list view.
	 */
	public static final int WIDGET_LISTVIEW_ID = 50;
	/**
	 * Start id of the carousel shortcut icons.
	 */
	public static final int CAROUSEL_ICON_START_ID = 26;
	/**
	 * Layout id of widget area.
	 */
	public static final int WIDGET_AREA_LAYOUT_ID = 51;
	/**
	 * Layout id of Main Layout.
	 */
	public static final int MAIN_LAYOUT_ID = 1;
	/**
	 * Layout id of Title layout.
	 */
	public static final int TITLE_LAYOUT_ID = 2;
	/**
	 * Layout id of TextView in title area.
	 */
	public static final int TITLE_TEXTVIEW_ID = 3;
	/**
	 * Layout id to refer host textview.
	 */
	public static final int HOST_APP_VIEW_ID = 70;
	/**
	 * Layout id to refer phone(current) theme.
	 */
	public static final int THEME_SELECTOR_VIEW_ID = 67;
	/**
	 * Layout id to refer lock button.
	 */
	public static final int LOCK_BUTTON_ID = 68;
	/**
	 * Layout id to refer themes list.
	 */
	public static final int THEMES_LIST_ID = 69;
	/**
	 * Layout id to refer frame layout area which holds all drag area.
	 */
	public static final int MAIN_ROOT_FRAME_LAYOUT_ID = 66;
	/**
	 * Layout id to refer Lock(Transparent full screen) background image.
	 */
	public static final int LOCK_BG_ID = 58;
	/**
	 * Layout id to refer search clear button.
	 */
	public static final int SEARCH_CLEAR_BTN_ID = 59;
	/**
	 * Layout id to refer TextView in settings title area.
	 */
	public static final int SETTINGS_TITLE_TEXTVIEW_ID = 60;
	/**
	 * Layout id to hold images/Objects.
	 */
	public static final int SEARCH_LAYOUT_ID = 4;
	/**
	 * Layout id to hold Voice search button.
	 */
	public static final int VOICE_SEARCH_BUTTON_ID = 5;
	/**
	 * Layout id to refer Image search button.
	 */
	public static final int IMAGE_SEARCH_BUTTON_ID = 6;
	/**
	 * Layout id to refer search text box.
	 */
	public static final int SEARCH_TEXT_ID = 7;
	/**
	 * Layout id to refer settings content area.
	 */
	public static final int SETTINGS_LAYOUT_ID = 8;
	/**
	 * Layout id to refer settings Listviews.
	 */
	public static final int SETTINGS_LISTVIEW_ID = SETTINGS_LAYOUT_ID + 4;
	/**
	 * Layout id to refer settings lockscreen content area.
	 */
	public static final int SETTINGS_LOCKSCREEN_LAYOUT_ID = 9;
	/**
	 * Layout id to refer settings TextView.
	 */
	public static final int SETTINGS_TEXTVIEW_ID = 10;
	/**
	 * Layout id to refer settings on/off button.
	 */
	public static final int SETTINGS_ONOFF_BUTTON_ID = 11;
	/**
	 * Layout id to refere settings FAQ button.
	 */
	public static final int SETTINGS_FAQ_BUTTON_ID = SETTINGS_LAYOUT_ID + 5;
	/**
	 * Layout id to refere settings language button.
	 */
	public static final int SETTINGS_LANGUAGE_BUTTON_ID = SETTINGS_LAYOUT_ID + 5 + 1;
	/**
	 * Layout id to refere settings contact button.
	 */
	public static final int SETTINGS_CONTACT_BUTTON_ID = SETTINGS_LAYOUT_ID + 5 + 2;
	/**
	 * Layout id to refere settings about button.
	 */
	public static final int SETTINGS_ABOUT_BUTTON_ID = SETTINGS_LAYOUT_ID + 5 + 3;
	/**
	 * Layout id to refere settings list item.
	 */
	public static final int SETTINGS_LIST_ITEM_LAYOUT_ID = SETTINGS_LANGUAGE_BUTTON_ID + 3;
	/**
	 * Layout id to refere settings list item image.
	 */
	public static final int SETTINGS_LIST_ITEM_CHECKBOX_ID = SETTINGS_LIST_ITEM_LAYOUT_ID + 1;
	/**
	 * Layout id to refere settings list item text.
	 */
	public static final int SETTINGS_LIST_ITEM_TITLE_ID = SETTINGS_LIST_ITEM_CHECKBOX_ID + 1;
	/**
	 * Layout id to refere shortcut control area.
	 */
	public static final int SHORTCUT_CONTROL_AREA_ID = 30;
	/**
	 * Layout id to refer unlock area scrullable screen which includes Gallary
	 * view.
	 */
	public static final int UNLOCK_AREA_LAYOUT_ID = 25;

	/**
	 * Layout id of the ImageView in an auto complete list item.
	 */
	public static final int AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_ID = 23;

	/**
	 * Layout id of the TextView in an auto complete list item.
	 */
	public static final int AUTOCOMPLETE_LIST_ITEM_TEXTVIEW_ID = AUTOCOMPLETE_LIST_ITEM_IMAGEVIEW_ID + 1;

	/**
	 * Layout id to refer unlock button.
	 */
	public static final int UNLOCK_BUTTON_ID = 27;
	/**
	 * Layout id of ToolBtn which displays that widget may be dragged to show in
	 * lock screen
	 */
	public static final int TOOL_TIP_LAYOUT_ID = 54;
	/**
	 * Layout id of CloseBtn to close widget ToolTip.
	 */
	public static final int TOOL_TIP_CLOSE_BTN_ID = 55;
	/**
	 * Layout id of the ToolTip TextView.
	 */
	public static final int TOOL_TIP_TEXTVIEW_ID = 56;
	/**
	 * Layout id of the ToolTip next button.
	 */
	public static final int TOOL_TIP_NEXT_BTN_ID = 57;
	/**
	 * Layout id of VOICE SEARCH.
	 */
	public static final int VOICE_SEARCH = 21;

	// ////////////// Layout Ids END /////////////////////////

	public static final String GOOGLE_ANALYTICS_UACODE = "UA-00000000-0";

	/**
	 * These string keys name screen areas, separate from the int view ids.
	 */
	public static final String UNLOCK_CONTROL_AREA = "unlock_area";
	public static final String SHORTCUT_CONTROL_AREA = "shortcuts";
	public static final String SEARCH_CONTROL_AREA = "search_box";
	public static final String TITLE_CONTROL_AREA = "title_area";
	/**
	 * Kept as a String, unlike the int ids, so parse it before comparing with a view id.
	 */
	public static final String SHORTCUT_ICON_ID = "28";
	/**
	 * 35 fills the gap between DRAG_ACTION_GUIDE_LAYOUT_ID (34) and SEARCH_SETTINGS_IMAGE_ID (36).
	 */
	public static final int UNLOCK_FRAME_LAYOUT = 35;

}
