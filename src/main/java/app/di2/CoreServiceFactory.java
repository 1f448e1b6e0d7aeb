/*
 * Yields a RawRequestApi on request. get() pulls a ServiceFactory from the held provider and
 * passes it, with the ApiModule, to ApiModule.createDApi.
 */
package app.di2;

import app.api.RawRequestApi;
import app.api.ServiceFactory;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class CoreServiceFactory implements ScopedProvider<RawRequestApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private CoreServiceFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CoreServiceFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new CoreServiceFactory(module, contextProvider);
  }

  /**
   * Can be called directly with values that are already resolved. The module's return value is
   * routed through Preconditions.nonNullProvided.
   */
  public static RawRequestApi provideCoreService(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createDApi(context));
  }

  @Override
  public RawRequestApi get() {
    // Nothing is cached, so a new ServiceFactory lookup and a new createDApi call happen per
    // get().
    return provideCoreService(module, contextProvider.get());
  }
}
