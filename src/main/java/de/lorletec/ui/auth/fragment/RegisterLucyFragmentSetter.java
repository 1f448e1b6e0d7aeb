package de.lorletec.ui.auth.fragment;

import app.country.ThemeManager;
import app.nav.PreferenceStore;

/**
 * Writes a ThemeManager and a PreferenceStore into RegisterLucyFragment's package-private fields
 * authConfig and authPresenter from outside the fragment.
 */
public final class RegisterLucyFragmentSetter {
  public static void setAuthConfig(final RegisterLucyFragment fragment,
      final ThemeManager arg) {
    fragment.authConfig = arg;
  }

  public static void setPresenter(final RegisterLucyFragment fragment,
      final PreferenceStore arg) {
    fragment.authPresenter = arg;
  }
}
