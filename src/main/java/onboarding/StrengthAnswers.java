/*
 * Holds eight strength test results as floats, filled by Gson from JSON and copied to and from
 * preferences. Each field is stored under its own name prefixed with "strength_", and clear, load
 * and save must name the same eight keys. Counts such as pushups and reps use the same float type
 * as the weights.
 */
package onboarding;

import android.content.SharedPreferences;

import app.callback.Preferences;

import com.google.gson.annotations.SerializedName;

public class StrengthAnswers {

    @SerializedName("pushups")
    public float pushups;

    @SerializedName("squats")
    public float squats;

    @SerializedName("bench_press_weight")
    public float bench_press_weight;

    @SerializedName("bench_press_reps")
    public float bench_press_reps;

    @SerializedName("lat_pulldown_weight")
    public float lat_pulldown_weight;

    @SerializedName("lat_pulldown_reps")
    public float lat_pulldown_reps;

    @SerializedName("legs_press_weight")
    public float legs_press_weight;

    @SerializedName("legs_press_reps")
    public float legs_press_reps;

    /**
     * Removes all eight keys; saveOrClear uses this when there are no strength answers.
     */
    public static void clear(SharedPreferences.Editor editor) {
        editor.remove("strength_pushups")
                .remove("strength_squats")
                .remove("strength_bench_press_weight")
                .remove("strength_bench_press_reps")
                .remove("strength_lat_pulldown_weight")
                .remove("strength_lat_pulldown_reps")
                .remove("strength_legs_press_weight")
                .remove("strength_legs_press_reps");
    }

    /**
     * Builds a new object from the eight stored floats and never returns null. The value returned
     * for a missing key is decided by Preferences.getFloat.
     */
    public static StrengthAnswers load(Preferences preferences) {
        StrengthAnswers strengthAnswers = new StrengthAnswers();
        strengthAnswers.pushups = preferences.getFloat("strength_pushups");
        strengthAnswers.squats = preferences.getFloat("strength_squats");
        strengthAnswers.bench_press_weight = preferences.getFloat("strength_bench_press_weight");
        strengthAnswers.bench_press_reps = preferences.getFloat("strength_bench_press_reps");
        strengthAnswers.lat_pulldown_weight = preferences.getFloat("strength_lat_pulldown_weight");
        strengthAnswers.lat_pulldown_reps = preferences.getFloat("strength_lat_pulldown_reps");
        strengthAnswers.legs_press_weight = preferences.getFloat("strength_legs_press_weight");
        strengthAnswers.legs_press_reps = preferences.getFloat("strength_legs_press_reps");
        return strengthAnswers;
    }

    /**
     * Floats are primitives, so all eight keys are always written. A result missing from the JSON
     * stays 0 and is saved as 0, and load cannot tell that apart from a real zero.
     */
    private void save(SharedPreferences.Editor editor) {
        editor.putFloat("strength_pushups", pushups)
                .putFloat("strength_squats", squats)
                .putFloat("strength_bench_press_weight", bench_press_weight)
                .putFloat("strength_bench_press_reps", bench_press_reps)
                .putFloat("strength_lat_pulldown_weight", lat_pulldown_weight)
                .putFloat("strength_lat_pulldown_reps", lat_pulldown_reps)
                .putFloat("strength_legs_press_weight", legs_press_weight)
                .putFloat("strength_legs_press_reps", legs_press_reps);
    }

    /**
     * A null argument clears the keys; otherwise all eight values overwrite what is stored.
     */
    public static void saveOrClear(SharedPreferences.Editor editor, StrengthAnswers strengthAnswers) {
        if (strengthAnswers != null) {
            strengthAnswers.save(editor);
        } else {
            clear(editor);
        }
    }
}
