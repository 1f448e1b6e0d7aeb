/*
 * Gson model of a completed exercise: date, exercise item, muscle, set data, a copy source, day
 * and week. WorkoutProgress filters entries with isEmpty and then calls computeDerived. That call
 * fills the transient display fields: id, title, a week-day key, and either a cardio settings
 * summary or the heaviest set weight.
 */
package app.workout2;

import app.history.ExerciseHistory;
import app.util2.EmptyChecks;
import app.util2.NumberParser;

import java.util.Date;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * A completed exercise
 */
public class ExerciseEntry {
    @SerializedName("date")
    public Date date;

    @SerializedName("exercise")
    public ExerciseItem exercise;

    /**
     * The muscle that is trained
     */
    @SerializedName("muscle")
    public MuscleGroup muscle;

    /**
     * The sets that are done
     */
    @SerializedName("set_data")
    public List<ExerciseSet> setData;

    @SerializedName("copy_from")
    public String copy_from;

    /**
     * These fields are transient, so Gson neither reads nor writes them; computeDerived or the
     * caller fills them in.
     */
    public transient String exerciseId;
    public transient String exerciseTitle;
    public transient String workoutTitle;
    public transient String dayKey;
    public transient boolean hasCardioSettings;
    /**
     * Starts at 0 and only ever rises, because computeDerived never resets it; repeated calls keep
     * the highest weight seen so far.
     */
    public transient float maxWeight;
    public transient String settingsSummary;
    public transient Map<Date, ExerciseHistory> progressByDate;

    @SerializedName("day")
    public int day;

    @SerializedName("week")
    public int week;

    /**
     * Empty means a missing exercise or id, a date that isEmpty treats as missing, or no set data
     * combined with all-zero settings.
     */
    public boolean isEmpty() {
        // All the important fields
        return exercise == null || (EmptyChecks.isEmptyString(exercise._id)) || (EmptyChecks.isNullOrEpoch(date)) || (EmptyChecks.isEmptyCollection(
                setData) && exercise.isSettingsEmpty());
    }

    /**
     * exercise must be non-null, since it is dereferenced at once; callers ensure this by checking
     * isEmpty first.
     */
    public void computeDerived(boolean fromSets) {
        exerciseId = exercise._id;
        exerciseTitle = exercise.title;
        // For example, week 2 and day 3 give the key "2-3".
        dayKey = week + "-" + day;
        if (!fromSets) {
            ExerciseSettings s = exercise.exercise_settings;
            // The assignment inside the condition sets hasCardioSettings only when settings exist;
            // without settings the flag keeps its previous value.
            if (s != null && (hasCardioSettings = s.isCardio())) {
                StringBuilder sb = new StringBuilder();
                if (!EmptyChecks.isNullOrZero(s.heart_rate)) {
                    sb.append("HR: ")
                            .append(s.heart_rate)
                            .append(", ");
                }
                if (!EmptyChecks.isNullOrZero(s.step)) {
                    sb.append("Steps: ")
                            .append(s.step)
                            .append(", ");
                }
                if (!EmptyChecks.isNullOrZero(s.speed)) {
                    sb.append("Speed: ")
                            .append(s.speed)
                            .append(", ");
                }
                if (!EmptyChecks.isNullOrZero(s.watts)) {
                    sb.append("Watts: ")
                            .append(s.watts)
                            .append(", ");
                }
                if (!EmptyChecks.isNullOrZero(s.rpm)) {
                    sb.append("RPM: ")
                            .append(s.rpm)
                            .append(", ");
                }
                if (!EmptyChecks.isNullOrZero(s.duration)) {
                    sb.append("Duration: ")
                            .append(s.duration)
                            .append(", ");
                }
                if (!EmptyChecks.isNullOrZero(s.distance)) {
                    sb.append("Distance: ")
                            .append(s.distance);
                }
                settingsSummary = sb.toString();
                // Removes the trailing separator; for example, HR 120 and Speed 8.5 with no
                // distance give "HR: 120.0, Speed: 8.5".
                if (settingsSummary.endsWith(", ")) {
                    settingsSummary = settingsSummary.substring(0, settingsSummary.length() - 2);
                }
            }
        } else if (setData != null) {
            for (ExerciseSet s : setData) {
                if (s == null) {
                    continue;
                }
                // Null sets are skipped, and the largest parsed weight is kept.
                float w = NumberParser.parseFormattedFloat(s.weight);
                if (w > maxWeight) {
                    maxWeight = w;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Shows the derived id and title, which stay null until computeDerived has run.
        return "id=" + exerciseId + ", title=" + exerciseTitle;
    }
}
