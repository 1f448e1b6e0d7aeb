package app.call;

/**
 * A remote member of a call room, as the signaling announces it.
 */
public class Participant {
    public String userId;
    public String name;
    public String avatarUrl;
}
