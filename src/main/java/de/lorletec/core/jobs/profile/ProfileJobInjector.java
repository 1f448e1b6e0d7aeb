/*
 * Nine static setters each place one dependency into a ProfileLoadJob field: stores, services,
 * APIs and user settings. Each one only overwrites its field, with no null check and no required
 * order. Callers must run every setter whose field the job's work reads before the job starts.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.nav.AuthDataStore;
import app.profile.ProfileStore;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;

/**
 * Fulfills {@link ProfileLoadJob} requests for injection.
 */
public final class ProfileJobInjector {

    /**
     * Stores the AuthDataStore in the field authDataStore.
     */
    public static void injectProjectStore(ProfileLoadJob arg,
                                          AuthDataStore prev) {
        arg.authDataStore = prev;
    }

    public static void injectAuthService(ProfileLoadJob arg,
                                         AuthService prev) {
        arg.authService = prev;
    }

    public static void injectHealthService(ProfileLoadJob arg,
                                           HealthService prev) {
        arg.healthService = prev;
    }

    public static void injectIntegrationsApi(ProfileLoadJob arg,
                                             IntegrationsApi prev) {
        arg.integrationsApi = prev;
    }

    public static void injectPoiService(ProfileLoadJob arg,
                                        PoiService prev) {
        arg.poiService = prev;
    }

    /**
     * The ProfileStore goes into the field prefsDb.
     */
    public static void injectPrefsDb(ProfileLoadJob arg,
                                     ProfileStore prev) {
        arg.prefsDb = prev;
    }

    /**
     * A ProfileApi is stored in the field profileService.
     */
    public static void injectProfileApi(ProfileLoadJob arg,
                                        ProfileApi prev) {
        arg.profileService = prev;
    }

    public static void injectProjectApi(ProfileLoadJob arg,
                                        ProjectApi prev) {
        arg.projectApi = prev;
    }

    public static void injectSettings(ProfileLoadJob arg,
                                      UserSettings2 prev) {
        arg.settings = prev;
    }

}
