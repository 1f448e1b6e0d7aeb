/*
 * Fills five fields of a BankAccountSyncJob through static setters: the API patch utilities, the
 * auth service, the profile service, the user settings and the shop API. setSession stores its
 * ApiPatchUtils argument in the job's apiUtils field.
 */
package de.lorletec.core.jobs.profile;

import app.patch.ApiPatchUtils;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ProfileService;
import app.callback.UserSettings2;

public final class ProfileStreamJobsInjector {

    public static void setSession(BankAccountSyncJob job, ApiPatchUtils apiUtils) {
        job.apiUtils = apiUtils;
    }

    public static void setAuthService(BankAccountSyncJob job, AuthService authService) {
        job.authService = authService;
    }

    public static void setProfileService(BankAccountSyncJob job, ProfileService profileService) {
        job.profileService = profileService;
    }

    public static void setSettings(BankAccountSyncJob job, UserSettings2 settings) {
        job.settings = settings;
    }

    public static void setShopApi(BankAccountSyncJob job, ShopApi shopApi) {
        job.shopApi = shopApi;
    }
}
