/*
 * ResultGuard for a list of UserActivity, constructed with a page and a msgId.
 */
package app.query;

import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import app.message.ResultGuard;

public class UserActivityListRequest extends ResultGuard<List<UserActivity>> {
    public UserActivityListRequest(int page, String msgId) {
        super(page, msgId);
    }
}
