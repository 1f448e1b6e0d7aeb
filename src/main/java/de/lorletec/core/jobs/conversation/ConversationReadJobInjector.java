/*
 * Gives ConversationReadJob the ConversationApi it calls to mark a conversation's messages as
 * read.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationReadJobInjector {
    public static void injectConversationApi(ConversationReadJob instance, ConversationApi conversationApi) {
        instance.conversationApi = conversationApi;
    }
}
