/*
 * Pairs one conversation with its read state, as Gson parses both from one JSON object.
 */
package de.lorletec.core.model.conversation;

import com.google.gson.annotations.SerializedName;

public class ConversationsList {

    @SerializedName("conversation")
    public Conversation conversation;

    @SerializedName("conversationInfo")
    public ConversationInfo conversationInfo;
}
