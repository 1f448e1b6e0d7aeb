/*
 * ResultGuard typed to Void, carrying nothing but the msgId.
 */
package app.query;

import app.message.ResultGuard;

public class VoidRequest extends ResultGuard<Void> {
    public VoidRequest(String msgId) {
        super(msgId);
    }
}
