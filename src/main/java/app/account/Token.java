package app.account;

import jf.c_2;

/**
 * One entry of the token list nested inside Account.
 */
public class Token {
    @c_2("token")
    public String token;
}
