/*
 * Static setters that fill a job's protected authService and prefs fields from outside, which
 * works because they share a package; each call overwrites whatever was there.
 */
package de.lorletec.core.jobs;

import de.lorletec.core.api.service.AuthService;
import app.nav.PreferenceStore;

public final class AuthenticatedJobInjector<T> {
    public static <T> void injectAuthService(AuthenticatedJob<T> authenticatedJob, AuthService authService) {
        authenticatedJob.authService = authService;
    }

    public static <T> void injectPrefs(AuthenticatedJob<T> authenticatedJob, PreferenceStore preferenceStore) {
        authenticatedJob.prefs = preferenceStore;
    }
}
