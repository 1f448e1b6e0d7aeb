package app.links;

import json.JsonName;

/**
 * Backlink and link area
 */
public class ObjectLinks {
    /**
     * Plain data holder; each field is bound to the JSON key named in its annotation.
     */
    @JsonName("backLink")
    public String backLink;
    @JsonName("link")
    public String link;
}
