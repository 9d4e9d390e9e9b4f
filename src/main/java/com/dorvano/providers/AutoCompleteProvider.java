package com.dorvano.providers;

import com.dorvano.model.AutoCompleteResultModel;

import java.util.List;

/*
 * Base class which any class providing auto-complete results
 * should extend
 */
public abstract class AutoCompleteProvider {
	
	private String providerName;
	
	public AutoCompleteProvider(String providerName)
	{
		this.providerName = providerName;
	}

	public String getProviderName() {
		return providerName;
	}
	
	// Every class extending this provider has to have an implementation of this method
	abstract List<AutoCompleteResultModel> getResultList(String text);


}
