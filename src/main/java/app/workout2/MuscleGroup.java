/*
 * Gson holder for the trained muscle string.
 */
package app.workout2;

import com.google.gson.annotations.SerializedName;

public class MuscleGroup {
    @SerializedName("trained")
    public String trained;
}
