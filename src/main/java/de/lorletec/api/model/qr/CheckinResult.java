package de.lorletec.api.model.qr;

import jf.c_2;

public class CheckinResult {
    @c_2("code")
    public int code;
    @c_2("message")
    public String message;
    @c_2("desc_obj")
    public RichError desc_obj;
    @c_2("is_out")
    public boolean is_out;

    /**
     * All three getters return null when desc_obj is absent instead of throwing.
     */
    public String getErrorSubTitle() {
        return desc_obj == null ? null : desc_obj.sub_title;
    }

    public String getErrorTitle() {
        return desc_obj == null ? null : desc_obj.title;
    }

    public String getFacility() {
        return desc_obj == null ? null : desc_obj.facility;
    }

    @Override
    public String toString() {
        return "code=" + code +
               ", message='" + message + '\'' +
               ", desc_obj=" + desc_obj + '}';
    }
}
