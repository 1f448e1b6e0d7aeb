/*
 * Static setters that each write one collaborator into a field of a ProjectSettingsLoadJob, so the
 * job's dependencies can be filled one at a time after it is built. Every method only assigns and
 * returns nothing. No method checks its argument for null. Each setter touches a different field,
 * so they can be called in any order.
 */
package de.lorletec.core.jobs.project;

import app.ads.AdManager;
import app.cache2.CacheManager;
import app.callback.UserSettings2;
import app.country.CountrySettings;
import app.nav.AuthDataStore;
import app.nav.SettingsManager;
import app.profile.ProfileStore;

import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;

public final class CommonJobInjector {
    public static void setAdService(ProjectSettingsLoadJob projectSettingsLoadJob, AdService adService) {
        projectSettingsLoadJob.adService = adService;
    }

    /**
     * Stores an AdManager in the field adUtils. This is a separate field from the adService set
     * above, so both setters are needed.
     */
    public static void setAdUtils(ProjectSettingsLoadJob projectSettingsLoadJob, AdManager adUtils) {
        projectSettingsLoadJob.adUtils = adUtils;
    }

    public static void setAuthDataStore(ProjectSettingsLoadJob projectSettingsLoadJob, AuthDataStore authDataStore) {
        projectSettingsLoadJob.authDataStore = authDataStore;
    }

    public static void setCache(ProjectSettingsLoadJob projectSettingsLoadJob, CacheManager cacheManager) {
        projectSettingsLoadJob.cache = cacheManager;
    }

    public static void setHealthService(ProjectSettingsLoadJob projectSettingsLoadJob, HealthService healthService) {
        projectSettingsLoadJob.healthService = healthService;
    }

    public static void setIntegrationsApi(ProjectSettingsLoadJob projectSettingsLoadJob, IntegrationsApi integrationsApi) {
        projectSettingsLoadJob.integrationsApi = integrationsApi;
    }

    /**
     * The CountrySettings is stored directly in the field named language.
     * CourseNewsInjector.setLanguage takes a Provider instead.
     */
    public static void setLanguage(ProjectSettingsLoadJob projectSettingsLoadJob, CountrySettings countrySettings) {
        projectSettingsLoadJob.language = countrySettings;
    }

    public static void setPoiService(ProjectSettingsLoadJob projectSettingsLoadJob, PoiService poiService) {
        projectSettingsLoadJob.poiService = poiService;
    }

    /**
     * A ProfileStore is stored in the field named prefsDb.
     */
    public static void setPrefsDb(ProjectSettingsLoadJob projectSettingsLoadJob, ProfileStore profileStore) {
        projectSettingsLoadJob.prefsDb = profileStore;
    }

    public static void setProfileService(ProjectSettingsLoadJob projectSettingsLoadJob, ProfileService profileService) {
        projectSettingsLoadJob.profileService = profileService;
    }

    public static void setProjectApi(ProjectSettingsLoadJob projectSettingsLoadJob, ProjectApi projectApi) {
        projectSettingsLoadJob.projectApi = projectApi;
    }

    /**
     * settings receives the UserSettings2, and setSettingsManager below fills the distinct
     * settingsManager field.
     */
    public static void setSettings(ProjectSettingsLoadJob projectSettingsLoadJob, UserSettings2 userSettings2) {
        projectSettingsLoadJob.settings = userSettings2;
    }

    public static void setSettingsManager(ProjectSettingsLoadJob projectSettingsLoadJob, SettingsManager settingsManager) {
        projectSettingsLoadJob.settingsManager = settingsManager;
    }
}
