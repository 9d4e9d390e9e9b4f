/*
 * Shortcut that starts the camera to take a photo. When external storage is mounted, it first
 * creates a MediaStore image row so the picture has somewhere to go. The row's URI is kept in the
 * static Model.imageUri, where other code can read it, and the capture is started for a result
 * under the camera request code. On each launch the GUID is reread from configuration, replacing
 * any value given to setGUID, and a "CameraLaunch" stat is sent.
 */
package com.dorvano.component;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dorvano.configure.ConfigureData;
import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.model.Id;
import com.dorvano.model.Model;
import com.dorvano.util.Util;

public class CameraComponent implements ILockScreenComponent {

	private Activity activity = null;
	
	private String GUID;
	
	private String appName;
	
	/**
	 * Fetched once, when the component is constructed.
	 */
	private ConfigureData config = Util.getConfig();
	
	private Drawable shortcutDrawable = null;
	
	public CameraComponent(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void init() {
	}

	public void init(View v) {
		
	}
	
	@Override
	public void launch() {
		GUID = config.getCamera_guid();
		
		// Used only as the MediaStore title of the new row, not as a file path.
		String photoPath = "temp.jpg";
		
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, photoPath);

		// check card is mounted
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Model.imageUri = activity.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} else {
			// Without mounted storage the capture intent carries a null EXTRA_OUTPUT.
			Model.imageUri =null;
		}
		
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
				Model.imageUri);
		activity.startActivityForResult(intent, Id.CAMERA_REQUEST_CODE);
	
		// Sent right after the camera activity is started, whether or not a photo is then taken.
		Util.sendStatsToServer(
				new String[] { getGUID(), "", null },
				"CameraLaunch");
	}

	@Override
	public void onStart() {
		
	}
	
	@Override
	public void destroy() {
		
	}
	

	@Override
	public int getPosition() {
		return 0;
	}

	@Override
	public void refreshNotification() {
		
	}

	@Override
	public int getEventCount() {
		return 0;
	}

	@Override
	public String getGUID() {
		return GUID;
	}

	@Override
	public void setGUID(String gUID) {
		GUID = gUID;
	}

	@Override
	public String getAppName() {
		return appName;
	}
	
	@Override
	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	@Override
	public Intent getIntent() {
		return null;
	}
	
	@Override
	public void setIntent(Intent i) {
	}
	
	@Override
	public Drawable getDrawable() {
		return shortcutDrawable;
	}

	@Override
	public void setDrawable(Drawable shortcutDrawable) {
		this.shortcutDrawable = shortcutDrawable;
	}
}
