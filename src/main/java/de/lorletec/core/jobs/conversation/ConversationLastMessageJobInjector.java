/*
 * Assigns the ConversationApi and user settings that ConversationLastMessageJob reads by writing
 * its package-private fields. Each setter touches one field and nothing else.
 */
package de.lorletec.core.jobs.conversation;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationLastMessageJobInjector {
    public static void injectConversationService(ConversationLastMessageJob instance, ConversationApi conversationService) {
        instance.conversationService = conversationService;
    }

    public static void injectSettings(ConversationLastMessageJob instance, UserSettings2 settings) {
        instance.settings = settings;
    }
}
