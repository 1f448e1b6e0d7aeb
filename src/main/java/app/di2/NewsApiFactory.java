/*
 * Yields a NewsApi on demand by combining the held ApiModule with a ServiceFactory taken from a
 * provider, through ApiModule.createNewsApi.
 */
package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.NewsApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class NewsApiFactory implements ScopedProvider<NewsApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private NewsApiFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NewsApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new NewsApiFactory(module, contextProvider);
  }

  /**
   * The result from the module passes through Preconditions.nonNullProvided. Callers holding
   * resolved values may call this directly.
   */
  public static NewsApi provideNewsApi(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createNewsApi(context));
  }

  @Override
  public NewsApi get() {
    // Fetches the context anew per call and retains nothing between calls.
    return provideNewsApi(module, contextProvider.get());
  }
}
