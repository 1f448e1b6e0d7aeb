package app.model4;

import app.json.JsonName;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

/**
 * Wraps a single SimpleProfile under the JSON key "professional".
 */
public class ProfessionalWrapper {
    @JsonName("professional")
    public SimpleProfile professional;
}
