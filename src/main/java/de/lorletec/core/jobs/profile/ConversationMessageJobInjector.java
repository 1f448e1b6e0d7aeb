/*
 * Assigns the ConversationService to ConversationMessageJob's conversationService field; the
 * private constructor keeps the class from being instantiated.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ConversationService;

/**
 * Sets ConversationMessageJob's injected fields.
 */
public final class ConversationMessageJobInjector {

    private ConversationMessageJobInjector() {
    }

    public static void injectConversationService(ConversationMessageJob instance, ConversationService value) {
        instance.conversationService = value;
    }
}
