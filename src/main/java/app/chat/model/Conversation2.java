/*
 * Gson model of a chat conversation with its members, owner, type, last message, video-call flag,
 * timestamps and channel names; DuplicateInfo carries one of these.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;
import java.util.Date;
import java.util.List;

public class Conversation2 {
    @SerializedName("_id")
    public String _id;
    @SerializedName("members")
    public List<String> members;
    @SerializedName("type")
    public String type;
    @SerializedName("owner")
    public String owner;
    @SerializedName("last_message")
    public String last_message;
    /**
     * A primitive boolean, so a reply without this key reads as false.
     */
    @SerializedName("is_video_call")
    public boolean is_video_call;
    @SerializedName("created")
    public Date created;
    @SerializedName("updated")
    public Date updated;
    @SerializedName("pusher_channels")
    public List<String> pusher_channels;
    @SerializedName("conversation_type")
    public String conversation_type;
}
