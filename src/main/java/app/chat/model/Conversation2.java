package app.chat.model;

import java.util.Date;
import java.util.List;

/**
 * Plain data holder with no defaults: unset references stay null and is_video_call stays false.
 */
public class Conversation2 {
    @jf.c_2("_id")
    public String _id;
    @jf.c_2("members")
    public List<String> members;
    @jf.c_2("type")
    public String type;
    @jf.c_2("owner")
    public String owner;
    @jf.c_2("last_message")
    public String last_message;
    @jf.c_2("is_video_call")
    public boolean is_video_call;
    @jf.c_2("created")
    public Date created;
    @jf.c_2("updated")
    public Date updated;
    @jf.c_2("pusher_channels")
    public List<String> pusher_channels;
    @jf.c_2("conversation_type")
    public String conversation_type;
}
