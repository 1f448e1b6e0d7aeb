package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Java representation for list of poi's.
 */
public class PoiList {
    /**
     * The POI identifiers as strings. Null until assigned.
     */
    @SerializedName("pois")
    public List<String> pois;
}
