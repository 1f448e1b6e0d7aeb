/*
 * Gson model of an account response: a connected flag and, under customer then customer_data, a
 * list of Token objects read from the tokens key.
 */
package app.account;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Account {
    @SerializedName("connected")
    public boolean connected;

    @SerializedName("customer")
    public CustomerResponse customer;

    public static class CustomerResponse {
        @SerializedName("customer_data")
        public TokenList customer_data;
    }

    public static class TokenList {
        @SerializedName("tokens")
        public List<Token> tokens;
    }
}
