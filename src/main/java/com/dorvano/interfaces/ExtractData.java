package com.dorvano.interfaces;

/**
 * One shared contract lets Extractor read every property the same way.
 */
public interface ExtractData {
	/** This function that extracts individual device properties ( such as Firmware version , Manufacturer name, ..etc) and returns them in a string format.
	 * @return the extracted property as a string
	 */
	public String extractData();
}
