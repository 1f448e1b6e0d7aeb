package app.chat;

import jf.c_2;

/**
 * Pairs a profile id with a conversation id. Both fields are public and may be null.
 */
public class ChatLink {
    @c_2("profile_id")
    public String profile_id;

    @c_2("conversation_id")
    public String conversation_id;
}
