/*
 * Declares a homepage setter taking a context and URL; its body does nothing.
 */
package com.dorvano.configure;

import android.content.Context;

public class SetBrowserHomepage {

	public void setHomePage(Context context, String url) {
	}

}
