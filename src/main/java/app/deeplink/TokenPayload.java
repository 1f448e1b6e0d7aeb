/*
 * Gson body holding a single token under the "token" key.
 */
package app.deeplink;

import com.google.gson.annotations.SerializedName;

public class TokenPayload {

    @SerializedName("token")
    public String token;

    public TokenPayload(String token) {
        this.token = token;
    }

}
