package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import org.parceler.Parcel;

/**
 * A routine program: its title, subtitle, description, length in weeks and media.
 */
@Parcel
public class RoutineCategory {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("sub_title")
    public String sub_title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("duration")
    public int duration;

    @SerializedName("media")
    public MediaContainerSimple media;

    /** The URL of the header (or thumb) media; null without media. */
    public String getHeaderUrl() {
        return media == null ? null : media.getHeader();
    }
}
