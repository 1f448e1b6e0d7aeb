/*
 * Builds a CategoryService from one CategoryApi provider, which is resolved only when get() runs.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.CategoryApi;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class CategoryService_Factory implements ScopedProvider<CategoryService> {
  private final ValueProvider<CategoryApi> apiProvider;

  private CategoryService_Factory(ValueProvider<CategoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static CategoryService_Factory create(ValueProvider<CategoryApi> apiProvider) {
    return new CategoryService_Factory(apiProvider);
  }

  public static CategoryService newInstance(CategoryApi api) {
    return new CategoryService(api);
  }

  /**
   * Each call asks the provider once and returns a new CategoryService around that CategoryApi.
   */
  @Override
  public CategoryService get() {
    return newInstance(apiProvider.get());
  }
}
