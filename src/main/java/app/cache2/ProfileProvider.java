package app.cache2;

import app.api.ReferenceDataApi;

import inject.b_2;

import app.profile.ProfileListener;

import app.callback.Preferences;
import app.callback.UserSettings2;

import inject.e_2;

import app.profile.ProfileStore;

/**
 * Factory that builds a new CacheManager on every get() call; it caches no instance.
 */
public final class ProfileProvider implements b_2<CacheManager> {
  private final e_2<ReferenceDataApi> profileProvider;

  private final e_2<UserSettings2> settingsProvider;

  private final e_2<ProfileStore> nutritionProvider;

  private final e_2<ProfileListener> goalProvider;

  private final e_2<Preferences> preferencesProvider;

  private ProfileProvider(e_2<ReferenceDataApi> profileProvider,
      e_2<UserSettings2> settingsProvider,
      e_2<ProfileStore> nutritionProvider,
      e_2<ProfileListener> goalProvider,
      e_2<Preferences> preferencesProvider) {
    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
    this.nutritionProvider = nutritionProvider;
    this.goalProvider = goalProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Stores the five providers; nothing is resolved until get() is called.
   */
  public static ProfileProvider create(e_2<ReferenceDataApi> profileProvider,
      e_2<UserSettings2> settingsProvider,
      e_2<ProfileStore> nutritionProvider,
      e_2<ProfileListener> goalProvider,
      e_2<Preferences> preferencesProvider) {
    return new ProfileProvider(profileProvider, settingsProvider, nutritionProvider, goalProvider, preferencesProvider);
  }

  /**
   * Argument order must match the CacheManager constructor, since several parameters could be
   * swapped unnoticed.
   */
  public static CacheManager createProfile(ReferenceDataApi profile, UserSettings2 settings,
      ProfileStore nutrition, ProfileListener goal, Preferences preferences) {
    return new CacheManager(profile, settings, nutrition, goal, preferences);
  }

  @Override
  public CacheManager get() {
    // Pulls a value from each provider at call time, so later changes in what the providers return
    // are picked up.
    return createProfile(profileProvider.get(), settingsProvider.get(), nutritionProvider.get(), goalProvider.get(), preferencesProvider.get());
  }
}
