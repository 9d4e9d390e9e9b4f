/*
 * Builds the search bar as a horizontal strip holding, in order, a settings button, a hidden
 * progress indicator, a weighted frame with the auto-complete field and its clear button, and a
 * microphone button. getView stores the requested height in the shared constants before initView
 * runs, because both the strip's height and the suggestion popup's vertical position are read from
 * that constant. The clear and voice clicks go through a SearchControlClass created in initView.
 * Its final initEditText call hands it the field, clear button, settings button and progress bar
 * to work with. All sizes and margins come from Constants, which are filled lazily on first use.
 */
package com.dorvano.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.Gravity;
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

import java.util.List;

public class SearchView extends LayoutElement {

    /**
     * Assigned in initView and read by the click listeners only when a click happens, so listeners
     * created before the assignment still find it.
     */
    private SearchControlClass searchUtil;

    public SearchView() {
        // The name and id set here are what initView later reads back through getElementId.
        super("searchArea");
        setElementId(Id.SEARCH_LAYOUT_ID);
    }

    /**
     * Builds the search bar with the given height.
     */
    public LinearLayout getView(Activity activity, int height) {
        // A list width of zero means the shared constants have not been computed yet.
        if (Constants.AUTOCOMPLETE_LIST_WIDTH == 0) {
            Constants.setValues();
        }
        // Must come before initView, because getSearchLayoutParams and the popup's Y position both
        // read this value.
        Constants.SEARCH_BG_HEIGHT=height;
        return initView(activity);
    }

    @Override
    public LinearLayout initView(Activity activity) {

        LinearLayout searchLayout = new LinearLayout(activity);
        searchLayout.setLayoutParams(getSearchLayoutParams(activity));
        initsearchLayout(searchLayout, activity);
        // This id comes from the constructor and is the same SEARCH_LAYOUT_ID the factory assigns
        // to a search box.
        searchLayout.setId(getElementId());

        // Children are added in display order along the horizontal strip: settings, progress bar,
        // search frame, then microphone.
        ImageButton settingsButton = new ImageButton(activity);
        settingsButton.setId(Id.SEARCH_SETTINGS_IMAGE_ID);
        this.initSettingsImageButton(settingsButton, activity);
        searchLayout.addView(settingsButton, getSettingsImageButtonParams(activity));

        // Has the same size and margins as the settings button and starts GONE, so it takes no
        // space in the strip until shown.
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setId(Id.SEARCH_PROGRESS_BAR_ID);
        this.initProgressBar(progressBar, activity);
        searchLayout.addView(progressBar, getProgressBarParams(activity));


        FrameLayout searchBarLayout = new FrameLayout(activity);
        searchBarLayout.setId(Id.SEARCH_FRAME_LAYOUT_ID);
        CustomAutoCompleteTextView searchEditText = new CustomAutoCompleteTextView(activity);
        // The popup's X starts past the settings button; for example, an offset of 10 and a button
        // width of 40 start the list at 50.
        searchEditText.setPosX(Constants.AUTOCOMPLETE_HORIZONTAL_OFFSET + Constants.SETTINGS_BTN_WIDTH);
        // The popup's Y sits below the strip by the vertical offset; for example, a height of 60
        // plus an offset of 8 gives 68. This is why SEARCH_BG_HEIGHT must already hold this
        // strip's height.
        searchEditText.setPosY(Constants.SEARCH_BG_HEIGHT + Constants.AUTOCOMPLETE_VERTICAL_OFFSET);
        searchEditText.setmPopupWindowWidth(Constants.AUTOCOMPLETE_LIST_WIDTH);
        searchEditText.setVerticalOffset((int) Util.convertDpToPixel(10));
        // The horizontal offset is 5 less than the shared offset value.
        searchEditText.setHorizontalOffset(Constants.AUTOCOMPLETE_HORIZONTAL_OFFSET - 5);
        initSearchEditText(searchEditText, activity);
        searchBarLayout.addView(searchEditText, getSearchEditTextParams(activity));

        ImageButton searchClear = new ImageButton(activity);
        this.initSearchClearButton(searchClear, activity);
        searchBarLayout.addView(searchClear, getSearchClearButtonParams(activity));

        searchLayout.addView(searchBarLayout, getSearchBarLayoutParams(activity));

        // Created before the voice button and before initEditText so both can use it.
        searchUtil = new SearchControlClass(activity);
        ImageButton voice = new ImageButton(activity);
        this.initVoiceSearchButton(voice, activity);
        searchLayout.addView(voice, getVoiceSearchButtonParams(activity));

        // The last step, run once all four views exist and are configured.
        searchUtil.initEditText(searchEditText, searchClear, settingsButton, progressBar);
        return searchLayout;
    }

    public RelativeLayout.LayoutParams getSearchLayoutParams(Activity activity) {
        // Full width at the stored background height, pinned to the top of a RelativeLayout
        // parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                Constants.SEARCH_BG_HEIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        return params;
    }

    private void initsearchLayout(LinearLayout layout, Context context) {
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundDrawable(Util.readResourcesDrawable("search_background.png"));
        layout.setPadding(Constants.SEARCH_BG_PADDING_LEFT, Constants.SEARCH_BG_PADDING_TOP,
                Constants.SEARCH_BG_PADDING_RIGHT, Constants.SEARCH_BG_PADDING_BOTTOM);
    }

