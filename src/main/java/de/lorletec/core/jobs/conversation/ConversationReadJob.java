/*
 * Marks the messages of one conversation as read within the request's project. It runs with an
 * empty event id and publishes no result.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;

public class ConversationReadJob extends AuthenticatedJob<Void> {
    ConversationApi conversationApi;
    private final String conversationId;
    private final RequestParams requestParams;

    public ConversationReadJob(String conversationId, RequestParams requestParams) {
        super("");
        this.publishResult = false;
        this.conversationId = conversationId;
        this.requestParams = requestParams;
    }

    @Override
    protected Void compute() {
        // requestParams must be non-null, since its project is passed with the call.
        this.conversationApi.markMessageAsRead(this.conversationId, this.requestParams.project);
        return null;
    }
}
