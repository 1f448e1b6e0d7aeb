/*
 * Provides a PoiApi via ApiModule.createPoiApi. The ServiceFactory is read from a provider at
 * request time rather than stored.
 */
package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.PoiApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class PoiApiFactory implements ScopedProvider<PoiApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private PoiApiFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PoiApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new PoiApiFactory(module, contextProvider);
  }

  /**
   * Static construction step. The module's PoiApi is checked by Preconditions.nonNullProvided on
   * its way out.
   */
  public static PoiApi providePoiApi(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createPoiApi(context));
  }

  @Override
  public PoiApi get() {
    // Each get() performs a new context lookup and a new createPoiApi call.
    return providePoiApi(module, contextProvider.get());
  }
}
