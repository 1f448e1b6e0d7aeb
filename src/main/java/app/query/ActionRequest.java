/*
 * ResultGuard with a Void result that carries a StreamType action and its actionId; msgId goes to
 * the superclass.
 */
package app.query;

import app.message.ResultGuard;
import app.model3.StreamType;

public class ActionRequest extends ResultGuard<Void> {
    public StreamType action;
    public String actionId;

    public ActionRequest(StreamType action, String actionId, String msgId) {
        super(msgId);
        this.action = action;
        this.actionId = actionId;
    }
}
