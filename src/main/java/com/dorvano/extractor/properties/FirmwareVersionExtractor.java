/*
 * Returns the user-visible Android release string from Build.VERSION.RELEASE, such as "4.4.2".
 */
package com.dorvano.extractor.properties;

import android.os.Build;

import com.dorvano.interfaces.ExtractData;

public class FirmwareVersionExtractor implements ExtractData {

	@Override
	public String extractData() {
		return Build.VERSION.RELEASE;
	}

}
