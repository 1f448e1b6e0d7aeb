/*
 * Static setters that store an AdService, an AdManager and UserSettings2 directly into the
 * package-private fields of a given AdJob, by plain assignment with no null checks.
 */
package de.lorletec.core.jobs.advert;

import app.ads.AdManager;
import app.callback.UserSettings2;
import de.lorletec.core.api.service.AdService;

public final class AdJobInjector {
  public static void setAdService(AdJob injectable, AdService adService) {
    injectable.adService = adService;
  }

  public static void setAdUtils(AdJob injectable, AdManager adUtils) {
    injectable.adUtils = adUtils;
  }

  public static void setSettings(AdJob injectable, UserSettings2 settings) {
    injectable.settings = settings;
  }
}
