package app.workout2;

import java.util.List;

import json.JsonName;

/**
 * Wraps the exercise list bound to the "exercises" JSON key.
 */
public class ExerciseList {
    @JsonName("exercises")
    public List<ExerciseInfo> exercises;
}
