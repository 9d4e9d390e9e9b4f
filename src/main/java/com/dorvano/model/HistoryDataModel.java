/*
 * Holds a list of autocomplete results from search history; the getter returns the stored list,
 * null until it is set.
 */
package com.dorvano.model;

import java.util.List;

public class HistoryDataModel {

	private List<AutoCompleteResultModel> historyDataList;

	public List<AutoCompleteResultModel> getHistoryDataList() {
		return historyDataList;
	}

	public void setHistoryDataList(List<AutoCompleteResultModel> historyDataList) {
		this.historyDataList = historyDataList;
	}

}
