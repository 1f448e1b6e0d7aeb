/*
 * Supplies a PlaylistApi by pairing a fixed ApiModule with a provider of ServiceFactory.
 * Construction is handed to ApiModule.createFApi, and no result is kept between calls.
 */
package app.di2;

import app.api.PlaylistApi;
import app.api.ServiceFactory;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class ConfigServiceFactory implements ScopedProvider<PlaylistApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private ConfigServiceFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ConfigServiceFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new ConfigServiceFactory(module, contextProvider);
  }

  /**
   * Static, so the same construction can run without a factory instance. The module's result
   * passes through Preconditions.nonNullProvided before it is returned.
   */
  public static PlaylistApi provideConfigService(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createFApi(context));
  }

  @Override
  public PlaylistApi get() {
    // A ServiceFactory is fetched from the provider on every call, so each get() repeats the full
    // chain.
    return provideConfigService(module, contextProvider.get());
  }
}
