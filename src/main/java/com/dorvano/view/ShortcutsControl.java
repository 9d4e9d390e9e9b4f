/*
 * Builds the shortcuts row and registers itself as Util's single event dispatcher, so a later
 * "refreshShortcutList" clears and refills the same LinearLayout from the current config. Each
 * icon is a FrameLayout holding an image from MediatorComponent and a hidden badge, and a tap
 * returns to MediatorComponent.launch with the shortcut's position. getView must run before
 * onEventResult, because addShortcuts uses the activity and layout it stores.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.component.MediatorComponent;
import com.dorvano.configure.ShortcutApp;
import com.dorvano.interfaces.CustomEventDispatcher;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;

/**
 * The shortcuts row: one icon for each enabled shortcut, at most shortcutsNumberOfIcons, each with
 * a count badge tagged with its app name. A tap launches the shortcut's component. The row is
 * rebuilt on "refreshShortcutList", sent when the settings close.
 */
public class ShortcutsControl implements CustomEventDispatcher {

	private Activity activity;
	private LinearLayout shortcutsLayout;

	public LinearLayout getView(Activity activity, int height) {
		// A zero AUTOCOMPLETE_LIST_WIDTH is taken to mean the Constants sizes are still unset, so
		// setValues runs before any of them is read below.
		if (Constants.AUTOCOMPLETE_LIST_WIDTH == 0) {
			Constants.setValues();
		}
		this.activity = activity;
		shortcutsLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, height);
		params.setMargins(Constants.SHORTCUT_LAYOUT_MARGIN_LR, 0, Constants.SHORTCUT_LAYOUT_MARGIN_LR, 0);
		shortcutsLayout.setLayoutParams(params);
		shortcutsLayout.setGravity(Gravity.CENTER);
		shortcutsLayout.setPadding(Constants.SHORTCUT_LAYOUT_PADDING_LR, Constants.SHORTCUT_LAYOUT_PADDING_TB,
				Constants.SHORTCUT_LAYOUT_PADDING_LR, Constants.SHORTCUT_LAYOUT_PADDING_TB);
		shortcutsLayout.setBackgroundDrawable(Util.readResourcesDrawable("shortcut_bg.png"));
		addShortcuts();
		// Replaces any earlier dispatcher, so only the most recently built row receives the
		// refresh event.
		Util.mCustomEventDispatcher = this;
		return shortcutsLayout;
	}

	private void addShortcuts() {
		// Clearing first lets a refresh rebuild the row without duplicating icons.
		shortcutsLayout.removeAllViews();
		int iconCount = 0;
		for (ShortcutApp shortcutApp : Util.getConfig().getShortcutsApps()) {
			// Only added icons are counted, and the check runs before each add: with a limit of 3
			// and entries [on, off, on, on, on], the first, third and fourth are shown. A limit of
			// 0 adds nothing; a negative limit never matches, so every enabled entry is added.
			if (iconCount == Util.getConfig().getShortcutsNumberOfIcons()) {
				break;
			}
			if (shortcutApp.isEnabled()) {
				shortcutsLayout.addView(getShortcutView(shortcutApp), getShortcutParams());
				iconCount++;
			}
		}
	}

	private FrameLayout getShortcutView(ShortcutApp shortcutApp) {
		// Captured so the click launches by the config position, not by the icon's place in the
		// row, which skips disabled entries.
		final int position = shortcutApp.getPosition();
		FrameLayout iconLayout = new FrameLayout(activity);
		iconLayout.setPadding(0, Constants.SHORTCUT_ICON_LAYOUT_PADDING_TB, 0,
				Constants.SHORTCUT_ICON_LAYOUT_PADDING_TB);

		ImageView icon = new ImageView(activity);
		icon.setImageDrawable(MediatorComponent.getInstance().getShortcutDrawable(shortcutApp.getApp_name()));
		icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iconLayout.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				Constants.SHORTCUT_IMAGE_HEIGHT, Gravity.CENTER));

		// PhoneComponent and SMSComponent find the badge by this tag and set its count.
		TextView badge = new TextView(activity);
		badge.setTag(shortcutApp.getApp_name());
		badge.setBackgroundDrawable(Util.readResourcesDrawable("notification.png"));
		badge.setTextColor(Color.WHITE);
		badge.setGravity(Gravity.CENTER);
		badge.setPadding(Constants.NOTIFICATION_PADDING, 0, Constants.NOTIFICATION_PADDING, 0);
		// Stays hidden until a count is set for it.
		badge.setVisibility(View.GONE);
		FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(Constants.NOTIFICATION_WIDTH,
				Constants.NOTIFICATION_HEIGHT, Gravity.TOP | Gravity.RIGHT);
		badgeParams.topMargin = Constants.SHORTCUT_ICON_PADDING_TR;
		badgeParams.rightMargin = Constants.SHORTCUT_ICON_PADDING_TR;
		iconLayout.addView(badge, badgeParams);

		iconLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MediatorComponent.getInstance().launch(position);
			}
		});
		return iconLayout;
	}

	private LinearLayout.LayoutParams getShortcutParams() {
		// Zero width with weight 1 splits the row's width equally among the icons.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1f);
		params.setMargins(Constants.SHORTCUT_ICON_LAYOUT_MARGIN_LR, Constants.SHORTCUT_ICON_LAYOUT_MARGIN_TB,
				Constants.SHORTCUT_ICON_LAYOUT_MARGIN_LR, Constants.SHORTCUT_ICON_LAYOUT_MARGIN_TB);
		return params;
	}

	@Override
	public void onEventResult(String event, Object result) {
		// Other events are ignored; after the rebuild, the notifications are refreshed so the new
		// badges show their counts.
		if (event.equalsIgnoreCase("refreshShortcutList")) {
			addShortcuts();
			Util.refreshNotifications();
		}
	}
}
