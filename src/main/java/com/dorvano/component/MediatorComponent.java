/*
 * Process-wide registry that builds one lock-screen shortcut component per configured shortcut and
 * routes taps and lookups to them. initComponents destroys and drops any previous components and
 * binds the activity. It then walks the configured shortcuts in order, picking a component class
 * by name and giving each a GUID, name, icon and, for some, a launch intent found among installed
 * programs. Later calls find a component by slot position or by case-insensitive name, and the
 * first match in configuration order wins. launch, updateComponent and getShortcutDrawable iterate
 * the list directly, so initComponents must first have added a component.
 */
package com.dorvano.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.dorvano.configure.ConfigureData;
import com.dorvano.configure.ShortcutApp;
import com.dorvano.interfaces.ILockScreenComponent;
import com.dorvano.model.ApplicationInfo;
import com.dorvano.model.Program;
import com.dorvano.util.Util;

import java.util.ArrayList;

public class MediatorComponent {

	private static MediatorComponent instance = null;

	private ArrayList<ILockScreenComponent> componentsList;

	private ConfigureData config;

	private Activity activity;

	private MediatorComponent() {
	}

	public static MediatorComponent getInstance() {
		if (instance == null) {
			instance = new MediatorComponent();
		}

		return instance;
	}

	public void initComponents(Activity activity) {
		config = Util.getConfig();
		ILockScreenComponent app;

		clearComponentsList();

		this.activity = activity;

		for (ShortcutApp shortcutApp : config.getShortcutsApps()) {
			// Names match case-insensitively. Any name not listed below becomes a generic
			// MailComponent resolved from installed packages.
			if (shortcutApp.getApp_name().equalsIgnoreCase("phone")) {
				// Phone and messages components are initialised here. For the phone this registers
				// a call-log observer, which clearComponentsList releases through destroy on the
				// next initComponents.
				app = new PhoneComponent(activity, shortcutApp.getPosition(), shortcutApp.getNotification_logic());
				((PhoneComponent) app).setIconName(shortcutApp
						.getIcon());
				((PhoneComponent) app).init();
				app.setGUID(shortcutApp.getGuid());
				app.setAppName(shortcutApp.getApp_name());
				addComponent(app);
			} else if (shortcutApp.getApp_name().equalsIgnoreCase("contacts")) {
				app = new ContactComponent(activity, shortcutApp.getPosition());
				((ContactComponent) app).setIconName(shortcutApp
						.getIcon());
				app.setGUID(shortcutApp.getGuid());
				app.setAppName(shortcutApp.getApp_name());
				addComponent(app);
			} else if (shortcutApp.getApp_name().equalsIgnoreCase("messages")) {
				app = new SMSComponent(activity, shortcutApp.getPosition(), shortcutApp.getNotification_logic());
				((SMSComponent) app).setIconName(shortcutApp
						.getIcon());
				((SMSComponent) app).init();
				app.setGUID(shortcutApp.getGuid());
				app.setAppName(shortcutApp.getApp_name());
				addComponent(app);
			}  else if (shortcutApp.getApp_name().equalsIgnoreCase("browser")){
				app = new WebComponent(activity, shortcutApp.getPosition());
				app.setGUID(shortcutApp.getGuid());
				app.setAppName(shortcutApp.getApp_name());
				// Browser, mail and unrecognised names take their intent and icon from installed
				// programs; app_list takes only the bundled icon.
				setIntentAndDrawable(app, shortcutApp);
				addComponent(app);
			} else if (shortcutApp.getApp_name().equalsIgnoreCase("mail")) {
				app = new MailComponent(activity, shortcutApp.getPosition());
				app.setGUID(shortcutApp.getGuid());
				app.setAppName(shortcutApp.getApp_name());
				setIntentAndDrawable(app, shortcutApp);
				addComponent(app);
			} else if (shortcutApp.getApp_name().equalsIgnoreCase("app_list")) {
				app = new AppsListComponent(activity,shortcutApp.getPosition());
				app.setGUID(shortcutApp.getGuid());
				app.setAppName(shortcutApp.getApp_name());
				setDrawable(app, shortcutApp);
				addComponent(app);
			} else {
				app = new MailComponent(activity, shortcutApp.getPosition());
				app.setAppName(shortcutApp.getApp_name());
				app.setGUID(shortcutApp.getGuid());
				setIntentAndDrawable(app, shortcutApp);
				addComponent(app);
			}
		}
	}

