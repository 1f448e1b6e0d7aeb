/*
 * Loads one page of the user's conversations and prepares each one for display. compute passes a
 * POI filter to the API, skips a second fixed POI locally and labels bot chats. It then copies
 * last-message, unread and mute data from each entry onto its conversation. Professional bot chats
 * are kept only for pro users, whose chats get the professional's name, avatar and a formatted
 * greeting as the title.
 */
package de.lorletec.core.jobs.conversation;

import app.message.ResultGuard;
import app.model3.ProfessionalProfile;
import app.profile.ProfileStore;
import app.callback.UserSettings2;
import app.util2.EmptyChecks;
import conversation.request.ConversationListRequest;
import de.aiFitness.R;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.conversation.ConversationsList;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ConversationListJob extends AuthenticatedJob<List<Conversation>> {
    ConversationApi api;
    ProfileStore prefsDB;
    UserSettings2 settings;

    public ConversationListJob(int page, int limit, String eventId) {
        super(page, limit, eventId);
    }

    @Override
    protected ResultGuard<List<Conversation>> createEvent() {
        return new ConversationListRequest(this.page, this.eventId);
    }

    @Override
    protected List<Conversation> compute() {
        String excludePoiId = null;
        if (!EmptyChecks.isEmptyString("poi::b90710d9-cf20-49ca-adc8-7768f56f163b")) {
            // The filter sent to the API is the POI id with a leading minus sign.
            excludePoiId = "-poi::b90710d9-cf20-49ca-adc8-7768f56f163b";
        }
        boolean excludeId = !EmptyChecks.isEmptyString("poi::0edaf69d-87bb-4b61-9247-62a81355652b");

        List<ConversationsList> conversationsList = api.getConversationsList(excludePoiId, this.page, this.limit).data;
        // An empty or missing page yields null, not an empty list.
        if (EmptyChecks.isEmptyCollection(conversationsList)) {
            return null;
        }
        boolean isUserPro = settings.isProUser();
        Map<String, ProfessionalProfile> professionals = null;
        String proChatGreetingFormat = null;
        // The professionals map and greeting format are loaded only for pro users. They are read
        // only on the pro branch below, which non-pro users never reach.
        if (isUserPro) {
            professionals = this.prefsDB.getProfessionalsById();
            proChatGreetingFormat = this.getApplicationContext().getString(R.string.hi_i_am_ailean);
        }
        List<Conversation> list = new ArrayList<>(conversationsList.size());
        for (ConversationsList item : conversationsList) {
            Conversation conversation = item.conversation;
            // skip conversations of the excluded POI
            if (excludeId && "poi::0edaf69d-87bb-4b61-9247-62a81355652b".equals(conversation.getPoiId())) {
                continue;
            }

            // A chat counts as a bot chat if it has a bot id or belongs to one fixed POI.
            boolean isBotChat = !EmptyChecks.isEmptyString(conversation.bot_id) || "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423".equals(conversation.getPoiId());
            conversation.isBotChat = isBotChat;

            if (isBotChat) {
                if (!EmptyChecks.isEmptyString(conversation.request_project)) {
                    // Bot chats tied to a request project are dropped entirely for users who are
                    // not pro.
                    if (!isUserPro) {
                        continue;
                    }
                    conversation.isProChat = true;
                    ProfessionalProfile proProfile = professionals.get(conversation.request_project);
                    if (proProfile != null) {
                        conversation.botName = proProfile.name;
                        conversation.botAvatar = proProfile.avatar_url;
                    } else {
                        // Without a matching professional profile, the conversation's own title
                        // becomes the bot name before the title is overwritten with the greeting.
                        conversation.botName = conversation.title;
                    }
                    // The greeting format takes the bot name as its argument; with a format such
                    // as "Hi, %s" and the bot name "Coach", the title becomes "Hi, Coach".
                    conversation.title = String.format(proChatGreetingFormat, conversation.botName);
                } else {
                    conversation.botName = "fn | Ailean";
                }
            }
            // The conversation is added before its last-message fields are set, and the later
            // assignments still show because the list holds the same object.
            list.add(conversation);

            UserActivity lastMessage = item.conversation.getLastMessageObj();
            if (lastMessage != null) {
                conversation.lastMessageDate = lastMessage.getLatestDate();
                if (item.conversationInfo != null) {
                    conversation.lastReadAt = item.conversationInfo.lastReadAt;

                    Date lastMessageDate = conversation.lastMessageDate;
                    Date lastReadAt = conversation.lastReadAt;
                    // last message is not older than the last read time
                    if (lastMessageDate == null || lastReadAt == null || !lastMessageDate.before(lastReadAt)) {
                        // For example, a message at 10:05 read at 10:00 copies the server's unread
                        // count, while a message at 9:55 read at 10:00 leaves unreadCount
                        // unchanged.
                        conversation.unreadCount = item.conversationInfo.unreadCount;
                    }
                }

                // Hidden messages show an empty preview instead of their body.
                conversation.lastMessageText = lastMessage.isHiddenMessage() ? "" : lastMessage.getBody();
                conversation.hasImage = lastMessage.getMedia() != null && lastMessage.getMedia().getPhoto() != null;
            }
            // muted and the info that the list's menu mutes through are copied even when there is
            // no last message.
            ConversationInfo conversationInfo = item.conversationInfo;
            if (conversationInfo != null) {
                conversation.muted = conversationInfo.muted;
                conversation.conversationInfo = conversationInfo;
            }
        }
        return list;
    }
}
