package app.config;

import jf.c_2;

/**
 * Each flag is independent; primitive, so unset entries read as false.
 */
public class MandatoryUserInfo {
    @c_2("full_name")
    public boolean full_name;
    @c_2("picture")
    public boolean picture;
    @c_2("member_id")
    public boolean member_id;
}
