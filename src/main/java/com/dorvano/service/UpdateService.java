package com.dorvano.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.dorvano.DorvaNoLockScreenActivity;
import com.dorvano.configure.Configure;
import com.dorvano.util.ThemeManager;
import com.dorvano.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the screen receiver registered and runs the background updates. Started with
 * "shouldnotInBackground" it brings the lock screen to the front; started by the hourly alarm
 * ("isFromAlarm") it checks the app config and the theme list once their intervals have passed.
 */
public class UpdateService extends Service {

	public static boolean isAlarmScheduled = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Util.setLinkuryContext(getApplicationContext());
		Util.regScreenReceiver();

		if (intent != null) {
			if (intent.getBooleanExtra("shouldnotInBackground", false)) {
				Intent lockScreenIntent = new Intent(this, DorvaNoLockScreenActivity.class);
				lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(lockScreenIntent);
			}

			if (intent.getBooleanExtra("isFromAlarm", false)) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext());
				if (isIntervalPassed(prefs.getString("APP_CONFIG_UPDATED_ON", ""),
						Util.getConfig().getConfig_update_interval())) {
					Configure.checkAndUpdateConfigurationFiles();
				}
				if (isIntervalPassed(prefs.getString("THEME_CHECKED_ON", ""),
						Util.getConfig().getTheme_update_interval())) {
					new ThemeManager().checkAndUpdateThemeConfig();
				}
			}
		}
		return START_STICKY;
	}

	/**
	 * True when intervalHours (0 or more) whole hours have passed since lastTime, stored as
	 * yyyy-MM-dd HH:mm:ss.SSS. An empty lastTime has never been checked; one in another pattern
	 * waits.
	 */
	private static boolean isIntervalPassed(String lastTime, int intervalHours) {
		if (intervalHours < 0) {
			return false;
		}
		if (lastTime.equalsIgnoreCase("")) {
			return true;
		}
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
			long diff = Calendar.getInstance().getTimeInMillis() - formatter.parse(lastTime).getTime();
			return diff / (60 * 60 * 1000) >= intervalHours;
		} catch (ParseException e) {
			return false;
		}
	}

	private static PendingIntent getAlarmIntent(Context context) {
		Intent alarmIntent = new Intent(context, UpdateService.class);
		alarmIntent.putExtra("isFromAlarm", true);
		return PendingIntent.getService(context, 0, alarmIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public static void scheduleAlarm(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
				SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR,
				getAlarmIntent(context));
		isAlarmScheduled = true;
	}

	public static void cancelAlarm(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(getAlarmIntent(context));
		isAlarmScheduled = false;
	}
}
