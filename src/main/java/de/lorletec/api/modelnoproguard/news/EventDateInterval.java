package de.lorletec.api.modelnoproguard.news;

import java.util.Date;

/**
 * The span of an event post's dates: from the first start to the last end.
 */
public class EventDateInterval {

    private final Date start;
    private final Date end;

    public EventDateInterval(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }
}
