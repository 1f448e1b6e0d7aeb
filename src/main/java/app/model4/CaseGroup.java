package app.model4;

import app.json.JsonName;

import java.util.List;

/**
 * Named group whose cases are deserialized as PricePlan entries.
 */
public class CaseGroup {
    @JsonName("_id")
    public String _id;

    @JsonName("title")
    public String title;

    @JsonName("cases")
    public List<PricePlan> cases;

    public CaseGroup() {
    }
}
