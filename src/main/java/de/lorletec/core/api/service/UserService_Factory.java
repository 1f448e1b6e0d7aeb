/*
 * Supplies UserService instances to the injection framework from three providers: UserApi,
 * PreferenceStore and AuthDataStore. create stores them through the private constructor. get()
 * asks each provider for a value, left to right, and newInstance passes them to the UserService
 * constructor in the same order. Every get() call therefore returns a new UserService built from
 * whatever the providers hand out at that moment.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.UserApi;

import inject.ScopedProvider;
import inject.ValueProvider;

import app.nav.AuthDataStore;
import app.nav.PreferenceStore;

public final class UserService_Factory implements ScopedProvider<UserService> {
  private final ValueProvider<UserApi> apiProvider;

  private final ValueProvider<PreferenceStore> prefsProvider;

  private final ValueProvider<AuthDataStore> authDataStoreProvider;

  private UserService_Factory(ValueProvider<UserApi> apiProvider,
      ValueProvider<PreferenceStore> prefsProvider,
      ValueProvider<AuthDataStore> authDataStoreProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  public static UserService_Factory create(ValueProvider<UserApi> apiProvider,
      ValueProvider<PreferenceStore> prefsProvider,
      ValueProvider<AuthDataStore> authDataStoreProvider) {
    return new UserService_Factory(apiProvider,prefsProvider,authDataStoreProvider);
  }

  public static UserService newInstance(UserApi api, PreferenceStore prefs,
      AuthDataStore authDataStore) {
    return new UserService(api,prefs,authDataStore);
  }

  /**
   * Each provider is queried on every call; if one throws, no UserService is created.
   */
  @Override
  public UserService get() {
    return newInstance(apiProvider.get(),prefsProvider.get(),authDataStoreProvider.get());
  }
}
