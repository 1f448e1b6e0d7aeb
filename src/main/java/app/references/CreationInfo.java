package app.references;

import java.util.Date;

import json.JsonName;

/**
 * Holds only the creation date, bound to the "created" JSON key.
 */
public class CreationInfo {
    @JsonName("created")
    public Date created;
}
