package app.model2;

/**
 * The body of a partner (Lucy) login: the member's login, password and confirmation flag.
 */
public class LoginBody {
    public String login;
    public String password;
    public Boolean is_confirm;

    public LoginBody(String login, String password, Boolean isConfirm) {
        this.login = login;
        this.password = password;
        this.is_confirm = isConfirm;
    }
}
