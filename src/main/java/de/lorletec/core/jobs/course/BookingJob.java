/*
 * Loads bookings through CourseService.getBookingsForCourse and returns them either as a flat list
 * or grouped by booking target. compute picks one of three query paths from BookingJobParams:
 * schedules first, then the comma-separated courseIds, then the single courseId with a date
 * window. Each path builds "$gte"/"$lt" query strings with the same SimpleDateFormat and passes
 * the params' paging, password and groupId through unchanged. Fetched lists are filtered in place
 * by filterBookings or filterByDayOfWeek, which remove entries through their iterators. When a
 * grouped path finds nothing, it clears publishResult and returns null.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import app.callback.ValueCallback2;
import app.feed.EventDateUtils;
import app.message.ResultGuard;
import app.util2.TimeFormat;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import static app.util2.CollectionUtils.addToMultiMap;
import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyMap;
import static app.util2.EmptyChecks.isEmptyString;
import static app.util2.TextHelper.joinCommaList;

public class BookingJob extends AuthenticatedJob<BookingJob.BookingJobResult> {

    /**
     * Set by BookingJobInjector.injectService; compute calls it without a null check, so it must
     * be injected before the job runs.
     */
    CourseService api;

    public BookingJob(BookingJobParams params) {
        super(params);
    }

    public static BookingJobParams newParams(String evtId) {
        return new BookingJobParams(evtId);
    }

    @Override
    protected ResultGuard<BookingJobResult> createEvent() {
        // Builds the guard for this job's eventId and copies startMinute and skipDate from the
        // params onto it.
        BookingSetupJob evt = new BookingSetupJob(eventId);
        evt.startMinute = ((BookingJobParams) jobParams).startMinute;
        evt.skipDate = ((BookingJobParams) jobParams).skipDate;
        return evt;
    }

    @Override
    protected BookingJobResult compute() {
        BookingJobParams params = (BookingJobParams) jobParams;

        SimpleDateFormat sdf = TimeFormat.createUtcIsoSecondsFormat();

        // Combines a $null term with $gte set to the current instant formatted by sdf; this string
        // is sent as the third query argument on all three paths.
        String fromDate = String.format("$null,$gte:%s", sdf.format(DateTime.now().toDate()));

        // Order matters: non-empty schedules win over courseIds, and either one wins over
        // courseId, so once schedules are set the other course fields have no effect.
        if (!isEmptyCollection(params.schedules)) {
            return loadBookingsBySchedule(params, fromDate, sdf);
        }

        if (!isEmptyString(params.courseIds)) {
            return loadBookingsByDate(params, fromDate, sdf);
        }

        String targetDate;

        // With endDate set, the target is the whole calendar day of endDate and startDate is
        // ignored; e.g. endDate on a Friday at 14:30 gives "$gte:<Friday 00:00>+$lt:<Saturday
        // 00:00>".
        if (params.endDate != null) {
            String startDate = sdf.format(params.endDate.withTimeAtStartOfDay().toDate());
            String endDate = sdf.format(params.endDate.plusDays(1).withTimeAtStartOfDay().toDate());

            targetDate = String.format("$gte:%s+$lt:%s", startDate, endDate);
        } else {
            // Writes the current time back into the params, so a later run with the same params
            // object reuses this first instant instead of a fresh one.
            if(params.startDate == null) {
                params.startDate = DateTime.now();
            }
            targetDate = String.format("$gte:%s", sdf.format(params.startDate.toDate()));
        }

        // Single-course query; the returned list is filtered in place and then wrapped as is, and
        // filterByDayOfWeek leaves an empty list untouched.
        List<Booking> bookings = api.getBookingsForCourse(params.courseId, targetDate, fromDate,
                params.page2, params.pageSize, params.password, params.groupId);

        filterByDayOfWeek(bookings, params.subTargetFilter, params.dayOfWeek);

        return new BookingJobResult(bookings);
    }

    /**
     * Collects the non-empty parent course ids of the schedules into a HashSet and joins them with
     * joinCommaList, so duplicates collapse and the order of ids in the result is not fixed.
     */
    private String joinCourseIds(List<CourseSchedule> schedules) {
        Set<String> ids = new HashSet<>();

        for (CourseSchedule schedule : schedules) {
            if (!isEmptyString(schedule.parent.courseId)) {
                ids.add(schedule.parent.courseId);
            }
        }

        return joinCommaList(ids);
    }

    /**
     * Removes, in place, bookings whose sub_target is in the set that subTargetFilter maps to
     * their target. When dayOfWeek is 1 or more, it also removes bookings dated on another ISO
     * weekday (Monday = 1 in Joda's LocalDate); bookings with a null date are kept.
     */
    private void filterByDayOfWeek(List<Booking> bookings,
                                   Map<String, Set<String>> subTargetFilter,
                                   int dayOfWeek) {
        if (isEmptyCollection(bookings)) {
            return;
        }

        // Zero or negative means no weekday filter: only the sub-target rule runs, with no id
        // filter and no callback.
        if (dayOfWeek <= 0) {
            filterBookings(bookings, subTargetFilter, null, null);
            return;
        }

        Set<String> subTargetSet;

        Iterator<Booking> it = bookings.iterator();
        while (it.hasNext()) {
            Booking b = it.next();

            if (!isEmptyMap(subTargetFilter)) {
                subTargetSet = subTargetFilter.get(b.target);
                if (!isEmptyCollection(subTargetSet) && subTargetSet.contains(b.sub_target)) {
                    it.remove();
                    continue;
                }
            }

            // Example: dayOfWeek 3 keeps a booking dated on a Wednesday and drops one on a
            // Thursday (getDayOfWeek 4).
            if (b.date != null && new LocalDate(b.date).getDayOfWeek() != dayOfWeek) {
                it.remove();
            }
        }
    }

    /**
     * Fetches the bookings for all the given schedules and groups them by target
     */
    private BookingJobResult loadBookingsBySchedule(BookingJobParams params,
                                                    String filter,
                                                    SimpleDateFormat sdf) {
        // Each entry pairs a date query (key) with the comma-joined course ids for that day
        // (value); the call below passes value first and key second, so one request is made per
        // distinct day.
        HashMap<String, String> filters = buildDateCourseFilters(params.schedules, sdf);
        if (isEmptyMap(filters)) {
            // No filter to apply -> not going to load anything
            publishResult = false;
            return null;
        }

        // Shared across all requests, so bookings from different days with the same target end up
        // in one list under that target.
        final Map<String, List<Booking>> bookingMap = new HashMap<>();
        for (Map.Entry<String, String> e : filters.entrySet()) {
            List<Booking> bookings = api.getBookingsForCourse(e.getValue(), e.getKey(), filter,
                    params.page2, params.pageSize, params.password, params.groupId);

            // Only bookings that pass the sub-target filter reach the lambda; bookingIds is not
            // applied on this path.
            filterBookings(bookings, params.subTargetFilter, null,
                    booking -> addToMultiMap(bookingMap, booking.target, booking)
            );
        }

        if (isEmptyMap(bookingMap)) {
            // No bookings to apply -> stopping here
            publishResult = false;
            return null;
        }


        return new BookingJobResult(bookingMap);
    }

    private BookingJobResult loadBookingsByDate(BookingJobParams params,
                                                String filter,
                                                SimpleDateFormat sdf) {
        // Unlike the single-course path, the target-date filter here has only a lower bound at
        // now, so every future booking of the listed courses is requested.
        String dateFilter = sdf.format(DateTime.now().toDate());
        dateFilter = String.format("$gte:%s", dateFilter);

        List<Booking> bookings = api.getBookingsForCourse(
                params.courseIds,
                dateFilter,
                filter,
                params.page2,
                params.pageSize,
                params.password,
                params.groupId
        );

        if (isEmptyCollection(bookings)) {
            // nothing to apply
            publishResult = false;
            return null;
        }

        Map<String, List<Booking>> bookingMap = new HashMap<>();
        // Both filters apply here: a booking is kept only if the bookingIds string contains its
        // _id as text, and the bookings that remain are grouped by target.
        filterBookings(bookings, params.subTargetFilter, params.bookingIds,
                booking -> addToMultiMap(bookingMap, booking.target, booking)
        );

        if (isEmptyMap(bookingMap)) {
            // nothing to apply
            publishResult = false;
            return null;
        }

        return new BookingJobResult(bookingMap);
    }

    /**
     * Walks the list once, removing bookings rejected by the sub-target or id rule and passing
     * each kept booking to callback when it is not null. Removal goes through the list's iterator,
     * so callers see the shortened list and the list must support remove.
     */
    private void filterBookings(List<Booking> bookings,
                                Map<String, Set<String>> subTargetFilter,
                                String bookingIds,
                                ValueCallback2<Booking> callback) {
        if (isEmptyCollection(bookings)) {
            return;
        }

        // Fast path when neither filter is set: nothing is removed and every booking goes to
        // callback.
        if (isEmptyMap(subTargetFilter) && isEmptyString(bookingIds)) {
            if (callback != null) {
                for (Booking b : bookings) {
                    callback.onSuccess(b);
                }
            }
            return;
        }

        Set<String> subTargets;
        Iterator<Booking> it = bookings.iterator();
        while (it.hasNext()) {
            Booking b = it.next();

            // Example: subTargetFilter {"A" -> {"x"}} drops a booking with target A and sub_target
            // x, but keeps one with target A and sub_target y, and any booking whose target has no
            // entry.
            if (subTargetFilter != null) {
                subTargets = subTargetFilter.get(b.target);
                if (!isEmptyCollection(subTargets) && subTargets.contains(b.sub_target)) {
                    it.remove();
                    continue;
                }
            }

            if (!isEmptyString(bookingIds) && !bookingIds.contains(b._id)) {
                it.remove();
                continue;
            }

            if (callback != null) {
                callback.onSuccess(b);
            }
        }
    }

    /**
     * Converts the date from the schedule to a query string for the api.
     * date will be set if schedule is of kind date
     * and filled with a introduced date for recurring events
     */
    public HashMap<String, String> buildDateCourseFilters(List<CourseSchedule> schedules,
                                                          SimpleDateFormat sdf) {
        if (isEmptyCollection(schedules)) {
            return null;
        }

        // Groups schedules by the start of their UTC day: dated holds schedules with a fixed day,
        // and weekday holds recurring ones keyed by the day of their next occurrence.
        HashMap<DateTime, List<CourseSchedule>> dated = new HashMap<>();
        HashMap<DateTime, List<CourseSchedule>> weekday = new HashMap<>();

        DateTime today = null;
        DateTime next;
        DateTime d;

        for (CourseSchedule sch : schedules) {
            // Fixed-date schedule: as a side effect, realDate is set to that day with sch.start
            // applied through EventDateUtils.withTime.
            if (sch.day != null) {
                d = new DateTime(sch.day, DateTimeZone.UTC);
                sch.realDate = EventDateUtils.withTime(d, sch.start).toDate();
                addToMultiMap(dated, d.withTimeAtStartOfDay(), sch);
            } else {
                // The clock is read once, so all recurring schedules in one call are measured
                // against the same instant.
                if (today == null) {
                    today = DateTime.now(DateTimeZone.UTC);
                }

                // Example: now is Wednesday 10:00 UTC. A Monday 09:00 slot first lands on this
                // week's Monday (Joda stays in the Monday-based week), which is past, so a week is
                // added; a Wednesday 11:00 slot stays on today.
                next = EventDateUtils.withTime(today, sch.start)
                        .withDayOfWeek(sch.dayOfWeek);

                if (next.isBefore(today)) {
                    next = next.plusWeeks(1);
                }

                sch.realDate = next.toDate();

                addToMultiMap(weekday, next.withTimeAtStartOfDay(), sch);
            }
        }

        String dt;
        final HashMap<String, String> ret = new HashMap<>();

        // Fixed days get a one-day window "$gte:<day start>+$lt:<next day start>".
        for (Map.Entry<DateTime, List<CourseSchedule>> e : dated.entrySet()) {
            dt = String.format("$gte:%s+$lt:%s",
                    sdf.format(e.getKey().withTimeAtStartOfDay().toDate()),
                    sdf.format(e.getKey().plusDays(1).withTimeAtStartOfDay().toDate()));
            ret.put(dt, joinCourseIds(e.getValue()));
        }

        // Recurring groups get only a lower bound at the start of the occurrence day; their keys
        // lack "+$lt", so they cannot collide with dated keys.
        for (Map.Entry<DateTime, List<CourseSchedule>> e : weekday.entrySet()) {
            dt = String.format("$gte:%s", sdf.format(e.getKey().toDate()));
            ret.put(dt, joinCourseIds(e.getValue()));
        }

        return ret;
    }

    /**
     * Fluent builder for the job; password and groupId are inherited from JobParamsBuilder and
     * forwarded untouched to every service call.
     */
    public static class BookingJobParams extends JobParamsBuilder {
        public String courseId;
        public String courseIds; // comma separated course ids
        public String bookingIds; // limits the results to the booking ids defined
        public List<CourseSchedule> schedules;

        private int startMinute;
        private DateTime startDate;
        private DateTime endDate;
        private int dayOfWeek;

        private Map<String, Set<String>> subTargetFilter;
        public Integer page2, pageSize;

        private boolean skipDate;

        public BookingJobParams(String evtId) {
            super(evtId);
            // Defaults: password holds a fixed comma-separated list of names and groupId is
            // "date"; both are sent with every query.
            this.password = "date,target,sub_target," +
                    "total_tickets,reserved_tickets,waiting_list_count,sold_tickets," +
                    "tickets,tickets,waiting_lists,available_from,available_to," +
                    "magicline_class_slot_id,poi_id";
            this.groupId = "date";
            // Both paging values start at 1; setPage2 and setPageSize replace them, storing null
            // as given.
            this.page2 = this.pageSize = 1;
        }

        public BookingJobParams setBookingIds(String bookingIds) {
            this.bookingIds = bookingIds;
            return this;
        }

        @Override
        public BookingJob createJob() {
            return new BookingJob(this);
        }

        public BookingJobParams setCourseId(String courseId) {
            this.courseId = courseId;
            return this;
        }

        public BookingJobParams setCourseIds(Set<String> ids) {
            // A null set leaves any earlier courseIds untouched; an empty set still goes through
            // joinCommaList.
            if (ids == null) return this;

            this.courseIds = joinCommaList(ids);
            return this;
        }

        /**
         * Stores the string as is, replacing whatever setCourseIds produced.
         */
        public BookingJobParams setCourseIdFilter(String courseIdFilter) {
            this.courseIds = courseIdFilter;
            return this;
        }

        public BookingJobParams setSubTargetFilter(Map<String, Set<String>> subTargetFilter) {
            this.subTargetFilter = subTargetFilter;
            return this;
        }

        public BookingJobParams setPage2(Integer page2) {
            this.page2 = page2;
            return this;
        }

        public BookingJobParams setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public BookingJobParams setSchedules(List<CourseSchedule> schedules) {
            this.schedules = schedules;
            return this;
        }

        public BookingJobParams skipDateFilter() {
            this.skipDate = true;
            return this;
        }
    }

    /**
     * Exactly one field is filled: bookings by the single-course path, or bookingsByKey, keyed by
     * booking target, by the schedule and courseIds paths.
     */
    public static class BookingJobResult {
        public List<Booking> bookings;
        public Map<String, List<Booking>> bookingsByKey;

        public BookingJobResult(List<Booking> b) {
            this.bookings = b;
        }

        public BookingJobResult(Map<String, List<Booking>> bookingMap) {
            this.bookingsByKey = bookingMap;
        }
    }

    /**
     * Guard returned by createEvent, carrying skipDate and startMinute from the params.
     */
    public static class BookingSetupJob extends ResultGuard<BookingJobResult> {

        public boolean skipDate;
        public int startMinute;

        BookingSetupJob(String evtId) {
            super(evtId);
        }
    }
}
