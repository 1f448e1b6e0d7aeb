/*
 * Invites one profile to a conversation through ConversationService. The call's outcome is not
 * published as a result, and the event it builds carries the invited profile id.
 */
package de.lorletec.core.jobs.conversation;

import app.message.ResultGuard;
import conversation.request.ConversationMessageRequest;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;

public class ConversationInviteJob extends AuthenticatedJob<Void> {
    ConversationService conversationService;
    private String conversationId;
    private String profileId;

    public ConversationInviteJob(String conversationId, String profileId, String eventId) {
        super(eventId);
        // This is set in the constructor, so no result is ever posted for this job.
        this.publishResult = false;
        this.conversationId = conversationId;
        this.profileId = profileId;
    }

    @Override
    protected ResultGuard<Void> createEvent() {
        return new ConversationMessageRequest(this.eventId, this.profileId);
    }

    @Override
    protected Void compute() {
        this.conversationService.invite(this.conversationId, this.profileId);
        return null;
    }
}
