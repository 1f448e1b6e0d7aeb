package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.MibenixApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

/**
 * Yields the MibenixApi that ApiModule creates. Each get() asks the provider for a
 * ServiceFactory again, and this class keeps no result between calls.
 */
public final class MibenixApiFactory implements ScopedProvider<MibenixApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private MibenixApiFactory(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MibenixApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new MibenixApiFactory(module, contextProvider);
  }

  /**
   * Callable directly when a ServiceFactory is already resolved.
   */
  public static MibenixApi provideMibenixApi(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createMibenixApi(context));
  }

  @Override
  public MibenixApi get() {
    return provideMibenixApi(module, contextProvider.get());
  }
}
