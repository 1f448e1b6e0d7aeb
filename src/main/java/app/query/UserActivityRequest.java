/*
 * ResultGuard for a single UserActivity, constructed from a msgId alone.
 */
package app.query;

import de.lorletec.core.model.useractivity.UserActivity;

import app.message.ResultGuard;

public class UserActivityRequest extends ResultGuard<UserActivity> {
    public UserActivityRequest(String msgId) {
        super(msgId);
    }
}
