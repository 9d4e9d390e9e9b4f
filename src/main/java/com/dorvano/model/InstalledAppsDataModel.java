/*
 * Holds a list of autocomplete results for installed apps; the getter returns the stored list,
 * which stays null until it is set.
 */
package com.dorvano.model;

import java.util.List;

public class InstalledAppsDataModel {

	private List<AutoCompleteResultModel> installedAppsList;

	public List<AutoCompleteResultModel> getInstalledAppsList() {
		return installedAppsList;
	}

	public void setInstalledAppsList(List<AutoCompleteResultModel> installedAppsList) {
		this.installedAppsList = installedAppsList;
	}

}
