/*
 * ResultGuard typed to a Conversation result and built from a studio id, with recipient
 * credentials the caller sets after construction.
 */
package conversation.request;

import app.message.ResultGuard;
import app.payload.AuthCredentials;
import de.lorletec.core.model.conversation.Conversation;

public class ConversationDetailRequest extends ResultGuard<Conversation> {
    public AuthCredentials recipient;

    public ConversationDetailRequest(String fitnessStudioId) {
        super(fitnessStudioId);
    }
}
