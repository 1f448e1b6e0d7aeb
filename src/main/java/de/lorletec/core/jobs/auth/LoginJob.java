/*
 * Login job configured through the nested LoginJobParams builder rather than through constructor
 * arguments. compute reads the params and takes one of three paths: a silent login with the stored
 * credentials, a silent session login when no username is given, or a normal login tagged with a
 * source. createEvent wraps the outcome in an AuthEvent for AuthStep.Login.
 */
package de.lorletec.core.jobs.auth;

import content.AuthStep;
import app.message.ResultGuard;
import events.AuthEvent;
import app.util2.EmptyChecks;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.LoginResponse;
import user.model.LoginRequest;

/**
 * Performs login
 */
@Deprecated
public class LoginJob extends AuthenticatedJob<LoginResponse> {
    /**
     * Entry point: chain the with-methods on the returned params, then call createJob to build the
     * job.
     */
    public static LoginJobParams create(String eventId) {
        return new LoginJobParams(eventId);
    }

    @Override
    protected ResultGuard<LoginResponse> createEvent() {
        return new AuthEvent(AuthStep.Login, eventId);
    }

    @Override
    protected LoginResponse compute() {
        // The only constructor is private and is called only from LoginJobParams.createJob, which
        // passes itself, so the cast expects exactly that type.
        LoginJobParams p = (LoginJobParams) this.jobParams;
        // withSilentLogin takes precedence: the three-argument LoginRequest with true is used even
        // when username is empty.
        if (p.silent3) {
            return authService.login(new LoginRequest(p.username, p.password2, true), true);
        }

        // With no silent flag and an empty username, loginSilently(false) runs and null is
        // returned, so callers get no LoginResponse on this path.
        if (EmptyChecks.isEmptyString(p.username)) {
            authService.loginSilently(false);
            return null;
        }

        // source is whatever withSource stored and stays null if it was never called.
        return authService.login(
                new LoginRequest(p.username, p.password2, p.source), true);

    }

    private LoginJob(LoginJobParams params) {
        super(params);
    }

    public static class LoginJobParams extends JobParamsBuilder {

        public String username, password2, source;

        public boolean silent3;

        public LoginJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public LoginJob createJob() {
            return new LoginJob(this);
        }

        public LoginJobParams withSource(String source) {
            this.source = source;
            return this;
        }

        public LoginJobParams withSilentLogin() {
            this.silent3 = true;
            return this;
        }

        public LoginJobParams withPassword(String password) {
            this.password2 = password;
            return this;
        }

        public LoginJobParams withUsername(String username) {
            this.username = username;
            return this;
        }
    }
}
