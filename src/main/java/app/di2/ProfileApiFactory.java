/*
 * Builds a ProfileApi by calling ApiModule.createProfileApi with a ServiceFactory. That
 * ServiceFactory is drawn from the held provider whenever get() runs, and no built instance is
 * retained.
 */
package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.ProfileApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class ProfileApiFactory implements ScopedProvider<ProfileApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private ProfileApiFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProfileApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new ProfileApiFactory(module, contextProvider);
  }

  /**
   * Static counterpart of get(). It returns the module's value after
   * Preconditions.nonNullProvided.
   */
  public static ProfileApi provideProfileApi(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createProfileApi(context));
  }

  @Override
  public ProfileApi get() {
    // The context provider is consulted before the module, once per call.
    return provideProfileApi(module, contextProvider.get());
  }
}
