package app.model4;

import app.json.JsonName;

/**
 * Each boolean flag maps to the JSON key given by its JsonName annotation.
 */
public class RequiredFields {
    @JsonName("first_name")
    public boolean first_name;

    @JsonName("last_name")
    public boolean last_name;

    @JsonName("birthdate")
    public boolean birthdate;
}
