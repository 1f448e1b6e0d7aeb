package de.lorletec.api.modelnoproguard.activity;

import jf.c_2;
import org.parceler.Parcel;

@Parcel
public class ShowTargetObject {
    @c_2(value = "global_stream")
    public Boolean global_stream;
    @Deprecated
    @c_2(value = "professional_stream")
    public Boolean professional_stream;
    @c_2(value = "professional_project")
    public String professional_project;
    @c_2(value = "poi_stream")
    public String poi_stream;
    @c_2(value = "project_stream")
    public String project_stream;

    /**
     * True only when all five fields are null. A Boolean false still counts as set.
     */
    public boolean isEmpty() {
        return global_stream == null && professional_stream == null && professional_project == null &&
                poi_stream == null && project_stream == null;
    }
}
