/*
 * String-typed ResultGuard built with a null id; only subclasses or package code can construct it.
 */
package conversation.request;

import app.message.ResultGuard;

public class ConversationRootRequest extends ResultGuard<String> {

    protected ConversationRootRequest() {
        super(null);
    }
}
