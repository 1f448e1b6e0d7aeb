package app.config;

import jf.c_2;

/**
 * Legal link strings; any field may be null, so check before opening one.
 */
public class LegalLinks {
    @c_2("contact")
    public String contact;
    @c_2("imprint")
    public String imprint;
    @c_2("privacy")
    public String privacy;
    @c_2("terms_and_conditions")
    public String terms_and_conditions;
}
