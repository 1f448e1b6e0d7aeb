/*
 * Guard returning a single UserActivity, constructed from an event id only.
 */
package useractivity.request;

import app.message.ResultGuard;
import de.lorletec.core.model.useractivity.UserActivity;

public class UserActivityRequest extends ResultGuard<UserActivity> {

    public UserActivityRequest(String eventId) {
        super(eventId);
    }
}
