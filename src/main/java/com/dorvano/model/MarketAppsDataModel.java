/*
 * Holds a list of autocomplete results for market apps; the getter returns the stored list, null
 * until it is set.
 */
package com.dorvano.model;

import java.util.List;

public class MarketAppsDataModel {

	private List<AutoCompleteResultModel> marketAppsList;

	public List<AutoCompleteResultModel> getMarketAppsList() {
		return marketAppsList;
	}

	public void setMarketAppsList(List<AutoCompleteResultModel> marketAppsList) {
		this.marketAppsList = marketAppsList;
	}

}
