/*
 * Gson model of an exercise's sets: device, set type, a set count and the set data. The
 * constructor stores the count and the list as given, without checking that they agree.
 */
package app.workout2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * the sets of an exercise
 */
public class ExerciseSets {
    @SerializedName("keiser_device")
    public String keiser_device;

    @SerializedName("set_type")
    public String set_type;

    @SerializedName("sets")
    public int sets;

    /**
     * The sets that are done
     */
    @SerializedName("set_data")
    public List<ExerciseSet> set_data;

    public ExerciseSets(int sets, List<ExerciseSet> set_data) {
        this.sets = sets;
        this.set_data = set_data;
    }
}
