package app.workout2;

import json.JsonName;

/**
 * Holds a min and max pair from JSON; nothing here orders them.
 */
public class Range2 {
    @JsonName("min")
    public float min;
    @JsonName("max")
    public float max;
}
