/*
 * Static setters that wire ten dependencies into package fields of a LoginJob2 by plain
 * assignment. Method and parameter names do not always match the target field, so trace the
 * assignment itself when working out which field a setter fills.
 */
package de.lorletec.core.jobs.auth;

import app.callback.UserSettings2;
import app.cache2.CacheManager;
import app.nav.AuthDataStore;
import app.nav.SettingsManager;
import app.patch.ApiPatchUtils;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.AuthServiceFitness;

public final class AuthJobInjector {
  /**
   * apiUtils receives a Provider of ApiPatchUtils, not an ApiPatchUtils instance.
   */
  public static void setProvider(LoginJob2 injectable, javax.inject.Provider<ApiPatchUtils> provider) {
    injectable.apiUtils = provider;
  }

  public static void setHandler(LoginJob2 injectable, AuthDataStore handler) {
    injectable.authDataStore = handler;
  }

  /**
   * The AuthServiceFitness goes into authService, while the plain AuthService below goes into
   * authServiceMain; keep the two apart when changing either setter.
   */
  public static void setAuthServiceFitness(LoginJob2 injectable,
      AuthServiceFitness authService) {
    injectable.authService = authService;
  }

  public static void setAuthService(LoginJob2 injectable, AuthService authServiceMain) {
    injectable.authServiceMain = authServiceMain;
  }

  /**
   * The CacheManager, passed as cache, is stored in the cache field.
   */
  public static void setTracker(LoginJob2 injectable, CacheManager cache) {
    injectable.cache = cache;
  }

  public static void setPoiApi(LoginJob2 injectable, PoiApi poiApi) {
    injectable.poiApi = poiApi;
  }

  public static void setProfileApi(LoginJob2 injectable, ProfileApi profileApi) {
    injectable.profileApi = profileApi;
  }

  public static void setProjectApi(LoginJob2 injectable, ProjectApi projectApi) {
    injectable.projectApi = projectApi;
  }

  public static void setSettings(LoginJob2 injectable, UserSettings2 settings) {
    injectable.settings = settings;
  }

  /**
   * The SettingsManager, passed as listener, is stored in settingsManager.
   */
  public static void setListener(LoginJob2 injectable, SettingsManager listener) {
    injectable.settingsManager = listener;
  }
}
