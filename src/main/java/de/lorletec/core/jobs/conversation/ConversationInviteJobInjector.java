/*
 * Supplies the ConversationService through which ConversationInviteJob sends the invite, by
 * assigning its package-private field.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.service.ConversationService;

public final class ConversationInviteJobInjector {
    public static void injectConversationService(ConversationInviteJob instance, ConversationService conversationService) {
        instance.conversationService = conversationService;
    }
}
