/*
 * Gson mapping for workout measurements and descriptive strings, with getters that make absent
 * numbers safe to use in arithmetic or display.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutData {

    @SerializedName("distance")
    public Float distance;

    @SerializedName("calories")
    public Float calories;

    @SerializedName("steps")
    public Float steps;

    @SerializedName("heartbeat")
    public Float heartbeat;

    @SerializedName("speed")
    public Float speed;

    @SerializedName("pace")
    public Float pace;

    @SerializedName("watt")
    public Float watt;

    @SerializedName("rpm")
    public Float rpm;

    @SerializedName("type")
    public String type;

    @SerializedName("activity")
    public String activity;

    @SerializedName("sport_type")
    public String sport_type;

    /**
     * List of heart-rate samples, which is null when the JSON has no bpm entry.
     */
    @SerializedName("bpm")
    public List<HeartRateSample> bpm;

    @SerializedName("workout_type")
    public String workout_type;

    @SerializedName("category")
    public String category;

    @SerializedName("level")
    public String level;

    @SerializedName("muscle")
    public String muscle;

    /**
     * Each numeric getter unboxes its nullable field and returns 0.0 when the field is absent.
     */
    public float getDistance() {
        return distance == null ? 0.0f : distance;
    }

    public float getCalories() {
        return calories == null ? 0.0f : calories;
    }

    /**
     * Returns null for both absent and zero calories, so callers can hide the value instead of
     * showing 0.
     */
    public Float getNonZeroCalories() {
        return calories == null || calories == 0.0f ? null : calories;
    }

    public float getHeartbeat() {
        return heartbeat == null ? 0.0f : heartbeat;
    }

    public float getPace() {
        return pace == null ? 0.0f : pace;
    }

    public float getSpeed() {
        return speed == null ? 0.0f : speed;
    }

    public float getSteps() {
        return steps == null ? 0.0f : steps;
    }

    /**
     * Rounds to the nearest whole step, so 1234.6 becomes "1235", and returns null when steps are
     * absent or exactly 0.
     */
    public String getStepsText() {
        return steps == null || steps == 0.0f ?
                null : String.valueOf(Math.round(steps));
    }
}
