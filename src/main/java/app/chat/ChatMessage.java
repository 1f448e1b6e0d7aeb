/*
 * Gson model of a chat message: username, id and optional media whose thumbnail ids are read
 * through getters.
 */
package app.chat;

import com.google.gson.annotations.SerializedName;

public class ChatMessage {
    @SerializedName("username")
    public String username;

    @SerializedName("_id")
    public String _id;

    @SerializedName("media")
    public MessageMedia media;

    /**
     * Private nested types, so callers read thumbnail data only through getMediaThumbId and
     * getMediaThumbName.
     */
    private static class MessageMedia {
        @SerializedName("thumb")
        public MediaThumb thumb;
    }

    private static class MediaThumb {
        @SerializedName("cloudinary_id")
        public String cloudinary_id;
        @SerializedName("cloudinary_name")
        public String cloudinary_name;
    }


    /**
     * Returns null when media or its thumb is absent instead of throwing.
     */
    public String getMediaThumbId() {
        if (media != null && media.thumb != null) return media.thumb.cloudinary_id;
        return null;
    }

    public String getMediaThumbName() {
        if (media != null && media.thumb != null) return media.thumb.cloudinary_name;
        return null;
    }
}
