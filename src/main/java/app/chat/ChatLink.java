/*
 * Gson model linking a profile id to a conversation id.
 */
package app.chat;

import com.google.gson.annotations.SerializedName;

public class ChatLink {
    @SerializedName("profile_id")
    public String profile_id;

    @SerializedName("conversation_id")
    public String conversation_id;
}
