/*
 * Builds NewsService objects for the injection framework. create stores a NewsApi provider, and
 * each get() fetches an api and passes it to newInstance, so every get() returns a new
 * NewsService.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.NewsApi;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class NewsService_Factory implements ScopedProvider<NewsService> {
  private final ValueProvider<NewsApi> apiProvider;

  private NewsService_Factory(ValueProvider<NewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static NewsService_Factory create(ValueProvider<NewsApi> apiProvider) {
    return new NewsService_Factory(apiProvider);
  }

  public static NewsService newInstance(NewsApi api) {
    return new NewsService(api);
  }

  @Override
  public NewsService get() {
    return newInstance(apiProvider.get());
  }
}
