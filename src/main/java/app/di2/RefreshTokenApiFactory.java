/*
 * Supplies a RefreshTokenApi. get() obtains a ServiceFactory from its provider and passes it, with
 * the ApiModule, to ApiModule.createRefreshTokenApi through the static provide method.
 */
package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class RefreshTokenApiFactory implements ScopedProvider<RefreshTokenApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private RefreshTokenApiFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The constructor is private, so this is the sole way to build the factory.
   */
  public static RefreshTokenApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new RefreshTokenApiFactory(module, contextProvider);
  }

  /**
   * The module's return value is passed through Preconditions.nonNullProvided before the caller
   * receives it.
   */
  public static RefreshTokenApi provideRefreshTokenApi(ApiModule instance,
      ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createRefreshTokenApi(context));
  }

  @Override
  public RefreshTokenApi get() {
    // Each invocation re-resolves the context; no RefreshTokenApi is held here.
    return provideRefreshTokenApi(module, contextProvider.get());
  }
}
