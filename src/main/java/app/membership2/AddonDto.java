/*
 * Gson data object for an add-on; each public field is filled from the JSON key named in its
 * SerializedName.
 */
package app.membership2;

import com.google.gson.annotations.SerializedName;

public class AddonDto {

    @SerializedName("caseId")
    public String caseId;

    @SerializedName("_id")
    public String _id;

    @SerializedName("title")
    public String title;

    @SerializedName("planCost")
    public CharSequence planCost;

    @SerializedName("planPeriod")
    public String planPeriod;


}
