/*
 * Assigns the injected ThemeManager field of SupportMessengerFragment through one static setter.
 */
package de.lorletec.ui.messages;

import app.country.ThemeManager;

public final class SupportFragmentInjector {
  public static void setConfiguration(SupportMessengerFragment fragment, ThemeManager configuration) {
    fragment.configuration = configuration;
  }
}
