/*
 * Reads the first line of /proc/cpuinfo and returns the trimmed text after its first colon, or an
 * empty string when the file cannot be read.
 */
package com.dorvano.extractor.properties;

import com.dorvano.interfaces.ExtractData;

import java.io.IOException;
import java.io.RandomAccessFile;

public class CPUInfoExtractor implements ExtractData {

	@Override
	public String extractData() {
		String result = "";
		try {
			RandomAccessFile RAFile = new RandomAccessFile("/proc/cpuinfo", "r");
			// A first line of the form "name : value" yields "value".
			result = RAFile.readLine().split(":")[1].trim();
			RAFile.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
