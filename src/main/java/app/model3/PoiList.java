package app.model3;

import json.JsonName;

import java.util.List;

/**
 * Java representation for list of poi's.
 */
public class PoiList {
    /**
     * The POI identifiers as strings. Null until assigned.
     */
    @JsonName("pois")
    public List<String> pois;
}
