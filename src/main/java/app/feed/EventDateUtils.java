/*
 * Formats dates, times and ranges for news and event items using fixed SimpleDateFormat patterns,
 * TimeFormat helpers and Joda-Time. Where EmptyChecks.isNullOrEpoch is used, a null or epoch date
 * counts as absent and gives an empty string. formatEventDates builds the date text from a News
 * item's list of NewsEvent entries. formatEventDate uses the item's date interval and falls back
 * to single dates. The other helpers cover publish windows, countdown periods and "HH:mm" strings.
 */
package app.feed;

import android.content.res.Resources;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.news.EventDateInterval;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.news.NewsEvent;
import de.lorletec.core.db.model.NewsSimple;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import app.util2.EmptyChecks;
import app.util2.TimeFormat;
import app.feed.DateFormatter;

public class EventDateUtils {

    /**
     * The patterns take the default locale at class load, so month abbreviations follow that
     * language.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());


    public static String formatDate(Date date) {
        if (EmptyChecks.isNullOrEpoch(date)) {
            return "";
        }
        return dateFormat.format(date);
    }

    public static String formatDateTime(Date date) {
        // Unlike formatDate, only null counts as absent here; an epoch date is still formatted.
        return date != null ? TimeFormat.dotDateFormat.format(date) : "";
    }

    public static String[] weekdayNames(Resources resources) {
        // The array has size 8 so that the Calendar day constants, SUNDAY = 1 through SATURDAY =
        // 7, work as direct indexes; slot 0 stays null.
        String[] names = new String[8];
        names[Calendar.SUNDAY] = resources.getString(R.string.sun);
        names[Calendar.MONDAY] = resources.getString(R.string.mon);
        names[Calendar.TUESDAY] = resources.getString(R.string.tue);
        names[Calendar.WEDNESDAY] = resources.getString(R.string.wed);
        names[Calendar.THURSDAY] = resources.getString(R.string.thu);
        names[Calendar.FRIDAY] = resources.getString(R.string.fri);
        names[Calendar.SATURDAY] = resources.getString(R.string.sat);
        return names;
    }



    public static String formatTime(Date date) {
        if (EmptyChecks.isNullOrEpoch(date)) {
            return "";
        }
        return timeFormat.format(date);
    }


    public static String formatEventDates(NewsSimple out, News event, SimpleDateFormat dateFormat, StringBuilder plainText, StringBuilder pricedText) {
        // A null format falls back to TimeFormat.dateTimeFormat. Builders passed in by the caller
        // are cleared and refilled, so the caller can read them afterwards; null ones are replaced
        // by local builders.
        if (dateFormat == null) {
            dateFormat = TimeFormat.dateTimeFormat;
        }
        if (plainText == null) {
            plainText = new StringBuilder();
        } else {
            plainText.setLength(0);
        }

        // pricedText is filled only for several events and also carries prices. Two events give
        // "A - B (p)\nC - D" in pricedText and "A - B\nC - D" in plainText.
        boolean multiEv = event.events.size() > 1;
        if (pricedText == null) {
            pricedText = new StringBuilder();
        } else {
            pricedText.setLength(0);
        }
        // Each event line begins with a newline, which the later substring(1) calls strip from the
        // front. An event with only an end date gets no dash, and one with neither date adds an
        // empty line.
        for (NewsEvent ev : event.events) {
            plainText.append("\n");
            if (multiEv) {
                pricedText.append("\n");
            }
            if (!EmptyChecks.isNullOrEpoch(ev.start)) {
                String start = dateFormat.format(ev.start);
                plainText.append(start);
                if (multiEv) {
                    pricedText.append(start);
                }
            }
            if (!EmptyChecks.isNullOrEpoch(ev.end)) {
                String end = dateFormat.format(ev.end);
                plainText.append(EmptyChecks.isNullOrEpoch(ev.start) ? "" : " - ").append(end);
                if (multiEv) {
                    pricedText.append(EmptyChecks.isNullOrEpoch(ev.start) ? "" : " - ").append(end);
                }
            }
            if (multiEv && !EmptyChecks.isEmptyString(ev.price_str)) {
                pricedText.append(" (").append(ev.price_str).append(")");
            }
        }
        // events must not be empty: with none, plainText stays empty and substring(1) throws
        // StringIndexOutOfBoundsException. With a single event, dateStart is empty and the plain
        // text is returned.
        String dateStart = multiEv ? pricedText.substring(1) : "";
            if (out != null) {
            out.dateStart = dateStart;
            out.date = plainText.substring(1);

        }
        return multiEv ? dateStart : plainText.substring(1);
    }


    public static String formatEventDate(News event, DateFormatter dateFormatter, boolean splitDate, SimpleDateFormat dateTimeFormat) {
        EventDateInterval datesInterval = event.getEventDateInterval();
        // With splitDate, every date goes through formatDateWithFallback with dateTimeFormat. If
        // the interval is incomplete and there is neither an event date nor a created date,
        // control falls through to the code below, which returns an empty string.
        if (splitDate) {
            if (datesInterval == null || datesInterval.getStart() == null || datesInterval.getEnd() == null) {
                if (event.getEventDate() != null) {
                    return TimeFormat.formatDateWithFallback(event.getEventDate(), dateTimeFormat);
                }
                if (event.created != null) {
                    return TimeFormat.formatDateWithFallback(event.created, dateTimeFormat);
                }
            } else {
                // A start that equals its end is printed once, not as "X - X".
                if (datesInterval.getStart().equals(datesInterval.getEnd())) {
                    return TimeFormat.formatDateWithFallback(datesInterval.getStart(), dateTimeFormat);
                }
                return TimeFormat.formatDateWithFallback(datesInterval.getStart(), dateTimeFormat) + " - " + TimeFormat.formatDateWithFallback(datesInterval.getEnd(), dateTimeFormat);
            }
        }

        // Here a given dateFormatter takes priority for the single-date fallbacks. A complete
        // interval always uses TimeFormat.formatDateTime and ignores both dateFormatter and
        // dateTimeFormat.
        if (datesInterval == null || datesInterval.getStart() == null || datesInterval.getEnd() == null) {
            if (event.getEventDate() != null) {
                if (dateFormatter != null) {
                    return dateFormatter.format(event.getEventDate());
                }
                return TimeFormat.formatDateWithFallback(event.getEventDate(), dateTimeFormat);
            }
            if (event.created != null) {
                if (dateFormatter != null) {
                    return dateFormatter.format(event.created);
                }
                return TimeFormat.formatDateWithFallback(event.created, dateTimeFormat);
            }
            return "";
        }
        if (datesInterval.getStart().equals(datesInterval.getEnd())) {
            return TimeFormat.formatDateTime(datesInterval.getStart());
        }
        return TimeFormat.formatDateTime(datesInterval.getStart()) + " - " + TimeFormat.formatDateTime(datesInterval.getEnd());
    }


    public static String formatDateWithText(Date date, String additionalText) {
        DateTime dt = new DateTime(date);
        // Produces the date as "dd.MM.yyyy" followed by a comma, a space and the text as given; a
        // null date is taken as the current instant, as Joda's DateTime does for null.
        return String.format("%s, %s", dt.toString("dd.MM.yyyy"), additionalText);
    }

    public static String formatPublishRange(News.PublishSettings pub) {
        // The LocalDate comparison uses the default time zone; a window that begins today gives
        // "Today" plus formatTimeRange.
        LocalDate begin = LocalDate.fromDateFields(pub.begin);
        boolean today = LocalDate.now().isEqual(begin);
        if (today) {
            return "Today " + formatTimeRange(pub);
        }
        // A window within one day shows one date; otherwise it shows both dates. In both cases the
        // raw start and stop strings follow.
        if (begin.equals(LocalDate.fromDateFields(pub.end))) {
            return String.format("%s, %s - %s", new DateTime(pub.begin).toString("dd.MM.yyyy"), pub.start, pub.stop);
        }
        return String.format("%s - %s, %s - %s", new DateTime(pub.begin).toString("dd.MM.yyyy"), new DateTime(pub.end).toString("dd.MM.yyyy"), pub.start, pub.stop);
    }


    public static String formatDateRange(Date begin, Date end) {
        // Equal bounds, or a missing bound, reduce to the one known date; if both are null the
        // result is empty.
        if (begin == null || end == null || begin.equals(end)) {
            if (begin != null) {
                return formatDateTime(begin);
            } else if (end != null) {
                return formatDateTime(end);
            }
            return "";
        }

        return formatDateTime(begin) + " - " + formatDateTime(end);
    }

    /**
     * The period runs from now to date in days, hours and minutes only: 26.5 hours ahead gives 1
     * day, 2 hours and 30 minutes. A past date gives negative fields.
     */
    public static Period periodUntil(Date date) {
        DateTime dt = new DateTime(date);
        DateTime now = new DateTime();
        return new Period(now, dt, PeriodType.forFields(new DurationFieldType[]{
                DurationFieldType.days(), DurationFieldType.hours(), DurationFieldType.minutes()}));
    }

