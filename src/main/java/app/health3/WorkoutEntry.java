/*
 * Builds a Gson-serialized workout record, with JSON keys fixed by SerializedName, from either a
 * recorded SessionData or raw live values. Both paths mark the entry as an imported "workout"
 * excluded from the timeline. The session path goes through populate, which also creates the
 * import metadata. The direct-values constructor sets its fields itself and leaves workout_import
 * null. equals compares timestamp, duration text and the workout measurements.
 */
package app.health3;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.HeartRateSample;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.activity.WorkoutImport;

import java.util.Objects;

import java.util.Date;
import java.util.List;

public class WorkoutEntry {
    @SerializedName("occurred_at")
    public java.util.Date occurred_at;

    @SerializedName("duration")
    public String duration;

    @SerializedName("name")
    public String name;

    @SerializedName("body_str")
    public String body_str;

    @SerializedName("is_imported")
    public Boolean is_imported;

    @SerializedName("sub_type")
    public String sub_type;

    @SerializedName("exclude_from_timeline")
    public Boolean exclude_from_timeline;

    @SerializedName("workout_import")
    public WorkoutImport workout_import;

    @SerializedName("workout_data")
    public WorkoutData workout_data;

    /**
     * No-argument constructor that Gson can use when deserializing; it leaves every field null.
     */
    public WorkoutEntry() {
    }

    /**
     * Creates a fresh WorkoutImport and WorkoutData, so the session constructor must call it
     * before writing any measurement. A null sportType leaves sport_type at WorkoutData's default.
     */
    private void populate(String id, java.util.Date date, String sportType, String from) {
        this.sub_type = "workout";
        this.is_imported = true;
        this.exclude_from_timeline = true;

        this.occurred_at = date;
        this.workout_import = new WorkoutImport();
        this.workout_import.id = id;
        this.workout_import.from = from;

        this.workout_data = new WorkoutData();
        if (sportType != null)
            this.workout_data.sport_type = sportType;
    }

    /**
     * Each boolean flag gates copying one session value; a false flag leaves that WorkoutData
     * field at its default. The entry is dated at the session's stop time and tagged with import
     * source "gfit".
     */
    public WorkoutEntry(SessionData session, boolean sportType, boolean steps, boolean heartbeat, boolean distance, boolean speed, boolean ccal, boolean duration) {
        // With the sportType flag off, null reaches populate, so sport_type is never assigned.
        String processedSportType = sportType ? session.sportType : null;

        populate(session.id, session.getStop(), processedSportType, "gfit");

        workout_import.app_name = session.appName;

        if (steps) this.workout_data.steps = session.steps;
        // Only the session's average heart rate is copied; min and max are dropped.
        if (heartbeat) this.workout_data.heartbeat = session.hrAvg;


        if (distance) this.workout_data.distance = session.distance;
        if (duration) this.duration = session.getDurationText();

        // Speed is chosen in this order: the stored average, then distance over duration (both
        // flags on and both values positive), else 0. Example: 5000 m in 1500 s gives 3.333 m/s,
        // times 3.6, which is 12.0 km/h.
        if (speed) {
            if (session.speed != 0)
                this.workout_data.speed = session.speed * 3.6f; // m/s => km/h

            // calculate speed manually
            else if (distance && duration && session.distance > 0 && session.duration > 0)
                this.workout_data.speed = (session.distance / session.duration) * 3.6f; // m/s => km/h
            else
                this.workout_data.speed = 0.0f;

            // Rounds to one decimal: 12.345 becomes round(123.45) = 123, then 12.3. Zero is left
            // alone.
            if (this.workout_data.speed > 0)
                this.workout_data.speed = (Math.round(this.workout_data.speed * 10)) / 10.0f;
        }

        if (ccal) this.workout_data.calories = session.calories;

        // Pace uses the copied distance in metres over 1000. session.duration / 60 is integer
        // division, so leftover seconds are dropped: 1530 s gives 25 min, and with 5000 m that is
        // 5.0 min per km.
        if (distance && duration && session.duration != 0 && this.workout_data.distance != 0) {
            workout_data.pace = ((session.duration / 60) / (this.workout_data.distance / 1000.0f));
        }

        this.name = session.name;
        this.body_str = session.bodyStr;
    }

    /**
     * Ignores name, body_str, sub_type and the import metadata. Two entries with null workout_data
     * are equal if timestamp and duration match.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (object instanceof WorkoutEntry) {
            WorkoutEntry w = (WorkoutEntry) object;

            if (occurred_at != null ? !occurred_at.equals(w.occurred_at) : w.occurred_at != null)
                return false;
            if (duration != null ? !duration.equals(w.duration) : w.duration != null) return false;
            if (workout_data != null) {
                return w.workout_data != null && matchesWorkoutData(w.workout_data);
            }

            return w.workout_data == null;
        }
        return false;
    }

    /**
     * Compares the getter values, not the raw fields. Float.equals matches by bit pattern when
     * both sides are floats, so NaN equals NaN but 0.0f and -0.0f differ.
     */
    private boolean matchesWorkoutData(WorkoutData data2Compare) {
        if (!Objects.equals(workout_data.sport_type, data2Compare.sport_type)) return false;

        if (!Float.valueOf(workout_data.getDistance()).equals(data2Compare.getDistance()))
            return false;

        if (!Float.valueOf(workout_data.getCalories()).equals(data2Compare.getCalories()))
            return false;


        if (!Float.valueOf(workout_data.getSpeed()).equals(data2Compare.getSpeed())) return false;

        if (!Float.valueOf(workout_data.getSteps()).equals(data2Compare.getSteps())) return false;

        if (!Float.valueOf(workout_data.getHeartbeat()).equals(data2Compare.getHeartbeat()))
            return false;

        return Float.valueOf(workout_data.getPace()).equals(data2Compare.getPace());
    }

    /**
     * Builds an entry from live values: occurred_at is the construction time and duration is
     * stored as decimal text. The int watt, rpm and calories widen to float, and the heart-rate
     * sample list is stored as given. No workout_import is created.
     */
    public WorkoutEntry(String sportType,
                        long duration,
                        float speed,
                        float distance,
                        float pace,
                        int watt,
                        int rpm,
                        List<HeartRateSample> bps,
                        float avgBpm,
                        int calories) {

        this.sub_type = "workout";
        this.is_imported = true;
        this.exclude_from_timeline = true;

        this.occurred_at = new Date();
        this.duration = String.valueOf(duration);

        this.workout_data = new WorkoutData();
        this.workout_data.sport_type = sportType;
        this.workout_data.heartbeat = avgBpm;
        this.workout_data.distance = distance;
        this.workout_data.calories = (float) calories;
        this.workout_data.speed = speed;
        this.workout_data.pace = pace;
        this.workout_data.rpm = (float) rpm;
        this.workout_data.watt = (float) watt;
        this.workout_data.bpm = bps;
    }
}
