package com.dorvano.configure;

import android.graphics.Bitmap;

import com.dorvano.model.AutoCompleteResultModel;

/**
 * One row of the ads list. The search field's list shows it among its suggestion rows, so its
 * title and target intent are the suggestion model's.
 */
public class AdsItem extends AutoCompleteResultModel {
	private String adsDescription;
	private Bitmap adsIcon;

	public String getAdsTitle() {
		return getTitle();
	}

	public void setAdsTitle(String adsTitle) {
		setTitle(adsTitle);
	}

	public String getAdsDescription() {
		return adsDescription;
	}

	public void setAdsDescription(String adsDescription) {
		this.adsDescription = adsDescription;
	}

	public Bitmap getAdsIcon() {
		return adsIcon;
	}
}
