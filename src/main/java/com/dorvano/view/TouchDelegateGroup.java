/*
 * Keeps the delegate chosen on ACTION_DOWN in mCurrentTouchDelegate, routes moves to it and clears
 * it on up or cancel. The empty Rect given to super never matches, so all routing happens in the
 * override.
 */
package com.dorvano.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

/**
 * A TouchDelegate holding several delegates: a touch goes to the first one that takes its
 * ACTION_DOWN, and the rest of that gesture follows it.
 */
public class TouchDelegateGroup extends TouchDelegate {

	private final ArrayList<TouchDelegate> mTouchDelegates = new ArrayList<TouchDelegate>();
	private TouchDelegate mCurrentTouchDelegate;

	public TouchDelegateGroup(View delegateView) {
		super(new Rect(), delegateView);
	}

	public void addTouchDelegate(TouchDelegate touchDelegate) {
		mTouchDelegates.add(touchDelegate);
	}

	public void clearTouchDelegates() {
		mTouchDelegates.clear();
		mCurrentTouchDelegate = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		TouchDelegate delegate = null;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Where bounds overlap, the delegate added first wins.
			for (TouchDelegate touchDelegate : mTouchDelegates) {
				if (touchDelegate.onTouchEvent(event)) {
					mCurrentTouchDelegate = touchDelegate;
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			delegate = mCurrentTouchDelegate;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			delegate = mCurrentTouchDelegate;
			mCurrentTouchDelegate = null;
			break;
		}
		// Other actions, such as a second finger's ACTION_POINTER_DOWN, leave the delegate null
		// and return false.
		return delegate != null && delegate.onTouchEvent(event);
	}
}
