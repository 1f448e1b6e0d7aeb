/*
 * Assigns a ThemeManager to the configuration field of a PasswordRecoveryDialog.
 */
package de.lorletec.ui.auth.fragment;

import app.country.ThemeManager;

public final class RegisterFragmentSetter {
  public static void setAuthConfig(final PasswordRecoveryDialog fragment,
      final ThemeManager arg) {
    fragment.configuration = arg;
  }
}
