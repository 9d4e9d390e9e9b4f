/*
 * Builds the lock screen's bottom strip and runs the slide-to-unlock gesture on it. getView stores
 * the strip height in Constants and then calls initView, which stacks five image views in one
 * FrameLayout; at rest only the lock and its background show. A touch on the lock swaps them for
 * the slide background with camera and unlock targets, hides the other configured controls, and
 * drags a translucent copy of the lock inside a drag frame looked up by id in the activity. On
 * release it launches the camera or finishes the activity, depending on which target's screen
 * rectangle holds the finger, then restores the resting layout.
 */
package com.dorvano.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvano.R;
import com.dorvano.component.CameraComponent;
import com.dorvano.configure.ConfigureData;
import com.dorvano.configure.Control;
import com.dorvano.model.Id;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;

public class UnlockAreaView extends LayoutElement {

	private Activity activity = null;
	private ImageView unlockBGView;
	private ImageView lockBG;
	private ImageView lock;
	private ImageView camera;
	private ImageView unlock;
	private FrameLayout unlockAreaFrameLayout;
	private ConfigureData config;
	/**
	 * Raw screen coordinates of the finger from the latest touch event; the hover highlight and
	 * the drop decision both test these.
	 */
	private float current_lock_x, current_lock_y;
	private final int NOT_DRAGGING = 0, DRAGGING = 1;
	/**
	 * NOT_DRAGGING until the first event of a gesture builds the drag copy; UP or CANCEL sets it
	 * back, so each gesture builds one copy.
	 */
	private int state = NOT_DRAGGING;
	private ImageView draggable_view = null;
	/**
	 * Reused buffers and rectangles, refilled from getLocationOnScreen on every touch event so the
	 * targets are measured where they are now.
	 */
	private int[] cameraloc = new int[2];
	private int[] unlockLoc = new int[2];
	private int[] unlockBGLoc = new int[2];
	private Rect cameraRect = new Rect(), unlockRect = new Rect();

	public UnlockAreaView() {
		super("unloackArea");
		setElementId(R.id.unlockAreaFrameLayout);
	}

	public FrameLayout getView(Activity _activity, int height) {
		// A zero AUTOCOMPLETE_LIST_WIDTH is read as Constants not being filled yet, so setValues
		// runs before any size below is read.
		if (Constants.AUTOCOMPLETE_LIST_WIDTH == 0) {
			Constants.setValues();
		}
		// Must be stored before initView, whose strip params read UNLOCK_AREA_HEIGHT.
		Constants.UNLOCK_AREA_HEIGHT = height;
		config = Util.getConfig();
		return initView(_activity);
	}

	public FrameLayout initView(Activity _activity) {
		activity = _activity;
		unlockAreaFrameLayout = new FrameLayout(activity);
		unlockAreaFrameLayout.setLayoutParams(getUnlockAreaFrameLayoutParams());
		initUnlockAreaFrameLayout(unlockAreaFrameLayout);

		// Children are added bottom to top (slide background, camera, lock background, lock,
		// unlock), so the lock draws over its background.
		unlockBGView = new ImageView(activity);
		initUnlockBGView(unlockBGView);
		unlockAreaFrameLayout.addView(unlockBGView, getUnlockBGParams());

		camera = new ImageView(activity);
		initCamera(camera);
		unlockAreaFrameLayout.addView(camera, getCameraParams());

		lockBG = new ImageView(activity);
		lockBG.setId(Id.LOCK_BG_ID);
		initLockBG();
		unlockAreaFrameLayout.addView(lockBG, getLockBGParams());

		lock = new ImageView(activity);
		lock.setId(R.id.lock);
		initLockButton();
		unlockAreaFrameLayout.addView(lock, getLockButtonParams());

		unlock = new ImageView(activity);
		initUnlock(unlock);
		unlockAreaFrameLayout.addView(unlock, getUnlockParams());

		return unlockAreaFrameLayout;
	}

