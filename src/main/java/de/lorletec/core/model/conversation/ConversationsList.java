package de.lorletec.core.model.conversation;

import jf.c_2;

/**
 * Pairs a conversation with its info object.
 */
public class ConversationsList {

    @c_2("conversation")
    public Conversation conversation;

    @c_2("conversationInfo")
    public ConversationInfo conversationInfo;
}
