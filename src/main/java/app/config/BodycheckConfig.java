/*
 * Two Gson-mapped switches for body check results. A missing key leaves its field false.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class BodycheckConfig {
    @SerializedName(value = "disable_matrix_for_bodycheck_results")
    public boolean disable_matrix_for_bodycheck_results;
    @SerializedName(value = "show_health_score_in_home")
    public boolean show_health_score_in_home;
}
