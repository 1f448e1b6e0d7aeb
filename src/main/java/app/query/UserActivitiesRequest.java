/*
 * ResultGuard for a list of UserActivity with two constructors: one passes a page along with the
 * msgId, the other passes only the msgId.
 */
package app.query;

import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import app.message.ResultGuard;

public class UserActivitiesRequest extends ResultGuard<List<UserActivity>> {
    public UserActivitiesRequest(int page, String msgId) {
        super(page, msgId);
    }

    public UserActivitiesRequest(String msgId) {
        super(msgId);
    }
}
