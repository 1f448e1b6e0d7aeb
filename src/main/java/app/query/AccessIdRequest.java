/*
 * ResultGuard typed to an AccessId; index is a public int left at 0 until it is set.
 */
package app.query;

import de.lorletec.core.model.user.AccessId;

import app.message.ResultGuard;

/**
 * Request for access id
 *
 */
public class AccessIdRequest extends ResultGuard<AccessId> {

    public int index;

    public AccessIdRequest(String msgId) {
        super(msgId);
    }
}
