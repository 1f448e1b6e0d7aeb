/*
 * Represents a date range with an optional membership request. A range is read either from JSON
 * fields or from a "start---end[---mrq::...]" string. parseSet turns a mixed set of such objects
 * and strings into a TreeSet ordered by parsed start date. serialize writes a range back to the
 * string form. equals and hashCode use only the three raw string fields, so the transient parsed
 * dates never affect equality.
 */
package app.model4;

import java.util.Objects;

import java.util.Comparator;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.annotations.SerializedName;

import static app.util2.DateUtil.parseDate;
import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyString;

public class DateRange {

    @SerializedName("start")
    public String start;

    @SerializedName("end")
    public String end;

    @SerializedName("membership_request")
    public String membership_request;

    /**
     * Transient, so Gson neither reads nor writes these fields. They are filled only by parseDates
     * or parseSet.
     */
    public transient Date parsedStart;
    public transient Date parsedEnd;

    public DateRange() {
    }

    /**
     * Static accessor so it can serve as the sort key of the TreeSet in parseSet.
     */
    public static Date getParsedStart(DateRange range) {
        return range.parsedStart;
    }

    private void parseDates() {
        parsedStart = parseDate(start);
        parsedEnd = parseDate(end);
    }

    /**
     * Accepts DateRange objects or strings of the form "start---end[---mrq::...]",
     * returned sorted by start date; null for an empty set.
     */
    public static TreeSet<DateRange> parseSet(Set<?> entries) {
        if (isEmptyCollection(entries)) {
            return null;
        }

        // The comparator looks only at the start date, so two entries with the same start count as
        // one and only the first one added is kept.
        TreeSet<DateRange> ranges = new TreeSet<>(Comparator.comparing(DateRange::getParsedStart));
        for (Object entry : entries) {
            if (entry instanceof DateRange) {
                DateRange range = (DateRange) entry;
                range.parseDates();
                if (range.parsedStart == null) {
                    continue;
                }
                ranges.add(range);
            } else {
                // Entries that are not DateRange must be Strings, or the cast throws
                // ClassCastException. A bare "---" splits into zero segments, which the guard
                // below skips.
                String[] segments = ((String) entry).split("---");
                if (segments.length < 1) {
                    continue;
                }

                Date startDate = parseDate(segments[0]);
                if (startDate == null) {
                    //for when we can't parse the date, we skip
                    continue;
                }

                // Ranges built from strings keep the raw start and end segments.
                DateRange range = new DateRange();
                range.start = segments[0];
                range.parsedStart = startDate;
                if (segments.length > 1) {
                    Date endDate = parseDate(segments[1]);
                    if (endDate != null) {
                        range.end = segments[1];
                        range.parsedEnd = endDate;
                    }
                    // With exactly two segments, the second segment is both tried as the end date
                    // and checked for the mrq:: prefix. For example, "A---B---mrq::7" takes its
                    // request from the third segment.
                    String membershipRequest = segments.length > 2 ? segments[2] : segments[1];
                    if (!isEmptyString(membershipRequest)) {
                        if (membershipRequest.startsWith("mrq::")) {
                            range.membership_request = membershipRequest;
                        }
                    }
                }
                ranges.add(range);
            }
        }
        return ranges;
    }

    public String serialize() {
        // A missing end with a present start still serializes, giving "S---null" for start S.
        if (start == null && end == null) {
            return null;
        }

        if (isEmptyString(membership_request)) {
            return start + "---" + end;
        }

        return start + "---" + end + "---" + membership_request;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DateRange dateRange = (DateRange) o;
        return Objects.equals(start, dateRange.start)
                && Objects.equals(end, dateRange.end)
                && Objects.equals(membership_request, dateRange.membership_request);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(start);
        result = 31 * result + Objects.hashCode(end);
        result = 31 * result + Objects.hashCode(membership_request);
        return result;
    }
}
