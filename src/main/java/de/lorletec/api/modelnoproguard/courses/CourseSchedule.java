/*
 * Holds the display data for a course, or for one slot or holiday of it. A top-level entry is
 * built from a Course and can fill a per-day map of its Schedule lists. Child entries are built
 * from a parent plus one Schedule or ScheduleHoliday. Building one from a non-hidden Schedule also
 * adds that Schedule to the parent's day list, so the parent collects its children's slots.
 * Bookings are merged by id, sorted by date once, and read for booking state and availability.
 * Most fields also go through a Parcel via the Parcelable companion, whose field order must be
 * kept in step when fields change.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.util.SparseArray;

import app.availability.Availability;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;
import de.lorletec.model.common.Image;
import layout.Dimensions;
import app.util2.CdnUrlBuilder;
import app.util2.EmptyChecks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcel;

/**
 * This is a little helper object, that handles schedule of the course
 * for further displaying
 */
@Parcel
public class CourseSchedule {

    /**
     * Set only by the Schedule constructor, for schedules that are not hidden; other entries keep
     * 0.
     */
    public int dayOfWeek;

    /**
     * Schedules grouped by day key; fillSchedule uses keys 1 to 7, and child constructors use the
     * dayOfWeek they are given.
     */
    public SparseArray<List<Schedule>> schedule;

    public List<ScheduleHoliday> holidays;

    /**
     * Filled only by the holiday constructor, from the holiday's date.
     */
    public Date day;

    public Date realDate;

    public String dateStr;

    /**
     * Parent schedule; null unless this entry was built from one of the parent's
     * schedules or holidays.
     */
    public CourseSchedule parent;

    /** the id of the schedule or holiday entry this item was built from */
    public String uid;

    public String poiId;
    public String courseId;

    public String title;
    public String description;

    public String location;

    public String instructorName;
    public String instructorId;
    public String instructorAvatarUrl;
    public String instructorAvatarCloudId;
    public String instructorAvatarCloudName;
    public int instructorAvatarW;
    public int instructorAvatarH;

    public String start;
    public String stop;

    public float avgRate;
    public int rateCount;
    public boolean isRated;

    public int likeCount;
    public boolean isLiked;
    public boolean isShared;

    public Image thumb;
    public Image video;
    public int commentCount;
    public int shareCount;
    public Map<String, Set<String>> disabledSlots;

    /**
     * Null until addUpdateBookings first runs; fullyBooked and getMaxAvailability iterate it
     * directly and so need it set.
     */
    public List<Booking> bookings;
    /**
     * Guard for sortBookings; it is not written to a parcel, so a rebuilt object starts with
     * false.
     */
    public boolean sorted;

    public boolean enable_waiting_list;

    public boolean listItemExpanded;

    /**
     * Weekday index i from the HoursSchedule is stored under key i+1, so getDay(0) ends up at key
     * 1 and getDay(6) at key 7.
     */
    private void fillSchedule(Course c) {
        HoursSchedule hs = c.getSchedule();
        if (hs == null)
            return;

        for (int i=0; i < 7; i++) {
            List<Schedule> sl = hs.getDay(i);
            setCourseSchedule(sl, i+1);
        }
    }

    /**
     * Lists that EmptyChecks reports as empty are skipped. The first list for a day is stored as
     * given, not copied, so a later list for that day is added into that same list object.
     */
    private void setCourseSchedule(List<Schedule> sl, int day) {
        if (EmptyChecks.isEmptyCollection(sl))
            return;
        if (schedule == null) {
            schedule = new SparseArray<>();
            schedule.put(day, sl);
        } else {
            List<Schedule> s = schedule.get(day);
            if (s == null) {
                schedule.put(day, sl);
            } else {
                s.addAll(sl);
            }
        }
    }


