package events;

import app.message.ResultGuard;
import de.lorletec.core.model.LoginResponse;
import user.UserProfile2;

/**
 * Result of a Facebook login or registration, with the token and profile data it was made with.
 */
public class FacebookAuthEvent extends ResultGuard<LoginResponse> {

    public String accessToken;
    public UserProfile2 facebookData;

    public FacebookAuthEvent(String eventId) {
        super(eventId);
    }
}
