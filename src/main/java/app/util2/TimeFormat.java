/*
 * Date, time and duration formatting helpers, plus small Calendar truncation and parsing
 * utilities, all static. Shared SimpleDateFormat and DateTimeFormatter instances are built once
 * when the class loads; createUtcIsoFormat and createUtcIsoSecondsFormat instead return a new UTC
 * formatter per call. Duration formatters take seconds or minutes, round floats to whole units and
 * split them with integer division, and parseCachedDuration memoizes parsed duration strings in a
 * shared map.
 */
package app.util2;

import android.annotation.SuppressLint;

import androidx.collection.SimpleArrayMap;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormat {

    /**
     * Created on the first non-empty parseCachedDuration call and never cleared; maps a duration
     * string to its parsed value.
     */
    public static SimpleArrayMap<String, Integer> cache;

    /**
     * These formatters use the default locale as it is when the class loads; a later locale change
     * does not affect them.
     */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final DateTimeFormatter isoDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    public static final DateTimeFormatter dotDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    public static final SimpleDateFormat dotDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    public static final SimpleDateFormat longDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault());

    /**
     * `dd.MM.yyyy`
     *
     * @param date to format
     * @return empty String if date is null or epoch
     */
    public static String formatDottedDate(Date date) {
        return formatDateWith(date, dotDateFormat);
    }



    /**
     * @param date (null or epoch) -> ""
     * @param formatter to use
     * @return empty String if date is null or epoch
     */
    public static String formatDateWith(Date date, SimpleDateFormat formatter) {
        if (EmptyChecks.isNullOrEpoch(date))
            return "";
        return formatter.format(date);
    }

    public static String formatHourMinute(Date date) {
        // Uses the default time zone, so the same Date can give different hours on devices in
        // different zones.
        Calendar cl = new GregorianCalendar();
        cl.setTime(date);
        return String.format(Locale.ROOT, "%02d:%02d",
                cl.get(Calendar.HOUR_OF_DAY),
                cl.get(Calendar.MINUTE));
    }

    public static String formatYearMonthDay(Calendar cl) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d",
                cl.get(Calendar.YEAR),
                cl.get(Calendar.MONTH) + 1,
                cl.get(Calendar.DAY_OF_MONTH));
    }

    public static String formatDateWithFallback(Date date, SimpleDateFormat formatter) {
        if (formatter != null)
            return formatter.format(date);
        else
            return formatDateTime(date);
    }

    public static String formatIsoDateTime(LocalDateTime date) {
        return date == null ? null : isoDateTimeFormatter.format(date);
    }

    public static Date getLocalNow() {
        Calendar now = Calendar.getInstance(DateUtil.timeZoneUTC);
        TimeZone tz = TimeZone.getDefault();
        // The result is the current instant shifted forward by the zone offset, e.g. at UTC+3 it
        // is 10800000 ms later than now.
        now.add(Calendar.MILLISECOND, tz.getOffset(now.getTimeInMillis())); // offset of the default zone at this instant, DST included
        return now.getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Date date) {
        return date == null ? "" : dateTimeFormat.format(date);
    }


    public static SimpleDateFormat createUtcIsoFormat() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    public static SimpleDateFormat createUtcIsoSecondsFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    public static int getIsoDayOfWeek(Calendar cl) {
        // Calendar numbers Sunday 1 to Saturday 7; subtracting 1 gives Monday 1 and Sunday 0,
        // which is mapped to 7.
        int day = cl.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    public static int parseHours(String ret) {
        if (EmptyChecks.isEmptyString(ret))
            return 0;
        String[] split = ret.split(":");
        // Input without a colon yields 0; otherwise only the part before the first colon is
        // parsed, so "08:30" gives parseIntOrZero("08").
        if (split.length > 1) {
            String hrs = split[0];
            return TextHelper.parseIntOrZero(hrs);
        }
        return 0;
    }

    /**
     * @return 0 dakika -> "0 dk"
     * 53.4 dakika -> "53 dk"
     * 65 dakika -> "1 sa 5 dk"
     */
    public static String formatDurationMinutes(float minutesF, String hr, String min) {
        // The zero check runs before rounding, so 0.3 minutes rounds to 0 and still prints as "0"
        // plus the minute label via the last branch.
        if (minutesF == 0)
            return "0 " + min;
        // Example: 125.6 rounds to 126, giving 2 hours and 6 minutes, printed as "2 h 6 m" for
        // labels "h" and "m"; 120 prints "2 h".
        int minutes = Math.round(minutesF);
        int hours = minutes / 60; //since both are ints, you get an int
        int remainingMinutes = minutes % 60;
        if (hours > 0) {
            if (remainingMinutes == 0)
                return String.format(Locale.ROOT, "%d %s", hours, hr);
            else
                return String.format(Locale.ROOT, "%d %s %d %s", hours, hr, remainingMinutes, min);
        } else {
            return String.format(Locale.ROOT, "%d %s", remainingMinutes, min);
        }
    }

    public static int parseCachedDuration(String duration) {
        if (EmptyChecks.isEmptyString(duration))
            return 0;
        // An empty string returns 0 without being cached; a value that fails to parse is cached as
        // 0 like any other result.
        if (cache == null) {
            cache = new SimpleArrayMap<>();
            int value = parseDuration(duration);
            cache.put(duration, value);
            return value;
        } else {
            Integer value = cache.get(duration);
            if (value == null) {
                value = parseDuration(duration);
                cache.put(duration, value);
            }
            return value;
        }
    }

    private static int parseDuration(String duration) {
        try {
            // Colons and spaces are removed before parsing, so "01:30" becomes "0130" and parses
            // to 130, not 90 minutes.
            int dur = Integer.parseInt(TextHelper.removeChars(duration, ':', ' '));
            return dur;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void clearHours(Calendar cl) {
        cl.set(Calendar.HOUR_OF_DAY, 0);
        // Each clear step calls the next, so clearing hours also zeroes minutes, seconds and
        // milliseconds.
        clearMinutes(cl);
    }

    public static void clearMinutes(Calendar cl) {
        cl.set(Calendar.MINUTE, 0);
        clearSeconds(cl);
    }

    public static void clearSeconds(Calendar cl) {
        cl.set(Calendar.SECOND, 0);
        cl.set(Calendar.MILLISECOND, 0);
    }

    // Helper method to truncate date to the start of the month
    public static void truncateToMonthStart(Calendar calendar) {
        // Day 1 plus clearHours gives midnight on the first of the month in the calendar's own
        // time zone.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        clearHours(calendar);
    }


    /**
     * @return hours and minutes of the given seconds:
     * 0 saniye -> "00:00"
     * 300 saniye -> "00:05"
     * 3900 saniye -> "01:05"
     */
    public static String formatHoursMinutes(float secondsF) {
        if (secondsF == 0)
            return "00:00";

        int total_seconds = Math.round(secondsF);
        // Leftover seconds are dropped: 3900 gives 1 hour 5 minutes, "01:05", and 59 seconds gives
        // "00:00". Hours are not capped, so 100 hours print three digits.
        int hour = total_seconds / 3600;
        int min = total_seconds % 3600 / 60;
        if (hour > 0)
            return String.format(Locale.ROOT, "%02d:%02d",
                    hour,
                    min);
        else if (min > 0) {
            return String.format(Locale.ROOT, "00:%02d", min);
        } else
            return "00:00";
    }

    /**
     * @return 0 saniye -> "00:00"
     * 53.4 saniye -> "00:53"
     * 65 saniye -> "01:05"
     */
    public static String formatMinutesSeconds(float secondsF) {
        if (secondsF == 0)
            return "00:00";

        int total_seconds = Math.round(secondsF);
        // Minutes are not capped at 59, so 3700 seconds gives "61:40".
        int min = total_seconds / 60;
        int sec = total_seconds % 60;
        if (min > 0)
            return String.format(Locale.ROOT, "%02d:%02d",
                    min,
                    sec);
        else {
            return String.format(Locale.ROOT, "00:%02d", sec);
        }
    }

    /**
     * @return 0 saniye ->  00:00:00
     */
    public static String formatHoursMinutesSeconds(int secondsF) {
        if (secondsF == 0)
            return "00:00:00";

        int total_seconds = secondsF;
        // Example: 3725 gives 1 hour, 2 minutes, 5 seconds, "01:02:05"; every branch zero-pads to
        // the same shape.
        int hour = total_seconds / 3600;
        int min = total_seconds % 3600 / 60;
        int sec = total_seconds % 60;
        if (hour > 0)
            return String.format(Locale.ROOT, "%02d:%02d:%02d",
                    hour,
                    min,
                    sec);
        else if (min > 0)
            return String.format(Locale.ROOT, "00:%02d:%02d",
                    min,
                    sec);
        else
            return String.format(Locale.ROOT, "00:00:%02d",
                    sec);
    }

    /**
     * @return 0 saniye ->  00:00
     *         1 saniye -> 00:01
     *         10 saniye -> 00:10
     *         60 saniye -> 1:00
     *         3600 saniye -> 1:00:00
     */
    public static String formatHmsClock(float secondsF) {
        if (secondsF == 0)
            return "00:00";

        // The leading field is not padded: 65 gives "1:05" and 3725 gives "1:02:05", while under a
        // minute keeps "00:", e.g. 7 gives "00:07". A value like 0.4 rounds to 0 and prints
        // "00:00".
        int total_seconds = Math.round(secondsF);
        int hour = total_seconds / 3600;
        int min = total_seconds % 3600 / 60;
        int sec = total_seconds % 60;
        if (hour > 0)
            return String.format(Locale.ROOT, "%d:%02d:%02d",
                    hour,
                    min,
                    sec);
        else if (min > 0)
            return String.format(Locale.ROOT, "%d:%02d",
                    min,
                    sec);
        else
            return String.format(Locale.ROOT, "00:%02d",
                    sec);
    }

    public static String formatDurationText(int secondsF, String hr, String min) {
        if (secondsF == 0)
            return "0 " + min;

        // Seconds are dropped: 3900 gives "1 hr 5 min" and 7200 gives "2 hr" for labels "hr" and
        // "min", while 1 to 59 seconds give an empty string.
        int hours = secondsF / 3600; //since both are ints, you get an int
        int minutes = secondsF % 3600 / 60;
        String minStr = minutes > 0 ? minutes + " " + min : "";
        return hours > 0 ? hours + " " + hr + (minStr.isEmpty() ? "" : " ") + minStr : minStr;
    }

    public static String formatIsoDate(Date date) {
        // Uses the shared default-locale "yyyy-MM-dd" format in the default time zone.
        return isoDateFormat.format(date);
    }

}
