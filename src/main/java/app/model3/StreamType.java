/*
 * Enum of stream, message and follow kinds, each holding the string getValue returns:
 * PERSONAL_STREAM gives "personal-stream", while name() still gives "PERSONAL_STREAM".
 */
package app.model3;

public enum StreamType {
    MESSAGE("message"), MESSAGES("messages"), CONVERSATION("conversation"), ACTIVITIES("activities"),
    STATUS("status"), STATUSES("statuses"), PERSONAL_STREAM("personal-stream"), STREAM("stream"),
    FOLLOW("follow"), FOLLOWS("follows"), FOLLOWING("following"), FOLLOWERS("followers");

    private final String name;

    StreamType(String n) {
        this.name = n;
    }

    public String getValue() {
        return name;
    }
}
