/*
 * Static setter that places an AuthService into a PrivacySettingsFragment's authService field.
 */
package de.lorletec.ui.profile.edit;

import de.lorletec.core.api.service.AuthService;

public final class AuthServiceInjector {

	public static void injectAuthService(PrivacySettingsFragment b, AuthService a) {
		b.authService = a;
	}

}
