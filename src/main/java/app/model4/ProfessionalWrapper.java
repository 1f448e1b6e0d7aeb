/*
 * Gson wrapper that unpacks a "professional" JSON object into a SimpleProfile.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

public class ProfessionalWrapper {
    @SerializedName("professional")
    public SimpleProfile professional;
}
