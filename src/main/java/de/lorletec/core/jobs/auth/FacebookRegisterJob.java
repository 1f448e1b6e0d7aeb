/*
 * Registers a new account from a Facebook access token and profile, both fixed at construction.
 * compute passes them to authService.registerWithFacebook, and createEvent copies them onto a
 * FacebookAuthEvent with the job's event id.
 */
package de.lorletec.core.jobs.auth;

import app.message.ResultGuard;
import events.FacebookAuthEvent;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.LoginResponse;
import user.UserProfile2;

public class FacebookRegisterJob extends AuthenticatedJob<LoginResponse> {
    private final String accessToken;
    private final UserProfile2 facebookData;

    public FacebookRegisterJob(String accessToken, UserProfile2 facebookData, String eventId) {
        super(eventId);
        this.accessToken = accessToken;
        this.facebookData = facebookData;
    }

    @Override
    protected ResultGuard<LoginResponse> createEvent() {
        FacebookAuthEvent ev = new FacebookAuthEvent(eventId);
        ev.accessToken = accessToken;
        ev.facebookData = facebookData;
        return ev;
    }

    @Override
    protected LoginResponse compute() {
        // The LoginResponse from the service is returned unchanged as the job result.
        return authService.registerWithFacebook(accessToken, facebookData);
    }
}
