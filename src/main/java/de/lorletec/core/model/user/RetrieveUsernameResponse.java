package de.lorletec.core.model.user;

/**
 * The answer to a username recovery: the username found for the e-mail, if any.
 */
public class RetrieveUsernameResponse {
    public String username;
}
