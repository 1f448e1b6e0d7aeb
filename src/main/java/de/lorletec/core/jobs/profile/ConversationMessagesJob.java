/*
 * Fetches one page of messages for a conversation through ConversationService as a list of
 * UserActivity. The starting page, page size and event id go to the AuthenticatedJob constructor,
 * and compute reads them back as page and limit. createEvent tags the UserActivitiesRequest with
 * the page number so results can be matched to their page.
 */
package de.lorletec.core.jobs.profile;

import app.message.ResultGuard;
import app.query.UserActivitiesRequest;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class ConversationMessagesJob extends AuthenticatedJob<List<UserActivity>> {

    /**
     * Being transient, this field is excluded from Java serialization;
     * ConversationServiceInjector2 assigns it.
     */
    protected transient ConversationService conversationService;
    /**
     * This flag is passed through unchanged as the last argument of getMessagesForConversation.
     */
    private final boolean simple;
    private final String conversationId;
    private final RequestParams requestParams;

    public ConversationMessagesJob(String conversationId,
                                   Integer startingPage,
                                   Integer conversationMessageLimit,
                                   boolean simple,
                                   RequestParams requestParams,
                                   String eventId ) {

        super(startingPage, conversationMessageLimit, eventId);

        this.conversationId = conversationId;
        this.requestParams = requestParams;
        this.simple = simple;

    }

    @Override
    protected ResultGuard<List<UserActivity>> createEvent() {
        // Unboxes page, so the page has to be set before the event is created.
        return new UserActivitiesRequest(page.intValue(), eventId);
    }

    @Override
    protected List<UserActivity> compute() {
        // requestParams is dereferenced without a check, so unlike ConversationMessageJob this job
        // needs non-null RequestParams.
        return conversationService.getMessagesForConversation(
                conversationId,
                requestParams.project,
                page,
                limit,
                simple
        );
    }
}
