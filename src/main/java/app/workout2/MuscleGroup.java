package app.workout2;

import json.JsonName;

/**
 * Holds the trained muscle as a plain string from the "trained" JSON key.
 */
public class MuscleGroup {
    @JsonName("trained")
    public String trained;
}
