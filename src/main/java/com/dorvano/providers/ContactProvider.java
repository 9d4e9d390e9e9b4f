/*
 * Builds contact suggestions by scanning every phone row from the device contacts provider and
 * keeping those whose display name starts with the typed text, ignoring case. Each match carries
 * the phone number as target and an intent that opens the contact through its lookup URI.
 */
package com.dorvano.providers;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dorvano.model.AutoCompleteResultModel;
import com.dorvano.model.Model;
import com.dorvano.model.StringData;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ContactProvider extends AutoCompleteProvider{

	public ContactProvider(String providerName) {
		super(providerName);
	}

	@Override
	public List<AutoCompleteResultModel> getResultList(String text) {
		List<AutoCompleteResultModel> contact = new ArrayList<AutoCompleteResultModel>();
		// The cursor is kept in the shared Model.phones field, so overlapping calls replace each
		// other's cursor. It is closed once its rows are read.
		Model.phones = Util.getLinkuryContext().getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null,
				null, null); 
		// An empty cursor or a failed query skips the scan and returns an empty list.
		if (Model.phones != null && Model.phones.moveToFirst()) {
			try {
				do {
					if (Model.phones.getPosition() == Model.phones.getCount())
						return contact;
					int columnIndex = Model.phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
					String name = Model.phones.getString(columnIndex);

					// Rows come one per phone number, so a contact with two numbers can appear
					// twice; empty text matches every row because any string starts with the empty
					// string.
					if (name.toLowerCase().startsWith(text.toLowerCase())) {
						AutoCompleteResultModel mContactData = new AutoCompleteResultModel();

						String target = Model.phones.getString(Model.phones
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

						mContactData.setTarget(target) ;
						mContactData.setTitle(name);
						mContactData.setProviderType(StringData.contactSearchProvider);
						// Generic icon used for every contact
						mContactData.setIcon("contacts.png");

						Uri phoneUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, Model.phones.getString(Model.phones.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
						
						Intent call = new Intent(Intent.ACTION_VIEW,phoneUri);	

						mContactData.setTargetIntent(call);

						contact.add(mContactData);

					}

				} while (Model.phones.moveToNext());

			} catch (Exception e) {
				// Any exception ends the scan, and the matches gathered before it are still
				// returned.
				LinkuryLog.e("Exception while retrieving contacts from device in " + this.getClass().getName(), e.getStackTrace());
			}

		} else {
			LinkuryLog.d("Device has no Phone Contact", null);
		}

		// Closed on every path that reaches here, including after an exception.
		if (Model.phones != null) {
			Model.phones.close();
		}
		return contact;
	}

}
