/*
 * Fills fields of ProfileUpdateJob from outside the job. These are the patch utils, the auth data
 * store, the cache manager, country settings, the profile service, the project API client, user
 * settings and a settings manager. The job's fields must be visible to this package for these
 * assignments to compile.
 */
package de.lorletec.core.jobs.profile;

import app.cache2.CacheManager;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.ProfileService;
import app.country.CountrySettings;
import app.patch.ApiPatchUtils;
import app.callback.UserSettings2;
import app.nav.AuthDataStore;
import app.nav.SettingsManager;

/**
 * Sets the eight dependencies of ProfileUpdateJob, one field per method. Each call overwrites any
 * value set earlier.
 */
public final class ProfileRefreshJobInjector {

    public static void injectApiUtils(ProfileUpdateJob target, ApiPatchUtils apiUtils) {
        target.apiUtils = apiUtils;
    }

    public static void injectAuthDataStore(ProfileUpdateJob target, AuthDataStore authDataStore) {
        target.authDataStore = authDataStore;
    }

    public static void injectCacheManager(ProfileUpdateJob target, CacheManager cacheManager) {
        target.cacheManager = cacheManager;
    }

    /**
     * The CountrySettings value is stored in the field named language.
     */
    public static void injectLanguage(ProfileUpdateJob target, CountrySettings language) {
        target.language = language;
    }

    public static void injectProfileService(ProfileUpdateJob target, ProfileService profileService) {
        target.profileService = profileService;
    }

    public static void injectProjectApi(ProfileUpdateJob target, ProjectApi projectApi) {
        target.projectApi = projectApi;
    }

    /**
     * No setter here checks for null, so passing null clears the field.
     */
    public static void injectSettings(ProfileUpdateJob target, UserSettings2 settings) {
        target.settings = settings;
    }

    public static void injectSettingsManager(ProfileUpdateJob target, SettingsManager settingsManager) {
        target.settingsManager = settingsManager;
    }
}
