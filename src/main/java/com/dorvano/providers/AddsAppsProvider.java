/*
 * Queries a remote ads-and-apps endpoint with the search text plus device details and splits the
 * bids it returns into two lists. getResultList posts a JSON request built from ConfigureData and
 * the static Model fields, then hands the body to parseResponseData, which rebuilds both adsList
 * and appsList and returns the ads. getAdsList and getAppsList fill those fields lazily through
 * getResultList, so after the first successful search they keep returning the same lists whatever
 * text is passed, until a setter or another getResultList call replaces them.
 */
package com.dorvano.providers;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.dorvano.configure.ConfigureData;
import com.dorvano.model.AutoCompleteResultModel;
import com.dorvano.model.Model;
import com.dorvano.model.StringData;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.Util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddsAppsProvider extends AutoCompleteProvider {

	private List<AutoCompleteResultModel> adsList;

	private List<AutoCompleteResultModel> appsList;

	public AddsAppsProvider(String providerName) {
		super(providerName);
	}

	@Override
	public List<AutoCompleteResultModel> getResultList(String searchText) {
		HttpClient httpclient = new DefaultHttpClient();
		// Only the connect timeout is set, to 10 seconds; no read timeout is set here.
		HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), 10000);
		ConfigureData data = Util.getConfig();
		try {

			HttpPost request = new HttpPost(
					data.getSearchProviderAdsApps());
			request.setHeader("Accept", "application/json");
			request.setHeader("Content-type", "application/json");
			// The body is built by string concatenation: searchText goes through JSONObject.quote,
			// which escapes it and adds the surrounding quotes, while the other values are placed
			// between literal quotes or left bare, so they must already be valid JSON fragments.
			// ScreenDensity divides pixels by the density factor and truncates, e.g. 1920 / 3.0
			// gives 640; RequestTime is the current epoch milliseconds wrapped as "/Date(ms)/".
			String mAddsAppsSearchRequest = "{\"request\":"
					+ "{\"BarcodeID\":" + "\"" + data.getBarcode() + "\"," + "\"DeviceID\":" + "\"" + data.getDeviceId() + "\","
					+ "\"DeviceProperties\":"
					+ "{\"City\":\"\","
					+ "\"DefaultBrowser\":" + Model.defaultBrowserValue + ","
					+ "\"OperatingSystemInfo\":{\"CpuDescription\":"+ "\"" + Model.deviceCPUInfo + "\","						
					+ "\"InstalledLanguages\":"
					+ "[]," + "\"OSEdition\":" + "\"\"," + "\"OSName\":"
					+ "\"Android\","
					+ "\"OSVersion\":" + "\"" + Model.firmwareVersion + "\","
					+ "\"PlatformID\":8," + "\"RamSize\":"
					+ Model.deviceRamSize + "},"
					+ "\"ScreenDensity\":" + "{\"Height\":"
					+ (int) (Model.deviceHeight / Model.device_densityFactor) + ","
					+ "\"Width\":" + (int) (Model.deviceWidth / Model.device_densityFactor) + "},"
					+ "\"ScreenResolution\":" + "{\"Height\":"
					+ Model.deviceHeight + "," + "\"Width\":"
					+ Model.deviceWidth + "},"
					+ "\"ScreenSize\":" + Model.screenSize + "," + "\"State\":"
					+ "\"\"," + "\"TwoLetterCountry\"" + ":" + "\""
					+ data.getCountry() + "\"," + "\"TwoLetterISOLanguageName\""
					+ ":" + "\"" + Model.deviceLanguage + "\"}," + "\"RequestTime\""
					+ ":" + "\"/Date(" + System.currentTimeMillis() + ")/\"," + "\"Sampled\":" + "\"false\"," + "\"Tag\":"
					+ "\"false\"," + "\"TestGroup\":" + "\"false\"," + "\"QueryString\":"
					+ JSONObject.quote(searchText) + "}}";
			
			StringEntity se = new StringEntity(mAddsAppsSearchRequest.toString(), "UTF-8");
			se.setContentType("application/json");
			request.setEntity(se);
			

			HttpResponse response = httpclient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();

			// Only 200 and 202 bodies are parsed; any other status falls through to return null
			// without touching adsList or appsList.
			if (statusCode == 200 || statusCode == 202) {

				HttpEntity entity = response.getEntity();
				String json = IOUtils.toString(entity.getContent());

				return parseResponseData(json);
			}
		} catch (UnsupportedEncodingException e) {
			LinkuryLog
					.e("UnsupportedEncodingException while making request for AdsAps Provider ",
							e.getStackTrace());
		} catch (ClientProtocolException e) {
			LinkuryLog
					.e("ClientProtocolException while making request for AdsAps Provider ",
							e.getStackTrace());
		} catch (IOException e) {
			LinkuryLog.e(
					"IOException while making request for AdsAps Provider ",
					e.getStackTrace());
		} catch (Exception e) {
			LinkuryLog
					.e("Exception while making request for AdsAps Provider ",
							e.getStackTrace());
		} finally {
			// Runs on every path, so each call uses and then discards its own client.
			httpclient.getConnectionManager().shutdown();
		}
		// Null means the request failed or was not accepted, so callers have to check for it.
		return null;
	}
	
	public List<AutoCompleteResultModel> getAdsList(String text) {
		// Null means no search has filled the list yet; a failed request leaves it null, so the
		// next call tries again with the new text.
		if (adsList == null) {
			getResultList(text);			
		}
		return adsList;
	}

	public void setAdsList(List<AutoCompleteResultModel> adsList) {
		this.adsList = adsList;
	}

	/**
	 * Same lazy rule as getAdsList; both lists come from one request.
	 */
	public List<AutoCompleteResultModel> getAppsList(String text) {
		if (appsList == null) {
			getResultList(text);			
		}
		return appsList;
	}

	public void setAppsList(List<AutoCompleteResultModel> appsList) {
		this.appsList = appsList;
	}

	private List<AutoCompleteResultModel> parseResponseData(String jsonString) {
		// Both lists are replaced before parsing starts, so after a JSON error they are non-null
		// and hold whatever bids were read before it.
		adsList = new ArrayList<AutoCompleteResultModel>();
		appsList = new ArrayList<AutoCompleteResultModel>();
		try {

			JSONObject result = new JSONObject(jsonString);
			JSONObject data = result.getJSONObject("d");
			// When Success is false, both lists stay empty and the empty ads list is returned.
			if (data.getBoolean("Success")) {
				JSONArray dataArray = data.getJSONArray("BidsList");
				for (int i = 0; i < dataArray.length(); i++) {
					AutoCompleteResultModel mAppResult = new AutoCompleteResultModel();
					JSONObject object = dataArray.getJSONObject(i);
					//if BidType is 1 then its an app
					if (object.getInt("BidType") == 1) {
						mAppResult.setTitle(object.getString("DisplayName"));
						mAppResult.setProviderType(StringData.marketAppSearchProvider);

						mAppResult.setIcon(object.getString("IconUrl"));
						mAppResult.setTarget(object.getString("Url"));

						Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse(object.getString("Url")));
						target.addCategory(Intent.CATEGORY_BROWSABLE);
						// The default browser is looked up only when both cached names are empty;
						// the intent is then pinned to that component.
						if(Util.defaultBrowserActivityName.equalsIgnoreCase("") && Util.defaultBrowserPackageName.equalsIgnoreCase("") )
							Util.getDefaultBroswerInfo();
						target.setComponent(new ComponentName(Util.defaultBrowserPackageName, Util.defaultBrowserActivityName));

						mAppResult.setTargetIntent(target);

						appsList.add(mAppResult);

					} else if (object.getInt("BidType") == 2) {
						mAppResult.setTitle(object.getString("DisplayName"));
						mAppResult.setProviderType(StringData.adsSearchProvider);
						
						mAppResult.setTarget(object.getString("Url"));

						Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse(object.getString("Url")));
						target.addCategory(Intent.CATEGORY_BROWSABLE);
						if(Util.defaultBrowserActivityName.equalsIgnoreCase("") && Util.defaultBrowserPackageName.equalsIgnoreCase("") )
							Util.getDefaultBroswerInfo();
						target.setComponent(new ComponentName(Util.defaultBrowserPackageName, Util.defaultBrowserActivityName));

						mAppResult.setTargetIntent(target);

						adsList.add(mAppResult);
					}

				}

			}
		} catch (JSONException e) {
			LinkuryLog
					.e("JSONException while parsing data received from server for AdsAppsProvider ",
							e.getStackTrace());
		}

		// Returns only the ads; the app results are reached through appsList.
		return adsList;
	}
}
