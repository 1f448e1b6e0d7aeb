/*
 * Gson model for the duplicates part of a reply, holding the conflicting conversation.
 */
package app.api.error;

import com.google.gson.annotations.SerializedName;
import app.chat.model.Conversation2;

public class DuplicateInfo {
    @SerializedName("conversation")
    public Conversation2 conversation;
}
