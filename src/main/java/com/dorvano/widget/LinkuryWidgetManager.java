package com.dorvano.widget;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.dorvano.model.Id;
import com.dorvano.util.Constants;
import com.dorvano.util.Util;

/**
 * The Class LinkuryWidgetManager (This class hosts an app widget inside the activity's widget frame.)
 */
public class LinkuryWidgetManager {
	
	/** The app widget manager. */
	private AppWidgetManager mAppWidgetManager = null;
	
	/** The app widget host. */
	private AppWidgetHost mAppWidgetHost = null;
	
	/** The Linkury activity. */
	private Activity activity;
	
	/** The preview width. */
	private int mPreviewWidth;
	
	/** The preview height. */
	private int mPreviewHeight;
	
	/** The app widget id. */
	private int mAppWidgetId = 0;
	
	/** The app widget view. */
	private AppWidgetHostView mAppWidgetView = null;
	
	/** The app widget frame. */
	private FrameLayout mAppWidgetFrame = null;
	
	/** The m app widget name. */
	private String mAppWidgetName;
	
	/**  The preferences. */
	private SharedPreferences prefs=null;

	/**
	 * Instantiates a LinkuryWidgetManager class object and initializes all the class variables.
	 *
	 * @param act the activity
	 */
	public LinkuryWidgetManager(Activity act) 
	{
		activity = act;
		// Host id 2049 must stay equal to the value getAppWidgetHostId returns. Listening starts
		// here and stops in onDestroy.
		mAppWidgetHost = new AppWidgetHost(activity, Id.APPWIDGET_HOST_ID);
		mAppWidgetManager = AppWidgetManager.getInstance(activity);
		mAppWidgetHost.startListening();
	}

	/**
	 * Gets the app widget host id.
	 *
	 * @return the app widget host id
	 */
	public int getAppWidgetHostId() 
	{
		return Id.APPWIDGET_HOST_ID;
	}

	/**
	 * Gets the app widget host.
	 *
	 * @return the app widget host
	 */
	public AppWidgetHost getAppWidgetHost() 
	{
		return mAppWidgetHost;
	}

	/**
	 * Method to add a widget to the widgets area.
	 * Starts the system widget picker to display the available widgets on the device.
	 */
	public void addWidget() 
	{
		if(activity != null)
		{
			// The new id is only passed to the picker, not kept here. Request code 52 marks the
			// picker's result for the activity.
			int appWidgetId = this.mAppWidgetHost.allocateAppWidgetId();
			Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
			pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			this.activity.startActivityForResult(pickIntent, Id.REQUEST_WIDGET);
		}		
	}

	/**
	 * Method to delete widget associated with appWidgetId.
	 *
	 * @param appWidgetId the app widget id
	 */
	public void deleteAppWidget(int appWidgetId)
	{
		mAppWidgetHost.deleteAppWidgetId(appWidgetId);
	}
	
	/**
	 * Method to get the info of the widget. It can have configuration settings.
	 *
	 * @return the app widget provider info
	 */
	public AppWidgetProviderInfo retainWidgetConfiguration() 
	{
		return mAppWidgetManager.getAppWidgetInfo(mAppWidgetId);
	}
	
	/**
	 * This method sets the widget specified by the appWidgetId.
	 *
	 * @param i the app widget id.
	 */
	public void setAppWidget(int i) 
	{
		AppWidgetProviderInfo appWidget = mAppWidgetManager.getAppWidgetInfo(i);
		// An id of 0 means no widget is shown yet, so there is nothing to release. A widget with a
		// configure activity keeps the shown one until finishSetAppWidget replaces it, so a
		// cancelled configuration leaves it working.
		if(mAppWidgetId != 0 && appWidget.configure == null)
		{
			this.mAppWidgetHost.deleteAppWidgetId(mAppWidgetId);
		}
		// A widget with a configure activity is shown only after that activity returns under
		// request code 53. If no such activity is found, the widget is not shown.
		if(appWidget.configure != null) 
		{
			Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
			intent.setComponent(appWidget.configure);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
			if(intent != null) 
			{
				try 
				{
					activity.startActivityForResult(intent, Id.REQUEST_CONFIGURE);
				} 
				catch (ActivityNotFoundException e) 
				{
					
				}
			}
		} 
		else 
		{
			finishSetAppWidget(i);
		}
	}
	
