package app.model2;

/**
 * The body that registers a member at a partner (Lucy) studio.
 */
public class MemberBody {
    public String poi;
    public String login;
    public String email;
    public String birthday;
    public boolean consent;

    public MemberBody(String poi, String login, String email, String birthday, boolean consent) {
        this.poi = poi;
        this.login = login;
        this.email = email;
        this.birthday = birthday;
        this.consent = consent;
    }
}
