/*
 * Assembles an AuthService from twenty-two dependencies, each held as a ValueProvider and resolved
 * only when get() is called. create() and the private constructor just store the providers. get()
 * takes one value from every provider and hands them to newInstance(), the only place that calls
 * the AuthService constructor. The argument order is the same in all four lists and must stay that
 * way, because every call passes its arguments by position. AuthServiceFitness, the type built by
 * AuthServiceFitness_Factory, is one of the dependencies, and both services also take AuthApi,
 * ProfileApi, UserSettings2 and ApiPatchUtils.
 */
package de.lorletec.core.api.service;

import app.ads.AdManager;
import app.api.DeviceManager;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.feed.DeviceUuid;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.patch.ApiPatchUtils;
import app.patch.AuthInterceptor;
import app.profile.ProfileStore;
import app.pusher.PusherManager;

import android.content.Context;

import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;

import inject.ScopedProvider;
import inject.ValueProvider;

/**
 * Implements ScopedProvider, so it can be passed wherever an AuthService provider of that kind is
 * expected. It holds no state besides the final provider fields, so one instance can serve
 * repeated get() calls.
 */
public final class AuthService_Factory implements ScopedProvider<AuthService> {
  /**
   * Context comes first in every argument list. Moving it, or any other provider, means changing
   * the constructor, create(), newInstance() and get() together.
   */
  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<AuthApi> authApiProvider;

  /**
   * Supplies the AuthServiceFitness service rather than an API interface. That service is built
   * from AuthApi, ProfileApi, UserSettings2 and ApiPatchUtils, so AuthService gets those types
   * both directly and through it.
   */
  private final ValueProvider<AuthServiceFitness> authApiSimpleProvider;

  private final ValueProvider<ShopApi> shopApiProvider;

  private final ValueProvider<AdService> adServiceProvider;

  /**
   * Field names do not always repeat their type: this one supplies AdManager, prefsDbProvider
   * supplies ProfileStore, languageProvider supplies CountrySettings and deviceUuidFactoryProvider
   * supplies DeviceUuid.
   */
  private final ValueProvider<AdManager> adUtilsProvider;

  private final ValueProvider<ProjectApi> projectApiProvider;

  private final ValueProvider<RefreshTokenApi> refreshTokenApiProvider;

  private final ValueProvider<ProfileApi> profileApiProvider;

  private final ValueProvider<DeviceManager> deviceApiProvider;

  private final ValueProvider<PusherManager> pusherClientProvider;

  private final ValueProvider<AuthDataStore> authDataStoreProvider;

  private final ValueProvider<AuthInterceptor> authInterceptorProvider;

  private final ValueProvider<PreferenceStore> prefsProvider;

  private final ValueProvider<ProfileStore> prefsDbProvider;

  private final ValueProvider<ApiPatchUtils> apiUtilsProvider;

  private final ValueProvider<CountrySettings> languageProvider;

  private final ValueProvider<DeviceUuid> deviceUuidFactoryProvider;

  private final ValueProvider<UserSettings2> settingsProvider;

  private final ValueProvider<PoiService> poiServiceProvider;

  private final ValueProvider<IntegrationsApi> integrationsApiProvider;

  private final ValueProvider<HealthApi> healthApiProvider;

  /**
   * Private, so instances come only through create(). It stores the providers without calling any
   * of them, so building the factory creates none of the dependencies.
   */
  private AuthService_Factory(ValueProvider<Context> contextProvider,
      ValueProvider<AuthApi> authApiProvider, ValueProvider<AuthServiceFitness> authApiSimpleProvider,
      ValueProvider<ShopApi> shopApiProvider, ValueProvider<AdService> adServiceProvider,
      ValueProvider<AdManager> adUtilsProvider, ValueProvider<ProjectApi> projectApiProvider,
      ValueProvider<RefreshTokenApi> refreshTokenApiProvider,
      ValueProvider<ProfileApi> profileApiProvider, ValueProvider<DeviceManager> deviceApiProvider,
      ValueProvider<PusherManager> pusherClientProvider,
      ValueProvider<AuthDataStore> authDataStoreProvider,
      ValueProvider<AuthInterceptor> authInterceptorProvider,
      ValueProvider<PreferenceStore> prefsProvider, ValueProvider<ProfileStore> prefsDbProvider,
      ValueProvider<ApiPatchUtils> apiUtilsProvider, ValueProvider<CountrySettings> languageProvider,
      ValueProvider<DeviceUuid> deviceUuidFactoryProvider,
      ValueProvider<UserSettings2> settingsProvider, ValueProvider<PoiService> poiServiceProvider,
      ValueProvider<IntegrationsApi> integrationsApiProvider,
      ValueProvider<HealthApi> healthApiProvider) {
    this.contextProvider = contextProvider;
    this.authApiProvider = authApiProvider;
    this.authApiSimpleProvider = authApiSimpleProvider;
    this.shopApiProvider = shopApiProvider;
    this.adServiceProvider = adServiceProvider;
    this.adUtilsProvider = adUtilsProvider;
    this.projectApiProvider = projectApiProvider;
    this.refreshTokenApiProvider = refreshTokenApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.pusherClientProvider = pusherClientProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.prefsProvider = prefsProvider;
    this.prefsDbProvider = prefsDbProvider;
    this.apiUtilsProvider = apiUtilsProvider;
    this.languageProvider = languageProvider;
    this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.poiServiceProvider = poiServiceProvider;
    this.integrationsApiProvider = integrationsApiProvider;
    this.healthApiProvider = healthApiProvider;
  }

