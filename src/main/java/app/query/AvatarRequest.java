/*
 * ResultGuard typed to a single Avatar, built from a msgId only.
 */
package app.query;

import de.lorletec.core.model.media.Avatar;

import app.message.ResultGuard;

public class AvatarRequest extends ResultGuard<Avatar> {
    public AvatarRequest(String msgId) {
        super(msgId);
    }
}
