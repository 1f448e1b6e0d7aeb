package app.workout2;

import java.util.List;

import json.JsonName;

/**
 * Holds a workout and its exercises as plain strings, as they appear in JSON.
 */
public class WorkoutSummary {
    @JsonName("workout")
    public String workout;

    @JsonName("exercises")
    public List<String> exercises;
}