    private void initSearchClearButton(final ImageButton searchClear, final Activity context) {
        // A right padding of 15 keeps the icon away from the field's right edge.
        searchClear.setPadding(0, 0, 15, 0);
        // Starts hidden; the click handler below clears the text and hides the button again.
        searchClear.setVisibility(View.GONE);
        searchClear.setId(Id.SEARCH_CLEAR_BTN_ID);
        searchClear.setImageDrawable(Util.readResourcesDrawable("search_clear.png"));
        // A null background leaves only the icon, without the default button frame.
        searchClear.setBackgroundDrawable(null);
        searchClear.setScaleType(ImageView.ScaleType.FIT_CENTER);
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchUtil.clearSearchTextView();
                v.setVisibility(View.GONE);
            }
        });

    }

    private FrameLayout.LayoutParams getSearchClearButtonParams(Context context) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Constants.SEARCH_CLEAR_BTN_WIDTH,
                Constants.SEARCH_CLEAR_BTN_HEIGHT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        return params;
    }

    private void initVoiceSearchButton(ImageButton voiceSearch, final Activity context) {
        voiceSearch.setId(Id.VOICE_SEARCH_BUTTON_ID);
        voiceSearch.setBackgroundDrawable(Util.readResourcesDrawable("mic.png"));
        voiceSearch.setScaleType(ImageView.ScaleType.CENTER);

        // Voice search is only usable when a speech recognizer is installed
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // With no matching activity the button is disabled, so the click listener below does not
        // fire.
        if (activities.size() == 0) {
            voiceSearch.setEnabled(false);
        } else {
            voiceSearch.setEnabled(true);
        }

        voiceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchUtil.googleVoiceSearch();
            }
        });
    }

    private LinearLayout.LayoutParams getVoiceSearchButtonParams(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Constants.MIC_BTN_WIDTH,
                Constants.MIC_BTN_HEIGHT);
        params.leftMargin = Constants.MIC_BTN_LEFT_MARGIN;
        params.bottomMargin = Constants.SEARCH_ITEMS_MARGIN_BOTTOM;
        params.rightMargin = Constants.MIC_BTN_RIGHT_MARGIN;
        params.topMargin = Constants.SEARCH_ITEMS_MARGIN_TOP;
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        return params;
    }

    private void initSettingsImageButton(ImageButton view, final Activity hostActivity) {
        final Activity activity = hostActivity;
        view.setBackgroundDrawable(Util.readResourcesDrawable("setting_wheel_icon.png"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog named "settingsDialog" over the host activity captured above.
                Util.openDialog("settingsDialog", activity);

            }
        });
    }

    private LinearLayout.LayoutParams getSettingsImageButtonParams(Context context) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Constants.SETTINGS_BTN_WIDTH,
                Constants.SETTINGS_BTN_HEIGHT);
        params.bottomMargin = Constants.SEARCH_ITEMS_MARGIN_BOTTOM;
        params.topMargin = Constants.SEARCH_ITEMS_MARGIN_TOP;
        // The left margin reuses the microphone's right margin, matching the spacing at the other
        // end of the strip.
        params.leftMargin = Constants.MIC_BTN_RIGHT_MARGIN;
        params.rightMargin = Constants.SETTINGS_BTN_RIGHT_MARGIN;
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        return params;
    }

    private LinearLayout.LayoutParams getSearchBarLayoutParams(Context context) {
        // Zero width with weight 1 makes the frame take all horizontal space left after the
        // fixed-size buttons.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Constants.SEARCH_BAR_HEIGHT, 1.0f);
        params.bottomMargin = Constants.SEARCH_ITEMS_MARGIN_BOTTOM;
        params.topMargin = Constants.SEARCH_ITEMS_MARGIN_TOP;
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        return params;
    }

    private void initProgressBar(ProgressBar view, Context context) {
        // Hidden at first; it is passed to the search controller later in initEditText.
        view.setVisibility(View.GONE);
    }

    private LinearLayout.LayoutParams getProgressBarParams(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Constants.SETTINGS_BTN_WIDTH,
                Constants.SETTINGS_BTN_HEIGHT);
        params.bottomMargin = Constants.SEARCH_ITEMS_MARGIN_BOTTOM;
        params.topMargin = Constants.SEARCH_ITEMS_MARGIN_TOP;
        params.rightMargin = Constants.SETTINGS_BTN_RIGHT_MARGIN;
        params.leftMargin = Constants.MIC_BTN_RIGHT_MARGIN;
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        return params;
    }

    private void initSearchEditText(CustomAutoCompleteTextView searchText, Context context) {

        searchText.setId(Id.SEARCH_TEXT_ID);
        searchText.setBackgroundDrawable(Util.readResourcesDrawable("search_bar.png"));
        searchText.setTextColor(Color.BLACK);
        searchText.setSingleLine(true);
        searchText.setMaxLines(1);
        // Since the field is single-line, text longer than the field is cut off at the end with an
        // ellipsis.
        searchText.setEllipsize(TextUtils.TruncateAt.END);
        searchText.setPadding(Constants.SEARCH_EDITTEXT_PADDING_LR, 0, Constants.SEARCH_EDITTEXT_PADDING_LR, 0);
        searchText.setHint(StringData.searchHintText.toString());
        // IME_ACTION_SEARCH makes the soft keyboard show a search action key instead of Enter.
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

    }

    private LinearLayout.LayoutParams getSearchEditTextParams(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        params.bottomMargin = 50;
        params.gravity = Gravity.CENTER;
        return params;
    }


}
