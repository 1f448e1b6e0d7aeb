/*
 * Gson model of a titled, activatable group of facility entries.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Facilities {
    @SerializedName("is_active")
    public boolean is_active;

    @SerializedName("title")
    public String title;

    @SerializedName("facilities")
    public List<FacilityInfo> facilities;
}
