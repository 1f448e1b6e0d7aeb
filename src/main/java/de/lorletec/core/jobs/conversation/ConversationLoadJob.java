/*
 * Loads one conversation by id with its last message, target, members and POI expanded, and marks
 * it a bot chat when its POI matches one fixed id. It can also fetch WebRTC credentials. The event
 * it builds carries the loadMessages flag and any credentials that were fetched.
 */
package de.lorletec.core.jobs.conversation;

import app.message.ResultGuard;
import app.payload.AuthCredentials;
import conversation.request.ConversationFlagRequest;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;

public class ConversationLoadJob extends AuthenticatedJob<Conversation> {
    /**
     * transient keeps the injected API out of Java serialization of the job.
     */
    transient ConversationApi api;
    private final String conversationId;
    private RequestParams requestParams;
    private AuthCredentials creds;
    private final boolean loadMessages;
    private final boolean loadCreds;

    public ConversationLoadJob(String conversationId, boolean loadMessages, boolean loadCreds, RequestParams requestParams, String eventId) {
        super(eventId);
        this.conversationId = conversationId;
        this.requestParams = requestParams;
        this.loadMessages = loadMessages;
        this.loadCreds = loadCreds;
    }

    @Override
    protected ResultGuard<Conversation> createEvent() {
        ConversationFlagRequest r = new ConversationFlagRequest(eventId);
        r.enabled = this.loadMessages;
        // creds is null unless loadCreds was set and compute has already fetched them.
        r.target = creds;
        return r;
    }

    @Override
    protected Conversation compute() {
        // requestParams must be non-null, since its project scopes the lookup.
        Conversation conversation = this.api.getById(this.conversationId, this.requestParams.project, null, "last_message,target,members,poi", Boolean.TRUE).data;
        if (this.loadCreds) {
            this.creds = this.api.getWebRtcCreds().data;
        }

        conversation.isBotChat = "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423".equals(conversation.getPoiId());
        return conversation;
    }
}
