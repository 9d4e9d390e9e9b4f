package com.dorvano.configure;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * One row of the ads list.
 */
public class AdsItem {
	private String adsTitle;
	private String adsDescription;
	private Intent targetIntent;
	private Bitmap adsIcon;

	public String getAdsTitle() {
		return adsTitle;
	}

	public void setAdsTitle(String adsTitle) {
		this.adsTitle = adsTitle;
	}

	public String getAdsDescription() {
		return adsDescription;
	}

	public void setAdsDescription(String adsDescription) {
		this.adsDescription = adsDescription;
	}

	public void setTargetIntent(Intent targetIntent) {
		this.targetIntent = targetIntent;
	}

	public Bitmap getAdsIcon() {
		return adsIcon;
	}
}
