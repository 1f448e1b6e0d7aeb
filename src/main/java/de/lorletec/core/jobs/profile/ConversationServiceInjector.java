/*
 * Assigns the ConversationService a PostMediaMessageJob needs before compute posts its message.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ConversationService;

public final class ConversationServiceInjector {
    public static void setConversationService(PostMediaMessageJob target, ConversationService conversationService) {
        target.conversationService = conversationService;
    }
}