	/**
	 * Once the configuration associated with a widget is done this method is invoked.
	 *
	 * @param i the app widget id.
	 */
	public void finishSetAppWidget(int i) 
	{
		// The frame with id 51 must be in the activity's layout. Without it nothing is shown or
		// saved.
		mAppWidgetFrame = (FrameLayout) activity.findViewById(Id.WIDGET_AREA_LAYOUT_ID);
		if(mAppWidgetFrame != null) 
		{
			AppWidgetProviderInfo appWidget = mAppWidgetManager.getAppWidgetInfo(i);
			if (appWidget == null) 
			{
				return;
			}
			mAppWidgetView = mAppWidgetHost.createView(activity, i, appWidget);
			int[] location = getDeviceCellDimensions(appWidget.minWidth, appWidget.minHeight);			
			mPreviewWidth = location[0];
			mPreviewHeight = location[1];
			mAppWidgetManager.getAppWidgetInfo(i);
			mAppWidgetName = mAppWidgetManager.getAppWidgetInfo(i).label;		// Get name of Widget
			// Every character outside a-z, A-Z and 0-9 becomes an underscore, e.g. "My Clock!"
			// gives "My_Clock_".
			mAppWidgetName = mAppWidgetName.replaceAll("[^a-zA-Z0-9]", "_");
			mAppWidgetFrame.removeAllViews();  			// Remove the holder layout
			mAppWidgetHost.deleteAppWidgetId(mAppWidgetId); 			// delete the previous widget
			ScrollView mScrollView = new ScrollView(activity);
			// Constants are filled in while AUTOCOMPLETE_LIST_WIDTH still holds 0, before
			// WIDGET_AREA_HEIGHT is read below.
			if(Constants.AUTOCOMPLETE_LIST_WIDTH == 0)
			{
				Constants.setValues();
			}
			// The scroll view has a fixed height, so a widget taller than WIDGET_AREA_HEIGHT
			// scrolls inside it.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mPreviewWidth,Constants.WIDGET_AREA_HEIGHT);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			mAppWidgetFrame.addView(mScrollView, lp);
			mScrollView.addView(mAppWidgetView, mPreviewWidth, mPreviewHeight);
			// The id is recorded only once the view is attached. It is then saved under "ID" with
			// a blocking commit.
			mAppWidgetId = i;
			prefs=PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext());
			prefs.edit().putInt("ID", mAppWidgetId).commit();
			Util.saveWidgetInfo(appWidget, activity);
		}
	}

	/**
	 * To calculate the size of the widget.
	 *
	 * @param minWidth the min width
	 * @param minHeight the min height
	 * @return the int[]
	 */
	public int[] getDeviceCellDimensions(int minWidth, int minHeight) 
	{
		int coordinateData[] = new int[2];
		// Widgets wider than 230dp fill the parent width; narrower ones get 50dp extra. At 2 px
		// per dp, a minWidth of 300 px gives 400 px and a minHeight of 200 px gives 300 px.
		if(minWidth > (int) Util.convertDpToPixel(230.0F)) 
		{
			coordinateData[0] = FrameLayout.LayoutParams.MATCH_PARENT; // set the width to fill the screen
		}
		else
		{
			coordinateData[0] = minWidth + (int) Util.convertDpToPixel(50.0F); // else add some extra space
		}
		coordinateData[1] = minHeight + (int) Util.convertDpToPixel(50.0F); // set the height + extra space 
		return coordinateData;
	}

	/**
	 * Shows the widget with the given provider info and id in the widget frame.
	 *
	 * @param info the app widget provider info
	 * @param id the app widget id
	 */
	public void launchAppWidget(AppWidgetProviderInfo info,int id)
	{
		// Shows a widget again without saving its id or filling in Constants. A null info does
		// nothing, and the frame with id 51 must exist.
		if(info!= null)
		{

			mAppWidgetView = mAppWidgetHost.createView(activity, id, info);
			int[] location = getDeviceCellDimensions(info.minWidth,info.minHeight);
			mPreviewWidth = location[0];
			mPreviewHeight = location[1];
			mAppWidgetManager.getAppWidgetInfo(id);
			mAppWidgetFrame= (FrameLayout)activity.findViewById(Id.WIDGET_AREA_LAYOUT_ID); // Holder layout
			mAppWidgetFrame.removeAllViews();
			mAppWidgetHost.deleteAppWidgetId(mAppWidgetId); // delete the previous widget
			ScrollView mScrollView = new ScrollView(activity);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mPreviewWidth,Constants.WIDGET_AREA_HEIGHT);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			mAppWidgetFrame.addView(mScrollView, lp);
			mScrollView.addView(mAppWidgetView, mPreviewWidth, mPreviewHeight);
			mAppWidgetId = id;
		}
	}
	
	/**
	 * Gets the app widget id.
	 *
	 * @return the app widget id
	 */
	public int getAppWidgetId()
	{
		return this.mAppWidgetId;
	}

	/**
	 * Stops the widget host from listening for widget updates.
	 */
	public void onDestroy() 
	{
		// Call this from the activity's onDestroy so the host stops receiving widget updates.
		mAppWidgetHost.stopListening();
	}

	/**
	 * Gets the app widget manager.
	 *
	 * @return the appWidgetManager
	 */
	public AppWidgetManager getAppWidgetManager() {
		return mAppWidgetManager;
	}

	/**
	 * Sets the app widget manager.
	 *
	 * @param appWidgetManager the appWidgetManager to set
	 */
	public void setAppWidgetManager(AppWidgetManager appWidgetManager) {
		this.mAppWidgetManager = appWidgetManager;
	}
}
