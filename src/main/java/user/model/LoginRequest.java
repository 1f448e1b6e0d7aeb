/*
 * Builds the login payload for Gson, and loginType records which constructor made it. It is 0 for
 * the start-code forms, 1 for the four-string form (including the token-only one) and 2 for the
 * confirmation forms.
 */
package user.model;

import com.google.gson.annotations.SerializedName;

/**
 * DTO for login.
 */
public class LoginRequest {

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    @SerializedName("start_code")
    public String start_code;

    @SerializedName("is_confirm")
    public boolean is_confirm;

    @SerializedName("facebookAccessToken")
    public String facebookAccessToken;

    /**
     * Describes the type of login.
     */
    public int loginType;

    public LoginRequest(String username, String password, String start_code, boolean is_confirm) {
        this.username = username;
        this.password = password;
        // With is_confirm true the start_code argument is dropped, so confirmation and start code
        // never travel together from this constructor.
        if (is_confirm) {
            this.is_confirm = true;
            loginType = 2;
        } else {
            this.start_code = start_code;
            loginType = 0;
        }
    }

    public LoginRequest(String username, String password, String start_code) {
        this(username, password, start_code, (String) null);
        // The delegated constructor set loginType to 1, and this line overrides it to 0, so the
        // order of these two steps matters.
        loginType = 0;
    }

    public LoginRequest(String username, String password, boolean is_confirm) {
        // Type 2 is set even when is_confirm is false, unlike the four-argument boolean
        // constructor.
        loginType = 2;
        this.username = username;
        this.password = password;
        this.is_confirm = is_confirm;
    }

    public LoginRequest(String facebookAccessToken) {
        // All credential fields stay null, leaving only the token and type 1.
        this(null, null, null, facebookAccessToken);
    }

    /**
     * Used to create either FB or general json DTO to authenticate an user
     */
    public LoginRequest(String username, String password, String start_code, String facebookAccessToken) {
        loginType = 1;
        this.username = username;
        this.password = password;
        this.start_code = start_code;
        this.facebookAccessToken = facebookAccessToken;
    }
}
