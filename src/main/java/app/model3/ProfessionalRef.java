package app.model3;

import json.JsonName;

/**
 * The id fields that ProfessionalProfile's constructor copies. Any of them may be null.
 */
public class ProfessionalRef {

    @JsonName("professional_project")
    public String professional_project;
    @JsonName("poi")
    public String poi;
    @JsonName("facility")
    public String facility;
    @JsonName("professional")
    public String professional;
}
