package app.deeplink;

import static app.util2.EmptyChecks.isEmptyString;

import com.google.gson.annotations.SerializedName;

/**
 * Info about facility, either by id or, if no id is given, by type
 */
public class FacilityRef {

    /**
     * Sets exactly one field: the id when non-empty, otherwise the type. The other field stays
     * null.
     */
    public FacilityRef(String facilityType, String facilityId) {
        if (isEmptyString(facilityId)) {
            this.facility_type = facilityType;
        } else {
            this.facility_id = facilityId;
        }
    }

    @SerializedName("facility_type")
    public String facility_type;

    @SerializedName("facility_id")
    public String facility_id;
}
