/*
 * Single shared component that tries to get the device location from the GPS and network providers
 * and logs it. init fetches the LocationManager and records which providers are enabled; until it
 * runs, both flags are false and nothing is requested. onStart and launch register a listener for
 * each enabled provider. The first fix from either stores mLocation, unregisters both listeners
 * and cancels the timer; if the 20-second timer task fires instead, it unregisters them and takes
 * the newest last-known fix. launch reads mLocation straight away, so it logs only a fix stored
 * before that call.
 */
package com.dorvano.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.util.LinkuryLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton
 * 
 */
public class GPSComponent implements ILockScreenComponent {

	private Activity activity = null;

	private Location mLocation;
	
	private LocationManager mLocationManager;
	
	private boolean gps_enabled, network_enabled;
	
	Timer timer1;
	
	private static volatile GPSComponent instance = null;

	private String appName;
	
	private Drawable shortcutDrawable = null;
	
	private int position;
	
	private GPSComponent() {
	}

	/**
	 * Each call rebinds the one instance to the caller's activity and position, so system services
	 * are later fetched from the most recent activity.
	 */
	public static GPSComponent getInstance(Activity activity, int pos) {
		if (instance == null) {
			instance = new GPSComponent();
		}
		instance.activity = activity;
		instance.position = pos;		
		return instance;
	}

	@Override
	public void init() {
		mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

		// If a query throws, the flag keeps its previous value, which is false on first use.
		try{gps_enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);}catch(Exception ex){}
		try{network_enabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);}catch(Exception ex){}
	}


	@Override
	public void launch() {
		mLocation = getLocation();
		if (mLocation != null) {
			LinkuryLog.d("Location of the User is "+ mLocation);
		}
	}


	@Override
	public void destroy() {
		// Releases what onStart and launch registered, so no update reaches a destroyed activity.
		if (timer1 != null) {
			timer1.cancel();
		}
		if (mLocationManager != null) {
			mLocationManager.removeUpdates(locationListenerGps);
			mLocationManager.removeUpdates(locationListenerNetwork);
		}
	}
	
	@Override
	public int getPosition() {
		return position;
	}


	@Override
	public void onStart() {
		if(gps_enabled){
			// Zero minimum time and distance request every update; the listener unregisters after
			// the first one.
			mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);}
			if(network_enabled){
				mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);}
	
	}
	
	@Override
	public void refreshNotification() {
		
	}

	LocationListener locationListenerGps = new LocationListener() {
		public void onLocationChanged(Location location) {
		// No timer runs yet when the fix answers onStart's request before launch.
		if (timer1 != null) {
			timer1.cancel();
		}
		mLocation = location;
		// Unregistering both listeners makes this fix final until onStart or launch registers
		// again, so a later fix from the other provider cannot overwrite it.
		mLocationManager.removeUpdates(this);
		mLocationManager.removeUpdates(locationListenerNetwork);
	
		}
		public void onProviderDisabled(String provider){}
		
		public void onProviderEnabled(String provider){}                           
		public void onStatusChanged(String provider, int status, Bundle extras){}
		};

	LocationListener locationListenerNetwork = new LocationListener() {
		public void onLocationChanged(Location location) {
		// No timer runs yet when the fix answers onStart's request before launch.
		if (timer1 != null) {
			timer1.cancel();
		}
		mLocation = location;
		mLocationManager.removeUpdates(this);
		mLocationManager.removeUpdates(locationListenerGps);
	
		}
		public void onProviderDisabled(String provider){}
		
		public void onProviderEnabled(String provider){}                           
		public void onStatusChanged(String provider, int status, Bundle extras){}
		};
		
		
	private Location getLocation() {
		// With neither provider enabled, no request or timer is started and the stored fix,
		// possibly null, is returned.
		if (!gps_enabled && !network_enabled) {
			return mLocation;
		}
		if(gps_enabled){
			mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);}
		
		if(network_enabled){
			mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
		}
		// fall back to the last known location after 20 seconds; an earlier launch's timer is
		// replaced, not left to run
		if (timer1 != null) {
			timer1.cancel();
		}
		timer1=new Timer();
		timer1.schedule(new GetLastLocation(), 20000);
	
		// Returns at once, before any listener or the timer can store a fix from this request.
		return mLocation;
	}

	class GetLastLocation extends TimerTask {
		 @Override
		 public void run() {
			 // The task runs on the Timer's own thread; the manager is fetched here if init never
			 // set it.
			 if(null==mLocationManager){
				 mLocationManager = (LocationManager)
				 activity.getSystemService(Context.LOCATION_SERVICE);
			 }
			 mLocationManager.removeUpdates(locationListenerGps);
			 mLocationManager.removeUpdates(locationListenerNetwork);

			 Location net_loc=null, gps_loc=null;		
			 if(gps_enabled){
			 gps_loc=mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER); }
			if(network_enabled){
				  net_loc=mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);}

			 //if there are both values use the latest one
			if(gps_loc!=null && net_loc!=null){
				 // For example, a GPS fix taken at 1,000 ms and a network fix at 1,500 ms leave
				 // the network fix; equal times also pick network.
				 if(gps_loc.getTime()>net_loc.getTime()){
					 mLocation=gps_loc; 
				  }else{
					  mLocation=net_loc;}
				  return;
				 }
			 // When neither provider has a last-known fix, mLocation keeps whatever it held
			 // before.
			 if(gps_loc!=null){
				  mLocation=gps_loc;
				  return;
				 }
			 if(net_loc!=null){
				  mLocation=net_loc;
				 return;
				 }
		 }
		}

	@Override
	public int getEventCount() {
		return 0;
	}

	@Override
	public String getGUID() {
		// No GUID is kept; setGUID discards its argument.
		return null;
	}

	@Override
	public void setGUID(String mGUID) {
		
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
