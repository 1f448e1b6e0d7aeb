/*
 * Base for jobs that call services needing a login. onUnauthorized logs the user out, and
 * onSpecialError refreshes the token and re-posts, falling back to a silent login. The authService
 * and prefs fields are filled from outside by AuthenticatedJobInjector, so they must be injected
 * before the job runs.
 */
package de.lorletec.core.jobs;

import de.lorletec.api.job.base.BaseJob;
import de.lorletec.core.api.service.AuthService;
import logging.Logger2;
import app.nav.PreferenceStore;

public class AuthenticatedJob<T> extends BaseJob<T> {
    protected AuthService authService;
    protected PreferenceStore prefs;

    public AuthenticatedJob() {
    }

    public AuthenticatedJob(Integer page, Integer limit, String eventId) {
        super(0L, page, limit, eventId);
    }

    @Override
    protected void onUnauthorized() {
        this.authService.logout(getApplicationContext(), false, true, true, true, true);
    }

    @Override
    protected void onSpecialError() {
        try {
            this.authService.refreshToken();
            Logger2.info("Token refreshed.");
            // postDefault sits inside the try, so a failure there also leads to the silent login.
            postDefault();
        } catch (Exception e) {
            Logger2.logException(e);
            reloginSilently();
        }
    }

    private void reloginSilently() {
        try {
            this.authService.loginSilently(true);
            postDefault();
        } catch (Exception e) {
            // A failed silent login is only logged, and there is no further retry.
            Logger2.logException(e);
        }
    }

    public AuthenticatedJob(String eventId) {
        super(0L, eventId);
    }

    public AuthenticatedJob(JobParamsBuilder jobParams) {
        super(jobParams);
        this.jobParams = jobParams;
    }
}
