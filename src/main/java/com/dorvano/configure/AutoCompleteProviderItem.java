package com.dorvano.configure;

/**
 * One entry of the app config's autocomplete provider "item" array, read with Gson. The guid comes
 * from the matching "provider" entry.
 */
public class AutoCompleteProviderItem {
	private String provider_type;
	private boolean anchor;
	private String guid;

	public String getProvider_type() {
		return provider_type;
	}

	public boolean isAnchor() {
		return anchor;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
