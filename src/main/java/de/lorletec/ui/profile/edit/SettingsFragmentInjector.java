/*
 * Gives any ProfileEditBaseFragment subclass, such as the email, password and community screens,
 * the session and theme settings that their initAdapter methods pass to their field sources.
 */
package de.lorletec.ui.profile.edit;

import app.callback.UserSettings2;
import app.nav.PreferenceStore;

/**
 * Sets ProfileEditBaseFragment's userSession and settings fields directly.
 */
public final class SettingsFragmentInjector {

	public static void injectUserSession(ProfileEditBaseFragment b, PreferenceStore a) {
		b.userSession = a;
	}

	public static void injectUserRepository(ProfileEditBaseFragment b, UserSettings2 a) {
		b.settings = a;
	}

}
