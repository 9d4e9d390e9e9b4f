/*
 * Builds a horizontal search bar from a settings button, a hidden progress bar of the same size, a
 * frame holding the autocomplete text field with a hidden clear button over its right end, and a
 * voice button. init creates the children in display order and then hands the field, clear button,
 * settings button and progress bar to a SearchControlClass. onLayout rebuilds a group of
 * TouchDelegates whenever the bar's size changes, so taps just outside the buttons still reach
 * them. The context passed in must be an Activity.
 */
package com.dorvano.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dorvano.control.SearchControlClass;
import com.dorvano.model.Id;
import com.dorvano.model.StringData;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;

import java.util.ArrayList;

public class CustomSearchView extends LinearLayout {

	/**
	 * Extra hit area in dp; init converts it to pixels in mTouchAddition.
	 */
	private static final int TOUCH_ADDITION = 20;
	/**
	 * Both colours use alpha 50 and are stored only in the touch delegate records.
	 */
	private static final int COLOR_SELECT_AREA = Color.argb(50, 255, 0, 0);
	private static final int COLOR_STAR_AREA = Color.argb(50, 0, 0, 255);
	
	/**
	 * Starting at -1 means the first onLayout always sees a change, because real sizes are zero or
	 * more.
	 */
	private int mPreviousWidth = -1;
	private int mPreviousHeight = -1;
	private int mTouchAddition;
	private Context mContext;
	private Activity mActivity;
	private TouchDelegateGroup mTouchDelegateGroup;

	final private ArrayList<TouchDelegateRecord> mTouchDelegateRecords =
		new ArrayList<TouchDelegateRecord>();
	private CustomAutoCompleteTextView searchEditText;

	private FrameLayout searchBarLayout;
	private ImageButton searchClearButton;
	private SearchControlClass searchUtil;
	private ImageButton settingButton;
	private ImageButton voiceButton;
	private ProgressBar progressBar;

	/**
	 * The cast to Activity throws ClassCastException for any other Context.
	 */
	public CustomSearchView(Context context) {
		super(context);
		mContext = context;
		mActivity = (Activity) mContext;
		if(Constants.AUTOCOMPLETE_LIST_WIDTH==0) {
			Constants.setValues();
		}
		init();
	}

