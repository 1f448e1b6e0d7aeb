package de.lorletec.core.model.user;

/**
 * An access id of the profile: the access code and its type (e.g. "workout") that the app sends,
 * and the _id the API assigns.
 */
public class AccessId {
    public String _id;
    public String access_code;
    public String type;

    public AccessId(String access_code, String type) {
        this.access_code = access_code;
        this.type = type;
    }
}
