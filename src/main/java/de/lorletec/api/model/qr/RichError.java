/*
 * Gson-mapped error detail of four strings; CheckinResult exposes title, sub_title and facility
 * through null-tolerant getters.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class RichError {
    @SerializedName("title")
    public String title;
    @SerializedName("poi")
    public String poi;
    @SerializedName("sub_title")
    public String sub_title;
    @SerializedName("facility")
    public String facility;
}
