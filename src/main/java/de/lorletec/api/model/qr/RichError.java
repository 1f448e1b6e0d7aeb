package de.lorletec.api.model.qr;

import jf.c_2;

public class RichError {
    /**
     * Every field may be null. CheckinResult reads title, sub_title and facility.
     */
    @c_2("title")
    public String title;
    @c_2("poi")
    public String poi;
    @c_2("sub_title")
    public String sub_title;
    @c_2("facility")
    public String facility;
}