    /**
     * This action adds a list of new bookings to the course
     *
     * @param newBookings - new bookings
     * @param update - update existing bookings with the same id instead of adding them again
     */
    public void addUpdateBookings(List<Booking> newBookings, boolean update) {
        // On the first call the update flag has no effect; the bookings list is a new copy of the
        // incoming one.
        if (bookings == null) {
            bookings = new ArrayList<>(newBookings);
            return;
        }

        // Without update, every incoming booking is appended, even if one with the same _id is
        // already there.
        if (!update) {
            bookings.addAll(newBookings);
            return;
        }

        // Each incoming booking is matched by _id against the list as it grows. If the new list
        // holds ids A, A, the first A is appended and the second updates it.
        for (Booking b : newBookings) {
            boolean found = false;
            for (Booking existing : bookings) {
                if (existing._id.equals(b._id)) {
                    existing.update(b, true);
                    found = true;
                    break;
                }
            }
            if (!found)
                bookings.add(b);
        }
    }

    /**
     * Returns <tt>true</tt> only if this schedule entry is fully booked.
     * <p>Works only if bookings is not null.</p>
     */
    public boolean fullyBooked() {
        // With an empty list the loop never runs and the result is true.
        for (Booking b : bookings) {
            if (!b.fullyBooked())
                return false;
        }
        return true;
    }

    public CourseSchedule() {
    }

    /**
     * Constructs a course schedule definition of a course without details.
     */
    public CourseSchedule(Course c, boolean fillSchedule, Dimensions dimensions) {
        this.poiId = c.getPoiId();
        this.courseId = c._id;
        this.title = c.title;
        this.description = c.desc;
        this.isLiked = c.isLiked;
        this.isRated = c.isRated;
        this.isShared = c.isShared;
        this.likeCount = c.likeCount;
        this.rateCount = c.getRateCount();
        this.avgRate = c.getRatingAverage();
        this.shareCount = c.shareCount;
        this.commentCount = c.commentCount;
        // thumb and video are derived for the given dimensions through Image helpers.
        this.thumb = Image.fromUrl(c.getThumb(dimensions));
        this.video = Image.fromMedia(c.getVideo(), dimensions);
        // The holiday list is the Course's own list, not a copy.
        this.holidays = c.holiday_schedule;
        this.enable_waiting_list = c.enable_waiting_list;

        // With fillSchedule false, schedule stays null until child constructors or
        // setCourseSchedule create it.
        if (fillSchedule) {
            fillSchedule(c);
        }
    }

    public CourseSchedule(CourseSchedule parentSchedule, Schedule schedule, int dayOfWeek) {
        this.parent = parentSchedule;
        this.uid = schedule.uid;
        // hidden schedules are not added to the parent's schedule
        if (!schedule.is_hidden) {
            this.enable_waiting_list = parentSchedule.enable_waiting_list;
            // The parent's map and the list for this day are created on first use, so any number
            // of child entries can add their slots under the same day.
            if (parentSchedule.schedule == null) {
                parentSchedule.schedule = new SparseArray<>();
                List<Schedule> schList = new ArrayList<>();
                parentSchedule.schedule.put(dayOfWeek, schList);
                schList.add(schedule);
            }
            else {
                List<Schedule> schList = parentSchedule.schedule.get(dayOfWeek);
                if( schList == null ) {
                    schList = new ArrayList<>();
                    parentSchedule.schedule.put(dayOfWeek, schList);
                }
                schList.add(schedule);
            }
            this.dayOfWeek = dayOfWeek;
            this.start = schedule.start;
            this.stop = schedule.stop;

            this.location = schedule.location;
            // take the instructor details from the schedule's instructor profile
            if (schedule.instructor_profile != null) {
                instructorName = schedule.instructor_profile.getFullName();
                instructorId = schedule.instructor_profile.getProfileId();
                MediaSimple thumb = schedule.instructor_profile.getThumb();
                if (thumb != null) {
                    this.instructorAvatarCloudId = thumb.cloudinary_id;
                    this.instructorAvatarCloudName = thumb.cloudinary_name;
                    // Width and height are cast to int, so any fraction is dropped.
                    this.instructorAvatarW = (int) thumb.width;
                    this.instructorAvatarH = (int)thumb.height;
                }
                // update the schedule object
                schedule.instructorName = instructorName;
                // This writeback to the schedule runs even when the profile has no thumb. In that
                // case the schedule's avatar fields receive null and 0 from this new entry.
                schedule.instructorId = instructorId;
                schedule.instructorAvatarCloudId = instructorAvatarCloudId;
                schedule.instructorAvatarCloudName = instructorAvatarCloudName;
                schedule.instructorAvatarW = instructorAvatarW;
                schedule.instructorAvatarH = instructorAvatarH;
            }
        }
    }

