/*
 * Static setters that fill four package fields of an AiTrainingJob: a HealthApi into api, a
 * CacheManager into cacheManager, a ProfileApi into profileApi and UserSettings2 into settings,
 * each by plain assignment with no null check.
 */
package de.lorletec.core.jobs.ai;

import app.cache2.CacheManager;
import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.ProfileApi;

public final class HealthJobInjector {
  public static void setHealthApi(AiTrainingJob injectable, HealthApi healthApi) {
    injectable.api = healthApi;
  }

  public static void setTracker(AiTrainingJob injectable, CacheManager tracker) {
    injectable.cacheManager = tracker;
  }

  public static void setProfileApi(AiTrainingJob injectable, ProfileApi profileApi) {
    injectable.profileApi = profileApi;
  }

  public static void setSettings(AiTrainingJob injectable, UserSettings2 settings) {
    injectable.settings = settings;
  }
}
