/*
 * Guard for a list of UserActivity results, built from the action value boxed as an Integer plus
 * the event id.
 */
package useractivity.request;

import app.message.ResultGuard;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class ActivityListRequest extends ResultGuard<List<UserActivity>> {

    public ActivityListRequest(int action, String eventId) {
        super(Integer.valueOf(action), eventId);
    }
}
