/*
 * Supplies AdService instances for the injection framework. Each get call reads one AdApi and one
 * UserSettings2 from their providers and passes both to newInstance, so every call builds a new
 * service from whatever the providers return at that moment.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.AdApi;

import inject.ScopedProvider;
import inject.ValueProvider;

import app.callback.UserSettings2;

public final class AdService_Factory implements ScopedProvider<AdService> {
  private final ValueProvider<AdApi> apiProvider;

  private final ValueProvider<UserSettings2> settingsProvider;

  private AdService_Factory(
      ValueProvider<AdApi> apiProvider, ValueProvider<UserSettings2> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AdService_Factory create(
      ValueProvider<AdApi> apiProvider, ValueProvider<UserSettings2> settingsProvider) {
    return new AdService_Factory(apiProvider, settingsProvider);
  }

  /**
   * Builds the service from values that are already resolved; get calls this after reading both
   * providers.
   */
  public static AdService newInstance(AdApi api, UserSettings2 settings) {
    return new AdService(api, settings);
  }

  @Override
  public AdService get() {
    // Both providers are read on each call, and nothing from earlier calls is reused.
    return newInstance(apiProvider.get(), settingsProvider.get());
  }
}
