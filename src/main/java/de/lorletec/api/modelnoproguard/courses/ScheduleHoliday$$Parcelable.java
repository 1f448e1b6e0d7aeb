/*
 * Writes a ScheduleHoliday into an Android Parcel and reads it back in one fixed order: an
 * identity int, the date as a Serializable, uid, stop, the instructor through
 * SimpleProfile$$Parcelable, start and location. The nested profile call gets the same
 * IdentityCollection, so a profile referred to from several holidays in one parcel is written once
 * and rebuilt as one shared object. createFromParcel and writeToParcel each start with a new
 * collection.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ScheduleHoliday$$Parcelable
    implements Parcelable, ParcelWrapper<ScheduleHoliday>
{

    public final static Parcelable.Creator<ScheduleHoliday$$Parcelable> CREATOR = new Creator<ScheduleHoliday$$Parcelable>() {


        public ScheduleHoliday$$Parcelable createFromParcel(Parcel parcel) {
            return new ScheduleHoliday$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ScheduleHoliday$$Parcelable[] newArray(int size) {
            return new ScheduleHoliday$$Parcelable[size] ;
        }

    }
    ;
    private ScheduleHoliday scheduleHoliday;

    public ScheduleHoliday$$Parcelable(ScheduleHoliday scheduleHoliday) {
        this.scheduleHoliday = scheduleHoliday;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ScheduleHoliday$$Parcelable.write(scheduleHoliday, parcel, flags, new IdentityCollection());
    }

    /**
     * A known identity returns the earlier instance without consuming more data, while a reserved
     * identity whose object is still being built throws, because that loop cannot be resolved.
     */
    public static ScheduleHoliday read(Parcel parcel, IdentityCollection context) {
        ScheduleHoliday result = null;
        int identity = parcel.readInt();
        if (context.containsKey(identity))
        {
            if (context.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return ((ScheduleHoliday) context.get(identity));
        }
        else
        {
            // Registered before the instructor is read, so any nested read that points back to
            // this holiday resolves to it.
            int nextId = context.reserve();
            ScheduleHoliday scheduleHoliday = new ScheduleHoliday();
            context.put(nextId, scheduleHoliday);
            scheduleHoliday.date = ((java.util.Date) parcel.readSerializable());
            scheduleHoliday.uid = parcel.readString();
            scheduleHoliday.stop = parcel.readString();
            scheduleHoliday.instructor = SimpleProfile$$Parcelable.read(parcel, context);
            scheduleHoliday.start = parcel.readString();
            scheduleHoliday.location = parcel.readString();
            result = scheduleHoliday;
            context.put(identity, scheduleHoliday);
        }
        return result;
    }

    /**
     * Writes just the identity if this holiday was already written in this context; otherwise
     * writes a new identity and then the fields in the same order that read uses.
     */
    public static void write(ScheduleHoliday scheduleHoliday, Parcel parcel, int position, IdentityCollection context) {
        int identity = context.getKey(scheduleHoliday);
        if (identity != -1)
            parcel.writeInt(identity);
        else
        {
            parcel.writeInt(context.put(scheduleHoliday));
            parcel.writeSerializable(scheduleHoliday.date);
            parcel.writeString(scheduleHoliday.uid);
            parcel.writeString(scheduleHoliday.stop);
            SimpleProfile$$Parcelable.write(scheduleHoliday.instructor, parcel, position, context);
            parcel.writeString(scheduleHoliday.start);
            parcel.writeString(scheduleHoliday.location);
        }
    }

    public ScheduleHoliday getParcel() {
        return scheduleHoliday;
    }

}
