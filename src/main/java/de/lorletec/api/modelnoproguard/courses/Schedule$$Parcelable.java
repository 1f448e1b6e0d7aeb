/*
 * Writes a Schedule into an Android Parcel and reads it back field by field, in one fixed order
 * that read and write both have to keep. Strings and ints are written directly, the boolean as 1
 * or 0 and dates as Serializable values. The cancellation list is a size or -1 followed by dates,
 * and media goes through MediaSimple$$Parcelable with the same IdentityCollection. The identity
 * int at the start lets a Schedule that recurs within one parcel, for example in two day lists of
 * an HoursSchedule, be stored once and come back as one shared instance.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Schedule$$Parcelable
    implements Parcelable, ParcelWrapper<Schedule>
{

    public final static Parcelable.Creator<Schedule$$Parcelable> CREATOR = new Creator<Schedule$$Parcelable>() {


        public Schedule$$Parcelable createFromParcel(Parcel parcel) {
            return new Schedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Schedule$$Parcelable[] newArray(int size) {
            return new Schedule$$Parcelable[size] ;
        }

    }
    ;
    private Schedule schedule;

    public Schedule$$Parcelable(Schedule schedule) {
        this.schedule = schedule;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Schedule$$Parcelable.write(schedule, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns the earlier instance when the leading identity is already known in context.
     * Otherwise it registers a new Schedule under a reserved id before reading its fields, so
     * nested reads that point back to it find it.
     */
    public static Schedule read(final Parcel parcel, IdentityCollection context) {
        Schedule result = null;
        int identity = parcel.readInt();
        if (context.containsKey(identity))
        {
            if (context.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return ((Schedule) context.get(identity));
        }
        else
        {
            int nextId = context.reserve();
            Schedule schedule = new Schedule();
            context.put(nextId, schedule);
            schedule.date = ((java.util.Date) parcel.readSerializable());
            schedule.instructorAvatarUrl = parcel.readString();
            schedule.instructorName = parcel.readString();
            schedule.instructorAvatarCloudId = parcel.readString();
            schedule.start = parcel.readString();
            // Any value other than 1 reads as false, which matches write storing 1 for true and 0
            // for false.
            schedule.is_hidden = parcel.readInt() == 1;
            schedule.replacement_date = ((java.util.Date) parcel.readSerializable());
            schedule.instructorAvatarH = parcel.readInt();
            // -1 means cancellation_dates was null, and 0 yields an empty list; for example, 3 is
            // followed by three serialized dates.
            int size = parcel.readInt();
            java.util.ArrayList cancellationDates = null;
            if (size<0)
                cancellationDates=null;
            else
            {
                cancellationDates = new ArrayList(size);
                for (int i = 0; i<size; i++)
                    cancellationDates.add(((java.util.Date) parcel.readSerializable()));
            }
            schedule.cancellation_dates = cancellationDates;
            // Shares context, so a MediaSimple already read from this parcel comes back as the
            // same object.
            schedule.media = MediaSimple$$Parcelable.read(parcel, context);
            schedule.instructorAvatarCloudName = parcel.readString();
            schedule.uid = parcel.readString();
            schedule.dayOfWeek = parcel.readInt();
            schedule.stop = parcel.readString();
            schedule.startHour = parcel.readInt();
            schedule.location = parcel.readString();
            schedule.instructorAvatarW = parcel.readInt();
            schedule.instructorId = parcel.readString();
            result = schedule;
            context.put(identity, schedule);
        }
        return result;
    }

    /**
     * Writes only the identity when this Schedule was already written in this context; otherwise
     * writes a new identity followed by every field in the same order that read uses.
     */
    public static void write(Schedule schedule, final Parcel parcel, int position, IdentityCollection context) {
        int identity = context.getKey(schedule);
        if (identity != -1)
            parcel.writeInt(identity);
        else
        {
            parcel.writeInt(context.put(schedule));
            parcel.writeSerializable(schedule.date);
            parcel.writeString(schedule.instructorAvatarUrl);
            parcel.writeString(schedule.instructorName);
            parcel.writeString(schedule.instructorAvatarCloudId);
            parcel.writeString(schedule.start);
            parcel.writeInt(schedule.is_hidden ? 1 : 0);
            parcel.writeSerializable(schedule.replacement_date);
            parcel.writeInt(schedule.instructorAvatarH);
            if (schedule.cancellation_dates == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(schedule.cancellation_dates.size());
                for ( Object element : schedule.cancellation_dates )
                    parcel.writeSerializable((java.util.Date)element);
            }
            MediaSimple$$Parcelable.write(schedule.media, parcel, position, context);
            parcel.writeString(schedule.instructorAvatarCloudName);
            parcel.writeString(schedule.uid);
            parcel.writeInt(schedule.dayOfWeek);
            parcel.writeString(schedule.stop);
            parcel.writeInt(schedule.startHour);
            parcel.writeString(schedule.location);
            parcel.writeInt(schedule.instructorAvatarW);
            parcel.writeString(schedule.instructorId);
        }
    }

    public Schedule getParcel() {
        return schedule;
    }

}
