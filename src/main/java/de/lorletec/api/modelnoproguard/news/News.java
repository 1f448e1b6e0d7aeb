package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.util2.TimeFormat;
import de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel;
import de.lorletec.api.modelnoproguard.base.PoiSimple;
import de.lorletec.api.modelnoproguard.base.ReferencesSimple;

/**
 * A post of the project's magazine: an article, an event with its dates and address, an offer or
 * a workout of the day (the first of its sections says which).
 */
@Parcel
public class News extends BaseTitleMediaModel {

    @SerializedName("sections")
    public String[] sections;

    @SerializedName("references")
    public ReferencesSimple references;

    @SerializedName("events")
    public ArrayList<NewsEvent> events;

    @SerializedName("event_address")
    public EventAddress event_address;

    @SerializedName("event_date")
    public Date eventDate;

    @SerializedName("event_date_start")
    public Date eventDateStart;

    @SerializedName("event_date_end")
    public Date eventDateEnd;

    @SerializedName("publish")
    public PublishSettings publish;

    @SerializedName("mobile_content")
    public MobileContent mobileContent;

    @SerializedName("created")
    public Date created;

    @SerializedName("updated")
    public Date updated;

    /** The section name the post is shown under; set by the app, not read from the API. */
    public transient String type;

    /**
     * When the post is shown: the days from begin to end, each day from start to stop (HH:mm).
     */
    @Parcel
    public static class PublishSettings {
        @SerializedName("begin")
        public Date begin;
        @SerializedName("end")
        public Date end;
        @SerializedName("start")
        public String start;
        @SerializedName("stop")
        public String stop;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    public String[] getSections() {
        return sections;
    }

    public PoiSimple getReferencesPoi() {
        return references == null ? null : references.poi;
    }

    public String getPoiId() {
        PoiSimple poi = getReferencesPoi();
        return poi == null ? null : poi._id;
    }

    public String getCategoryId() {
        return references == null ? null : references.getCategoryRefId();
    }

    public PublishSettings getPublishSettings() {
        return publish;
    }

    public Date getEventDate() {
        return eventDate;
    }

    /**
     * The span of the event's dates; null when it has none.
     */
    public EventDateInterval getEventDateInterval() {
        if (eventDateStart == null && eventDateEnd == null) {
            return null;
        }
        return new EventDateInterval(eventDateStart, eventDateEnd);
    }

    /**
     * The event's span as "start - end", one date when both are the same day or only one is
     * known, "" without dates.
     */
    public String getIntervalFormatted() {
        EventDateInterval interval = getEventDateInterval();
        if (interval == null) {
            return "";
        }
        Date start = interval.getStart() != null ? interval.getStart() : interval.getEnd();
        Date end = interval.getEnd() != null ? interval.getEnd() : interval.getStart();
        if (start.equals(end)) {
            return TimeFormat.formatDateTime(start);
        }
        return TimeFormat.formatDateTime(start) + " - " + TimeFormat.formatDateTime(end);
    }

    /**
     * Writes the short month (without a dot) and the day of the month of the post's date into the
     * given buffers, which are cleared first, and returns "day month". The event date is used
     * when there is one, else the creation date; without both the result is "".
     */
    public String getDateStr(StringBuilder monthShortNoDot, StringBuilder dayOfMonth) {
        monthShortNoDot.setLength(0);
        dayOfMonth.setLength(0);
        Date date = eventDate != null ? eventDate : created;
        if (date == null) {
            return "";
        }
        monthShortNoDot.append(new SimpleDateFormat("MMM", Locale.getDefault()).format(date).replace(".", ""));
        dayOfMonth.append(new SimpleDateFormat("d", Locale.getDefault()).format(date));
        return dayOfMonth + " " + monthShortNoDot;
    }
}
