/*
 * Builds the screen's layout pieces from an element-type string and answers questions about each
 * type from the loaded configuration. Callers get the single shared factory through getInstance,
 * which also reloads the configuration into a static field. The four lookup methods scan that
 * configuration's controls for the first type that matches the given name, ignoring case.
 * createElement and getElementId map the same eight type names to the same view ids, so a type
 * added to one must be added to the other. Unknown names give null, 0 or a null control.
 */
package com.dorvano.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvano.configure.ConfigureData;
import com.dorvano.configure.Control;
import com.dorvano.model.Id;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;
import com.dorvano.widget.AddHostWidgetView;

/**
 * This is the class to create Layout elements
 *
 */
public class LayoutElementFactory {

    /**
     * Created lazily on the first getInstance call; the constructor is private, so this is the
     * only instance.
     */
    private static LayoutElementFactory instance;
    /**
     * Static and replaced on every getInstance call, so every lookup reads the configuration
     * fetched by the most recent call, shared by all callers.
     */
    private static ConfigureData config;

    /**
     * Default private constructor
     */
    private LayoutElementFactory() {
    }

    /**
     * Returns the shared factory and refreshes the configuration it reads controls from.
     */
    public static LayoutElementFactory getInstance() {
        if (instance == null) {
            instance = new LayoutElementFactory();
        }
        // Runs on every call, not only the first, so each caller that fetches the factory picks up
        // a changed configuration.
        config = Util.getConfig();
        return instance;
    }

    /**
     * Creates the view for the given element type, or null for an unknown type.
     */
    public View createElement(String elementName, int elementHeight, Activity activity) {
        // Stays null when the name matches none of the eight types, and that null is what the
        // method returns.
        View mView = null;
        if (elementName.equalsIgnoreCase("search_box")) {
            // Written before the view is built, so anything that reads the shared search height
            // during construction sees this element's height.
            Constants.SEARCH_BG_HEIGHT=elementHeight;
            mView = new CustomSearchView(activity);
            mView.setId(Id.SEARCH_LAYOUT_ID);
        } else if (elementName.equalsIgnoreCase("title_area")) {
            TitleView titleView = new TitleView();
            mView = titleView.getView(activity, elementHeight);
            mView.setId(Id.TITLE_LAYOUT_ID);
        } else if (elementName.equalsIgnoreCase("datetime_area")) {
            DateTimeView dateTimeView = new DateTimeView();
            mView = dateTimeView.getView(activity, elementHeight);
            mView.setId(Id.DATE_TIME_LAYOUT_ID);
        } else if (elementName.equalsIgnoreCase("widget_area")) {
            WidgetAreaView widgetAreaView = new WidgetAreaView();
            mView = widgetAreaView.getView(activity, elementHeight);
            mView.setId(Id.WIDGET_AREA_LAYOUT_ID);
        } else if (elementName.equalsIgnoreCase("host_app_view")) {
            // AddHostWidgetView may yield no view, so the id and params are applied only when one
            // comes back; a null result is returned as is.
            mView = new AddHostWidgetView().getView();
            if (mView != null) {
                mView.setId(Id.HOST_APP_VIEW_ID);
                // Fills the parent's width at exactly the requested height; for example, 120 gives
                // a full-width strip 120 pixels tall.
                mView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        elementHeight));
            }
        } else if (elementName.equalsIgnoreCase("unlock_area")) {
            UnlockAreaView unlockAreaView = new UnlockAreaView();
            mView = unlockAreaView.getView(activity, elementHeight);
            mView.setId(Id.UNLOCK_AREA_LAYOUT_ID);
        } else if (elementName.equalsIgnoreCase("shortcuts")) {
            ShortcutsControl shortcutsControl = new ShortcutsControl();
            mView = shortcutsControl.getView(activity, elementHeight);
            mView.setId(Id.SHORTCUT_CONTROL_AREA_ID);
        } else if (elementName.equalsIgnoreCase("adscontrol_area")) {
            AdsControlView adsControlView = new AdsControlView();
            mView = adsControlView.getView(activity, elementHeight);
            mView.setId(Id.ADS_CONTROL_LAYOUT_ID);
        }
       return mView;
    }

    /**
     * Returns the view id used for the given element type, or 0 for an unknown type.
     */
    public int getElementId(String elementName) {
        // Used for names not listed below; every listed name returns the same id that
        // createElement assigns for it.
        int elementId = 0;
        if (elementName.equalsIgnoreCase("search_box")) {
            elementId = Id.SEARCH_LAYOUT_ID;
        } else if (elementName.equalsIgnoreCase("title_area")) {
            elementId = Id.TITLE_LAYOUT_ID;
        } else if (elementName.equalsIgnoreCase("datetime_area")) {
            elementId = Id.DATE_TIME_LAYOUT_ID;
        } else if (elementName.equalsIgnoreCase("widget_area")) {
            elementId = Id.WIDGET_AREA_LAYOUT_ID;
        } else if (elementName.equalsIgnoreCase("host_app_view")) {
            elementId = Id.HOST_APP_VIEW_ID;
        } else if (elementName.equalsIgnoreCase("unlock_area")) {
            elementId = Id.UNLOCK_AREA_LAYOUT_ID;
        } else if (elementName.equalsIgnoreCase("shortcuts")) {
            elementId = Id.SHORTCUT_CONTROL_AREA_ID;
        } else if (elementName.equalsIgnoreCase("adscontrol_area")) {
            elementId = Id.ADS_CONTROL_LAYOUT_ID;
        }
        return elementId;
    }

    public int getControlElementPosition(String elementName) {
        // The name comparison ignores case, so "Search_Box" finds a control of type "search_box".
        // Only the first match counts, and 0 comes back when nothing matches, which looks the same
        // as a real position of 0.
        int controlPosition = 0;
        for (Control layoutElement : config.getControls()) {
            if (layoutElement.getType().equalsIgnoreCase(elementName)) {
                controlPosition = layoutElement.getPosition();
                break;
            }
        }
        return controlPosition;
    }

    /**
     * Uses the same first-match scan as the position lookup but reads the screen position; returns
     * 0 when no control matches.
     */
    public int getControlElementScreenPosition(String elementName) {
        int controlPosition = 0;
        for (Control layoutElement : config.getControls()) {
            if (layoutElement.getType().equalsIgnoreCase(elementName)) {
                controlPosition = layoutElement.getScreenPosition();
                break;
            }
        }
        return controlPosition;
    }

    /**
     * Returns the control's calculated height rather than a raw configured value; returns 0 when
     * no control matches.
     */
    public int getControlElementHeight(String elementName) {
        int controlPosition = 0;
        for (Control layoutElement : config.getControls()) {
            if (layoutElement.getType().equalsIgnoreCase(elementName)) {
                controlPosition = layoutElement.getCalculatedHeight();
                break;
            }
        }
        return controlPosition;
    }

    /**
     * Returns the configuration's own control object, or null when no type matches, so callers
     * must check for null.
     */
    public Control getControlByName(String elementName) {
        Control control = null;
        for (Control layoutElement : config.getControls()) {
            if (layoutElement.getType().equalsIgnoreCase(elementName)) {
                control = layoutElement;
                break;
            }
        }
        return control;
    }

}
