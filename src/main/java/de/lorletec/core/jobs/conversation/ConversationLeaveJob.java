/*
 * Leaves a conversation through ConversationService and publishes the conversation id as the
 * result. The event it builds carries the conversation's default Pusher channel as its text. Only
 * the constructor that takes a Conversation sets that channel; the other constructors leave it
 * null.
 */
package de.lorletec.core.jobs.conversation;

import app.message.ResultGuard;
import app.util2.EmptyChecks;
import conversation.request.ConversationTextRequest;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;

public class ConversationLeaveJob extends AuthenticatedJob<String> {
    ConversationService conversationService;
    private boolean delete;
    private String conversationId;
    private String pusherChannel;

    public ConversationLeaveJob(String conversationId) {
        // With this empty event id and delete left false, compute suppresses publishing after
        // leaving.
        super("");
        this.conversationId = conversationId;
    }

    public ConversationLeaveJob(Conversation conversation, boolean delete, String eventId) {
        super(eventId);
        this.delete = delete;
        this.conversationId = conversation.getId();
        this.pusherChannel = conversation.getDefaultPusherChannel();
    }

    public ConversationLeaveJob(String conversationId, boolean delete, String eventId) {
        super(eventId);
        this.delete = delete;
        this.conversationId = conversationId;
    }

    @Override
    protected ResultGuard<String> createEvent() {
        ConversationTextRequest request = new ConversationTextRequest(this.eventId);
        request.text = this.pusherChannel;
        return request;
    }

    @Override
    protected String compute() {
        // When delete is false and there is no event id, the leave still happens but no result is
        // published.
        if (this.delete) {
            this.conversationService.leave(this.conversationId);
        } else {
            this.conversationService.leave(this.conversationId);
            if (EmptyChecks.isEmptyString(this.eventId)) {
                this.publishResult = false;
                return null;
            }
        }

        return this.conversationId;
    }
}
