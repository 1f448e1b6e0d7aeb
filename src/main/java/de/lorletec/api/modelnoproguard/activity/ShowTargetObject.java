/*
 * Gson- and Parceler-mapped set of stream targets: two nullable Boolean flags and three string
 * values, with professional_stream marked deprecated. Nullable types keep "not given" apart from
 * false.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

@Parcel
public class ShowTargetObject {
    @SerializedName(value = "global_stream")
    public Boolean global_stream;
    @Deprecated
    @SerializedName(value = "professional_stream")
    public Boolean professional_stream;
    @SerializedName(value = "professional_project")
    public String professional_project;
    @SerializedName(value = "poi_stream")
    public String poi_stream;
    @SerializedName(value = "project_stream")
    public String project_stream;

    /**
     * True only when all five fields are null. An empty string or a false flag counts as a set
     * value.
     */
    public boolean isEmpty() {
        return global_stream == null && professional_stream == null && professional_project == null &&
                poi_stream == null && project_stream == null;
    }
}
