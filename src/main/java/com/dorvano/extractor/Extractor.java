/*
 * Fills the static device-property fields of Model by running one extractor per field. getInstance
 * hands out a single instance that is created on first call. setPropertiesValue re-reads the
 * default browser and launcher on every call. Firmware, IMEI, language, manufacturer, model, SDK,
 * RAM and CPU are read only while Model.firmwareVersion is still null.
 */
package com.dorvano.extractor;

import com.dorvano.extractor.properties.CPUInfoExtractor;
import com.dorvano.extractor.properties.DefaultBrowserExtractor;
import com.dorvano.extractor.properties.DefaultLauncherExtractor;
import com.dorvano.extractor.properties.FirmwareVersionExtractor;
import com.dorvano.extractor.properties.IMEINumberExtractor;
import com.dorvano.extractor.properties.LanguageExtractor;
import com.dorvano.extractor.properties.ManufacturerExtractor;
import com.dorvano.extractor.properties.ModelExtractor;
import com.dorvano.extractor.properties.RAMSizeExtractor;
import com.dorvano.extractor.properties.SDKExtractor;
import com.dorvano.model.Model;

public class Extractor {
	/**
	 * Shared instance, null until the first getInstance call creates it.
	 */
	private static Extractor instance;
	private Extractor() {
		
	}
	
	/** Returns the current instance of this Extractor
	 * @return the shared Extractor instance
	 */
	public static Extractor getInstance() {
		// Created lazily on first request, so later calls return the same object.
		if (instance == null) {
			instance = new Extractor();
		}
		return instance;
	}
	
	/** This function that sets the extracted device properties ( such as Firmware version , Manufacturer name, ..etc) into Model class. 
	 * 
	 */
	public void setPropertiesValue() {
	
	
		
		// The browser extractor also writes Model.defaultBrowserValue as a side effect, so both
		// browser fields change together here.
		DefaultBrowserExtractor defaultBrowserExtractor = new DefaultBrowserExtractor();
		Model.defaultBrowser = defaultBrowserExtractor.extractData();
		
		DefaultLauncherExtractor defaultLauncherExtractor = new DefaultLauncherExtractor();
		Model.defaultLauncher = defaultLauncherExtractor.extractData();
		
		// firmwareVersion acts as the marker that extraction already ran: once it is set, the
		// remaining values are kept and never re-read by later calls.
		if (Model.firmwareVersion == null) {
			FirmwareVersionExtractor firmwareVersionExtractor = new FirmwareVersionExtractor();
			Model.firmwareVersion = firmwareVersionExtractor.extractData();

			IMEINumberExtractor iMEINumberExtractor = new IMEINumberExtractor();
			Model.IMEINumber = iMEINumberExtractor.extractData();

			LanguageExtractor languageExtractor = new LanguageExtractor();
			Model.deviceLanguage = languageExtractor.extractData();

			ManufacturerExtractor manufacturerExtractor = new ManufacturerExtractor();
			Model.deviceManufacturer = manufacturerExtractor.extractData();

			ModelExtractor modelExtractor = new ModelExtractor();
			Model.deviceModel = modelExtractor.extractData();

			SDKExtractor sDKExtractor = new SDKExtractor();
			// The SDK extractor returns a decimal string, so "19" is parsed back to 19 before it
			// is stored in the int field.
			Model.androidSDK = Integer.valueOf(sDKExtractor.extractData());

			RAMSizeExtractor rAMSizeExtractor = new RAMSizeExtractor();
			Model.deviceRamSize = rAMSizeExtractor.extractData();

			CPUInfoExtractor cPUInfoExtractor = new CPUInfoExtractor();
			Model.deviceCPUInfo = cPUInfoExtractor.extractData();

		}
		
	}
}
