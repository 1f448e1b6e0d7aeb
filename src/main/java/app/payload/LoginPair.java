/*
 * Gson body pairing login and pass in final fields, set once by the constructor and never changed
 * after.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class LoginPair {

    @SerializedName("login")
    public final String login;

    @SerializedName("pass")
    public final String pass;

    public LoginPair(String login, String pass) {
        this.login = login;
        this.pass = pass;
    }
}
