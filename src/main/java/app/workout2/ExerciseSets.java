package app.workout2;

import java.util.List;

import json.JsonName;

/**
 * the sets of an exercise
 */
public class ExerciseSets {
    @JsonName("keiser_device")
    public String keiser_device;

    @JsonName("set_type")
    public String set_type;

    @JsonName("sets")
    public int sets;

    /**
     * The sets that are done
     */
    @JsonName("set_data")
    public List<ExerciseSet> set_data;

    /**
     * set_data is stored as passed, and sets is not checked against its size.
     */
    public ExerciseSets(int sets, List<ExerciseSet> set_data) {
        this.sets = sets;
        this.set_data = set_data;
    }
}
