/*
 * Parcels a Course with the same id-based scheme as the other wrappers, so an object shared within
 * one pass is written once. The schedule, holiday list, media and detailed rating each go through
 * their own wrapper with the shared IdentityCollection, while the plain Rating goes through the
 * platform's Parcelable mechanism. Nullable values carry an int before the data, -1 for null, so
 * read can rebuild the nulls.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Course$$Parcelable implements Parcelable, ParcelWrapper<Course> {

    private Course course;

    public Course$$Parcelable(Course wrapped) {
        course = wrapped;
    }

    public static final Parcelable.Creator<Course$$Parcelable> CREATOR = new Parcelable.Creator<Course$$Parcelable>() {
        @Override
        public Course$$Parcelable createFromParcel(Parcel parcel) {
            return new Course$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Course$$Parcelable[] newArray(int size) {
            return new Course$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(course, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads follow write's order exactly, from the hours schedule through to _id.
     */
    public static Course read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Course) context.get(id);
        }
        // The Course is put into its reserved slot before the nested schedule, holidays, media and
        // rating are read, so a back-reference to it from them resolves.
        int reservedId = context.reserve();
        Course result = new Course();
        context.put(reservedId, result);
        result.schedule = HoursSchedule$$Parcelable.read(parcel, context);
        result.poiId = parcel.readString();
        // -1 gives a null holiday list; any other count gives a list of that many holidays.
        int holidayCount = parcel.readInt();
        ArrayList<ScheduleHoliday> holidays = null;
        if (holidayCount >= 0) {
            holidays = new ArrayList<ScheduleHoliday>(holidayCount);
            for (int remaining = holidayCount; remaining > 0; --remaining) {
                holidays.add(ScheduleHoliday$$Parcelable.read(parcel, context));
            }
        }
        result.holiday_schedule = holidays;
        result.enable_waiting_list = parcel.readInt() == 1;
        result.media = MediaContainerSimple$$Parcelable.read(parcel, context);
        result.title = parcel.readString();
        result.desc = parcel.readString();
        result.shareCount = parcel.readInt();
        result.ratingDetailed = RatingDetailed$$Parcelable.read(parcel, context);
        result.isRated = parcel.readInt() == 1;
        result.isLiked = parcel.readInt() == 1;
        // Rating is read through readParcelable with this wrapper's class loader, which must be
        // able to load whatever class write recorded.
        result.rating = (Rating) parcel.readParcelable(Course$$Parcelable.class.getClassLoader());
        result.project = parcel.readString();
        result.likeCount = parcel.readInt();
        result.isShared = parcel.readInt() == 1;
        // A negative flag means userRating was null and no float follows; otherwise the float is
        // read. A rating of 4.5 travels as 1 then 4.5, and a null one as -1 alone.
        result.userRating = parcel.readInt() < 0 ? null : parcel.readFloat();
        result.commentCount = parcel.readInt();
        result._id = parcel.readString();
        context.put(id, result);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(Course course, Parcel parcel, int flags, IdentityCollection context) {
        // Only a first sight, where getKey gives -1, writes the fields; later sights write the id
        // alone.
        int id = context.getKey(course);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(course));
            HoursSchedule$$Parcelable.write(course.schedule, parcel, flags, context);
            parcel.writeString(course.poiId);
            if (course.holiday_schedule == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(course.holiday_schedule.size());
                for (ScheduleHoliday holiday : course.holiday_schedule) {
                    ScheduleHoliday$$Parcelable.write(holiday, parcel, flags, context);
                }
            }
            parcel.writeInt(course.enable_waiting_list ? 1 : 0);
            MediaContainerSimple$$Parcelable.write(course.media, parcel, flags, context);
            parcel.writeString(course.title);
            parcel.writeString(course.desc);
            parcel.writeInt(course.shareCount);
            RatingDetailed$$Parcelable.write(course.ratingDetailed, parcel, flags, context);
            parcel.writeInt(course.isRated ? 1 : 0);
            parcel.writeInt(course.isLiked ? 1 : 0);
            // writeParcelable stores the object's class name with its data, and read relies on
            // that.
            parcel.writeParcelable(course.rating, flags);
            parcel.writeString(course.project);
            parcel.writeInt(course.likeCount);
            parcel.writeInt(course.isShared ? 1 : 0);
            // The int flag tells read whether a float follows.
            if (course.userRating == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(course.userRating);
            }
            parcel.writeInt(course.commentCount);
            parcel.writeString(course._id);
        }
    }

    @Override
    public Course getParcel() {
        return course;
    }
}
