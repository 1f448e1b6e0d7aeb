/*
 * Gson model of exercise settings: seven float measurements and a type. Missing numbers stay 0,
 * and number_of_revolutions maps to rpm. isCardio holds only for the exact string "cardio", so a
 * null type is not cardio.
 */
package app.workout2;

import com.google.gson.annotations.SerializedName;

public class ExerciseSettings {
    @SerializedName("heart_rate")
    public float heart_rate;

    @SerializedName("step")
    public float step;

    @SerializedName("speed")
    public float speed;

    @SerializedName("watts")
    public float watts;

    @SerializedName("number_of_revolutions")
    public float rpm;

    @SerializedName("duration")
    public float duration;

    @SerializedName("distance")
    public float distance;

    @SerializedName("settings_type")
    public String settings_type;

    public boolean isCardio() {
        return "cardio".equals(settings_type);
    }
}
