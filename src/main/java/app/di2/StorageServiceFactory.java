/*
 * Produces an ActivityApi2 through ApiModule.createEApi. The required ServiceFactory is pulled
 * from a provider each time an instance is requested.
 */
package app.di2;

import app.api.ActivityApi2;
import app.api.ServiceFactory;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class StorageServiceFactory implements ScopedProvider<ActivityApi2> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private StorageServiceFactory(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageServiceFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new StorageServiceFactory(module, contextProvider);
  }

  /**
   * Static form of the construction. Whatever createEApi returns is routed through
   * Preconditions.nonNullProvided.
   */
  public static ActivityApi2 provideStorageService(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createEApi(context));
  }

  @Override
  public ActivityApi2 get() {
    // Each call resolves a fresh context and builds anew; this class stores no ActivityApi2
    // between calls.
    return provideStorageService(module, contextProvider.get());
  }
}
