/*
 * Gson-mapped check-in response holding a code, a message, an is_out flag and an optional
 * RichError. The three getters return null when desc_obj is absent instead of throwing.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class CheckinResult {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("desc_obj")
    public RichError desc_obj;
    @SerializedName("is_out")
    public boolean is_out;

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
        // is_out is not included in this text.
        return "code=" + code +
               ", message='" + message + '\'' +
               ", desc_obj=" + desc_obj + '}';
    }
}
