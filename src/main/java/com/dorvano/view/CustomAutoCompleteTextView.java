package com.dorvano.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Search field whose suggestion list is its own PopupWindow holding a ListView, shown under the
 * field while the adapter has rows.
 */
public class CustomAutoCompleteTextView extends EditText {

	private PopupWindow mPopupWindow;
	private ListView mListView;
	private ListAdapter mAdapter;
	private int posX;
	private int posY;
	private int mPopupWindowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int verticalOffset;
	private int horizontalOffset;

	public CustomAutoCompleteTextView(Context context) {
		super(context);
		mListView = new ListView(context);
		mPopupWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The field keeps the focus and the keyboard while the list is shown.
		mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		mPopupWindow.setOutsideTouchable(true);
	}

	/**
	 * The popup's place in the search bar (right of the settings button, below the bar). It is
	 * kept for reference; the popup is placed under the field with the two offsets.
	 */
	public void setPosX(int posX) {
		this.posX = posX;
	}

	public void setPosY(int posY) {
		this.posY = posY;
	}

	public void setmPopupWindowWidth(int mPopupWindowWidth) {
		this.mPopupWindowWidth = mPopupWindowWidth;
	}

	public void setVerticalOffset(int verticalOffset) {
		this.verticalOffset = verticalOffset;
	}

	public void setHorizontalOffset(int horizontalOffset) {
		this.horizontalOffset = horizontalOffset;
	}

	public void setAdapter(ListAdapter adapter) {
		mAdapter = adapter;
		mListView.setAdapter(adapter);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}

	public void setListScrollListener(AbsListView.OnScrollListener listener) {
		mListView.setOnScrollListener(listener);
	}

	/**
	 * Shows the list under the field when the adapter has rows, and hides it otherwise.
	 */
	public void showPopupWindow() {
		if (mAdapter == null || mAdapter.getCount() == 0 || getWindowToken() == null) {
			mPopupWindow.dismiss();
			return;
		}
		mPopupWindow.setWidth(mPopupWindowWidth);
		if (mPopupWindow.isShowing()) {
			mPopupWindow.update(this, horizontalOffset, verticalOffset, mPopupWindowWidth,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			mPopupWindow.showAsDropDown(this, horizontalOffset, verticalOffset);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		mPopupWindow.dismiss();
		super.onDetachedFromWindow();
	}
}
