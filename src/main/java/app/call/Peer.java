package app.call;

/**
 * One line of the call's status list: who (name, avatar), what happened (description) and its
 * state; "PENDING" while the action is still under way.
 */
public class Peer {
    public String name;
    public String avatarUrl;
    public String description;
    public String status;
    /**
     * The user a re-invite line stands for.
     */
    public String id;
}
