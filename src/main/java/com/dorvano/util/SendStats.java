/*
 * Builds the request body from the two arguments, the config's identity fields and the selected
 * theme, adding the device properties only for a registration, then posts it on the AsyncTask
 * worker. The returned status code, or 0 after any exception, is the task's result. The keep-alive
 * time it stores uses the same pattern and locale that UpdateService.isIntervalPassed parses, so
 * the two can be compared.
 */
package com.dorvano.util;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.dorvano.configure.ConfigureData;
import com.dorvano.model.Model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

/**
 * Posts one statistics event as a JSON object: params[0] is its guid and params[1] its data.
 * "deviceRegistration" goes to the device registration URL with the device properties, every other
 * type to the stats URL. A 200 answer to a registration or a keep-alive is remembered in the
 * preferences. Failures are logged, never thrown.
 */
public class SendStats extends AsyncTask<String, Void, Integer> {

	/**
	 * Matched case-insensitively; it fills the body's "type" field, picks the URL and decides
	 * which preference a 200 answer writes.
	 */
	private String statsType;

	public SendStats(String statsType) {
		this.statsType = statsType;
	}

	@Override
	protected Integer doInBackground(String... params) {
		try {
			ConfigureData config = Util.getConfig();
			boolean isRegistration = statsType.equalsIgnoreCase("deviceRegistration");

			JSONObject stats = new JSONObject();
			stats.put("type", statsType);
			// params needs at least two elements; with fewer, the index throws inside the try, so
			// nothing is sent and the task returns 0.
			stats.put("guid", params[0]);
			stats.put("data", params[1]);
			stats.put("device_id", config.getDeviceId());
			stats.put("barcode", config.getBarcode());
			stats.put("country", config.getCountry());
			stats.put("language", config.getLanguage());
			stats.put("theme", Util.selectedTheme);
			if (isRegistration) {
				stats.put("manufacturer", Model.deviceManufacturer);
				stats.put("model", Model.deviceModel);
				stats.put("firmware_version", Model.firmwareVersion);
				stats.put("sdk", Model.androidSDK);
				stats.put("ram_size", Model.deviceRamSize);
				stats.put("cpu", Model.deviceCPUInfo);
				stats.put("device_language", Model.deviceLanguage);
				stats.put("default_browser", Model.defaultBrowser);
				stats.put("default_launcher", Model.defaultLauncher);
				stats.put("screen_width", Model.deviceWidth);
				stats.put("screen_height", Model.deviceHeight);
				stats.put("screen_size", Model.screenSize);
			}

			HttpClient httpclient = new DefaultHttpClient();
			// Waits up to 10 s to connect; a timeout throws into the catch below and gives 0.
			HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), 10000);
			HttpPost request = new HttpPost(isRegistration ? config.getDevice_registration_url() : config.getStatsUrl());
			StringEntity entity = new StringEntity(stats.toString(), "UTF-8");
			entity.setContentType("application/json");
			request.setEntity(entity);
			HttpResponse response = httpclient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();

			// Only exactly 200 writes a preference; any other code, such as 204, is still returned
			// but leaves the preferences unchanged.
			if (statusCode == 200) {
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Util.getLinkuryContext()).edit();
				if (isRegistration) {
					editor.putBoolean("STATISTICSSENT", true);
				} else if (statsType.equalsIgnoreCase("keepAlive")) {
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
					editor.putString("KEEP_ALIVE_SENT_ON", formatter.format(Calendar.getInstance().getTime()));
				}
				// commit writes synchronously, which this background worker can afford.
				editor.commit();
			}
			return statusCode;
		} catch (Exception e) {
			LinkuryLog.e("Exception while sending " + statsType + " stats", e.getStackTrace());
		}
		// Reached only after an exception, so 0 means no answer at all, unlike any HTTP status
		// code.
		return 0;
	}
}
