package app.references;

import json.JsonName;

/**
 * Wraps a single target string, bound to the "target" JSON key.
 */
public class TargetRef {
    @JsonName("target")
    public String target;
}
