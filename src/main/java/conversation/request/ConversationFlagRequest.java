/*
 * ResultGuard typed to a Conversation result and built from a studio id; callers set the enabled
 * flag and target credentials afterwards.
 */
package conversation.request;

import app.message.ResultGuard;
import app.payload.AuthCredentials;
import de.lorletec.core.model.conversation.Conversation;

public class ConversationFlagRequest extends ResultGuard<Conversation> {
    public boolean enabled;
    public AuthCredentials target;

    public ConversationFlagRequest(String fitnessStudioId) {
        super(fitnessStudioId);
    }
}
