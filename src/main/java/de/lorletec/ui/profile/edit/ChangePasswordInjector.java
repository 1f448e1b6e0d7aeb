package de.lorletec.ui.profile.edit;

import app.nav.AuthDataStore;

/**
 * Sets ChangePasswordFragment's accountService field directly.
 */
public final class ChangePasswordInjector {

	public static void injectAccountService(ChangePasswordFragment b, AuthDataStore a) {
		b.accountService = a;
	}

}
