/*
 * Creates a HealthApi through ApiModule.createHealthApi, drawing the required ServiceFactory from
 * a provider at call time rather than at construction.
 */
package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.HealthApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class HealthApiFactory implements ScopedProvider<HealthApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private HealthApiFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HealthApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new HealthApiFactory(module, contextProvider);
  }

  /**
   * Usable without an instance. The module's output is wrapped by Preconditions.nonNullProvided.
   */
  public static HealthApi provideHealthApi(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createHealthApi(context));
  }

  @Override
  public HealthApi get() {
    // A fresh context lookup and a fresh createHealthApi call occur on every invocation.
    return provideHealthApi(module, contextProvider.get());
  }
}
