/*
 * Static setters that assign an ActivityApi, a Gson provider and UserSettings2 to package fields
 * of an AiMealJob; the Gson is stored as a javax.inject.Provider, not as an instance.
 */
package de.lorletec.core.jobs.ai;

import com.google.gson.Gson;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.ActivityApi;

public final class ActivityJobInjector {
  public static void setActivityApi(AiMealJob injectable, ActivityApi activityApi) {
    injectable.api = activityApi;
  }

  public static void setProvider(AiMealJob injectable, javax.inject.Provider<Gson> gsonProvider) {
    injectable.gsonProvider = gsonProvider;
  }

  public static void setSettings(AiMealJob injectable, UserSettings2 settings) {
    injectable.settings = settings;
  }
}
