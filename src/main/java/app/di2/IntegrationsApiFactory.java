/*
 * Supplies an IntegrationsApi. It stores only the ApiModule and a ServiceFactory provider;
 * construction itself is left to ApiModule.createIntegrationsApi, which runs each time get() is
 * called.
 */
package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class IntegrationsApiFactory implements ScopedProvider<IntegrationsApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private IntegrationsApiFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The constructor is private, so this static method is the only way to obtain an instance.
   */
  public static IntegrationsApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new IntegrationsApiFactory(module, contextProvider);
  }

  /**
   * Passes the module's result through Preconditions.nonNullProvided before returning it.
   */
  public static IntegrationsApi provideIntegrationsApi(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createIntegrationsApi(context));
  }

  @Override
  public IntegrationsApi get() {
    // Resolves the context first, then delegates, so a provider failure prevents
    // createIntegrationsApi from running.
    return provideIntegrationsApi(module, contextProvider.get());
  }
}
