/*
 * Gson-mapped medical details: an insurance number string, waist circumference as a float that
 * stays 0 when absent, and three string lists that stay null when absent.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalInfo {

    @SerializedName("health_insurance_number")
    public String health_insurance_number;
    @SerializedName("waist_circumference")
    public float waist_circumference;
    @SerializedName("pre_existent")
    public List<String> pre_existent;
    @SerializedName("contraindications")
    public List<String> contraindications;
    @SerializedName("contraindications_body_check")
    public List<String> contraindications_body_check;

}
