/*
 * Gson-mapped set of four reference ids that the ProfessionalProfile constructor copies into a new
 * profile.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class ProfessionalRef {

    @SerializedName("professional_project")
    public String professional_project;
    @SerializedName("poi")
    public String poi;
    @SerializedName("facility")
    public String facility;
    @SerializedName("professional")
    public String professional;
}
