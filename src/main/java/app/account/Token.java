/*
 * Gson-mapped holder for one string read from the JSON key token.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

public class Token {
    @SerializedName("token")
    public String token;
}
