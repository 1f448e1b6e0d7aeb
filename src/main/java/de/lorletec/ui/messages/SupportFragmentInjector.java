package de.lorletec.ui.messages;

import app.country.ThemeManager;

public final class SupportFragmentInjector {
  /**
   * Fills the package-private injected field, so it must stay in this package.
   */
  public static void setPoiService(SupportMessengerFragment fragment, ThemeManager poiService) {
    fragment.poiService = poiService;
  }
}
