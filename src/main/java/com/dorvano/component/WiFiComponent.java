package com.dorvano.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.util.LinkuryLog;

import java.util.List;

public class WiFiComponent implements ILockScreenComponent {

	private Activity activity = null;
	private Drawable shortcutDrawable = null;
	private int position;
	private String appName;
	private WifiManager wifi;
	private static volatile WiFiComponent instance = null;

	private WiFiComponent() {		
	}

	public static WiFiComponent getInstance(Activity activity, int index) {
		if (instance == null) {
			instance = new WiFiComponent();
		}
		instance.activity = activity;
		instance.position = index;
		return instance;
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#init()
	 */
	@Override
	public void init() {
		wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
	}



	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#launch()
	 */
	@Override
	public void launch() {
		getWifiStatus();
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#destroy()
	 */
	@Override
	public void destroy() {
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#getPosition()
	 */
	@Override
	public int getPosition() {
		return position;
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#onStart()
	 */
	@Override
	public void onStart() {
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#refreshNotification()
	 */
	@Override
	public void refreshNotification() {
	}

	private void getWifiStatus() {
        WifiInfo info = wifi.getConnectionInfo();
        LinkuryLog.d("Wifi Status Info is " + info.toString());

        List<WifiConfiguration> configs = wifi.getConfiguredNetworks();
        // null while Wi-Fi is turned off
        if (configs == null) {
            return;
        }
        for (WifiConfiguration config : configs) {
            LinkuryLog.d("WifiConfiguration is " + config);
        }
    }

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#getEventCount()
	 */
	@Override
	public int getEventCount() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#getGUID()
	 */
	@Override
	public String getGUID() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#getAppName()
	 */
	@Override
	public String getAppName() {
		return appName;
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#setAppName(java.lang.String)
	 */
	@Override
	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#setGUID(java.lang.String)
	 */
	@Override
	public void setGUID(String mGUID) {
		// Not in use
	}
	
	@Override
	public Intent getIntent() {
		// You will never need to call this function for WiFi Component
		return null;
	}

	@Override
	public void setIntent(Intent intent) {
		// You will never need to call this function for WiFi Component		
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#getDrawable()
	 */
	@Override
	public Drawable getDrawable() {	
		return shortcutDrawable;
	}

	/* (non-Javadoc)
	 * @see com.dorvano.interfaces.ILockScreenComponent#setDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setDrawable(Drawable drawable) {
		shortcutDrawable = drawable;		
	}
	
}
