/*
 * ResultGuard yielding a UserActivity. It carries the InviteType that the constructor receives
 * along with the msgId.
 */
package app.query;

import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.useractivity.UserActivity;

import app.message.ResultGuard;

public class InviteRequest extends ResultGuard<UserActivity> {

    public InviteType inviteType;

    public InviteRequest(InviteType inviteType, String msgId) {
        super(msgId);
        this.inviteType = inviteType;
    }
}
