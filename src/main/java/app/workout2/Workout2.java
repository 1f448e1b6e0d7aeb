/*
 * Gson model of a workout instance: id, title, and a WorkoutProgress that holds the completed
 * exercises.
 */
package app.workout2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Instance of a workout (plan)
 */
public class Workout2 {
    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * Workout progress is stored here
     */
    @SerializedName("references")
    public WorkoutProgress references;

    /**
     * Returns null when there is no progress data, and stamps this workout's title on each grouped
     * entry.
     */
    public Map<String, List<ExerciseEntry>> getCompletedByTitle() {
        if (references == null) {
            return null;
        }
        return references.groupByDay(title);
    }

    /**
     * Returns an empty list when there is no progress data, and otherwise passes withSets straight
     * to WorkoutProgress.
     */
    public List<ExerciseEntry> getCompletedExercises(boolean withSets) {
        if (references == null) {
            return Collections.emptyList();
        }
        return references.getExercises(withSets);
    }
}
