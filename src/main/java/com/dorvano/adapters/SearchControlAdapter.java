/*
 * Backs a search suggestion dropdown in which each row shows a result title, with the current
 * query colored gray, and an icon. Icons live in a private Image array that the constructor builds
 * parallel to the result list. Web search, contact and ad results get their icons from bundled
 * resources at once. An AsyncTask then loads the rest, installed apps from the package manager and
 * market apps over the network, and after each load calls notifyDataSetChanged so getView redraws
 * rows with the new bitmap.
 */
package com.dorvano.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.control.SearchControlClass;
import com.dorvano.model.AutoCompleteResultModel;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.Util;
import com.dorvano.view.SearchDropdownView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Adapter class to populate List items in ListView with the AutoCompleteResultModel.
 	It provide an image of Icon
 	Title with the query string highlighted
 */
public class SearchControlAdapter extends ArrayAdapter<AutoCompleteResultModel>{
	private 			Activity 						 	  activity;
	private 			ArrayList<AutoCompleteResultModel> 				  	  mList;
	/**
	 * Lowercased and trimmed in the constructor, so getSpannedString can compare it with the
	 * lowercased title.
	 */
	private 			String 								  mQueryString="";
	private 			SearchDropdownView 				  mSearchDropdownView;
	/**
	 * One entry per result in list order; getView reads images[position], so it covers only the
	 * results present at construction.
	 */
	private Image[] images;
	public SearchControlAdapter(Context _context, int textViewResourceId,
			ArrayList<AutoCompleteResultModel> _mResultList) {
		super(_context, textViewResourceId, _mResultList);
		this.activity 		  = (Activity) 		_context;
		this.mList 			  = _mResultList;
		this.mQueryString     = SearchControlClass.queryString.toLowerCase().trim();	
		mSearchDropdownView = new SearchDropdownView(); 
		images = new Image[_mResultList.size()];
		for (int i = 0, j = _mResultList.size(); i<j; i++) {
			images[i] = new Image(); 
			images[i].icon=_mResultList.get(i).getIcon();
			images[i].providerType= _mResultList.get(i).getProviderType();
			// Result types not named here, including installed_app and market_app, keep a null
			// thumb and are left to LoadThumbsTask.
			if (images[i].providerType.equalsIgnoreCase("webSearch") ||
					images[i].providerType.equalsIgnoreCase("contact"))
			{
				images[i].thumb = Util.readResourcesBitmap(images[i].icon);
			} else if (images[i].providerType.equalsIgnoreCase("ad")) {
				images[i].thumb = Util.readResourcesBitmap("star.png");
			}
		}
		// Remaining thumbnails are loaded in the background
		LoadThumbsTask thumbnailGen = new LoadThumbsTask();
		thumbnailGen.execute(images);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public AutoCompleteResultModel getItem(int _Position) {
		return mList.get(_Position);
	}

	@Override
	public long getItemId(int _Position) {
		return _Position;
	}

	@Override
	public View getView(int _Position, View _ConvertView, ViewGroup parent) {
		ViewGroup vi = (ViewGroup)_ConvertView;
		try {
			// Rows are reused, so the icon is shown or hidden in each branch below to clear any
			// state left by the row's earlier position.
			if(_ConvertView == null) {
				vi  = mSearchDropdownView.getView(activity);
			}
			else
				vi  = (ViewGroup) _ConvertView;

			ImageView mIcon 		 = (ImageView) vi.getChildAt(0);
			TextView 	 mTitle 	 = (TextView) 	  vi.getChildAt(1);
			String string = mList.get(_Position).getTitle();

			// Bold tags are removed before highlighting so the span indices match the displayed
			// text.
			string = string.replace("<b>","");
			string = string.replace("</b>","");
			
			mTitle.setText(getSpannedString(string,mQueryString),TextView.BufferType.SPANNABLE);
			
			final Image image = images[_Position];
			if (image.thumb != null) {
				mIcon.setVisibility(View.VISIBLE);
				mIcon.setImageBitmap(image.thumb);
			} else {
				// INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or
				// not a row has an icon.
				mIcon.setVisibility(View.INVISIBLE);
			}
        }
        catch(NullPointerException ex) {
    	   LinkuryLog.e("NullPointerException in "+Util.getMethodName(2), ex.getStackTrace());
        }
        catch(IndexOutOfBoundsException ex) {
     	   LinkuryLog.e("IndexOutOfBoundsException in "+Util.getMethodName(2), ex.getStackTrace());
        }
        catch(Exception ex) {
    	   LinkuryLog.e("Exception in "+Util.getMethodName(2), ex.getStackTrace());
        }
	    return vi;
	}
	
	// Colors every occurrence of spannedString (matched case-insensitively) in gray
	private SpannableString getSpannedString(String unspannedString, String spannedString) {
        SpannableString spString = new SpannableString(unspannedString);
        String lowerCaseString = unspannedString.toLowerCase();
        int indexToBeStarted = 0;
        int index = 0;

        index = lowerCaseString.indexOf(spannedString);
        
        // The length check prevents an endless loop, because an empty query matches at index 0
        // every time. Example: title "Face Book face" with query "face" lowercases to "face book
        // face", matches at 0 and spans 0 to 4, resumes at 4, matches at 10 and spans 10 to 14,
        // then finds nothing.
        while (index >= 0 && spannedString.length() > 0) {
            spString.setSpan(new ForegroundColorSpan(0xff888888),
                    index, spannedString.length() + index, 0);
            // Searching resumes after the end of each match, so overlapping matches are not
            // colored: "aa" in "aaa" spans only 0 to 2.
            indexToBeStarted = index + spannedString.length();
            index = lowerCaseString.indexOf(spannedString, indexToBeStarted);
        }
            return spString;
    }
	
	private void cacheUpdated() {
		// Called only from onProgressUpdate, so it runs on the UI thread; the list then calls
		// getView again for visible rows, which pick up newly set thumbs.
		notifyDataSetChanged();
	}


	/**
	 * Returns null when the type is neither installed_app nor market_app, or when loading fails.
	 * For installed_app, icon is the package name passed to getApplicationIcon; for market_app, it
	 * is a URL.
	 */
	private Bitmap loadThumb(Image image) {
		Bitmap mBitmap = null;
		if (image.providerType.equalsIgnoreCase("installed_app")) {
			try {
				Drawable icon = this.activity.getPackageManager().getApplicationIcon(image.icon);
				if (icon instanceof BitmapDrawable) {
					mBitmap = ((BitmapDrawable)icon).getBitmap();
				} else {
					// Adaptive and other non-bitmap icons are drawn into a bitmap of their own size.
					mBitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(mBitmap);
					// Without bounds the drawable draws into an empty rectangle and the bitmap
					// stays blank.
					icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
					icon.draw(canvas);
				}
			}catch (PackageManager.NameNotFoundException ne) {
				LinkuryLog.e("Error while loading thumb images in "+Util.getMethodName(2), ne.getStackTrace());
			}
		} else if (image.providerType.equalsIgnoreCase("market_app")) {
			URL u;
			try {
				u = new URL(image.icon);
				URLConnection c = u.openConnection();
				c.connect();
				BufferedInputStream bis = new BufferedInputStream(c.getInputStream());		
				// decodeStream returns null if the downloaded data is not a decodable image, which
				// leaves the row without an icon.
				mBitmap = BitmapFactory.decodeStream(bis,null,null);
				bis.close();
			} catch (MalformedURLException e) {
				LinkuryLog.e("Error while loading thumb images "+e.getLocalizedMessage(), e.getStackTrace());
			} catch (IOException e) {
				LinkuryLog.e("Error while loading thumb images "+e.getLocalizedMessage(), e.getStackTrace());
			}
		} 
		return mBitmap;
	} 
	
	/**
	 * Walks the Image array passed to execute and fills only entries whose thumb is still null, so
	 * resource-loaded icons are skipped.
	 */
	public class LoadThumbsTask extends AsyncTask<Image, Void, Void> {
		@Override
		protected Void doInBackground(Image... cache) {
				for (Image i : cache) {
					if (isCancelled()) {
						break;
					}
					if (i.thumb == null) {
						i.thumb = loadThumb(i);
						// Runs after each load, even one that returned null, and triggers a redraw
						// on the UI thread through onProgressUpdate.
						publishProgress();
					}
				}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... param) {
			cacheUpdated();
		}
	} 	
	
	/**
	 * Per-row icon state: icon is a resource name, package name or URL, depending on providerType,
	 * and thumb stays null until a load succeeds.
	 */
	private static class Image {
		String icon;
		String providerType;
		Bitmap thumb;
	}  
}
