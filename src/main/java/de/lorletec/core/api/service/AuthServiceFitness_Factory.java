/*
 * Builds AuthServiceFitness objects from four providers (AuthApi, ProfileApi, UserSettings2,
 * ApiPatchUtils) and calls none of them until get() runs. create() only stores the providers,
 * while newInstance() takes ready values and is the one place that calls the AuthServiceFitness
 * constructor.
 */
package de.lorletec.core.api.service;

import app.callback.UserSettings2;
import app.patch.ApiPatchUtils;

import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.ProfileApi;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class AuthServiceFitness_Factory implements ScopedProvider<AuthServiceFitness> {
  private final ValueProvider<AuthApi> authApiProvider;

  private final ValueProvider<ProfileApi> profileApiProvider;

  private final ValueProvider<UserSettings2> settingsProvider;

  private final ValueProvider<ApiPatchUtils> apiUtilsProvider;

  private AuthServiceFitness_Factory(
      ValueProvider<AuthApi> authApiProvider, ValueProvider<ProfileApi> profileApiProvider,
      ValueProvider<UserSettings2> settingsProvider, ValueProvider<ApiPatchUtils> apiUtilsProvider) {
    this.authApiProvider = authApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.settingsProvider = settingsProvider;
    this.apiUtilsProvider = apiUtilsProvider;
  }

  /**
   * No provider is called here, so any error a provider raises shows up later, in get().
   */
  public static AuthServiceFitness_Factory create(
      ValueProvider<AuthApi> authApiProvider, ValueProvider<ProfileApi> profileApiProvider,
      ValueProvider<UserSettings2> settingsProvider, ValueProvider<ApiPatchUtils> apiUtilsProvider) {
    return new AuthServiceFitness_Factory(authApiProvider, profileApiProvider, settingsProvider, apiUtilsProvider);
  }

  public static AuthServiceFitness newInstance(AuthApi authApi,
      ProfileApi profileApi, UserSettings2 settings, ApiPatchUtils apiUtils) {
    return new AuthServiceFitness(authApi, profileApi, settings, apiUtils);
  }

  /**
   * Each call asks all four providers again, in constructor order, and returns a new
   * AuthServiceFitness. Whether the dependencies are shared between calls depends on what the
   * providers return.
   */
  @Override
  public AuthServiceFitness get() {
    return newInstance(authApiProvider.get(), profileApiProvider.get(), settingsProvider.get(), apiUtilsProvider.get());
  }
}
