package de.lorletec.core.model.user;

/**
 * An access id of the profile: the access code and its type (e.g. "workout") that the app sends,
 * and the _id the API assigns.
 */
public class AccessId {
    public String _id;
    public String access_code;
    /** The type the access ids are listed by (api/accessid/own?access_type=workout). */
    public String access_type;

    public AccessId(String access_code, String type) {
        this.access_code = access_code;
        this.access_type = type;
    }
}
