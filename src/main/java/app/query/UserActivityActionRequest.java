/*
 * ResultGuard yielding a UserActivity that carries a StreamType action and an actionId. It has the
 * same fields as ActionRequest, but a UserActivity result instead of Void.
 */
package app.query;

import de.lorletec.core.model.useractivity.UserActivity;

import app.message.ResultGuard;
import app.model3.StreamType;

public class UserActivityActionRequest extends ResultGuard<UserActivity> {
    public StreamType action;
    public String actionId;

    public UserActivityActionRequest(StreamType action, String actionId, String msgId) {
        super(msgId);
        this.action = action;
        this.actionId = actionId;
    }
}
