/*
 * Runs one call against the integrations API for the current user's account, chosen by an integer
 * action code in FenbeviaParams. Login, register and token calls store the returned token, or
 * null, in the auth data store; the forgot-password call stores nothing. The job returns null in
 * every case, so its effect lies in the token store and, on failure, in the error message that
 * getErrorMessage picks.
 */
package de.lorletec.core.jobs.profile;

import app.api.error.ApiResponse;
import de.aiFitness.R;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.fenbevia.FenbeviaLoginRequest;
import de.lorletec.core.model.fenbevia.FenbeviaLoginResponse;
import app.message.ResultGuard;
import app.callback.UserSettings2;
import app.nav.AuthDataStore;

import javax.inject.Inject;

/**
 * Logs in, registers, refreshes the token or requests a password reset for Fenbevia, depending on
 * params.action.
 */
public class FenbeviaJob extends AuthenticatedJob<Void> {

    public static class FenbeviaParams extends JobParamsBuilder {

        public String login;
        public String password4;
        /**
         * One of the four action constants below; an int defaults to 0, which is LOGIN, so params
         * built without setAction perform a login.
         */
        public int action;

        public FenbeviaParams(String userId) {
            super(userId);
        }

        @Override
        public FenbeviaJob createJob() {
            return new FenbeviaJob(this);
        }

        public FenbeviaParams setPassword(String password) {
            this.password4 = password;
            return this;
        }

        public FenbeviaParams setAction(int action) {
            this.action = action;
            return this;
        }

        public FenbeviaParams setLogin(String login) {
            this.login = login;
            return this;
        }
    }

    /**
     * Event type whose Void result carries nothing beyond the event id.
     */
    public static class FenbeviaPage extends ResultGuard<Void> {

        public FenbeviaPage(String eventId) {
            super(eventId);
        }
    }

    /**
     * Action codes matched by compute's switch; any value other than 0 to 3 matches no case, so
     * nothing is called.
     */
    public static final int REGISTER = 1;
    public static final int LOGIN = 0;
    public static final int TOKEN = 2;
    public static final int FORGOT_PASSWORD = 3;

    @Inject
    IntegrationsApi api;

    @Inject
    AuthDataStore authDataStore;

    @Inject
    UserSettings2 settings;

    public FenbeviaJob(FenbeviaParams jobParams) {
        super(jobParams);
    }

    public static FenbeviaParams newParams(String userId) {
        return new FenbeviaParams(userId);
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new FenbeviaPage(eventId);
    }

    @Override
    protected Void compute() {
        FenbeviaParams p = (FenbeviaParams) jobParams;
        // Every branch reads the account id through settings.getUser(), so a user must be present
        // in settings before the job runs.
        switch (p.action) {
            case LOGIN: {
                ApiResponse<FenbeviaLoginResponse> response = api.fenbeviaLogin(settings.getUser().getAccountId(), new FenbeviaLoginRequest(p.login, p.password4));
                // A missing response or data passes null to setFenbeviaToken instead of a token.
                authDataStore.setFenbeviaToken(response != null && response.data != null ? response.data.token : null);
                break;
            }
            case REGISTER: {
                ApiResponse<FenbeviaLoginResponse> response = api.fenbeviaRegister(settings.getUser().getAccountId(), new FenbeviaLoginRequest(p.login, p.password4));
                authDataStore.setFenbeviaToken(response != null && response.data != null ? response.data.token : null);
                break;
            }
            case TOKEN: {
                ApiResponse<FenbeviaLoginResponse> response = api.fenbeviaGetToken(settings.getUser().getAccountId());
                authDataStore.setFenbeviaToken(response != null && response.data != null ? response.data.token : null);
                break;
            }
            // The response is not read, so the stored token stays as it was.
            case FORGOT_PASSWORD: {
                api.fenbeviaForgotPassword(settings.getUser().getAccountId());
                break;
            }
        }

        return null;
    }

    @Override
    protected String getErrorMessage(ApiException ex) {
        // Only these two error codes map to the wrong_user_or_password string; all others use the
        // base message.
        if (ex.error.code == 4001 || ex.error.code == 4858) {
            return getApplicationContext().getString(R.string.wrong_user_or_password);
        }
        return super.getErrorMessage(ex);
    }
}
