/*
 * Holds one Gson-mapped int count. A missing key leaves it at 0.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class TrainingPlanProgress {

    @SerializedName(value = "training_plan_done_daily")
    public int training_plan_done_daily;
}
