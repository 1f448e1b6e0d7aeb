/*
 * Flattens an HoursSchedule into an Android Parcel and rebuilds it from one. write emits an
 * identity int, then the eight day lists in a fixed order: sunday, saturday, tuesday, wednesday,
 * thursday, friday, holiday, monday. Each list is a size, or -1 for null, followed by Schedule
 * records written through Schedule$$Parcelable. read consumes exactly that sequence, and one
 * IdentityCollection is passed through every nested call of a single write or read. As a result, a
 * Schedule that appears more than once is written in full only the first time and later as its
 * identity alone, and read hands back the same instance for each occurrence.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class HoursSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<HoursSchedule>
{

    /**
     * Android looks up this static field by name to rebuild the wrapper, so it has to stay public,
     * static and named CREATOR.
     */
    public final static Parcelable.Creator<HoursSchedule$$Parcelable> CREATOR = new Creator<HoursSchedule$$Parcelable>() {


        // Each top-level unparcel gets a fresh IdentityCollection, so identities from one parcel never
        // resolve against another.
        public HoursSchedule$$Parcelable createFromParcel(Parcel parcel) {
            return new HoursSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Supplies typed arrays of wrappers, as the Parcelable.Creator contract requires; the
        // elements start out null.
        public HoursSchedule$$Parcelable[] newArray(int size) {
            return new HoursSchedule$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped model: the value that writeToParcel writes and that getParcel hands back.
     */
    private HoursSchedule hoursSchedule;

    public HoursSchedule$$Parcelable(HoursSchedule hoursSchedule) {
        this.hoursSchedule = hoursSchedule;
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection for each top-level write keeps identity numbers local to this
        // parcel. The flags are passed on as the position argument, which this class only forwards
        // to Schedule$$Parcelable.
        HoursSchedule$$Parcelable.write(hoursSchedule, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads one HoursSchedule at the parcel's current position and shares context with the nested
     * Schedule reads. If the leading int is the identity of an instance already rebuilt in this
     * context, that instance is returned and nothing more is consumed. Otherwise the int is a new
     * identity and the eight lists follow it.
     */
    public static HoursSchedule read(Parcel parcel, IdentityCollection context) {
        HoursSchedule result = null;
        int identity = parcel.readInt();
        if (context.containsKey(identity))
        {
            // A reserved id with no finished instance means the object is being referred to while
            // it is still under construction, so reading cannot go on and it throws.
            if (context.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return ((HoursSchedule) context.get(identity));
        }
        else
        {
            // The new object is registered before its lists are read, so a nested read that points
            // back to it receives this same partly filled instance instead of starting another
            // one.
            int nextId = context.reserve();
            HoursSchedule hoursSchedule = new HoursSchedule();
            context.put(nextId, hoursSchedule);
            // A size of -1 stands for a null list and leaves the field null, while 0 gives an
            // empty ArrayList, so null and empty stay different after a round trip. For example, a
            // size of 2 is followed by two Schedule records, read one after the other.
            int sundaySize = parcel.readInt();
            java.util.List sundayList = null;
            if (sundaySize<0)
                sundayList=null;
            else
            {
                sundayList = new ArrayList(sundaySize);
                for (int i = 0; i<sundaySize; i++)
                    sundayList.add(Schedule$$Parcelable.read(parcel, context));
            }
            hoursSchedule.sunday = sundayList;
            int saturdaySize = parcel.readInt();
            java.util.List saturdayList = null;
            if (saturdaySize<0)
                saturdayList=null;
            else
            {
                saturdayList = new ArrayList(saturdaySize);
                for (int i = 0; i<saturdaySize; i++)
                    saturdayList.add(Schedule$$Parcelable.read(parcel, context));
            }
            hoursSchedule.saturday = saturdayList;
            int tuesdaySize = parcel.readInt();
            java.util.List tuesdayList = null;
            if (tuesdaySize<0)
                tuesdayList=null;
            else
            {
                tuesdayList = new ArrayList(tuesdaySize);
                for (int i = 0; i<tuesdaySize; i++)
                    tuesdayList.add(Schedule$$Parcelable.read(parcel, context));
            }
            hoursSchedule.tuesday = tuesdayList;
            int wednesdaySize = parcel.readInt();
            java.util.List wednesdayList = null;
            if (wednesdaySize<0)
                wednesdayList=null;
            else
            {
                wednesdayList = new ArrayList(wednesdaySize);
                for (int i = 0; i<wednesdaySize; i++)
                    wednesdayList.add(Schedule$$Parcelable.read(parcel, context));
            }
            hoursSchedule.wednesday = wednesdayList;
            int thursdaySize = parcel.readInt();
            java.util.List thursdayList = null;
            if (thursdaySize<0)
                thursdayList=null;
            else
            {
                thursdayList = new ArrayList(thursdaySize);
                for (int i = 0; i<thursdaySize; i++)
                    thursdayList.add(Schedule$$Parcelable.read(parcel, context));
            }
            hoursSchedule.thursday = thursdayList;
            int fridaySize = parcel.readInt();
            java.util.List fridayList = null;
            if (fridaySize<0)
                fridayList=null;
            else
            {
                fridayList = new ArrayList(fridaySize);
                for (int i = 0; i<fridaySize; i++)
                    fridayList.add(Schedule$$Parcelable.read(parcel, context));
            }
            hoursSchedule.friday = fridayList;
            int holidaySize = parcel.readInt();
            java.util.List holidayList = null;
            if (holidaySize<0)
                holidayList=null;
            else
            {
                holidayList = new ArrayList(holidaySize);
                for (int i = 0; i<holidaySize; i++)
                    holidayList.add(Schedule$$Parcelable.read(parcel, context));
            }
            hoursSchedule.holiday = holidayList;
            int mondaySize = parcel.readInt();
            java.util.List mondayList = null;
            if (mondaySize<0)
                mondayList=null;
            else
            {
                mondayList = new ArrayList(mondaySize);
                for (int i = 0; i<mondaySize; i++)
                    mondayList.add(Schedule$$Parcelable.read(parcel, context));
            }
            hoursSchedule.monday = mondayList;
            result = hoursSchedule;
            // The object is also recorded under the identity read from the parcel, so later
            // references carrying that number resolve to it.
            context.put(identity, hoursSchedule);
        }
        return result;
    }

    /**
     * Appends hoursSchedule to the parcel. getKey returns -1 for an object not yet written in this
     * context; for any other result only the known identity is written, and read turns that back
     * into the shared instance.
     */
    public static void write(HoursSchedule hoursSchedule, Parcel parcel, int position, IdentityCollection context) {
        int identity = context.getKey(hoursSchedule);
        if (identity != -1)
            parcel.writeInt(identity);
        else
        {
            // put assigns the next identity and records the object before its lists are written,
            // so a reference back to it from inside a Schedule writes just that number.
            parcel.writeInt(context.put(hoursSchedule));
            // A null list is marked with -1 in place of a size, and the list order in this method
            // must match read exactly, or every later value is read into the wrong field.
            if (hoursSchedule.sunday == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hoursSchedule.sunday.size());
                // Each element goes through Schedule$$Parcelable with the same context. So a
                // Schedule that also sits in, say, monday is written whole here and only as its
                // identity there.
                for ( Object element : hoursSchedule.sunday )
                    Schedule$$Parcelable.write(((Schedule)element), parcel, position, context);
            }
            if (hoursSchedule.saturday == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hoursSchedule.saturday.size());
                for ( Object element : hoursSchedule.saturday )
                    Schedule$$Parcelable.write(((Schedule)element), parcel, position, context);
            }
            if (hoursSchedule.tuesday == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hoursSchedule.tuesday.size());
                for ( Object element : hoursSchedule.tuesday )
                    Schedule$$Parcelable.write(((Schedule)element), parcel, position, context);
            }
            if (hoursSchedule.wednesday == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hoursSchedule.wednesday.size());
                for ( Object element : hoursSchedule.wednesday )
                    Schedule$$Parcelable.write(((Schedule)element), parcel, position, context);
            }
            if (hoursSchedule.thursday == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hoursSchedule.thursday.size());
                for ( Object element : hoursSchedule.thursday )
                    Schedule$$Parcelable.write(((Schedule)element), parcel, position, context);
            }
            if (hoursSchedule.friday == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hoursSchedule.friday.size());
                for ( Object element : hoursSchedule.friday )
                    Schedule$$Parcelable.write(((Schedule)element), parcel, position, context);
            }
            if (hoursSchedule.holiday == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hoursSchedule.holiday.size());
                for ( Object element : hoursSchedule.holiday )
                    Schedule$$Parcelable.write(((Schedule)element), parcel, position, context);
            }
            if (hoursSchedule.monday == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hoursSchedule.monday.size());
                for ( Object element : hoursSchedule.monday )
                    Schedule$$Parcelable.write(((Schedule)element), parcel, position, context);
            }
        }
    }

    /**
     * Returns the wrapped model; after createFromParcel this is the rebuilt object.
     */
    public HoursSchedule getParcel() {
        return hoursSchedule;
    }

}
