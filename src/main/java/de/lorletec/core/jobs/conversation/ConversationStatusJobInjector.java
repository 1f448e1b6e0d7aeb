/*
 * Supplies ConversationStatusJob with the ConversationService that sends the presence status, by
 * assigning the field directly.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.service.ConversationService;

public final class ConversationStatusJobInjector {
    public static void injectConversationService(ConversationStatusJob instance, ConversationService conversationService) {
        instance.conversationService = conversationService;
    }
}
