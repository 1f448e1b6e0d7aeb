/*
 * Builds a SettingsManager from a ServiceModule and nine injected dependencies. get() asks each
 * provider for its value, in the parameter order of provideScreenModel, and passes them all with
 * the module to ServiceModule.provideSessionModel. The result goes through
 * Preconditions.nonNullProvided. No instance is cached, so every get() pulls fresh values from all
 * nine providers.
 */
package app.di2;

import app.callback.Preferences;
import app.callback.UserSettings2;
import app.nav.SettingsManager;
import app.patch.ApiPatchUtils;
import app.patch.AuthInterceptor;
import app.profile.ProfileStore;
import app.pusher.PusherManager;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import inject.Preconditions;
import inject.ScopedProvider;
import inject.ValueProvider;

public final class ScreenModelFactory implements ScopedProvider<SettingsManager> {
  private final ServiceModule component;

  private final ValueProvider<androidx.lifecycle.LifecycleOwner> lifecycleProvider;

  /**
   * Several provider fields are named apart from their types. sessionProvider yields
   * UserSettings2, settingsProvider Preferences, gatewayProvider ProfileStore, storeProvider
   * ApiPatchUtils, mapperProvider PusherManager and repositoryProvider AuthInterceptor.
   */
  private final ValueProvider<UserSettings2> sessionProvider;

  private final ValueProvider<Preferences> settingsProvider;

  private final ValueProvider<ProfileStore> gatewayProvider;

  private final ValueProvider<ApiPatchUtils> storeProvider;

  private final ValueProvider<ProjectApi> projectApiProvider;

  private final ValueProvider<ProfileApi> profileApiProvider;

  private final ValueProvider<PusherManager> mapperProvider;

  private final ValueProvider<AuthInterceptor> repositoryProvider;

  private ScreenModelFactory(ServiceModule component,
      ValueProvider<androidx.lifecycle.LifecycleOwner> lifecycleProvider,
      ValueProvider<UserSettings2> sessionProvider,
      ValueProvider<Preferences> settingsProvider,
      ValueProvider<ProfileStore> gatewayProvider,
      ValueProvider<ApiPatchUtils> storeProvider,
      ValueProvider<ProjectApi> projectApiProvider,
      ValueProvider<ProfileApi> profileApiProvider,
      ValueProvider<PusherManager> mapperProvider,
      ValueProvider<AuthInterceptor> repositoryProvider) {
    this.component = component;
    this.lifecycleProvider = lifecycleProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.gatewayProvider = gatewayProvider;
    this.storeProvider = storeProvider;
    this.projectApiProvider = projectApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Takes the providers in the same positional order as the constructor, which assigns each to its
   * field of matching type. Reordering here means changing the constructor and every caller
   * together.
   */
  public static ScreenModelFactory create(ServiceModule component,
      ValueProvider<androidx.lifecycle.LifecycleOwner> lifecycleProvider,
      ValueProvider<UserSettings2> sessionProvider,
      ValueProvider<Preferences> settingsProvider,
      ValueProvider<ProfileStore> gatewayProvider,
      ValueProvider<ApiPatchUtils> storeProvider,
      ValueProvider<ProjectApi> projectApiProvider,
      ValueProvider<ProfileApi> profileApiProvider,
      ValueProvider<PusherManager> mapperProvider,
      ValueProvider<AuthInterceptor> repositoryProvider) {
    return new ScreenModelFactory(component, lifecycleProvider, sessionProvider, settingsProvider, gatewayProvider, storeProvider, projectApiProvider, profileApiProvider, mapperProvider, repositoryProvider);
  }

  /**
   * Static entry that runs construction with values that are already resolved. Its parameter order
   * mirrors ServiceModule.provideSessionModel, and each argument is forwarded unchanged.
   */
  public static SettingsManager provideScreenModel(ServiceModule instance,
      androidx.lifecycle.LifecycleOwner lifecycle, UserSettings2 userSettings, Preferences preferences,
      ProfileStore profileStore, ApiPatchUtils apiPatchUtils, ProjectApi projectApi,
      ProfileApi profileApi, PusherManager pusherManager, AuthInterceptor authInterceptor) {
    return Preconditions.nonNullProvided(instance.provideSessionModel(lifecycle, userSettings, preferences, profileStore, apiPatchUtils, projectApi, profileApi, pusherManager, authInterceptor));
  }

  @Override
  public SettingsManager get() {
    // Java evaluates these arguments left to right, so the providers are queried from the
    // LifecycleOwner through the AuthInterceptor in this order. If an earlier get() throws, the
    // later providers are not called.
    return provideScreenModel(component, lifecycleProvider.get(), sessionProvider.get(), settingsProvider.get(), gatewayProvider.get(), storeProvider.get(), projectApiProvider.get(), profileApiProvider.get(), mapperProvider.get(), repositoryProvider.get());
  }
}
