/*
 * Returns the device manufacturer reported by Build.MANUFACTURER.
 */
package com.dorvano.extractor.properties;

import android.os.Build;

import com.dorvano.interfaces.ExtractData;

public class ManufacturerExtractor implements ExtractData {

	@Override
	public String extractData() {
		return Build.MANUFACTURER;
	}

}
