/*
 * Static setters for ChangeEmailJob's four package-private dependencies. compute always uses
 * apiUtils, settings and userService, and uses authDataStore only when the debug flag is set. All
 * of them should be assigned before the job runs.
 */
package de.lorletec.core.jobs.user;

import app.patch.ApiPatchUtils;

import app.nav.AuthDataStore;

import app.callback.UserSettings2;

import de.lorletec.core.api.service.UserService;

public final class ChangeEmailJobInjector {
    public static void setApiUtils(ChangeEmailJob arg, ApiPatchUtils apiUtils) {
        arg.apiUtils = apiUtils;
    }

    public static void setAuthDataStore(ChangeEmailJob arg, AuthDataStore authDataStore) {
        arg.authDataStore = authDataStore;
    }

    public static void setSettings(ChangeEmailJob arg, UserSettings2 settings) {
        arg.settings = settings;
    }

    public static void setUserService(ChangeEmailJob arg, UserService userService) {
        arg.userService = userService;
    }
}
