package app.account;

import java.util.List;

import jf.c_2;

/**
 * Nested objects are never initialized here, so callers must null-check each level.
 */
public class Account {
    @c_2("connected")
    public boolean connected;

    @c_2("customer")
    public CustomerResponse customer;

    public static class CustomerResponse {
        @c_2("customer_data")
        public TokenList customer_data;
    }

    public static class TokenList {
        @c_2("tokens")
        public List<Token> tokens;
    }
}
