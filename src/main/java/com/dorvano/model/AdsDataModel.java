/*
 * Holds a list of autocomplete results for ads; the getter returns the stored list, which stays
 * null until it is set.
 */
package com.dorvano.model;

import java.util.List;

public class AdsDataModel {

	private List<AutoCompleteResultModel> adsList;

	public List<AutoCompleteResultModel> getAdsList() {
		return adsList;
	}

	public void setAdsList(List<AutoCompleteResultModel> adsList) {
		this.adsList = adsList;
	}
	
}
