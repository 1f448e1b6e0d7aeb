/*
 * Fetches the latest conversation for a search in one of two modes, chosen by whether both a
 * member id and a conversation type are set. With both set, it loads or starts a single bot
 * conversation. Otherwise it asks the API for the last message of each matching conversation and
 * copies each entry's conversation info onto its conversation. createEvent marks the search
 * request active under the same condition, so the event reflects which mode ran.
 */
package de.lorletec.core.jobs.conversation;

import app.callback.UserSettings2;
import app.chat.model.ConversationType;
import app.message.ResultGuard;
import app.util2.EmptyChecks;
import conversation.request.ConversationSearchRequest;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationsList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ConversationLastMessageJob extends AuthenticatedJob<List<Conversation>> {
    ConversationApi conversationService;
    UserSettings2 settings;
    private String memberId;
    private String convType;
    private String convTitle;
    private String chatBotPoiId;
    private String chatBotProfileId;
    private RequestParams requestParams;

    public ConversationLastMessageJob(String eventId, ConversationType type, String convTitle, String memberId, String chatBotPoiId, String chatBotProfileId, RequestParams requestParams) {
        super(eventId);
        this.memberId = memberId;
        // The type must not be null, since its name is read here.
        this.convType = type.name;
        this.convTitle = convTitle;
        this.chatBotPoiId = chatBotPoiId;
        this.chatBotProfileId = chatBotProfileId;
        this.requestParams = requestParams;
    }

    @Override
    protected List<Conversation> compute() {
        boolean isEmptyTitle = EmptyChecks.isEmptyString(this.convTitle);
        List<Conversation> list;
        // An empty title is sent to the API as null rather than as an empty string.
        if (isEmptyTitle) {
            this.convTitle = null;
        }

        if (this.memberId != null && this.convType != null) {
            return this.loadLastBotConversation();
        } else {
            List<ConversationsList> conversationsList = this.conversationService.getLastMessageForEachConversation(this.memberId, this.convType, this.convTitle, this.requestParams.project, 1, 0).data;
            list = null;
            // A null or empty response leaves list null, so the caller gets null rather than an
            // empty list.
            if (!EmptyChecks.isEmptyCollection(conversationsList)) {
                list = new ArrayList(conversationsList.size());
                Iterator iterator = conversationsList.iterator();

                while (iterator.hasNext()) {
                    ConversationsList conversation = (ConversationsList) iterator.next();
                    Conversation conv = conversation.conversation;
                    conv.conversationInfo = conversation.conversationInfo;
                    list.add(conv);
                }

            }
            return list;
        }
    }

    /**
     * If a bot POI id is given, a new bot conversation is started at once. Otherwise the most
     * recent match is fetched and returned as a one-element list, or null when nothing or an empty
     * entry comes back.
     */
    private List<Conversation> loadLastBotConversation() {
        Integer limit = 1;
        if (!EmptyChecks.isEmptyString(this.chatBotPoiId)) {
            return this.createBotConversation();
        } else {
            List<ConversationsList> conversationsList = this.conversationService.getLastMessageForEachConversation(this.memberId, this.convType, this.convTitle, this.requestParams.project, limit, limit).data;
            if (EmptyChecks.isEmptyCollection(conversationsList)) {
                return !EmptyChecks.isEmptyString(this.chatBotPoiId) ? this.createBotConversation() : null;
            } else {
                ConversationsList container = conversationsList.get(0);
                if (container != null && container.conversation != null) {
                    Conversation conversation = container.conversation;
                    conversation.conversationInfo = container.conversationInfo;
                    conversation.isBotChat = !EmptyChecks.isEmptyString(chatBotPoiId);
                    return Collections.singletonList(container.conversation);
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Starts a private conversation with the bot's profile as member, tied to the bot POI and the
     * request project, and flags it as a bot chat. The result is always a one-element list, so
     * when the API returns no conversation the list holds null.
     */
    private List<Conversation> createBotConversation() {
        ConversationApi.ConversationStartPostBody body = new ConversationApi.ConversationStartPostBody(ConversationType.PRIVATE);
        body.poiId = this.chatBotPoiId;
        body.setMembers(this.chatBotProfileId);
        Conversation conversation = this.conversationService.startConversation(body, this.requestParams.project).data;
        if (conversation != null) {
            conversation.isBotChat = true;
        }

        return Collections.singletonList(conversation);
    }

    @Override
    protected ResultGuard<List<Conversation>> createEvent() {
        ConversationSearchRequest request = new ConversationSearchRequest(this.eventId);
        // True under the same condition that sends compute down the bot path.
        request.active = this.memberId != null && this.convType != null;
        return request;
    }
}
