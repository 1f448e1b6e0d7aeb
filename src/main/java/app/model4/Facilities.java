package app.model4;

import app.json.JsonName;

import java.util.List;

/**
 * Titled group that holds its facility entries under the JSON key "facilities".
 */
public class Facilities {
    @JsonName("is_active")
    public boolean is_active;

    @JsonName("title")
    public String title;

    @JsonName("facilities")
    public List<FacilityInfo> facilities;
}
