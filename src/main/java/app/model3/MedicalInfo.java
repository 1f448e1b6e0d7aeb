package app.model3;

import json.JsonName;

import java.util.List;

/**
 * The lists stay null when absent, and waist_circumference defaults to 0.
 */
public class MedicalInfo {

    @JsonName("health_insurance_number")
    public String health_insurance_number;
    @JsonName("waist_circumference")
    public float waist_circumference;
    @JsonName("pre_existent")
    public List<String> pre_existent;
    @JsonName("contraindications")
    public List<String> contraindications;
    @JsonName("contraindications_body_check")
    public List<String> contraindications_body_check;

}
