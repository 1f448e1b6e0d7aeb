/*
 * Builds a CacheManager from five injected dependencies, each supplied through a ValueProvider.
 * create wraps the providers without calling them. Each get() call then asks every ValueProvider
 * for a value, in constructor parameter order, and passes the results to createProfile.
 * createProfile calls new every time, so each get() returns a separate CacheManager; any sharing
 * between them depends on what the ValueProviders hand back.
 */
package app.cache2;

import app.api.ReferenceDataApi;

import inject.ScopedProvider;

import app.profile.ProfileListener;

import app.callback.Preferences;
import app.callback.UserSettings2;

import inject.ValueProvider;

import app.profile.ProfileStore;

public final class ProfileProvider implements ScopedProvider<CacheManager> {
  private final ValueProvider<ReferenceDataApi> profileProvider;

  private final ValueProvider<UserSettings2> settingsProvider;

  private final ValueProvider<ProfileStore> nutritionProvider;

  private final ValueProvider<ProfileListener> goalProvider;

  private final ValueProvider<Preferences> preferencesProvider;

  private ProfileProvider(ValueProvider<ReferenceDataApi> profileProvider,
      ValueProvider<UserSettings2> settingsProvider,
      ValueProvider<ProfileStore> nutritionProvider,
      ValueProvider<ProfileListener> goalProvider,
      ValueProvider<Preferences> preferencesProvider) {
    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
    this.nutritionProvider = nutritionProvider;
    this.goalProvider = goalProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The only way to get an instance, since the constructor is private. It only stores the
   * providers, so no dependency is resolved until get() runs.
   */
  public static ProfileProvider create(ValueProvider<ReferenceDataApi> profileProvider,
      ValueProvider<UserSettings2> settingsProvider,
      ValueProvider<ProfileStore> nutritionProvider,
      ValueProvider<ProfileListener> goalProvider,
      ValueProvider<Preferences> preferencesProvider) {
    return new ProfileProvider(profileProvider, settingsProvider, nutritionProvider, goalProvider, preferencesProvider);
  }

  public static CacheManager createProfile(ReferenceDataApi profile, UserSettings2 settings,
      ProfileStore nutrition, ProfileListener goal, Preferences preferences) {
    return new CacheManager(profile, settings, nutrition, goal, preferences);
  }

  @Override
  public CacheManager get() {
    return createProfile(profileProvider.get(), settingsProvider.get(), nutritionProvider.get(), goalProvider.get(), preferencesProvider.get());
  }
}
