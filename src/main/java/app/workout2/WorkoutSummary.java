package app.workout2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a workout and its exercises as plain strings, as they appear in JSON.
 */
public class WorkoutSummary {
    @SerializedName("workout")
    public String workout;

    @SerializedName("exercises")
    public List<String> exercises;
}
