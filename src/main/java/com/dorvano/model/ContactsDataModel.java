/*
 * Holds a list of autocomplete results for contacts; the getter returns the stored list, null
 * until it is set.
 */
package com.dorvano.model;

import java.util.List;

public class ContactsDataModel {

	private List<AutoCompleteResultModel> contactsList;

	public List<AutoCompleteResultModel> getContactsList() {
		return contactsList;
	}

	public void setContactsList(List<AutoCompleteResultModel> contactData) {
		this.contactsList = contactData;
	}

}
