package app.account;

import jf.c_2;

/**
 * Single-field holder for a link string; nothing checks it here.
 */
public class Link {
    @c_2("link")
    public String link;
}
