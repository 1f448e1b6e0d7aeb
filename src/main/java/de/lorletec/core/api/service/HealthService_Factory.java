/*
 * Builds HealthService objects for the injection framework. create stores a HealthApi provider,
 * and each get() asks that provider for an api and passes it to newInstance, so every get()
 * returns a new HealthService.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.HealthApi;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class HealthService_Factory implements ScopedProvider<HealthService> {
  private final ValueProvider<HealthApi> apiProvider;

  private HealthService_Factory(ValueProvider<HealthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static HealthService_Factory create(ValueProvider<HealthApi> apiProvider) {
    return new HealthService_Factory(apiProvider);
  }

  public static HealthService newInstance(HealthApi api) {
    return new HealthService(api);
  }

  @Override
  public HealthService get() {
    return newInstance(apiProvider.get());
  }
}
