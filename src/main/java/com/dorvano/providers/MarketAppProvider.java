/*
 * Market-app provider whose result list is always null, so callers get no suggestions from it.
 */
package com.dorvano.providers;

import com.dorvano.model.AutoCompleteResultModel;

import java.util.List;

public class MarketAppProvider extends AutoCompleteProvider {


	public MarketAppProvider(String providerName) {
		super(providerName);
	}

	@Override
	public List<AutoCompleteResultModel> getResultList(String text) {
		return null;
	}

}
