/*
 * Builds and caches the configured shortcut app list on first request.
 */
package com.dorvano.control;

import com.dorvano.configure.ConfigureData;
import com.dorvano.configure.ShortcutApp;
import com.dorvano.util.Util;

import java.util.ArrayList;

public class ShortcutControlClass {
	private ArrayList<ShortcutApp> visibleShortcutAppList = null;
	private ConfigureData config = Util.getConfig();

	
	/**
	 * This method creates an ArrayList for shortcut apps and return the shortcutApplist.
	 */
	public ArrayList<ShortcutApp> getVisibleShortcutAppList() {
		// Later configuration changes are not seen after this first copy.
		if (visibleShortcutAppList == null) {
			ArrayList<ShortcutApp> mArrayList = new ArrayList<ShortcutApp>();
			for (ShortcutApp app : config.getShortcutsApps()) {
					mArrayList.add(app);
			}
			visibleShortcutAppList = mArrayList;
		}
		return visibleShortcutAppList;
	}

}
