/*
 * Builds WorkoutProgress from JSON with DefaultGson, putting the entries under
 * progress_completedExercises. The tests check which entries getExercises(true) keeps and how
 * groupByDay keys and labels cardio entries.
 */
package app.workout2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import de.lorletec.core.api.gson.DefaultGson;

/** The rules of the exercise history: which completed exercises count, and what each shows. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutProgressTest {
    /**
     * A shared date prefix that entries are assembled from, so every entry using it carries a
     * non-epoch date.
     */
    private static final String DAY = "\"date\":\"2026-12-01T10:00:00.000Z\",";

    private static WorkoutProgress progress(String entries) {
        return DefaultGson.build().fromJson("{\"progress_completedExercises\":[" + entries + "]}", WorkoutProgress.class);
    }

    @Test
    public void onlyDatedExercisesWithAWeightCountWithTheirHeaviestSet() {
        // Of the four entries, only the first survives. The Plank entry has repeats but no weight,
        // the third has no exercise, and the fourth is dated at the epoch start. Squat's heaviest
        // set is "42,5", which is read with a comma decimal as 42.5.
        WorkoutProgress p = progress("{" + DAY + "\"exercise\":{\"_id\":\"e1\",\"title\":\"Squat\"},\"set_data\":[{\"weight\":\"40\"},{\"weight\":\"42,5\"}]},"
                + "{" + DAY + "\"exercise\":{\"_id\":\"e2\",\"title\":\"Plank\"},\"set_data\":[{\"repeats\":\"3\"}]},"
                + "{" + DAY + "\"set_data\":[{\"weight\":\"50\"}]},"
                + "{\"date\":\"1970-01-01T00:00:00.000Z\",\"exercise\":{\"_id\":\"e3\"},\"set_data\":[{\"weight\":\"50\"}]}");
        List<ExerciseEntry> kept = p.getExercises(true);
        assertEquals(1, kept.size());
        assertEquals("Squat", kept.get(0).exerciseTitle);
        assertEquals(42.5f, kept.get(0).maxWeight, 0f);
    }

    @Test
    public void cardioExercisesGroupByWeekAndDayWithTheirValues() {
        WorkoutProgress p = progress("{" + DAY + "\"week\":2,\"day\":5,\"exercise\":{\"_id\":\"e4\",\"title\":\"Bike\","
                + "\"exercise_settings\":{\"settings_type\":\"cardio\",\"heart_rate\":120,\"duration\":30}}}");
        // The key "2-5" comes from week 2 and day 5. The title passed in becomes the entry's
        // workoutTitle.
        ExerciseEntry bike = p.groupByDay("Plan A").get("2-5").get(0);
        // heart_rate and duration appear in the summary as floats with one decimal.
        assertEquals("HR: 120.0, Duration: 30.0", bike.settingsSummary);
        assertEquals("Plan A", bike.workoutTitle);
    }
}
