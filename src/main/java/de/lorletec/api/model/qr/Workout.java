/*
 * Gson-mapped pair of target and id strings with three type name constants; isValid passes only
 * when id is non-null and non-empty.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class Workout {
    public static final String TYPE_WORKOUT = "online-workout";
    public static final String TYPE_EXERCISE = "ea-exercise-library";
    public static final String TYPE_WORKOUT_NEW = "ea-online-workout";

    @SerializedName("target")
    public String target;

    @SerializedName("id")
    public String id;

    public boolean isValid() {
        return id != null && !id.isEmpty();
    }
}