	private LayoutParams getUnlockAreaFrameLayoutParams() {
		LayoutParams unlockAreaParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				Constants.UNLOCK_AREA_HEIGHT, Gravity.BOTTOM);
		return unlockAreaParams;
	}

	private LayoutParams getUnlockBGParams() {
		LayoutParams unlockBGParams = new FrameLayout.LayoutParams(
				Constants.UNLOCK_BG_WIDTH, Constants.UNLOCK_BG_HEIGHT);
		unlockBGParams.gravity = Gravity.CENTER;
		return unlockBGParams;
	}

	private void initUnlockBGView(ImageView _unlockBG) {
		_unlockBG.setImageDrawable(Util
				.readResourcesDrawable("unlock_bg.png"));
		if (Constants.UNLOCK_BG_SCALE_TYPE.equalsIgnoreCase("FIT_XY")) {
			_unlockBG.setScaleType(ScaleType.FIT_XY);
		}
		_unlockBG.setPadding(Constants.UNLOCK_BG_PADDING, 0,
				Constants.UNLOCK_BG_PADDING, 0);
		// Hidden until a drag starts; the touch handler shows and hides it together with camera
		// and unlock.
		_unlockBG.setVisibility(View.GONE);
	}

	private LayoutParams getCameraParams() {
		LayoutParams cameraParams = new FrameLayout.LayoutParams(
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		// Adding the two gravity flags equals OR-ing them since their bits differ, giving left
		// edge and vertical centre.
		cameraParams.gravity = Gravity.LEFT + Gravity.CENTER_VERTICAL;
		cameraParams.leftMargin = Constants.CAMERA_MARGIN_LEFT;
		cameraParams.bottomMargin = Constants.CAMERA_MARGIN_BOTTOM;
		return cameraParams;
	}

	private void initCamera(ImageView _camera) {
		_camera.setVisibility(View.GONE);
	}

	private LayoutParams getLockBGParams() {
		LayoutParams lockBGParams = new FrameLayout.LayoutParams(
				Constants.LOCK_BG_WIDTH, Constants.LOCK_BG_HEIGHT);
		lockBGParams.gravity = Gravity.CENTER;
		return lockBGParams;
	}

	private LayoutParams getLockButtonParams() {
		LayoutParams lockParams = new FrameLayout.LayoutParams(
				Constants.LOCK_BUTTON_WIDTH, Constants.LOCK_BUTTON_HEIGHT);
		lockParams.setMargins(Constants.LOCK_MARGIN_LEFT,
				Constants.LOCK_MARGIN_TOP, Constants.LOCK_MARGIN_RIGHT,
				Constants.LOCK_MARGIN_BOTTOM);
		lockParams.gravity = Gravity.CENTER;
		return lockParams;
	}

	private void initLockBG() {
		lockBG.setImageBitmap(Util.readResourcesBitmap("lock_bg.png"));
	}

	private void initLockButton() {
		lock.setImageBitmap(Util.readResourcesBitmap("lock.png"));
		// Lets the touch handler copy the lock's rendered bitmap through getDrawingCache when a
		// drag starts.
		lock.setDrawingCacheEnabled(true);

		lock.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Cleared for the whole gesture and set again on ACTION_UP or ACTION_CANCEL.
				Util.isLockScreenInForeground = false;
				current_lock_x = event.getRawX();
				current_lock_y = event.getRawY();

				ImageView lockView = (ImageView) v;

				// Both targets return to their normal images on every event, so a pressed image
				// set further down lasts only while the finger stays inside that target.
				camera.setImageBitmap(Util.readResourcesBitmap("camera.png"));
				unlock.setImageBitmap(Util.readResourcesBitmap("unlock.png"));

				/*
				 * Defining rectangle around camera Icon to detect where user
				 * dropped the widget.
				 */

				camera.getLocationOnScreen(cameraloc);
				// The rectangle spans the icon's screen position plus its measured size; an icon
				// at (40, 900) measuring 96 by 96 gives left 40, top 900, right 136, bottom 996.
				cameraRect.left = cameraloc[0];
				cameraRect.top = cameraloc[1];
				cameraRect.bottom = cameraloc[1] + camera.getMeasuredHeight();
				cameraRect.right = cameraloc[0] + camera.getMeasuredWidth();

				/*
				 * Defining rectangle around unlock Icon to detect where user
				 * dropped the widget.
				 */

				unlock.getLocationOnScreen(unlockLoc);
				unlockRect.left = unlockLoc[0];
				unlockRect.top = unlockLoc[1];
				unlockRect.bottom = unlockLoc[1] + unlock.getMeasuredHeight();
				unlockRect.right = unlockLoc[0] + unlock.getMeasuredWidth();

				unlockBGView.getLocationOnScreen(unlockBGLoc);
				// Screen top of the slide background; the drag frame is placed from it.
				int y = unlockBGLoc[1];

				// Runs on every event, UP included, where dragOutLockIcon later undoes it; it also
				// hides the action guide, which a move inside a target shows again.
				startDragInLock(View.INVISIBLE);

				// The first event of a gesture lands here and only sets up the drag; moves and the
				// release go to the else branch.
				if (state == NOT_DRAGGING) {

					/*
					 * Hiding the lock icon and its background and showing the
					 * slide bg view with the camera and unlock icons.
					 */

					lockView.setImageDrawable(Util
							.readResourcesDrawable("action_button.png"));
					lockBG.setVisibility(View.GONE);
					lock.setVisibility(View.GONE);
					unlockBGView.setVisibility(View.VISIBLE);
					camera.setVisibility(View.VISIBLE);
					unlock.setVisibility(View.VISIBLE);

					/*
					 * Showing drag frame when finger touches on lock icon.
					 */

					View dragFrame = activity.findViewById(Id.DRAG_LOCK_FRAME_LAYOUT);
					FrameLayout frame = (FrameLayout) dragFrame;
					FrameLayout.LayoutParams paramsFile = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.FILL_PARENT,
							FrameLayout.LayoutParams.FILL_PARENT);
					paramsFile.gravity = Gravity.TOP;
					// With the slide background at screen y 700 and STATUS_BAR_HEIGHT 50, the
					// frame gets a top margin of 650.
					paramsFile.topMargin = y - Constants.STATUS_BAR_HEIGHT;
					frame.setLayoutParams(paramsFile);
					// The frame is not laid out again yet, so its place is taken from its parent
					// and the new top margin.
					int[] frame_position = new int[2];
					((View) frame.getParent()).getLocationOnScreen(frame_position);
					frame_position[1] += paramsFile.topMargin;

					state = DRAGGING;

					/*
					 * Capturing drawing of the lock icon and creating an
					 * ImageView and adding it to drag frame so that user can
					 * drag it in the frame. When finger is lifted from the
					 * screen then frame is hidden again.
					 */
					draggable_view = new ImageView(activity);
					Bitmap bm = lockView.getDrawingCache();
					draggable_view.setImageBitmap(bm);
					// ImageView.setAlpha(int) takes 0 to 255, so 150 leaves the copy about 59
					// percent opaque.
					draggable_view.setAlpha(150);
					draggable_view.setScaleType(ImageView.ScaleType.CENTER);
					draggable_view.setDrawingCacheEnabled(true);
					// Left and top padding put the bitmap's centre under the finger: finger at raw
					// (300, 1000), frame origin (0, 650) and an 80 by 80 bitmap give padding 260
					// and 310.
					draggable_view
							.setPadding((int) current_lock_x
									- frame_position[0] - bm.getWidth() / 2,
									(int) current_lock_y - frame_position[1]
											- bm.getHeight() / 2, 0, 0);
					frame.setVisibility(View.VISIBLE);
					frame.addView(draggable_view, new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT));
				} else {

					View dragFrame = activity.findViewById(Id.DRAG_LOCK_FRAME_LAYOUT);
					FrameLayout frame = (FrameLayout) dragFrame;
					FrameLayout.LayoutParams paramsFile = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.FILL_PARENT,
							FrameLayout.LayoutParams.FILL_PARENT);
					paramsFile.gravity = Gravity.TOP;
					// The frame is placed again on each later event, so it follows the slide
					// background's current screen position.
					paramsFile.topMargin = y - Constants.STATUS_BAR_HEIGHT;
					frame.setLayoutParams(paramsFile);

					// A cancelled gesture, as when a parent takes the touch, resets the lock area
					// like a drop on no target.
					if (event.getAction() == MotionEvent.ACTION_UP
							|| event.getAction() == MotionEvent.ACTION_CANCEL) {
						Util.isLockScreenInForeground = true;

						// Restores the hidden controls and drops the dimmed background before the
						// drop is judged.
						dragOutLockIcon();

						// Only a real release counts as a drop; for CANCEL both checks fail and
						// control falls through to the reset.
						if (event.getAction() == MotionEvent.ACTION_UP
								&& cameraRect != null
								&& cameraRect.contains((int) current_lock_x,
										(int) current_lock_y)) {

							/* Launching camera widget */
							CameraComponent c = new CameraComponent(activity);
							c.launch();

						} else if (event.getAction() == MotionEvent.ACTION_UP
								&& unlockRect != null
								&& unlockRect.contains((int) current_lock_x,
										(int) current_lock_y)) {

							/* Unlocks the screen */
							Util.IsRun = false;
							activity.finish();

						}

						// The reset to the resting layout runs after either action too, including
						// after finish.
						lockBG.setVisibility(View.VISIBLE);
						lock.setVisibility(View.VISIBLE);
						lock.setImageBitmap(Util
								.readResourcesBitmap("lock.png"));
						lockBG.setImageBitmap(Util
								.readResourcesBitmap("lock_bg.png"));

						unlockBGView.setVisibility(View.GONE);
						camera.setVisibility(View.GONE);
						unlock.setVisibility(View.GONE);

						// Clearing the frame and returning state to NOT_DRAGGING lets the next
						// touch start a fresh drag.
						frame.removeAllViews();
						draggable_view = null;
						frame.setVisibility(View.GONE);
						state = NOT_DRAGGING;

					}

					if (event.getAction() == MotionEvent.ACTION_MOVE) {

						// The copy shows while the finger is outside both targets; inside one it
						// hides, and the pressed target image and guide text take its place.
						draggable_view.setVisibility(View.VISIBLE);

						if (cameraRect != null
								&& cameraRect.contains((int) current_lock_x,
										(int) current_lock_y)) {
							draggable_view.setVisibility(View.GONE);
							camera.setImageBitmap(Util
									.readResourcesBitmap("camera_press.png"));
							dragInCameraLockIcon("open camera");
						} else if (unlockRect != null
								&& unlockRect.contains((int) current_lock_x,
										(int) current_lock_y)) {
							draggable_view.setVisibility(View.GONE);
							unlock.setImageBitmap(Util
									.readResourcesBitmap("unlock_press.png"));
							dragInCameraLockIcon("unlock");
						}

						unlockBGView.setVisibility(View.VISIBLE);
						camera.setVisibility(View.VISIBLE);
						unlock.setVisibility(View.VISIBLE);

						int[] frame_position1 = new int[2];
						// Here the frame's own screen position is read, and the drawable's
						// intrinsic size centres the copy under the finger as at the start.
						frame.getLocationOnScreen(frame_position1);
						draggable_view
								.setPadding(
										(int) event.getRawX()
												- frame_position1[0]
												- draggable_view.getDrawable()
														.getIntrinsicWidth()
												/ 2,
										(int) event.getRawY()
												- frame_position1[1]
												- draggable_view.getDrawable()
														.getIntrinsicHeight()
												/ 2, 0, 0);

						draggable_view.invalidate();
					}
				}
				// Returning true claims the gesture, so moves and the release keep arriving at
				// this listener.
				return true;
			}
		});

	}

	private LayoutParams getUnlockParams() {
		LayoutParams unlockParams = new FrameLayout.LayoutParams(
				Constants.UNLOCK_WIDTH, Constants.UNLOCK_HEIGHT);
		unlockParams.gravity = Gravity.RIGHT + Gravity.CENTER_VERTICAL;
		unlockParams.rightMargin = Constants.UNLOCK_MARGIN_RIGHT;
		unlockParams.bottomMargin = Constants.UNLOCK_MARGIN_BOTTOM;
		return unlockParams;
	}

	private void initUnlock(ImageView _unlock) {
		_unlock.setPadding(Constants.LOCK_PADDING, Constants.LOCK_PADDING,
				Constants.LOCK_PADDING, Constants.LOCK_PADDING);
		_unlock.setVisibility(View.GONE);
	}

	private void initUnlockAreaFrameLayout(FrameLayout _unlockAreaFrameLayout) {
		_unlockAreaFrameLayout.setTag("unlockArea");
		_unlockAreaFrameLayout.setId(R.id.unlockAreaFrameLayout);
		// Consumes every touch on the strip so touches beside the lock do not reach views beneath
		// it.
		_unlockAreaFrameLayout.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	/**
	 * Shows the guide layout and sets its text to the action a drop would take; called on each
	 * move inside a target.
	 */
	private void dragInCameraLockIcon(String text) {
		LinearLayout action_guide_view = (LinearLayout) activity
				.findViewById(Id.DRAG_ACTION_GUIDE_LAYOUT_ID);
		action_guide_view.setVisibility(View.VISIBLE);
		TextView text_view = (TextView) activity
				.findViewById(Id.DRAG_ACTION_GUIDE_TEXTVIEW_ID);
		if (text_view != null) {
			text_view.setText(text);
		}
	}

	/**
	 * Applies the given visibility to the view of each configured control with a nonzero element
	 * id, skipping the unlock_area type, then dims the main layout and hides the guide.
	 */
	private void startDragInLock(int action) {
		LinearLayout main_layout = (LinearLayout) activity
				.findViewById(Id.MAIN_LAYOUT_ID);
		for (Control layoutElement : config.getControls()) {
			int elementId = LayoutElementFactory.getInstance().getElementId(
					layoutElement.getType());
			if (elementId != 0
					&& !layoutElement.getType().equalsIgnoreCase("unlock_area")) {
				View v = activity.findViewById(elementId);
				if (v != null) {
					v.setVisibility(action);
				}
			}
		}
		main_layout.setBackgroundDrawable(Util
				.readResourcesDrawable("semi_transparent_bg.png"));
		LinearLayout action_guide_view = (LinearLayout) activity
				.findViewById(Id.DRAG_ACTION_GUIDE_LAYOUT_ID);
		if (action_guide_view != null) {
			action_guide_view.setVisibility(View.GONE);
		}
	}

	/**
	 * Undoes startDragInLock: makes each configured control's view found by id visible, clears the
	 * main layout background and hides the guide.
	 */
	private void dragOutLockIcon() {
		LinearLayout main_layout = (LinearLayout) activity
				.findViewById(Id.MAIN_LAYOUT_ID);
		for (Control layoutElement : config.getControls()) {
			int elementId = LayoutElementFactory.getInstance().getElementId(
					layoutElement.getType());
			View v = activity.findViewById(elementId);
			if (v != null) {
				v.setVisibility(View.VISIBLE);
			}
		}
		main_layout.setBackgroundDrawable(null);
		LinearLayout action_guide_view = (LinearLayout) activity
				.findViewById(Id.DRAG_ACTION_GUIDE_LAYOUT_ID);
		if (action_guide_view != null) {
			action_guide_view.setVisibility(View.GONE);
		}
	}
}
