/*
 * Static setters used by injection to fill a SolariumQrWorkerJob's activity API field and its Gson
 * provider field.
 */
package de.lorletec.api.job;

import com.google.gson.Gson;

import app.api.ActivityApi2;
import javax.inject.Provider;

public final class SolariumQrMembersInjector {
  public static void setApi(final SolariumQrWorkerJob instance, final ActivityApi2 api) {
    instance.api = api;
  }

  public static void setGson(final SolariumQrWorkerJob instance, final Provider<Gson> gson) {
    instance.gson = gson;
  }
}
