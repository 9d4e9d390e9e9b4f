/*
 * Lists shortcut apps by name, each with a toggle that enables or disables it in the shared
 * configuration from Util.getConfig. counter holds the number of enabled shortcuts in that
 * configuration. It is counted once in the constructor, then kept in step by the toggle listener,
 * which refuses to let it fall below 5. Rows whose shortcut comes from app config show only the
 * name, with the toggle hidden.
 */
package com.dorvano.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dorvano.configure.ConfigureData;
import com.dorvano.configure.ShortcutApp;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.Util;
import com.dorvano.view.ShortcutListView;

import java.util.ArrayList;

/**
 * Adapter class to populate List items in ListView with the ShortcutApp.
 	It provide the App name
 	and a toggle button to enable or disable the shortcut.
 */
public class SettingsShortcutListAdapter extends ArrayAdapter<ShortcutApp>{
	private 			Activity 						 	  	activity;
	private 			ArrayList<ShortcutApp> 				  	mList;
	private 			ShortcutListView 						mShortcutListView;
	/**
	 * Counts enabled shortcuts across the whole config, not only those in mList, and is shared by
	 * the listeners of every row.
	 */
	private 			int 									counter = 0;
	private 			ConfigureData 							config;

	public SettingsShortcutListAdapter(Context _context, int textViewResourceId,
			ArrayList<ShortcutApp> _mResultList) {
		super(_context, textViewResourceId, _mResultList);
		this.activity 		   = (Activity) 		_context;
		this.mList 			   = _mResultList;
		this.config			   = Util.getConfig();
		this.mShortcutListView = new ShortcutListView ();
		 for(ShortcutApp shortcutApp : config.getShortcutsApps()){
			     if(shortcutApp.isEnabled())
			    	 counter++;
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public ShortcutApp getItem(int _Position) {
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
			// A new row is built on every call, so each getView attaches a fresh listener to a
			// fresh toggle.
			vi  = mShortcutListView.getView(activity);

			final TextView 	 mTitle 	 	= (TextView)   	vi.getChildAt(0);
			ToggleButton mToggleButton  = (ToggleButton)vi.getChildAt(1);

            final ShortcutApp 	 element 	= mList.get(_Position);
			mTitle.setText(element.getApp_name());
			
			if(!element.isShortcutFromAppConfig()){ 
				// Entries in mList are matched to config entries by equals, and the state shown
				// comes from the config entry.
				for(ShortcutApp shortcutApp : config.getShortcutsApps()){
					if(shortcutApp.equals(element)){
						// The checked state is set before the listener is attached below, so
						// showing the saved state does not run the counting logic.
						mToggleButton.setChecked(shortcutApp.isEnabled());
							if(shortcutApp.isEnabled()){
								mToggleButton.setBackgroundDrawable(Util.readResourcesDrawable("button_on.png"));	
								mTitle.setTextColor(Color.WHITE);
							}
							else{
								mToggleButton.setBackgroundDrawable(Util.readResourcesDrawable("button_off.png"));
								mTitle.setTextColor(Color.GRAY);
							}
						break;
					}
				}
					
				mToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						 boolean isChanged=false;
						// At least 5 shortcuts have to stay enabled
						if((!isChecked)&& (counter > 5)){
							buttonView.setBackgroundDrawable(Util.readResourcesDrawable("button_off.png"));
							mTitle.setTextColor(Color.GRAY);
							counter--;
							 isChanged=true;
						}else if(isChecked ){
							buttonView.setBackgroundDrawable(Util.readResourcesDrawable("button_on.png"));
							mTitle.setTextColor(Color.WHITE);
							counter++;
							 isChanged=true;
						}else{
							// setChecked calls this listener again with isChecked true, which
							// takes the enable branch and counts this shortcut again, so the count
							// is lowered first.
							counter--;
							// With counter at 5, it drops to 4 here. The nested call raises it
							// back to 5 and writes enabled true to the config, and the toggle ends
							// up checked again.
							buttonView.setChecked(!isChecked);
							Toast.makeText(activity, "You must select atleast 5 items", Toast.LENGTH_SHORT).show();
						}
						
						// Writes the new state to the config entry equal to this row's element;
						// the refused case writes nothing here.
						if(isChanged){
							for(ShortcutApp shortcutApp : config.getShortcutsApps()){
								if(shortcutApp.equals(element)){
									shortcutApp.setEnabled(isChecked);
									break;
								}
							}
						}
							
					}
				});
			}
			else
				mToggleButton.setVisibility(View.GONE);
			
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
}
