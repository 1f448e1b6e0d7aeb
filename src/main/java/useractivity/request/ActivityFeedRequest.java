/*
 * Guard for a list of UserActivity results, built from the page number boxed as an Integer plus an
 * event id.
 */
package useractivity.request;

import app.message.ResultGuard;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class ActivityFeedRequest extends ResultGuard<List<UserActivity>> {

    public ActivityFeedRequest(int page, String eventId) {
        super(Integer.valueOf(page), eventId);
    }
}
