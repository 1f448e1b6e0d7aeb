package app.chat;

import jf.c_2;

public class ChatMessage {
    @c_2("username")
    public String username;

    @c_2("_id")
    public String _id;

    @c_2("media")
    public MessageMedia media;

    /**
     * media and its thumb may each be absent, so both getters check both levels.
     */
    private static class MessageMedia {
        @c_2("thumb")
        public MediaThumb thumb;
    }

    private static class MediaThumb {
        @c_2("cloudinary_id")
        public String cloudinary_id;
        @c_2("cloudinary_name")
        public String cloudinary_name;
    }


    /**
     * Returns null instead of throwing when media or thumb is missing.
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
