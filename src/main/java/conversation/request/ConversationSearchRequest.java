/*
 * ResultGuard typed to a Conversation list, built from a studio id, with an active flag callers
 * set afterwards.
 */
package conversation.request;

import app.message.ResultGuard;
import de.lorletec.core.model.conversation.Conversation;

import java.util.List;

public class ConversationSearchRequest extends ResultGuard<List<Conversation>> {
    public boolean active;

    public ConversationSearchRequest(String fitnessStudioId) {
        super(fitnessStudioId);
    }
}
