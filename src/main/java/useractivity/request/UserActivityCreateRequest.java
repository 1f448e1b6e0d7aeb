/*
 * Guard for one UserActivity result, built from just an event id with no further fields.
 */
package useractivity.request;

import app.message.ResultGuard;
import de.lorletec.core.model.useractivity.UserActivity;

public class UserActivityCreateRequest extends ResultGuard<UserActivity> {

    public UserActivityCreateRequest(String eventId) {
        super(eventId);
    }
}
