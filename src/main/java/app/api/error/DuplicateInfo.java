package app.api.error;

import app.chat.model.Conversation2;

/**
 * Holds the conversation referenced by ApiResponse.duplicates. It may be null.
 */
public class DuplicateInfo {
    @jf.c_2("conversation")
    public Conversation2 conversation;
}
