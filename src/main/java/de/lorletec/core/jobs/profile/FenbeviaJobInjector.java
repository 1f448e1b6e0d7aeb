package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.IntegrationsApi;
import app.callback.UserSettings2;
import app.nav.AuthDataStore;

public final class FenbeviaJobInjector {

  /**
   * Supplies the API that FenbeviaJob calls for every action.
   */
  public static void setApi(FenbeviaJob job, IntegrationsApi integrationsApi) {
    job.api = integrationsApi;
  }

  /**
   * The store that receives the Fenbevia token after login, register and token calls.
   */
  public static void setAuthDataStore(FenbeviaJob job, AuthDataStore authDataStore) {
    job.authDataStore = authDataStore;
  }

  public static void setSettings(FenbeviaJob job, UserSettings2 settings) {
    job.settings = settings;
  }
}
