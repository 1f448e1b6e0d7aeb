/*
 * Gson-mapped fitness data: training level, goal and nutrition as free strings, and weight, height
 * and fat as floats that stay 0 when absent.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class FitnessProfile {

    @SerializedName("training_level")
    public String training_level;
    @SerializedName("training_goal")
    public String training_goal;
    @SerializedName("nutrition")
    public String nutrition;
    @SerializedName("weight")
    public float weight;
    @SerializedName("height")
    public float height;
    @SerializedName("fat")
    public float fat;
}
