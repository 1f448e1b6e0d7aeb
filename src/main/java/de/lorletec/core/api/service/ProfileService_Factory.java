/*
 * Supplies ProfileService instances to the injection framework. It keeps one provider for each of
 * the twelve constructor arguments: three api interfaces, a PusherManager, an ApiPatchUtils, a
 * PoiService, AuthDataStore, PreferenceStore, ProfileStore, CountrySettings, an AuthService and a
 * SettingsManager. create and the private constructor only store these providers. Each get() pulls
 * a value from every provider and forwards them through newInstance to the ProfileService
 * constructor in one fixed order.
 */
package de.lorletec.core.api.service;

import app.country.CountrySettings;

import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;

import inject.ScopedProvider;
import inject.ValueProvider;

import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.nav.SettingsManager;

import app.patch.ApiPatchUtils;

import app.pusher.PusherManager;
import app.profile.ProfileStore;

public final class ProfileService_Factory implements ScopedProvider<ProfileService> {
  private final ValueProvider<ProfileApi> profileApiProvider;

  /**
   * Supplies the PusherManager, the second constructor argument.
   */
  private final ValueProvider<PusherManager> pusherClientProvider;

  private final ValueProvider<ApiPatchUtils> apiUtilsProvider;

  private final ValueProvider<IntegrationsApi> integrationsApiProvider;

  /**
   * Supplies a PoiService, the type PoiService_Factory builds, so producing a ProfileService first
   * obtains a PoiService through this provider.
   */
  private final ValueProvider<PoiService> poiServiceProvider;

  private final ValueProvider<ProjectApi> projectApiProvider;

  private final ValueProvider<AuthDataStore> authDataStoreProvider;

  /**
   * Supplies the PreferenceStore, while prefsDbProvider below supplies the ProfileStore; keep each
   * name tied to its own type when editing.
   */
  private final ValueProvider<PreferenceStore> prefsProvider;

  private final ValueProvider<ProfileStore> prefsDbProvider;

  /**
   * Supplies CountrySettings, the tenth constructor argument.
   */
  private final ValueProvider<CountrySettings> languageProvider;

  /**
   * Supplies the AuthService, fetched anew on each get() like every other dependency here.
   */
  private final ValueProvider<AuthService> authServiceProvider;

  private final ValueProvider<SettingsManager> settingsManagerProvider;

  /**
   * All twelve parameters have distinct types, so swapping two arguments anywhere in this class
   * fails to compile instead of silently misrouting a dependency.
   */
  private ProfileService_Factory(ValueProvider<ProfileApi> profileApiProvider,
      ValueProvider<PusherManager> pusherClientProvider,
      ValueProvider<ApiPatchUtils> apiUtilsProvider,
      ValueProvider<IntegrationsApi> integrationsApiProvider,
      ValueProvider<PoiService> poiServiceProvider,
      ValueProvider<ProjectApi> projectApiProvider,
      ValueProvider<AuthDataStore> authDataStoreProvider,
      ValueProvider<PreferenceStore> prefsProvider, ValueProvider<ProfileStore> prefsDbProvider,
      ValueProvider<CountrySettings> languageProvider,
      ValueProvider<AuthService> authServiceProvider,
      ValueProvider<SettingsManager> settingsManagerProvider) {
    this.profileApiProvider = profileApiProvider;
    this.pusherClientProvider = pusherClientProvider;
    this.apiUtilsProvider = apiUtilsProvider;
    this.integrationsApiProvider = integrationsApiProvider;
    this.poiServiceProvider = poiServiceProvider;
    this.projectApiProvider = projectApiProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.prefsProvider = prefsProvider;
    this.prefsDbProvider = prefsDbProvider;
    this.languageProvider = languageProvider;
    this.authServiceProvider = authServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static ProfileService_Factory create(ValueProvider<ProfileApi> profileApiProvider,
      ValueProvider<PusherManager> pusherClientProvider,
      ValueProvider<ApiPatchUtils> apiUtilsProvider,
      ValueProvider<IntegrationsApi> integrationsApiProvider,
      ValueProvider<PoiService> poiServiceProvider,
      ValueProvider<ProjectApi> projectApiProvider,
      ValueProvider<AuthDataStore> authDataStoreProvider,
      ValueProvider<PreferenceStore> prefsProvider, ValueProvider<ProfileStore> prefsDbProvider,
      ValueProvider<CountrySettings> languageProvider,
      ValueProvider<AuthService> authServiceProvider,
      ValueProvider<SettingsManager> settingsManagerProvider) {
    return new ProfileService_Factory(profileApiProvider,pusherClientProvider,apiUtilsProvider,integrationsApiProvider,poiServiceProvider,projectApiProvider,authDataStoreProvider,prefsProvider,prefsDbProvider,languageProvider,authServiceProvider,settingsManagerProvider);
  }

  public static ProfileService newInstance(ProfileApi profileApi, PusherManager pusherClient,
      ApiPatchUtils apiUtils, IntegrationsApi integrationsApi, PoiService poiService,
      ProjectApi projectApi, AuthDataStore authDataStore, PreferenceStore prefs,
      ProfileStore prefsDb, CountrySettings language, AuthService authService,
      SettingsManager settingsManager) {
    return new ProfileService(profileApi,pusherClient,apiUtils,integrationsApi,poiService,projectApi,authDataStore,prefs,prefsDb,language,authService,settingsManager);
  }

  @Override
  public ProfileService get() {
    // Arguments are evaluated left to right, so providers are queried in constructor order. If one
    // provider throws, the later ones are never asked and no ProfileService is built.
    return newInstance(profileApiProvider.get(),pusherClientProvider.get(),apiUtilsProvider.get(),integrationsApiProvider.get(),poiServiceProvider.get(),projectApiProvider.get(),authDataStoreProvider.get(),prefsProvider.get(),prefsDbProvider.get(),languageProvider.get(),authServiceProvider.get(),settingsManagerProvider.get());
  }
}
