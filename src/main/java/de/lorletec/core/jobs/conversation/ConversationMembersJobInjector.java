/*
 * Assigns the ConversationApi that ConversationMembersJob calls to invite and kick members.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationMembersJobInjector {
    public static void injectApi(ConversationMembersJob instance, ConversationApi api) {
        instance.api = api;
    }
}
