/*
 * Gson wrapper for the list of exercises in the exercises field.
 */
package app.workout2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExerciseList {
    @SerializedName("exercises")
    public List<ExerciseInfo> exercises;
}
