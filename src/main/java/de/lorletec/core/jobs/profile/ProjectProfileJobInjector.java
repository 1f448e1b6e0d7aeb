/*
 * Fills five fields of a ProjectProfileJob from outside the job: the auth data store, the auth
 * service, the profile and project API clients, and the user settings. Each static method assigns
 * one field with no null check, so a later call replaces the earlier value and null clears it.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;
import app.callback.UserSettings2;
import app.nav.AuthDataStore;

public final class ProjectProfileJobInjector {

    public static void injectAuthDataStore(ProjectProfileJob target, AuthDataStore authDataStore) {
        target.authDataStore = authDataStore;
    }

    public static void injectAuthService(ProjectProfileJob target, AuthService authService) {
        target.authService = authService;
    }

    public static void injectProfileApi(ProjectProfileJob target, ProfileApi profileApi) {
        target.profileApi = profileApi;
    }

    public static void injectProjectApi(ProjectProfileJob target, ProjectApi projectApi) {
        target.projectApi = projectApi;
    }

    public static void injectSettings(ProjectProfileJob target, UserSettings2 settings) {
        target.settings = settings;
    }
}
