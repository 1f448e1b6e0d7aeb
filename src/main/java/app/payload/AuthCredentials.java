package app.payload;

import json.JsonName;

/**
 * Both fields stay null until assigned; there is no value constructor.
 */
public class AuthCredentials {

    @JsonName("username")
    public String username;

    @JsonName("credential")
    public String credential;
}
