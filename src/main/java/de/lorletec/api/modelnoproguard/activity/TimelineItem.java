package de.lorletec.api.modelnoproguard.activity;

import java.util.Date;

/**
 * metadata for an activity item - timeline specific
 */
public class TimelineItem {
    @jf.c_2("created")
    public Date created;

    // if this is true this is NOT shown in stream
    @jf.c_2("exclude_from_timeline")
    public Boolean exclude_from_timeline;

    @jf.c_2("show_target")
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
