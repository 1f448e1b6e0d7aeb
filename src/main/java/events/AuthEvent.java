package events;

import app.message.ResultGuard;
import content.AuthStep;
import de.lorletec.core.model.LoginResponse;

/**
 * Result of a login, registration or account link; step tells which one it answers.
 */
public class AuthEvent extends ResultGuard<LoginResponse> {

    public final AuthStep step;

    public AuthEvent(AuthStep step, String eventId) {
        super(eventId);
        this.step = step;
    }
}
