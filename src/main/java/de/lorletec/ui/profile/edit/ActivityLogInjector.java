/*
 * Static setters that place an AuthDataStore and a ProfileStore into the authDataStore and prefsDB
 * fields of an IntegrationsFragment.
 */
package de.lorletec.ui.profile.edit;

import app.nav.AuthDataStore;
import app.profile.ProfileStore;

public final class ActivityLogInjector {

	public static void injectAuthDataStore(IntegrationsFragment b, AuthDataStore a) {
		b.authDataStore = a;
	}

	public static void injectPrefsDB(IntegrationsFragment b, ProfileStore a) {
		b.prefsDB = a;
	}

}
