package app.workout2;

import json.JsonName;

public class ExerciseSettings {
    @JsonName("heart_rate")
    public float heart_rate;

    @JsonName("step")
    public float step;

    @JsonName("speed")
    public float speed;

    @JsonName("watts")
    public float watts;

    /**
     * The JSON key is number_of_revolutions, but the field is named rpm.
     */
    @JsonName("number_of_revolutions")
    public float rpm;

    @JsonName("duration")
    public float duration;

    @JsonName("distance")
    public float distance;

    @JsonName("settings_type")
    public String settings_type;

    /**
     * Exact, case-sensitive match; a null type is not cardio.
     */
    public boolean isCardio() {
        return "cardio".equals(settings_type);
    }
}
