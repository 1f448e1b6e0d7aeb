/*
 * Sets the ConversationApi that ConversationInvitationJob uses to fetch the pinged conversation.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationInvitationJobInjector {
    public static void injectApi(ConversationInvitationJob instance, ConversationApi api) {
        instance.api = api;
    }
}
