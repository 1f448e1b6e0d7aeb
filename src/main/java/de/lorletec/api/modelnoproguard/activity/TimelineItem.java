package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * metadata for an activity item - timeline specific
 */
public class TimelineItem {
    @SerializedName("created")
    public Date created;

    // if this is true this is NOT shown in stream
    @SerializedName("exclude_from_timeline")
    public Boolean exclude_from_timeline;

    @SerializedName("show_target")
    public ShowTargetObject show_target;

    public TimelineItem() {
    }

    /**
     * includeInStream is stored inverted, so passing true sets exclude_from_timeline to false.
     */
    public TimelineItem(Date created, boolean includeInStream, ShowTargetObject showTarget) {
        this.created = created;
        this.exclude_from_timeline = !includeInStream;
        this.show_target = showTarget;
    }
}
