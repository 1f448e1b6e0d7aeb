/*
 * Serializable Gson holder for two string ids, mapped from the _id and refId fields.
 */
package app.references;

import com.google.gson.annotations.SerializedName;

public class ReferenceIds implements java.io.Serializable {
    @SerializedName("_id")
    public String id;
    @SerializedName("refId")
    public String refId;
}
