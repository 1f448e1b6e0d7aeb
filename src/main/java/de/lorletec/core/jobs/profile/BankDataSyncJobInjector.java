/*
 * Writes five fields of BankDataSyncJob directly, one setter each: the profile and project APIs,
 * the user settings, the auth data store and the auth service. Each setter only assigns and checks
 * nothing, so a null argument leaves that field null.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.nav.AuthDataStore;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;

/**
 * Sets the bank data sync job's injected fields.
 */
public final class BankDataSyncJobInjector {
    public static void setProfileApi(BankDataSyncJob job, ProfileApi value) {
        job.profileApi = value;
    }

    public static void setProjectApi(BankDataSyncJob job, ProjectApi value) {
        job.projectApi = value;
    }

    public static void setSettings(BankDataSyncJob job, UserSettings2 value) {
        job.settings = value;
    }

    public static void setAuthDataStore(BankDataSyncJob job, AuthDataStore value) {
        job.authDataStore = value;
    }

    public static void setAuthService(BankDataSyncJob job, AuthService value) {
        job.authService = value;
    }
}
