/*
 * Returns the language code of the default locale at call time, such as "en".
 */
package com.dorvano.extractor.properties;

import com.dorvano.interfaces.ExtractData;

import java.util.Locale;

public class LanguageExtractor implements ExtractData {

	@Override
	public String extractData() {
		return Locale.getDefault().getLanguage();
	}

}
