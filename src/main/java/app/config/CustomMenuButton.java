package app.config;

import jf.c_2;

/**
 * Menu button fields; the strings may be null and none are validated here.
 */
public class CustomMenuButton {
    @c_2("title")
    public String title;
    @c_2("url")
    public String url;
    @c_2("is_own_service_url")
    public boolean is_own_service_url;
    @c_2("service_url")
    public String service_url;
}
