/*
 * Static setters that place a PreferenceStore and a UserSettings2 into an ActivityFormatter's
 * prefs and settings fields.
 */
package de.lorletec.ui.profile.edit;

import app.callback.UserSettings2;
import app.nav.PreferenceStore;

public final class ChangeEmailFieldInjector {

	public static void injectPreferenceStore(ActivityFormatter b, PreferenceStore a) {
		b.prefs = a;
	}

	public static void injectUserSettings(ActivityFormatter b, UserSettings2 a) {
		b.settings = a;
	}

}
