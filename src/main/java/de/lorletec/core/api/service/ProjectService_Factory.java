/*
 * Builds ProjectService objects for the injection framework. create stores a ProjectApi provider,
 * and each get() fetches an api and passes it to newInstance, so every get() returns a new
 * ProjectService.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.ProjectApi;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class ProjectService_Factory implements ScopedProvider<ProjectService> {
  private final ValueProvider<ProjectApi> apiProvider;

  private ProjectService_Factory(ValueProvider<ProjectApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ProjectService_Factory create(ValueProvider<ProjectApi> apiProvider) {
    return new ProjectService_Factory(apiProvider);
  }

  public static ProjectService newInstance(ProjectApi api) {
    return new ProjectService(api);
  }

  @Override
  public ProjectService get() {
    return newInstance(apiProvider.get());
  }
}
