/*
 * Sets the ConversationApi that ConversationLoadJob uses to load a conversation and credentials.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationLoadJobInjector {
    public static void injectApi(ConversationLoadJob instance, ConversationApi api) {
        instance.api = api;
    }
}
