/*
 * Loads courses for a poi or a profile and indexes their slots into a ScheduleIndex. For each
 * course, compute first keeps holiday entries that are still ahead, then passes its seven weekday
 * lists to buildCourseSchedules. That method drops hidden and cancelled slots and swaps in
 * replacement instructors. Hidden slot uids are gathered in index.relatedCourses and, after
 * sorting, attached to the remaining schedules of the same course as disabledSlots. If any holiday
 * entry is kept, holidays go into a date-sorted map; otherwise each weekly item gets its next
 * concrete realDate.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.api.modelnoproguard.courses.HoursSchedule;
import de.lorletec.api.modelnoproguard.courses.Schedule;
import de.lorletec.api.modelnoproguard.courses.ScheduleHoliday;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.callback.UserSettings2;
import app.feed.EventDateUtils;
import app.feed.ImageUtils;
import app.message.ResultGuard;
import app.model.ScheduleIndex;
import app.util2.CollectionUtils;
import app.util2.TimeFormat;
import layout.Dimensions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;

import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyMap;
import static app.util2.EmptyChecks.isEmptySparseArray;

public class CourseScheduleJob extends AuthenticatedJob<ScheduleIndex> {

    /**
     * Injected by CourseScheduleJobInjector; compute calls it first, so it must be set before the
     * job runs.
     */
    CourseApi courseService;

    UserSettings2 settings;

    public CourseScheduleJob(CourseScheduleJobParams params) {
        super(params);
    }

    public static CourseScheduleJobParams newParams(String eventId) {
        return new CourseScheduleJobParams(eventId);
    }

    @Override
    protected ResultGuard<ScheduleIndex> createEvent() {
        return new app.request3.IdKeyedRequest(page, eventId);
    }

    @Override
    protected ScheduleIndex compute() {
        CourseScheduleJobParams params = (CourseScheduleJobParams) jobParams;
        List<Course> list;
        // Both queries use the params' page and limit, which default to 1 and 1000.
        if (params.byPoi) {
            list = courseService.getCoursesForPoi(params.country, params.visibility, params.hiddenFilter, params.page, params.limit).data;
        } else {
            list = courseService.getCoursesForProfile(params.country, params.visibility, params.page, params.limit).data;
        }
        // A null data list ends the job with a null result before any index is built.
        if (list == null) {
            return null;
        }

        ScheduleIndex index = new ScheduleIndex();
        // Today
        Calendar today = Calendar.getInstance();
        // Day of week starting with monday = 1
        int dow = TimeFormat.getIsoDayOfWeek(today);
        // One week ahead
        today.add(Calendar.WEEK_OF_YEAR, 1);
        TimeFormat.clearHours(today);

        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // hour is read before clearHours, so it keeps the current hour while datesStart becomes
        // midnight today in the default zone.
        TimeFormat.clearHours(now);
        Date datesStart = now.getTime();

        Dimensions dim = ImageUtils.makeScaledSizeForResources(getApplicationContext().getResources());

        ArrayList<CourseSchedule> holidaySchedule = null;

        for (Course c : list) {

            HoursSchedule schedule = c.getSchedule();

            CourseSchedule cs = null;
            if (!isEmptyCollection(c.holiday_schedule)) {
                for (ScheduleHoliday h : c.holiday_schedule) {
                    // Holiday entries dated today or later are kept; one dated exactly at today's
                    // midnight is dropped once the current hour is greater than
                    // TimeFormat.parseCachedDuration(h.start).
                    if (h.date == null) continue;
                    if (h.date.before(datesStart)) continue;
                    if (h.date.equals(datesStart) && hour > TimeFormat.parseCachedDuration(h.start)) continue;
                    if (holidaySchedule == null) {
                        holidaySchedule = new ArrayList<>();
                    }

                    // Create course schedule only if needed
                    cs = new CourseSchedule(c, false, dim);
                    holidaySchedule.add(new CourseSchedule(cs, h));
                }
            }

            // Courses without a weekly schedule still contribute the holiday entries collected
            // above.
            if (schedule == null || schedule.isEmpty()) {
                continue;
            }

            // Create course schedule only if needed
            cs = cs != null ? cs : new CourseSchedule(c, false, dim);

            // i runs 0..6 and is passed as ISO weekday i + 1, so getDay(0) is treated as Monday;
            // buildCourseSchedules returns null for an empty day.
            for (int i = 0; i < 7; i++) {
                List<Schedule> day = schedule.getDay(i);
                ArrayList<CourseSchedule> schedules = buildCourseSchedules(cs, day, i + 1, dow, index);
                index.addSchedules(i, schedules);
            }
        }

        // A single kept holiday for any course switches the whole result to the date map, and the
        // realDate pass below is then skipped for all weekly items.
        if (holidaySchedule != null) {
            // sorted by date
            index.schedulesByDate = new TreeMap<>();
            for (CourseSchedule cs : holidaySchedule) {
                CollectionUtils.addToMultiMap(index.schedulesByDate, cs.day, cs);
            }
        } else {
            // no holiday scheduling found, applying real date to the items
            if (!isEmptySparseArray(index.schedulesById)) {
                DateTime today2 = DateTime.now(DateTimeZone.UTC);
                for (int i = 0; i < index.schedulesById.size(); i++) {
                    for (CourseSchedule sch : index.schedulesById.valueAt(i)) {
                        // Same next-occurrence rule as BookingJob.buildDateCourseFilters: the
                        // slot's start time on its weekday in the current UTC week, moved a week
                        // ahead if already past; today2 is read once for all items.
                        DateTime next = EventDateUtils.withTime(today2, sch.start).withDayOfWeek(sch.dayOfWeek);

                        if (next.isBefore(today2)) {
                            next = next.plusWeeks(1);
                        }

                        sch.realDate = next.toDate();
                    }
                }
            }
        }

        index.sortSchedules();

        // relatedCourses is filled only by buildCourseSchedules while hiding slots, so this step
        // must come after the weekday loop.
        if (!isEmptyMap(index.relatedCourses) && !isEmptySparseArray(index.schedulesById)) {
            // assign disabled schedules
            for (int i = 0; i < index.schedulesById.size(); i++) {
                final List<CourseSchedule> schedules = index.schedulesById.valueAt(i);
                if (isEmptyCollection(schedules)) continue;
                for (CourseSchedule s : schedules) {

                    String cId = s.getCourseId();
                    Set<String> sch = index.relatedCourses.get(cId);

                    if (!isEmptyCollection(sch)) {
                        // Each schedule of a course with hidden slots gets an immutable one-entry
                        // map from its course id to the uids of those slots; all schedules of that
                        // course share the same set.
                        s.disabledSlots = Collections.singletonMap(cId, sch);
                    }
                }
            }
        }

        return index;
    }

    /**
     * dayOfWeek is the target ISO weekday and today is today's. If dayOfWeek < today, next week's
     * date is used; if they are equal, today is used even if its time has passed. Returns the
     * start of day in the default zone. Values outside 1..6 fall to Sunday.
     */
    private Date getNextWeekdayDate(int dayOfWeek, int today) {
        // Day already passed this week -> use next week
        DateTime dateTime = DateTime.now();
        if (dayOfWeek < today) {
            // Example: today is Thursday (4) and dayOfWeek is Tuesday (2): a week is added, and
            // withDayOfWeek then moves back within that Monday-based week to next week's Tuesday.
            dateTime = dateTime.withFieldAdded(DurationFieldType.weeks(), 1);
        }
        switch (dayOfWeek) {
            // Days start with monday == 1
            case DateTimeConstants.MONDAY:
                return dateTime.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.TUESDAY:
                return dateTime.withDayOfWeek(DateTimeConstants.TUESDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.WEDNESDAY:
                return dateTime.withDayOfWeek(DateTimeConstants.WEDNESDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.THURSDAY:
                return dateTime.withDayOfWeek(DateTimeConstants.THURSDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.FRIDAY:
                return dateTime.withDayOfWeek(DateTimeConstants.FRIDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.SATURDAY:
                return dateTime.withDayOfWeek(DateTimeConstants.SATURDAY).withTimeAtStartOfDay().toDate();
            default:
                return dateTime.withDayOfWeek(DateTimeConstants.SUNDAY).withTimeAtStartOfDay().toDate();
        }
    }

    /**
     * Turns one weekday's Schedule list into CourseSchedule items for course c. The input list is
     * changed in place: hidden and cancelled slots are removed through the iterator, and a
     * replacement instructor is written into the Schedule. Returns null for an empty list,
     * otherwise a list that may be empty.
     */
    private ArrayList<CourseSchedule> buildCourseSchedules(CourseSchedule c, List<Schedule> list, int dayOfWeek, int nowDow, ScheduleIndex index) {
        if (isEmptyCollection(list)) {
            return null;
        }
        ArrayList<CourseSchedule> result = new ArrayList<>();
        Iterator<Schedule> it = list.iterator();
        while (it.hasNext()) {
            Schedule sc = it.next();
            if (sc.is_hidden) {
                // Mark related courseIds
                if (index.relatedCourses == null) {
                    index.relatedCourses = new HashMap<>();
                }
                // Uids are collected per course id so compute can later mark them as disabledSlots
                // on that course's visible schedules.
                Set<String> disabled = index.relatedCourses.get(c.courseId);
                if (disabled == null) {
                    disabled = new HashSet<>();
                    index.relatedCourses.put(c.courseId, disabled);
                }
                disabled.add(sc.uid);
                it.remove();
                continue;
            }
            // Check for cancellations
            boolean skip = false;
            Date nextCourseDate = null;
            if (!isEmptyCollection(sc.cancellation_dates)) {
                // Get next date
                nextCourseDate = getNextWeekdayDate(dayOfWeek, nowDow);
                for (Date cancelDate : sc.cancellation_dates) {
                    if (cancelDate == null) {
                        continue;
                    }
                    Calendar cancelDay = Calendar.getInstance();
                    cancelDay.setTime(cancelDate);
                    TimeFormat.clearHours(cancelDay);
                    // Both sides are midnight in the default zone, so a cancellation at any time
                    // on the next occurrence's calendar day removes the slot; cancellations in
                    // other weeks have no effect.
                    if (cancelDay.getTime().equals(nextCourseDate)) {
                        it.remove();
                        skip = true;
                        break;
                    }
                }
            }
            if (skip) {
                continue;
            }
            // Check for replacements
            if (sc.replacement_date != null) {
                if (nextCourseDate == null) {
                    nextCourseDate = getNextWeekdayDate(dayOfWeek, nowDow);
                }
                Calendar replacement = Calendar.getInstance();
                replacement.setTime(sc.replacement_date);
                TimeFormat.clearHours(replacement);
                // The instructor is swapped only when the replacement date falls on the next
                // occurrence's day; otherwise the slot keeps its own instructor.
                if (replacement.getTime().equals(nextCourseDate)) {
                    if (sc.replacement_instructor != null) {
                        //swap original instructor with replacement_instructor
                        sc.instructor_profile = sc.replacement_instructor;
                    }
                }
            }
            // Built from the possibly updated Schedule, so an instructor swap above shows in the
            // result.
            result.add(new CourseSchedule(c, sc, dayOfWeek));
        }
        return result;
    }

    public static class CourseScheduleJobParams extends JobParamsBuilder {

        public String visibility;
        // if true the schedule is taken from the poi otherwise from the profile
        public boolean byPoi = true;
        // only used if byPoi
        public Boolean hiddenFilter;

        public CourseScheduleJobParams(String evtId) {
            super(evtId);
            // Defaults sent with both course queries unless changed on the inherited fields.
            page = 1;
            limit = 1000;
        }

        @Override
        public CourseScheduleJob createJob() {
            return new CourseScheduleJob(this);
        }

        public CourseScheduleJobParams setHiddenFilter(Boolean hiddenFilter) {
            this.hiddenFilter = hiddenFilter;
            return this;
        }

        public CourseScheduleJobParams setByPoi(Boolean val) {
            byPoi = val;
            return this;
        }

        public CourseScheduleJobParams setVisibility(boolean hiddenCourses) {
            // The resulting string is passed unchanged as the visibility argument to both course
            // queries.
            this.visibility = hiddenCourses ? "hidden" : "show";
            return this;
        }
    }
}
