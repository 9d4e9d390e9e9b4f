/*
 * Reads the first line of /proc/meminfo and returns only the number after its colon, or an empty
 * string when the file cannot be read.
 */
package com.dorvano.extractor.properties;

import com.dorvano.interfaces.ExtractData;

import java.io.IOException;
import java.io.RandomAccessFile;

public class RAMSizeExtractor implements ExtractData {

	@Override
	public String extractData() {
		String result = "";
		try {
			RandomAccessFile RAFile = new RandomAccessFile("/proc/meminfo", "r");
			// A line "MemTotal:   2048000 kB" is split at the colon, trimmed, then split at the
			// space, giving "2048000".
			result = RAFile.readLine().split(":")[1].trim().split(" ")[0];
			RAFile.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return result;
	}

}
