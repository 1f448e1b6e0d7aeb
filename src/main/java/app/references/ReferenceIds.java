package app.references;

import json.JsonName;

public class ReferenceIds {
    /**
     * The "_id" JSON key is bound to id; refId keeps its own name.
     */
    @JsonName("_id")
    public String id;
    @JsonName("refId")
    public String refId;
}
