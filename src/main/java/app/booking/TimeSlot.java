/*
 * Gson model of a time slot with a percentage and HH:mm start and end strings.
 * getCurrentPercentage returns the rounded percentage of the first slot containing the current
 * time today, or 0 when no slot does.
 */
package app.booking;

import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.util2.EmptyChecks;
import app.util2.TimeFormat;

public class TimeSlot {

    public int index;

    @SerializedName("percentage")
    public float percentage;

    @SerializedName("is_current")
    public boolean is_current;

    @SerializedName("start_time")
    public String start_time;

    @SerializedName("end_time")
    public String end_time;

    public static int getCurrentPercentage(final List<TimeSlot> slots) {
        if (EmptyChecks.isEmptyCollection(
           slots)) {
            return 0;
        }

        Calendar now = Calendar.getInstance();
        Calendar startTimeCalendar = Calendar.getInstance();
        Calendar endTimeCalendar = Calendar.getInstance();

        TimeFormat.clearMinutes(startTimeCalendar);
        TimeFormat.clearMinutes(endTimeCalendar);

        for (TimeSlot slot: slots) {
            String startTime = slot.start_time;
            String endTime = slot.end_time;
            if(startTime == null || endTime == null) {
                continue;
            }

            // Each slot's times are set on today's date; e.g. 09:00-10:00 at 09:30 matches. A
            // string without a colon or with non-numeric parts throws here instead of being
            // skipped.
            startTimeCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(slot.start_time.split(":")[0]));
            startTimeCalendar.set(Calendar.MINUTE, Integer.parseInt(slot.start_time.split(":")[1]));

            endTimeCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(slot.end_time.split(":")[0]));
            endTimeCalendar.set(Calendar.MINUTE, Integer.parseInt(slot.end_time.split(":")[1]));

            // Both comparisons are strict. An overnight slot such as 22:00-02:00 never matches,
            // because its end is placed earlier on the same day.
            if (now.after(startTimeCalendar) && now.before(endTimeCalendar)) {
                // The first containing slot wins, and 42.5 rounds to 43.
                return Math.round(slot.percentage);
            }
        }

        return 0;
    }
}
