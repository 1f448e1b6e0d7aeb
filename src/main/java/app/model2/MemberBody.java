package app.model2;

/**
 * The body that registers a member at a partner (Lucy) studio.
 */
public class MemberBody {
    public String poi;
    public String login;
    public String locale;
    public String birthday;
    public boolean consent;

    public MemberBody(String poi, String login, String locale, String birthday, boolean consent) {
        this.poi = poi;
        this.login = login;
        this.locale = locale;
        this.birthday = birthday;
        this.consent = consent;
    }
}
