/*
 * Builds CourseService instances from one CourseApi provider, which is resolved only when get()
 * runs.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.CourseApi;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class CourseService_Factory implements ScopedProvider<CourseService> {
  private final ValueProvider<CourseApi> apiProvider;

  private CourseService_Factory(ValueProvider<CourseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static CourseService_Factory create(ValueProvider<CourseApi> apiProvider) {
    return new CourseService_Factory(apiProvider);
  }

  public static CourseService newInstance(CourseApi api) {
    return new CourseService(api);
  }

  /**
   * Each call takes a CourseApi from the provider and returns a new CourseService wrapping it.
   */
  @Override
  public CourseService get() {
    return newInstance(apiProvider.get());
  }
}