  /**
   * Takes the same twenty-two providers in the same order as the constructor. Each parameter is a
   * ValueProvider with a different type argument, so passing two of them in swapped places fails
   * to compile rather than wiring in the wrong dependency.
   */
  public static AuthService_Factory create(ValueProvider<Context> contextProvider,
      ValueProvider<AuthApi> authApiProvider, ValueProvider<AuthServiceFitness> authApiSimpleProvider,
      ValueProvider<ShopApi> shopApiProvider, ValueProvider<AdService> adServiceProvider,
      ValueProvider<AdManager> adUtilsProvider, ValueProvider<ProjectApi> projectApiProvider,
      ValueProvider<RefreshTokenApi> refreshTokenApiProvider,
      ValueProvider<ProfileApi> profileApiProvider, ValueProvider<DeviceManager> deviceApiProvider,
      ValueProvider<PusherManager> pusherClientProvider,
      ValueProvider<AuthDataStore> authDataStoreProvider,
      ValueProvider<AuthInterceptor> authInterceptorProvider,
      ValueProvider<PreferenceStore> prefsProvider, ValueProvider<ProfileStore> prefsDbProvider,
      ValueProvider<ApiPatchUtils> apiUtilsProvider, ValueProvider<CountrySettings> languageProvider,
      ValueProvider<DeviceUuid> deviceUuidFactoryProvider,
      ValueProvider<UserSettings2> settingsProvider, ValueProvider<PoiService> poiServiceProvider,
      ValueProvider<IntegrationsApi> integrationsApiProvider,
      ValueProvider<HealthApi> healthApiProvider) {
    return new AuthService_Factory(contextProvider, authApiProvider, authApiSimpleProvider, shopApiProvider, adServiceProvider, adUtilsProvider, projectApiProvider, refreshTokenApiProvider, profileApiProvider, deviceApiProvider, pusherClientProvider, authDataStoreProvider, authInterceptorProvider, prefsProvider, prefsDbProvider, apiUtilsProvider, languageProvider, deviceUuidFactoryProvider, settingsProvider, poiServiceProvider, integrationsApiProvider, healthApiProvider);
  }

  /**
   * Builds the service straight from resolved values and bypasses the providers. Arguments go
   * unchanged and in the same order to the AuthService constructor, so a new dependency must be
   * added at the same position here, in create(), in the constructor and in get().
   */
  public static AuthService newInstance(Context context, AuthApi authApi,
      AuthServiceFitness authApiSimple, ShopApi shopApi, AdService adService, AdManager adUtils,
      ProjectApi projectApi, RefreshTokenApi refreshTokenApi, ProfileApi profileApi,
      DeviceManager deviceApi, PusherManager pusherClient, AuthDataStore authDataStore,
      AuthInterceptor authInterceptor, PreferenceStore prefs, ProfileStore prefsDb,
      ApiPatchUtils apiUtils, CountrySettings language, DeviceUuid deviceUuidFactory,
      UserSettings2 settings, PoiService poiService, IntegrationsApi integrationsApi,
      HealthApi healthApi) {
    return new AuthService(context, authApi, authApiSimple, shopApi, adService, adUtils, projectApi, refreshTokenApi, profileApi, deviceApi, pusherClient, authDataStore, authInterceptor, prefs, prefsDb, apiUtils, language, deviceUuidFactory, settings, poiService, integrationsApi, healthApi);
  }

  /**
   * Calls get() on every provider, left to right in argument order, before anything is built. If
   * one provider throws, the providers after it are not asked and no AuthService is returned. Each
   * call yields a new AuthService; whether its dependencies are shared with earlier ones depends
   * on the providers.
   */
  @Override
  public AuthService get() {
    return newInstance(contextProvider.get(), authApiProvider.get(), authApiSimpleProvider.get(), shopApiProvider.get(), adServiceProvider.get(), adUtilsProvider.get(), projectApiProvider.get(), refreshTokenApiProvider.get(), profileApiProvider.get(), deviceApiProvider.get(), pusherClientProvider.get(), authDataStoreProvider.get(), authInterceptorProvider.get(), prefsProvider.get(), prefsDbProvider.get(), apiUtilsProvider.get(), languageProvider.get(), deviceUuidFactoryProvider.get(), settingsProvider.get(), poiServiceProvider.get(), integrationsApiProvider.get(), healthApiProvider.get());
  }
}
