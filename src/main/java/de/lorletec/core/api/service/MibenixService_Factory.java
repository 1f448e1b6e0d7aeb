package de.lorletec.core.api.service;

import E8.b_2;

import Nd.a_2;

import de.lorletec.core.api.interfaces.MibenixApi;

/**
 * Each get() asks the provider for the api again and builds a new MibenixService; no instance
 * is kept here.
 */
public final class MibenixService_Factory implements b_2<MibenixService> {
  private final a_2<MibenixApi> apiProvider;

  public MibenixService_Factory(a_2<MibenixApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MibenixService get() {
    return newInstance(apiProvider.get());
  }

  public static MibenixService_Factory create(a_2<MibenixApi> apiProvider) {
    return new MibenixService_Factory(apiProvider);
  }

  public static MibenixService newInstance(MibenixApi api) {
    return new MibenixService(api);
  }
}
