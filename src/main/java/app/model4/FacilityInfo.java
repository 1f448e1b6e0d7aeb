/*
 * Gson model of one facility: its title, its type string and an active flag.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

public class FacilityInfo {
    @SerializedName("is_active")
    public boolean is_active;

    @SerializedName("title")
    public String title;

    @SerializedName("facility_type")
    public String facility_type;
}
