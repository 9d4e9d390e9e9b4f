package com.dorvano;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvano.model.Model;
import com.dorvano.model.StringData;
import com.dorvano.service.UpdateService;
import com.dorvano.util.Util;

/**
 * The launcher activity. It starts the update service, then opens the lock screen, or the settings
 * dialog when it is opened from the home-screen "Settings" shortcut.
 */
public class DorvaNoActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Util.setLinkuryContext(getApplicationContext());
		startService(new Intent(this, UpdateService.class));

		if (StringData.SETTINGS_SHORTCUT_INTENT_VALUE.equals(getIntent().getStringExtra(
				StringData.SETTINGS_SHORTCUT_INTENT_KEY))) {
			Model.isSettingsFromShortcut = true;
			Util.openDialog("settingsDialog", this);
		} else {
			startActivity(new Intent(this, DorvaNoLockScreenActivity.class));
			finish();
		}
	}
}
