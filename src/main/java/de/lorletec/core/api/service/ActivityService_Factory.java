/*
 * Supplies ActivityService instances for the injection framework: create stores the api provider,
 * and each get call pulls an ActivityApi from it and builds a new ActivityService through
 * newInstance, so no instance is cached here.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.ActivityApi;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class ActivityService_Factory implements ScopedProvider<ActivityService> {
  private final ValueProvider<ActivityApi> apiProvider;

  private ActivityService_Factory(ValueProvider<ActivityApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ActivityService_Factory create(ValueProvider<ActivityApi> apiProvider) {
    return new ActivityService_Factory(apiProvider);
  }

  public static ActivityService newInstance(ActivityApi api) {
    return new ActivityService(api);
  }

  @Override
  public ActivityService get() {
    return newInstance(apiProvider.get());
  }
}