    /**
     * Create a course schedule holiday definition
     */
    public CourseSchedule(CourseSchedule parentSchedule, ScheduleHoliday holiday) {
        this.parent = parentSchedule;
        this.uid = holiday.uid;

        // The parent gets an empty map if it has none, but the holiday is not added to it, and
        // dayOfWeek stays 0.
        if (parentSchedule.schedule == null) {
            parentSchedule.schedule = new SparseArray<>();
        }

        this.start = holiday.start;
        this.stop = holiday.stop;

        this.location = holiday.location;
        this.day = holiday.date;

        if(holiday.instructor != null) {
            this.instructorName = holiday.instructor.getFullName();
            // The id comes from the instructor's _id field, while the Schedule constructor uses
            // getProfileId.
            this.instructorId = holiday.instructor._id;
            MediaSimple thumb = holiday.instructor.getThumb();
            if (thumb != null) {
                this.instructorAvatarCloudId = thumb.cloudinary_id;
                this.instructorAvatarCloudName = thumb.cloudinary_name;
                this.instructorAvatarW = (int) thumb.width;
                this.instructorAvatarH = (int) thumb.height;
            }
        }
    }

    /**
     * Returns the course ID, taken from the parent if there is one.
     */
    public String getCourseId() {
        // Child entries never set courseId themselves, so they take it from the parent. This looks
        // up only one level.
        if (this.parent != null)
            return this.parent.courseId;
        else
            return this.courseId;
    }

    public String getInstructorAvatar(int size) {
        // The URL is built once and cached in instructorAvatarUrl. Later calls return it whatever
        // size they pass, and because that field is parcelled, the cached URL survives a parcel
        // round trip.
        if (instructorAvatarUrl == null && !EmptyChecks.isEmptyString(instructorAvatarCloudId)) {
            instructorAvatarUrl = CdnUrlBuilder.getCachedCroppedUrl(instructorAvatarCloudId, instructorAvatarCloudName, instructorId, instructorAvatarW, instructorAvatarH, size);
        }
        return instructorAvatarUrl;
    }

    public Availability getMaxAvailability() {
        // The result stays notAvailable if bookings is empty or no booking reports better.
        Availability max = Availability.notAvailable;
        for (Booking b : bookings) {
            Availability availability = b.checkAvailability();
            // The first available booking ends the search. Otherwise willBeAvailable from any
            // booking beats notAvailable, so for the states notAvailable, willBeAvailable,
            // notAvailable the result is willBeAvailable.
            if (availability == Availability.available)
                return availability;
            else if (availability == Availability.willBeAvailable)
                max = availability;
        }
        return max;
    }

    public void sortBookings() {
        if (sorted) return;
        // The flag is set before the empty check, so a call made while bookings is null or empty
        // also marks it sorted, and later calls return at once.
        sorted = true;
        if (EmptyChecks.isEmptyCollection(bookings)) return;

        // Sorts in place by ascending booking date.
        Collections.sort(bookings, (lhs, rhs) -> lhs.date.compareTo(rhs.date));
    }

    @Override
    public String toString() {
        // Uses getCourseId, so child entries show their parent's course id next to their own start
        // and stop.
        return this.getCourseId() + " ('" + this.start + "' - '" + this.stop + "')";
    }
}
