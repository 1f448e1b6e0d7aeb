package app.payload;

import json.JsonName;

/**
 * Immutable pair: both fields are final and set only here.
 */
public class LoginPair {

    @JsonName("login")
    public final String login;

    @JsonName("pass")
    public final String pass;

    public LoginPair(String login, String pass) {
        this.login = login;
        this.pass = pass;
    }
}
