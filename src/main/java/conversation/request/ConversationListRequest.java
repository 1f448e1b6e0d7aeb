/*
 * ResultGuard typed to a Conversation list, built from a page number and a studio id passed to the
 * superclass.
 */
package conversation.request;

import app.message.ResultGuard;
import de.lorletec.core.model.conversation.Conversation;

import java.util.List;

public class ConversationListRequest extends ResultGuard<List<Conversation>> {
    public ConversationListRequest(int page, String fitnessStudioId) {
        super(page, fitnessStudioId);
    }
}
