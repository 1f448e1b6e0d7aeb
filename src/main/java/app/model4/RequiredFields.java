/*
 * Gson model of three per-field flags: first name, last name and birthdate.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

public class RequiredFields {
    @SerializedName("first_name")
    public boolean first_name;

    @SerializedName("last_name")
    public boolean last_name;

    @SerializedName("birthdate")
    public boolean birthdate;
}
