package de.lorletec.ui.profile.edit;

import app.nav.AuthDataStore;

/**
 * Sets ChangeEmailFragment's userService field directly.
 */
public final class ChangeEmailInjector {

	public static void injectUserService(ChangeEmailFragment b, AuthDataStore a) {
		b.userService = a;
	}

}
