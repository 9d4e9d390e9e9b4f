/*
 * Declares a class with no members that implements no extractor interface.
 */
package com.dorvano.extractor.properties;

public class OSInstallationDate {
	
}
