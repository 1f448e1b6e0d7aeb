package de.lorletec.core.model.fenbevia;

/**
 * The body of the Fenbevia login and register calls.
 */
public class FenbeviaLoginRequest {
    public String login;
    public String password;

    public FenbeviaLoginRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
