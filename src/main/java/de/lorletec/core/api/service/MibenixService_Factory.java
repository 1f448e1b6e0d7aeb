package de.lorletec.core.api.service;

import inject.ScopedProvider;

import inject.ValueProvider;

import de.lorletec.core.api.interfaces.MibenixApi;

/**
 * Each get() asks the provider for the api again and builds a new MibenixService; no instance
 * is kept here.
 */
public final class MibenixService_Factory implements ScopedProvider<MibenixService> {
  private final ValueProvider<MibenixApi> apiProvider;

  public MibenixService_Factory(ValueProvider<MibenixApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MibenixService get() {
    return newInstance(apiProvider.get());
  }

  public static MibenixService_Factory create(ValueProvider<MibenixApi> apiProvider) {
    return new MibenixService_Factory(apiProvider);
  }

  public static MibenixService newInstance(MibenixApi api) {
    return new MibenixService(api);
  }
}
