/*
 * Conversation kinds. The SerializedName values let Gson read and write them as private and group,
 * and name holds the same string for use in code.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;

public enum ConversationType {
    @SerializedName("private")
    PRIVATE("private"),
    @SerializedName("group")
    GROUP("group");

    public String name;

    ConversationType(String name) {
        this.name = name;
    }
}
