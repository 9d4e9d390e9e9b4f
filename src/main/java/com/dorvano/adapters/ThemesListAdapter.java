/*
 * Shows the themes from the configuration as rows of thumbnail and name, and frames the one whose
 * name matches Util.selectedTheme. Tapping the thumbnail or name of another theme opens a
 * confirmation dialog, and its yes button passes that theme to Util.changeTheme. Rows are
 * recycled, so every call reloads the thumbnail and attaches a new touch listener for the current
 * position.
 */
package com.dorvano.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.configure.Theme;
import com.dorvano.util.Util;
import com.dorvano.view.ThemeListItemView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class ThemesListAdapter extends BaseAdapter {

	private Theme[] mCollection = null;
	private Activity mActivity = null;

	public ThemesListAdapter(Activity activity) {
		mActivity = activity;
		// The array is read once, so getCount and positions refer to the themes present at
		// construction.
		mCollection = Util.getConfig().getThemes();
	}

	public int getCount() {
		return mCollection.length;
	}

	public Object getItem(int position) {
		return mCollection[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewGroup viewGroup = (ViewGroup)convertView;
		File filesDirectory = Util.getLinkuryContext().getFilesDir();
		// Thumbnails of themes other than Default are read from themethumb/<theme name>.png under
		// the app's files directory.
		File thumbDirectory = new File(filesDirectory.toString()+"/themethumb");
		
		try {
			if (viewGroup == null) {
				ThemeListItemView mThemeListItemView = new ThemeListItemView();
				viewGroup = mThemeListItemView.getView(mActivity);
			}

			InputStream inputStream = null;

			LinearLayout linearLayoutTheme = (LinearLayout)viewGroup.getChildAt(0);
			ImageView themeThumb = (ImageView)linearLayoutTheme.getChildAt(0);
			if (mCollection[position].getThemeName().equalsIgnoreCase("Default")) { // For default theme
		    	// The Default theme's thumbnail is bundled on the class path rather than stored in
		    	// the files directory.
		    	inputStream = mActivity.getClassLoader().getResourceAsStream("com/dorvano/themes/Default/thumb.png");
		    } else {
		    	try {
		        	inputStream = new FileInputStream(thumbDirectory.toString()+"/"+mCollection[position].getThemeName()+".png");
				} catch (FileNotFoundException e) {
					// Missing thumbnail: the theme is shown without an image
				}
		    }
			Bitmap bmp = null;
			
			if (inputStream != null) {
				bmp = BitmapFactory.decodeStream(inputStream);
				// close can throw IOException, which the outer catch takes, leaving the row partly
				// filled.
				inputStream.close();
			}
			// The thumbnail goes in the background so the selection frame can be drawn over it as
			// the image.
			themeThumb.setBackgroundDrawable(new BitmapDrawable(bmp));
			
			if (mCollection[position].getThemeName().equalsIgnoreCase(Util.selectedTheme)) {
				themeThumb.setImageBitmap(Util.readResourcesBitmap("selected_frame.png"));
			} else {
				// Cleared explicitly because a recycled row may still carry the frame of a
				// selected theme.
				themeThumb.setImageBitmap(null);
			}
			
			final String themeNameString = mCollection[position].getThemeName();
			LinearLayout linearLayout = (LinearLayout)linearLayoutTheme.getChildAt(1);
			TextView themeName = (TextView)linearLayout.getChildAt(0);
			themeName.setText(themeNameString);
			// The thumbnail and the name share one listener.
			View.OnTouchListener themeTouchListener = new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					// Only a tap's ACTION_UP offers the change. The other events are taken so that
					// the ACTION_UP comes here, and a scroll of the list cancels the touch instead.
					if (event.getAction() != MotionEvent.ACTION_UP) {
						return true;
					}
					// Passes on the handler's result, which is false, for the ACTION_UP.
					return themeThumbTouchHandler(themeNameString,position);
				}
			};
			themeThumb.setOnTouchListener(themeTouchListener);
			themeName.setOnTouchListener(themeTouchListener);
			
			
			viewGroup.setTag(themeNameString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return viewGroup;
	}
	
	/**
	 * Does nothing for the theme already selected, comparing without case as getView does when
	 * choosing the framed row, and returns false in both cases.
	 */
	final boolean themeThumbTouchHandler(String themeName,int position){
		if(!themeName.equalsIgnoreCase(Util.selectedTheme)){
			AlertDialog alertDialog =  new AlertDialog.Builder(mActivity)
			.setPositiveButton(android.R.string.yes, new ThemeListener(position))
			.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				    // Canceled.
				}
			}).create();
			alertDialog.setTitle("Theme Change");
			alertDialog.setMessage("Do you want to change theme to "+themeName+" ?");
			alertDialog.show();
		}
		return false;
	}

	/**
	 * Keeps the position given when the dialog was built, and on yes applies the theme at that
	 * position in mCollection.
	 */
	private class ThemeListener implements DialogInterface.OnClickListener {
		private final int position;

		private ThemeListener(int position) {
			this.position = position;
		}

		public void onClick(DialogInterface dialog, int whichButton) {
			Util.changeTheme(mActivity, mCollection[position]);
		}
	}
}
