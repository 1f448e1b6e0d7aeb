/*
 * Holds the metrics of one activity and turns them into display rows. buildSummary creates a fresh
 * ActivitySummary for each positive metric and fills only its value, label and kind, so the same
 * class serves as both the source record and each row. Formatting uses Locale.ROOT, which gives a
 * dot decimal separator whatever the device language. formatRange and entryCount read the range
 * and heart-rate fields, and clone gives a shallow copy.
 */
package app.workout3;

import android.content.Context;

import app.config2.DurationFormat;
import app.resources.ids.StringIds;
import app.util2.EmptyChecks;
import app.workout2.ExerciseEntry;
import app.workout2.ExerciseSet;

import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.HeartRateSample;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivitySummary implements Cloneable {

    /* Attributes */
    public String value;
    public String label;

    /**
     * Row type code set by buildSummary, from 0 for duration to 8 for altitude. Rows appear in
     * method order, not code order, so elevation's 6 comes second.
     */
    public int kind;

    public Date date;
    public int duration;
    public float calories;
    public float distance;
    public float sets;
    public float pace;
    public float altitude;
    public float weight;
    public float elevation;
    public StreamItemType streamType;

    /**
     * Boxed unlike the other metrics, so null can mean no average, and buildSummary checks for
     * null before unboxing.
     */
    public Float average;

    public String tag;
    public List<HeartRateSample> entries;
    public int rangeStart;
    public int rangeEnd;

    public Map<ExerciseEntry, List<ExerciseSet>> valuesByZone;

    @Override
    public ActivitySummary clone() {
        try {
            // Shallow copy: the clone shares the same entries list, valuesByZone map and date
            // object.
            return (ActivitySummary)super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable, and this spares callers from
            // handling the checked exception.
            throw new AssertionError();
        }
    }

    /* Construction */
    public ActivitySummary(String value, Date date) {
        this.value = value;
        this.date = date;
    }

    public ActivitySummary() {

    }

    /**
     * Gives the same output as formatOneDecimal, so 12.34f becomes "12.3".
     */
    public static String formatFloat(float v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    public static String formatOneDecimal(float v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    /**
     * Builds one entry (value, label and kind) for every positive value.
     */
    public List<ActivitySummary> buildSummary(Context context) {
        List<ActivitySummary> out = new ArrayList<>();
        if(duration > 0) {
            ActivitySummary summary = new ActivitySummary();
            summary.value = DurationFormat.formatHms(duration);
            summary.label = context.getString(StringIds.durationLabel);
            summary.kind = 0;
            out.add(summary);
        }

        if(elevation > 0) {
            ActivitySummary summary = new ActivitySummary();
            // The int cast truncates rather than rounds, the same as for calories, sets, weight
            // and altitude; 249.9 shows as "249".
            summary.value = String.valueOf((int) elevation);
            summary.label = context.getString(StringIds.elevationLabel);
            summary.kind = 6;
            out.add(summary);
        }

        if(calories > 0) {
            ActivitySummary summary = new ActivitySummary();
            summary.value = String.valueOf((int) calories);
            summary.label = context.getString(StringIds.caloriesLabel);
            summary.kind = 2;
            out.add(summary);
        }

        if(distance > 0) {
            ActivitySummary summary = new ActivitySummary();
            summary.value = formatFloat(distance);
            summary.label = context.getString(StringIds.distanceLabel);
            summary.kind = 1;
            out.add(summary);
        }

        if(sets > 0) {
            ActivitySummary summary = new ActivitySummary();
            summary.value = String.valueOf((int) sets);
            summary.label = context.getString(StringIds.setsLabel);
            summary.kind = 3;
            out.add(summary);
        }

        if(pace > 0) {
            ActivitySummary summary = new ActivitySummary();
            summary.value = DurationFormat.formatDuration(pace);
            summary.label = context.getString(StringIds.paceLabel);
            summary.kind = 4;
            out.add(summary);
        }

        // The null test must come first, because comparing a null Float with 0 would throw
        // NullPointerException on unboxing.
        if(average != null && average > 0) {
            ActivitySummary summary = new ActivitySummary();
            summary.value = formatOneDecimal(this.average);
            summary.label = context.getString(StringIds.averageLabel);
            summary.kind = 5;
            out.add(summary);
        }

        if(weight > 0) {
            ActivitySummary summary = new ActivitySummary();
            summary.value = String.valueOf((int) weight);
            summary.label = context.getString(StringIds.weightLabel);
            summary.kind = 7;
            out.add(summary);
        }

        if(altitude > 0) {
            ActivitySummary summary = new ActivitySummary();
            summary.value = String.valueOf((int) altitude);
            summary.label = context.getString(StringIds.altitudeLabel);
            summary.kind = 8;
            out.add(summary);
        }

        return out;
    }

    public String formatRange(String rangeFromText, String rangeToText) {
        // With labels "from" and "to", range 60 to 120 and tag "Zone 2", this gives "from 60, to
        // 120 [Zone 2]"; a null tag prints as "null".
        return String.format(Locale.ROOT, "%s %d, %s %d [%s]", rangeFromText, rangeStart, rangeToText, rangeEnd, tag);
    }

    public int entryCount() {
        // An empty entries list counts as 0, so callers need not check entries themselves.
        if(EmptyChecks.isEmptyCollection(entries))
            return 0;
        return entries.size();
    }
}
