package app.auth;

import app.auth2.LoginErrorMessage;
import app.message.ResultGuard;

import de.lorletec.core.jobs.AuthenticatedJob;

/**
 * Request to the backend to either re-set password or forgot username
 */
public class AuthRequestJob extends AuthenticatedJob<String> {

    /**
     * User provided input data
     */
    private final String userData;
    /**
     * Hard set value depending on which {@link AuthRequestJob} is executed
     */
    private final boolean isUsernameRecovery;

    public AuthRequestJob(String data, boolean isUsernameRecovery) {
        super("");
        this.userData = data;
        this.isUsernameRecovery = isUsernameRecovery;
    }

    public static AuthRequestJob forPasswordReset(String data) {
        return new AuthRequestJob(data, false);
    }

    public static AuthRequestJob forUsernameRecovery(String data) {
        return new AuthRequestJob(data, true);
    }

    @Override
    protected ResultGuard<String> createEvent() {
        // The error event gets the same flag, so it can tell the two request kinds apart.
        return new LoginErrorMessage(isUsernameRecovery, eventId);
    }

    @Override
    protected String compute() {
        // The flag alone picks the backend call; userData goes out as given, with no empty check
        // here.
        return isUsernameRecovery ? authService.retrieveUsername(userData) : authService.resetPassword(userData);
    }
}
