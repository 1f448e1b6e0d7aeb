/*
 * Guard for a UserActivity list, built from the boxed page number and the event id, in the same
 * shape as the feed request.
 */
package useractivity.request;

import app.message.ResultGuard;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class ActivityPageRequest extends ResultGuard<List<UserActivity>> {

    public ActivityPageRequest(int page, String eventId) {
        super(Integer.valueOf(page), eventId);
    }
}
