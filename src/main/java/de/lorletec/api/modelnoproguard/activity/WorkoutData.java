package de.lorletec.api.modelnoproguard.activity;

import java.util.List;

public class WorkoutData {

    @jf.c_2("distance")
    public Float distance;

    @jf.c_2("calories")
    public Float calories;

    @jf.c_2("steps")
    public Float steps;

    @jf.c_2("heartbeat")
    public Float heartbeat;

    @jf.c_2("speed")
    public Float speed;

    @jf.c_2("pace")
    public Float pace;

    @jf.c_2("watt")
    public Float watt;

    @jf.c_2("rpm")
    public Float rpm;

    @jf.c_2("type")
    public String type;

    @jf.c_2("activity")
    public String activity;

    @jf.c_2("sport_type")
    public String sport_type;

    @jf.c_2("bpm")
    public List<HeartRateSample> bpm;

    @jf.c_2("workout_type")
    public String workout_type;

    @jf.c_2("category")
    public String category;

    @jf.c_2("level")
    public String level;

    @jf.c_2("muscle")
    public String muscle;

    /**
     * These getters turn a null measurement into 0.
     */
    public float getDistance() {
        return distance == null ? 0.0f : distance;
    }

    public float getCalories() {
        return calories == null ? 0.0f : calories;
    }

    /**
     * Returns null for both a missing and a zero value, so callers can leave calories out
     * entirely.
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
     * Rounds to the nearest whole step, e.g. 1234.6 becomes "1235". Null or 0 gives null rather
     * than "0".
     */
    public String getStepsText() {
        return steps == null || steps == 0.0f ?
                null : String.valueOf(Math.round(steps));
    }
}