    /**
     * Reads the part before the first colon, so "07:30" gives 7; null, empty or non-numeric input
     * gives 0.
     */
    public static int parseHour(String time) {
        try {
            return Integer.parseInt(time.split(":")[0]);
        } catch (Exception ignore) {
        }
        return 0;
    }


    /**
     * "18:45" sets 18:45:00.000 on dt's day. Input that is null, has no minute part or is out of
     * range leaves dt unchanged.
     */
    public static DateTime withTime(DateTime dt, String time) {
        try {
            String[] parts = time.split(":");
            return dt.withHourOfDay(Integer.parseInt(parts[0])).withMinuteOfHour(Integer.parseInt(parts[1]))
                    .withSecondOfMinute(0).withMillisOfSecond(0);
        } catch (Exception ignore) {
        }
        return dt;
    }


    /**
     * Joins whichever of start and stop are present; a null pub or two null strings give an empty
     * string.
     */
    public static String formatTimeRange(News.PublishSettings pub) {
        if (pub != null) {
            String fromStr = pub.start;
            String untilStr = pub.stop;
            if (fromStr != null && untilStr != null) {
                return fromStr + " - " + untilStr;
            } else if (fromStr != null) {
                return fromStr;
            } else if (untilStr != null) {
                return untilStr;
            }

        }
        return "";
    }


}
