/*
 * Supplies PoiService instances to the injection framework from three providers: a PoiApi, a
 * SettingsManager and a CountrySettings. create stores them through the private constructor. get()
 * pulls one value from each, in that order, and newInstance passes them to the PoiService
 * constructor in the same order.
 */
package de.lorletec.core.api.service;

import app.country.CountrySettings;

import de.lorletec.core.api.interfaces.PoiApi;

import inject.ScopedProvider;
import inject.ValueProvider;

import app.nav.SettingsManager;

public final class PoiService_Factory implements ScopedProvider<PoiService> {
  private final ValueProvider<PoiApi> apiProvider;

  private final ValueProvider<SettingsManager> settingsManagerProvider;

  private final ValueProvider<CountrySettings> languageProvider;

  private PoiService_Factory(ValueProvider<PoiApi> apiProvider,
      ValueProvider<SettingsManager> settingsManagerProvider,
      ValueProvider<CountrySettings> languageProvider) {
    this.apiProvider = apiProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.languageProvider = languageProvider;
  }

  public static PoiService_Factory create(ValueProvider<PoiApi> apiProvider,
      ValueProvider<SettingsManager> settingsManagerProvider,
      ValueProvider<CountrySettings> languageProvider) {
    return new PoiService_Factory(apiProvider,settingsManagerProvider,languageProvider);
  }

  public static PoiService newInstance(PoiApi api, SettingsManager settingsManager,
      CountrySettings language) {
    return new PoiService(api,settingsManager,language);
  }

  /**
   * Java evaluates the three get() calls left to right, and each call builds a new PoiService.
   * Whether its dependencies are shared depends only on what the providers return.
   */
  @Override
  public PoiService get() {
    return newInstance(apiProvider.get(),settingsManagerProvider.get(),languageProvider.get());
  }
}
