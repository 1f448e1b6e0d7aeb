/*
 * Holds the completed exercise entries and builds two views of them. Both views skip null and
 * empty entries and call computeDerived on the rest, changing the shared entry objects in place.
 */
package app.workout2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.EmptyChecks;
import com.google.gson.annotations.SerializedName;

/**
 * Contains the progress of the workout
 */
public class WorkoutProgress {
    @SerializedName("progress_completedExercises")
    public List<ExerciseEntry> completedExercises;

    public WorkoutProgress() {
    }

    public Map<String, List<ExerciseEntry>> groupByDay(String workoutTitle) {
        // Returns null rather than an empty map when there are no entries, unlike getExercises,
        // which returns an empty list.
        if (EmptyChecks.isEmptyCollection(completedExercises)) {
            return null;
        }

        Map<String, List<ExerciseEntry>> result = new HashMap<>();
        for (ExerciseEntry e : completedExercises) {
            if (e == null || e.isEmpty()) {
                continue;
            }
            // This must run before grouping, because it sets the dayKey used below.
            e.computeDerived(false);
            e.workoutTitle = workoutTitle;
            // Groups entries by dayKey; for example, week 1 day 2 and week 1 day 3 go under "1-2"
            // and "1-3", keeping list order within each day.
            List<ExerciseEntry> dayList = result.get(e.dayKey);
            if (dayList == null) {
                dayList = new ArrayList<>();
                result.put(e.dayKey, dayList);
            }
            dayList.add(e);
        }
        return result;
    }

    public List<ExerciseEntry> getExercises(boolean withSets) {
        if (EmptyChecks.isEmptyCollection(completedExercises)) {
            return Collections.emptyList();
        }
        List<ExerciseEntry> result = new ArrayList<>();
        for (ExerciseEntry e : completedExercises) {
            if (e == null || e.isEmpty()) {
                continue;
            }
            e.computeDerived(withSets);
            // Without sets, every non-empty entry is returned.
            if (withSets && e.maxWeight == 0) {
                // don't return exercises without a weight
                continue;
            }
            result.add(e);
        }
        return result;
    }
}