	public CustomSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mActivity = (Activity) mContext;
		if(Constants.AUTOCOMPLETE_LIST_WIDTH==0) {
			Constants.setValues();
		}
		init();
	}

	private void init() {

		// The view is cleared before its children are added, so init always starts from an empty
		// layout.
		super.removeAllViews();
		//Creating Full Search Layout
		this.setLayoutParams(getSearchLayoutParams());
		//Making Touch Delegation
		mTouchDelegateGroup = new TouchDelegateGroup(this);
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setBackgroundDrawable(Util.readResourcesDrawable("search_background.png"));
		this.setPadding(Constants.SEARCH_BG_PADDING_LEFT, Constants.SEARCH_BG_PADDING_TOP, Constants.SEARCH_BG_PADDING_RIGHT, Constants.SEARCH_BG_PADDING_BOTTOM);

		final float scale = this.getResources().getDisplayMetrics().density;
		// Rounds dp to pixels, e.g. density 1.5 gives 20 * 1.5 + 0.5 = 30.5, which becomes 30 px;
		// density 2 gives 40 px.
		mTouchAddition = (int) (TOUCH_ADDITION * scale + 0.5f);

		//Creating Search Settings Button
		settingButton = new ImageButton(this.mContext);
		settingButton.setId(Id.SEARCH_SETTINGS_IMAGE_ID);
		initSettingsImageButton(settingButton);
		addView(settingButton, getSettingsImageButtonParams());

		//Creating Progress Bar
		progressBar = new ProgressBar(this.mContext);
		progressBar.setId(Id.SEARCH_PROGRESS_BAR_ID);
		initProgressBar(progressBar);
		addView(progressBar, getProgressBarParams());

		//Creating Layout For Search EditText 
		searchBarLayout = new FrameLayout(this.mContext);
		searchBarLayout.setId(Id.SEARCH_FRAME_LAYOUT_ID);

		//Creating Custom Search Auto Complete EditText
		searchEditText = new CustomAutoCompleteTextView(this.mContext);
		// The text field gets x as the autocomplete offset plus the settings button width, and y
		// as the bar height plus the vertical offset.
		searchEditText.setPosX(Constants.AUTOCOMPLETE_HORIZONTAL_OFFSET + Constants.SETTINGS_BTN_WIDTH);
		searchEditText.setPosY(Constants.SEARCH_BG_HEIGHT + Constants.AUTOCOMPLETE_VERTICAL_OFFSET);
		searchEditText.setmPopupWindowWidth(Constants.AUTOCOMPLETE_LIST_WIDTH);
		searchEditText.setVerticalOffset((int)Util.convertDpToPixel(10));
		// The horizontal offset is the autocomplete offset minus 5 px.
		searchEditText.setHorizontalOffset(Constants.AUTOCOMPLETE_HORIZONTAL_OFFSET - 5);
		initSearchEditText(searchEditText);
		searchBarLayout.addView(searchEditText, getSearchEditTextParams());

		//Creating Custom Search Clear Button for EditText
		searchClearButton = new ImageButton(this.mContext);
		initSearchClearButton(searchClearButton);
		searchBarLayout.addView(searchClearButton, getSearchClearButtonParams());	

		//Adding Search Bar Layout into the Main view
		addView(searchBarLayout, getSearchBarLayoutParams());

		//Initialization SearchUtil Class
		searchUtil = new SearchControlClass(mActivity);
		//Creating Voice Search Button
		voiceButton = new ImageButton(this.mContext);
		// The clear and voice listeners read searchUtil only when clicked, so it is enough that it
		// exists by then. initEditText needs all four views, so it runs after they are created.
		initVoiceSearchButton(voiceButton);
		addView(voiceButton, getVoiceSearchButtonParams());
		//Activating SearchUtil Class
		searchUtil.initEditText(searchEditText, searchClearButton,settingButton,progressBar);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// super.onLayout runs first so that the children have their widths before the rectangles
		// are built from them.
		super.onLayout(changed, l, t, r, b);
		final int w = r - l;
		final int h = b - t;
		// The delegates are rebuilt only when width or height changes; any other layout pass keeps
		// the current ones.
		if (w != mPreviousWidth || h != mPreviousHeight) {
			mPreviousWidth = w;
			mPreviousHeight = h;
			mTouchDelegateGroup.clearTouchDelegates();

			// Covers the left edge up to the settings button's width plus the extra, e.g. a 48 px
			// button with 30 px extra gives x 0 to 78 over the full height.
			addTouchDelegate(new Rect(
					0,
					0,
					settingButton.getWidth() + mTouchAddition,
					h),
					COLOR_SELECT_AREA, settingButton);

			// Ends at the right edge, e.g. w 480, a 48 px voice button and 30 px extra give x 402
			// to 480.
			addTouchDelegate(new Rect(
					w - voiceButton.getWidth() - mTouchAddition,
					0,
					w,
					h), 
					COLOR_STAR_AREA, voiceButton);

			// Also ends at the right edge, e.g. w 480 and a 300 px bar give x 150 to 480, which
			// takes in the voice button's rectangle as well.
			addTouchDelegate(new Rect(
					w - searchBarLayout.getWidth() - mTouchAddition,
					0,
					w,
					h), 
					COLOR_STAR_AREA, searchBarLayout);

			// Installs the whole group as this layout's single touch delegate.
			setTouchDelegate(mTouchDelegateGroup);

		}



	}

	/**
	 * Each rectangle goes into the group as a TouchDelegate for the view, and also into
	 * mTouchDelegateRecords together with its colour.
	 */
	private void addTouchDelegate(Rect rect, int color, View delegateView) {
		mTouchDelegateGroup.addTouchDelegate(
				new TouchDelegate(rect, delegateView));
		mTouchDelegateRecords.add(new TouchDelegateRecord(rect, color));
	}

	/**
	 * RelativeLayout params pin the bar to its parent's top at SEARCH_BG_HEIGHT, so the align rule
	 * only takes effect inside a RelativeLayout.
	 */
	public RelativeLayout.LayoutParams getSearchLayoutParams(){
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, Constants.SEARCH_BG_HEIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		return params;
	}

	private void initSearchClearButton(ImageButton searchClear) {
		searchClear.setPadding(0, 0, 15, 0);
		// The button starts GONE; it is passed to searchUtil, and clicking it clears the text and
		// hides it again.
		searchClear.setVisibility(View.GONE);
		searchClear.setId(Id.SEARCH_CLEAR_BTN_ID);

		searchClear.setImageDrawable(Util.readResourcesDrawable("search_clear.png"));
		searchClear.setBackgroundDrawable(null);
		searchClear.setScaleType(ImageView.ScaleType.FIT_CENTER);
		searchClear.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				searchUtil.clearSearchTextView();
				v.setVisibility(View.GONE);
			}
		});
	}

	private FrameLayout.LayoutParams getSearchClearButtonParams() {
		android.widget.FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Constants.SEARCH_CLEAR_BTN_WIDTH, Constants.SEARCH_CLEAR_BTN_HEIGHT);
		// Sits at the right end of the frame, vertically centred, over the end of the text field.
		params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		return params;
	}

	private void initVoiceSearchButton(ImageButton voiceSearch) {
		voiceSearch.setId(Id.VOICE_SEARCH_BUTTON_ID);
		voiceSearch.setBackgroundDrawable(Util.readResourcesDrawable("mic.png"));
		voiceSearch.setScaleType(ImageView.ScaleType.CENTER);

		voiceSearch.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The analytics event is sent before the voice search starts; if no activity can
				// handle the search, the exception is caught and the click does nothing more.
				try {
					Util.sendGoogleAnalytics("Voice Search", "voice search start", "button clicked", 2L);
					searchUtil.googleVoiceSearch();
				} catch (ActivityNotFoundException e) {
				}
			}
		});
	}

	private LayoutParams getVoiceSearchButtonParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Constants.MIC_BTN_WIDTH, Constants.MIC_BTN_HEIGHT);
		params.leftMargin = Constants.MIC_BTN_LEFT_MARGIN;
		params.bottomMargin = Constants.SEARCH_ITEMS_MARGIN_BOTTOM;
		params.rightMargin = Constants.MIC_BTN_RIGHT_MARGIN;
		params.topMargin = Constants.SEARCH_ITEMS_MARGIN_TOP;
		// In a horizontal LinearLayout only the vertical part of this gravity takes effect.
		params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		return params;
	}

	private void initSettingsImageButton(ImageButton view) {
		view.setBackgroundDrawable(Util.readResourcesDrawable("setting_wheel_icon.png"));
		// The button takes its pressed and other drawable states from this bar rather than from
		// its own touches.
		view.setDuplicateParentStateEnabled(true);	

		view.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Util.openDialog("settingsDialog", mActivity);
			}
		});
	}

	private LinearLayout.LayoutParams getSettingsImageButtonParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Constants.SETTINGS_BTN_WIDTH, Constants.SETTINGS_BTN_HEIGHT);
		params.bottomMargin = Constants.SEARCH_ITEMS_MARGIN_BOTTOM;
		params.topMargin = Constants.SEARCH_ITEMS_MARGIN_TOP;
		params.leftMargin = Constants.MIC_BTN_RIGHT_MARGIN;
		params.rightMargin = Constants.SETTINGS_BTN_RIGHT_MARGIN;
		params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		return params;
	}

	private LinearLayout.LayoutParams getSearchBarLayoutParams() {
		// Width 0 with weight 1 gives the frame all the width left over by the other children and
		// their margins; a GONE progress bar takes none.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Constants.SEARCH_BAR_HEIGHT, 1f);
		params.bottomMargin = Constants.SEARCH_ITEMS_MARGIN_BOTTOM;
		params.topMargin = Constants.SEARCH_ITEMS_MARGIN_TOP;
		params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		return params;
	}

	private void initProgressBar(ProgressBar view) {
		// GONE keeps the bar out of layout until it is made visible.
		view.setVisibility(View.GONE);
	}

	private LinearLayout.LayoutParams getProgressBarParams() {
		// Uses the same size and margins as the settings button, so the progress bar takes the
		// same space whenever it is shown.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Constants.SETTINGS_BTN_WIDTH, Constants.SETTINGS_BTN_HEIGHT);
		params.bottomMargin = Constants.SEARCH_ITEMS_MARGIN_BOTTOM;
		params.topMargin = Constants.SEARCH_ITEMS_MARGIN_TOP;
		params.rightMargin = Constants.SETTINGS_BTN_RIGHT_MARGIN;
		params.leftMargin = Constants.MIC_BTN_RIGHT_MARGIN;
		params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		return params;
	}

	private void initSearchEditText(final CustomAutoCompleteTextView searchText) {

		searchText.setId(Id.SEARCH_TEXT_ID);
		searchText.setBackgroundDrawable(Util.readResourcesDrawable("search_bar.png"));
		searchText.setTextColor(Color.BLACK);
		searchText.setSingleLine(true);
		searchText.setMaxLines(1);
		searchText.setEllipsize(TextUtils.TruncateAt.END);
		searchText.setPadding(Constants.SEARCH_EDITTEXT_PADDING_LR, 0, Constants.SEARCH_EDITTEXT_PADDING_LR, 0);
		searchText.setHint(StringData.searchHintText.toString());
		// The keyboard shows a search action key; the field stays on one line and ends overlong
		// text with an ellipsis.
		searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	}

	private LinearLayout.LayoutParams getSearchEditTextParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		params.gravity = Gravity.CENTER;
		return params;
	}

	//Not used at the moment
	@SuppressWarnings("unused")
	private void touchDelegate(final View delegate,
			final View parent, final int sizeInDp) {

		if(parent == null || delegate == null)
			return;

		// Posting defers the work until after layout, when getHitRect returns real bounds.
		parent.post(new Runnable() {

			public void run() {
				Rect bounds = new Rect();
				delegate.getHitRect(bounds);
				Resources res = delegate.getContext().getResources();
				int sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp, res.getDisplayMetrics());
				// A negative inset grows the rectangle on every side, e.g. 8 dp at density 2 adds
				// 16 px each way.
				bounds.inset(-sizeInPixels, -sizeInPixels);
				TouchDelegate touchDelegate = new TouchDelegate(bounds, delegate);
				// A View holds only one TouchDelegate, so this replaces any earlier one on the
				// parent.
				parent.setTouchDelegate(touchDelegate);

			}
		});
	}

	/**
	 * Pairs a delegate rectangle with the colour given for it.
	 */
	private static class TouchDelegateRecord {
		public TouchDelegateRecord(Rect rect, int color) {
			this.rect = rect;
			this.color = color;
		}

		public Rect rect;
		public int color;
	}

}
