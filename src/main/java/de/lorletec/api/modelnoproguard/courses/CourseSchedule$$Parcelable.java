/*
 * Copies a CourseSchedule field by field into an Android Parcel and rebuilds it from one, so the
 * object can travel in an Intent or Bundle. It also writes any nested schedules, holidays and
 * images it holds. write and read walk the same fields in the same order and share an
 * IdentityCollection for one pass. That collection gives each instance an integer key, so an
 * object reached a second time (for example through parent) is stored only as its key. On reading,
 * that key resolves back to the same object. The order of fields is the wire format.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.model.common.Image$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.MapsUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CourseSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.courses.CourseSchedule>
{

    /**
     * The object held by this wrapper; writeToParcel serialises it and getParcel hands it back
     * after createFromParcel has rebuilt it.
     */
    private de.lorletec.api.modelnoproguard.courses.CourseSchedule courseSchedule;

    public CourseSchedule$$Parcelable(de.lorletec.api.modelnoproguard.courses.CourseSchedule courseSchedule) {
        this.courseSchedule = courseSchedule;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no special objects such as file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write means keys are only shared among objects
        // written in this one call.
        write(courseSchedule, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.courses.CourseSchedule courseSchedule, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An instance already in the context is written as its key alone, and nothing else follows
        // it, so read must treat a known key as a complete record.
        int identity = parcelContext.getKey(courseSchedule);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The new key goes first, before any field, because read takes the first int to decide
            // between the cached and the full path.
            parcel .writeInt(parcelContext.put(courseSchedule));
            // From here the sequence of fields must match read exactly; each writeString or
            // writeInt here has a counterpart in the same position there.
            parcel .writeString(courseSchedule.instructorAvatarUrl);
            // Recursing through parent reuses the same context, so a parent shared by many child
            // entries is written once and then only by key.
            write(courseSchedule.parent, parcel, flags, parcelContext);
            parcel .writeString(courseSchedule.instructorAvatarCloudId);
            Image$$Parcelable.write(courseSchedule.thumb, parcel, flags, parcelContext);
            parcel .writeString(courseSchedule.description);
            parcel .writeInt(courseSchedule.instructorAvatarH);
            parcel .writeInt(courseSchedule.likeCount);
            Image$$Parcelable.write(courseSchedule.video, parcel, flags, parcelContext);
            parcel .writeString(courseSchedule.title);
            parcel .writeInt(courseSchedule.shareCount);
            parcel .writeString(courseSchedule.uid);
            // A count of -1 marks a null map and 0 an empty one, so read can restore null and
            // empty as different values; each set inside is marked the same way.
            if (courseSchedule.disabledSlots == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(courseSchedule.disabledSlots.size());
                for (java.util.Map.Entry<java.lang.String, java.util.Set<java.lang.String>> entry : courseSchedule.disabledSlots.entrySet()) {
                    parcel .writeString(entry.getKey());
                    if (entry.getValue() == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(entry.getValue().size());
                        for (java.lang.String value : entry.getValue()) {
                            parcel .writeString(value);
                        }
                    }
                }
            }
            parcel .writeInt(courseSchedule.dayOfWeek);
            parcel .writeInt(courseSchedule.rateCount);
            if (courseSchedule.holidays == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(courseSchedule.holidays.size());
                for (de.lorletec.api.modelnoproguard.courses.ScheduleHoliday holiday : courseSchedule.holidays) {
                    ScheduleHoliday$$Parcelable.write(holiday, parcel, flags, parcelContext);
                }
            }
            parcel .writeString(courseSchedule.poiId);
            parcel .writeString(courseSchedule.courseId);
            // The Date goes through Java serialisation; read casts the result back to Date.
            parcel .writeSerializable(courseSchedule.day);
            parcel .writeString(courseSchedule.instructorName);
            parcel .writeString(courseSchedule.dateStr);
            // Booleans are stored as 1 or 0, and read treats only 1 as true.
            parcel .writeInt(courseSchedule.isRated ? 1 : 0);
            parcel .writeString(courseSchedule.start);
            parcel .writeInt(courseSchedule.isLiked ? 1 : 0);
            parcel .writeString(courseSchedule.instructorAvatarCloudName);
            parcel .writeInt(courseSchedule.commentCount);
            parcel .writeInt(courseSchedule.enable_waiting_list ? 1 : 0);
            if (courseSchedule.schedule == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(courseSchedule.schedule.size());
                // SparseArray indices run in ascending key order, so the keys arrive sorted and
                // read can use append for each day.
                for (int i = 0; i < courseSchedule.schedule.size(); i++) {
                    parcel .writeInt(courseSchedule.schedule.keyAt(i));
                    if (courseSchedule.schedule.valueAt(i) == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(courseSchedule.schedule.valueAt(i).size());
                        for (de.lorletec.api.modelnoproguard.courses.Schedule scheduleItem : courseSchedule.schedule.valueAt(i)) {
                            Schedule$$Parcelable.write(scheduleItem, parcel, flags, parcelContext);
                        }
                    }
                }
            }
            parcel .writeString(courseSchedule.stop);
            // avgRate is the only float; read must take it with readFloat at the same position.
            parcel .writeFloat(courseSchedule.avgRate);
            parcel .writeString(courseSchedule.location);
            parcel .writeInt(courseSchedule.instructorAvatarW);
            parcel .writeInt(courseSchedule.isShared ? 1 : 0);
            parcel .writeString(courseSchedule.instructorId);
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.courses.CourseSchedule getParcel() {
        return courseSchedule;
    }

    /**
     * Android finds this static CREATOR field to rebuild the wrapper from a parcel.
     */
    public static final Parcelable.Creator<CourseSchedule$$Parcelable> CREATOR = new Parcelable.Creator<CourseSchedule$$Parcelable>() {


        @Override
        public CourseSchedule$$Parcelable[] newArray(int size) {
            return new CourseSchedule$$Parcelable[size];
        }

        @Override
        public CourseSchedule$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read starts its own context, matching the one used by writeToParcel.
            return new CourseSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }
    }
    ;

    public static de.lorletec.api.modelnoproguard.courses.CourseSchedule read(Parcel parcel, IdentityCollection parcelContext) {
        // This int is either a key seen earlier in this pass or the key of a new full record that
        // follows.
        int identity = parcel .readInt();
        if (parcelContext.containsKey(identity)) {
            // A key that is only reserved has no finished object behind it, so the record refers
            // to an object still being built and reading stops with an exception.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returning the cached instance keeps shared references shared; two entries with the
            // same parent get one parent object.
            return ((de.lorletec.api.modelnoproguard.courses.CourseSchedule) parcelContext.get(identity));
        } else {
            // The empty instance is stored under the reserved key before any field is read, so a
            // nested record that points back to it can resolve to this object instead of
            // recursing.
            int reservation = parcelContext.reserve();
            de.lorletec.api.modelnoproguard.courses.CourseSchedule courseSchedule;
            courseSchedule = new de.lorletec.api.modelnoproguard.courses.CourseSchedule();
            parcelContext.put(reservation, courseSchedule);
            // The fields are read in the same order that write wrote them; reading one field too
            // many or too few would shift every later value, for example turning likeCount into
            // the video image key.
            courseSchedule.instructorAvatarUrl = parcel .readString();
            courseSchedule.parent = read(parcel, parcelContext);
            courseSchedule.instructorAvatarCloudId = parcel .readString();
            courseSchedule.thumb = Image$$Parcelable.read(parcel, parcelContext);
            courseSchedule.description = parcel .readString();
            courseSchedule.instructorAvatarH = parcel .readInt();
            courseSchedule.likeCount = parcel .readInt();
            courseSchedule.video = Image$$Parcelable.read(parcel, parcelContext);
            courseSchedule.title = parcel .readString();
            courseSchedule.shareCount = parcel .readInt();
            courseSchedule.uid = parcel .readString();
            // A negative count stands for the -1 that write uses for a null map.
            int mapSize = parcel .readInt();
            java.util.Map<java.lang.String, java.util.Set<java.lang.String>> disabledSlots;
            if (mapSize < 0) {
                disabledSlots = null;
            } else {
                // The map is sized from the entry count, so it need not grow while it is filled.
                disabledSlots = new java.util.HashMap<java.lang.String, java.util.Set<java.lang.String>>(MapsUtil.initialHashMapCapacity(mapSize));
                for (int i = 0; i < mapSize; i++) {
                    java.lang.String key;
                    key = parcel .readString();
                    java.util.Set<java.lang.String> slots;
                    int setSize = parcel .readInt();
                    // Each set has its own -1 marker, so a key mapped to null is restored as a
                    // null set, not an empty one.
                    if (setSize < 0) {
                        slots = null;
                    } else {
                        slots = new java.util.HashSet<java.lang.String>(setSize);
                        for (int j = 0; j < setSize; j++) {
                            slots.add(parcel .readString());
                        }
                    }
                    disabledSlots.put(key, slots);
                }
            }
            courseSchedule.disabledSlots = disabledSlots;
            courseSchedule.dayOfWeek = parcel .readInt();
            courseSchedule.rateCount = parcel .readInt();
            int holidayCount = parcel .readInt();
            java.util.List<de.lorletec.api.modelnoproguard.courses.ScheduleHoliday> holidays;
            // As with the map, a negative count gives back a null list, and 0 gives an empty one.
            if (holidayCount < 0) {
                holidays = null;
            } else {
                holidays = new java.util.ArrayList<de.lorletec.api.modelnoproguard.courses.ScheduleHoliday>(holidayCount);
                for (int i = 0; i < holidayCount; i++) {
                    holidays.add(ScheduleHoliday$$Parcelable.read(parcel, parcelContext));
                }
            }
            courseSchedule.holidays = holidays;
            courseSchedule.poiId = parcel .readString();
            courseSchedule.courseId = parcel .readString();
            // readSerializable returns Object; the cast holds because write stored a Date here.
            courseSchedule.day = ((java.util.Date) parcel .readSerializable());
            courseSchedule.instructorName = parcel .readString();
            courseSchedule.dateStr = parcel .readString();
            // Only 1 becomes true, mirroring the 1/0 encoding used by write.
            courseSchedule.isRated = parcel .readInt() == 1;
            courseSchedule.start = parcel .readString();
            courseSchedule.isLiked = parcel .readInt() == 1;
            courseSchedule.instructorAvatarCloudName = parcel .readString();
            courseSchedule.commentCount = parcel .readInt();
            courseSchedule.enable_waiting_list = parcel .readInt() == 1;
            int scheduleCount = parcel .readInt();
            android.util.SparseArray<java.util.List<de.lorletec.api.modelnoproguard.courses.Schedule>> schedules;
            if (scheduleCount < 0) {
                schedules = null;
            } else {
                schedules = new android.util.SparseArray<java.util.List<de.lorletec.api.modelnoproguard.courses.Schedule>>(scheduleCount);
                for (int i = 0; i < scheduleCount; i++) {
                    int dayKey = parcel .readInt();
                    java.util.List<de.lorletec.api.modelnoproguard.courses.Schedule> daySchedules;
                    int listSize = parcel .readInt();
                    if (listSize < 0) {
                        daySchedules = null;
                    } else {
                        daySchedules = new java.util.ArrayList<de.lorletec.api.modelnoproguard.courses.Schedule>(listSize);
                        for (int j = 0; j < listSize; j++) {
                            // Each schedule is read through the shared context, so the same
                            // Schedule object under two days stays one object.
                            daySchedules.add(Schedule$$Parcelable.read(parcel, parcelContext));
                        }
                    }
                    // append is used because the keys come in ascending order from write.
                    schedules.append(dayKey, daySchedules);
                }
            }
            courseSchedule.schedule = schedules;
            courseSchedule.stop = parcel .readString();
            courseSchedule.avgRate = parcel .readFloat();
            courseSchedule.location = parcel .readString();
            courseSchedule.instructorAvatarW = parcel .readInt();
            courseSchedule.isShared = parcel .readInt() == 1;
            courseSchedule.instructorId = parcel .readString();
            // The finished object is stored under the key from the stream, so later references to
            // that key return this instance.
            parcelContext.put(identity, courseSchedule);
            // Fields that write skips, such as bookings, realDate and sorted, keep their default
            // values in the rebuilt object.
            return courseSchedule;
        }
    }
}
