/*
 * Gson body with a username and a credential, both null until assigned directly.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class AuthCredentials {

    @SerializedName("username")
    public String username;

    @SerializedName("credential")
    public String credential;
}
