/*
 * Returns the device identifier reported by the TelephonyManager from the context that Util
 * supplies.
 */
package com.dorvano.extractor.properties;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dorvano.interfaces.ExtractData;
import com.dorvano.util.Util;

public class IMEINumberExtractor implements ExtractData {

	@Override
	public String extractData() {
		final TelephonyManager mTelephonyManager = (TelephonyManager) Util.getLinkuryContext().getSystemService(Context.TELEPHONY_SERVICE);
		// Reading it needs the phone-state permission, and it can be null on devices without
		// telephony.
		return mTelephonyManager.getDeviceId();
	}
		
}
