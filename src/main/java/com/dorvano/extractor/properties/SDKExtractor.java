/*
 * Returns Build.VERSION.SDK_INT as a decimal string, e.g. 19 becomes "19".
 */
package com.dorvano.extractor.properties;

import android.os.Build;

import com.dorvano.interfaces.ExtractData;

public class SDKExtractor implements ExtractData {

	@Override
	public String extractData() {
		return new StringBuilder().append(Build.VERSION.SDK_INT).toString();
	}

}
