package app.model4;

import app.json.JsonName;

/**
 * Single facility entry; the JSON keys are taken from the JsonName annotations.
 */
public class FacilityInfo {
    @JsonName("is_active")
    public boolean is_active;

    @JsonName("title")
    public String title;

    @JsonName("facility_type")
    public String facility_type;
}
