/*
 * String-typed ResultGuard built from a studio id, carrying a text field set after construction.
 */
package conversation.request;

import app.message.ResultGuard;

public class ConversationTextRequest extends ResultGuard<String> {
    public String text;

    public ConversationTextRequest(String fitnessStudioId) {
        super(fitnessStudioId);
    }
}
