/*
 * Logs in with a Facebook access token: compute calls authService.login with a LoginRequest built
 * from the token alone, and createEvent returns a FacebookAuthEvent that carries the token and the
 * profile data.
 */
package de.lorletec.core.jobs.auth;

import app.message.ResultGuard;
import events.FacebookAuthEvent;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.LoginResponse;
import user.model.LoginRequest;
import user.UserProfile2;

public class FacebookLoginJob extends AuthenticatedJob<LoginResponse> {
    private String accessToken;
    private UserProfile2 facebookData;

    @Override
    protected ResultGuard<LoginResponse> createEvent() {
        FacebookAuthEvent ev = new FacebookAuthEvent(eventId);
        ev.accessToken = accessToken;
        ev.facebookData = facebookData;
        return ev;
    }

    @Override
    protected LoginResponse compute() {
        return authService.login(new LoginRequest(accessToken), true);
    }
}
