/*
 * Returns a MenuApi made by ApiModule.createMenuApi. The ServiceFactory argument is obtained from
 * a provider whenever a MenuApi is requested.
 */
package app.di2;

import app.api.ServiceFactory;
import de.lorletec.core.api.interfaces.MenuApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class MenuApiFactory implements ScopedProvider<MenuApi> {
  private final ApiModule module;

  private final ValueProvider<ServiceFactory> contextProvider;

  private MenuApiFactory(ApiModule module, ValueProvider<ServiceFactory> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MenuApiFactory create(ApiModule module,
      ValueProvider<ServiceFactory> contextProvider) {
    return new MenuApiFactory(module, contextProvider);
  }

  /**
   * Static construction path, shared with get(). The created value goes through
   * Preconditions.nonNullProvided.
   */
  public static MenuApi provideMenuApi(ApiModule instance, ServiceFactory context) {
    return Preconditions.nonNullProvided(instance.createMenuApi(context));
  }

  @Override
  public MenuApi get() {
    // No caching here: each call re-reads the context provider and calls the module again.
    return provideMenuApi(module, contextProvider.get());
  }
}
