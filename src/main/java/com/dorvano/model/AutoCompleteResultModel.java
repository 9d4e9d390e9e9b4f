package com.dorvano.model;

import android.content.Intent;

/**
 * One row of the search suggestion list, as a provider builds it and as the search history saves
 * it with Gson.
 */
public class AutoCompleteResultModel {
	private String title;
	private String icon = "";
	private String providerType = "";
	private String target = "";
	private Intent targetIntent;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getProviderType() {
		return providerType;
	}

	public void setProviderType(String providerType) {
		this.providerType = providerType;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public Intent getTargetIntent() {
		return targetIntent;
	}

	public void setTargetIntent(Intent targetIntent) {
		this.targetIntent = targetIntent;
	}
}
