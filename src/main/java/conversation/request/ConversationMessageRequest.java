/*
 * ResultGuard with a Void result that carries message text alongside the studio id.
 */
package conversation.request;

import app.message.ResultGuard;

public class ConversationMessageRequest extends ResultGuard<Void> {
    public String message;

    public ConversationMessageRequest(String fitnessStudioId, String message) {
        super(fitnessStudioId);
        this.message = message;
    }
}
