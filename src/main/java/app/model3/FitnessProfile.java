package app.model3;

import json.JsonName;

/**
 * The float fields default to 0, so an unset value reads the same as zero.
 */
public class FitnessProfile {

    @JsonName("training_level")
    public String training_level;
    @JsonName("training_goal")
    public String training_goal;
    @JsonName("nutrition")
    public String nutrition;
    @JsonName("weight")
    public float weight;
    @JsonName("height")
    public float height;
    @JsonName("fat")
    public float fat;
}