	/**
	 * Recreates the list lazily, since clearComponentsList leaves it null.
	 */
	private void addComponent(ILockScreenComponent component) {
		if (componentsList == null) {
			componentsList = new ArrayList<ILockScreenComponent>();
		}
		componentsList.add(component);
	}

	private void clearComponentsList() {
		// The old components release their observers and receivers before they are dropped.
		if (componentsList != null) {
			for (ILockScreenComponent component : componentsList) {
				component.destroy();
			}
		}
		componentsList = null;
	}

	public void launch(int position) {
		for (ILockScreenComponent component : componentsList) {
			if (component.getPosition() == position) {
				// Only the first component at the position is launched; the foreground flag is
				// cleared and the stat sent after it starts.
				component.launch();
				Util.isLockScreenInForeground = false;
				Util.sendStatsToServer(new String[] { component.getGUID(), "", null }, "ActivateShortcut");
				// The app-list chooser reports back to this same activity, so it stays open; every
				// other shortcut closes it.
				if (!component.getAppName().equalsIgnoreCase("app_list"))
					activity.finish();
				break;
			}
		}
	}

	public void refreshNotification(int position) {
		if (componentsList != null) {
			for (ILockScreenComponent component : componentsList) {
				if (component.getPosition() == position) {
					component.refreshNotification();
					break;
				}
			}
		}
	}

	/**
	 * Replaces the intent of the first component whose name matches; phone, contacts and app-list
	 * components ignore setIntent.
	 */
	public void updateComponent(String appName, Intent intent) {
		for (ILockScreenComponent component : componentsList) {
			if (component.getAppName().equalsIgnoreCase(appName)) {
				component.setIntent(intent);
				break;
			}
		}
	}

	private void setIntentAndDrawable(ILockScreenComponent app,
			ShortcutApp shortcutApp) {
		Drawable drawable = null;
		Intent intent = null;

		for (Program program : ApplicationInfo.apps) {
			// Example: the name "mail" matches a program whose display name starts with "Mail" or
			// whose package name contains "mail", such as "com.example.mail"; the first such
			// program in ApplicationInfo.apps is used.
			if (program.appname.toLowerCase().startsWith(
					shortcutApp.getApp_name().toLowerCase())
					|| program.package_name.toLowerCase().contains(
							shortcutApp.getApp_name().toLowerCase())) {

				try {
					// If a lookup throws, the trace is printed and the search still stops; an
					// intent fetched before an icon failure is kept.
					intent = activity.getPackageManager()
							.getLaunchIntentForPackage(program.package_name);
					drawable = activity.getPackageManager().getApplicationIcon(
							program.package_name);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			}
		}

		// Falls back to the configured bundled icon when no program matched or its icon could not
		// be read.
		if (drawable == null) {
			drawable = Util.readResourcesDrawable(shortcutApp.getIcon());
		}

		app.setDrawable(drawable);
		// The intent may be null; MailComponent.launch then starts nothing.
		app.setIntent(intent);
	}
	
	private void setDrawable(ILockScreenComponent app, ShortcutApp shortcutApp) {
		app.setDrawable(Util.readResourcesDrawable(shortcutApp.getIcon()));
	}

	public Drawable getShortcutDrawable(String appName) {
		Drawable drawable = null;

		for (ILockScreenComponent component : componentsList) {
			// Returns null when no name matches; a ContactComponent also queries the package
			// manager here.
			if (component.getAppName().equalsIgnoreCase(appName)) {
				drawable = component.getDrawable();
				break;
			}
		}

		return drawable;
	}
}
