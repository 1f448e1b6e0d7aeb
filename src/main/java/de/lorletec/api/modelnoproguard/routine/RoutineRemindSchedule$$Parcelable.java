/*
 * Converts a RoutineRemindSchedule to and from an Android Parcel. The static write emits a handle
 * int, then the date, the sent flag as 1 or 0, and the routine string. The static read restores
 * them in that same order and uses the IdentityCollection so a repeated instance is rebuilt only
 * once.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RoutineRemindSchedule$$Parcelable  implements Parcelable, ParcelWrapper<RoutineRemindSchedule> {

    /**
     * Wrapped instance that getParcel returns unchanged.
     */
    private RoutineRemindSchedule routineRemindSchedule;

    public RoutineRemindSchedule$$Parcelable(RoutineRemindSchedule routineRemindSchedule) {
        this.routineRemindSchedule = routineRemindSchedule;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Repeat detection is limited to this one top-level write.
        write(routineRemindSchedule, parcel, flags, new IdentityCollection());
    }

    /**
     * Layout: handle int, date, is_sent, routine; read must follow this order exactly.
     */
    public static void write(RoutineRemindSchedule routineRemindSchedule, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An instance that was already written is stored only as its handle
        int identity = parcelContext.getKey(routineRemindSchedule);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(routineRemindSchedule));
            // The Date goes through Java serialization, which also carries null.
            parcel.writeSerializable(routineRemindSchedule.date);
            // Parcel has no boolean writer used here, so true becomes 1 and false becomes 0.
            parcel.writeInt(routineRemindSchedule.is_sent ? 1 : 0);
            parcel.writeString(routineRemindSchedule.routine);
        }
    }

    public static final Parcelable.Creator<RoutineRemindSchedule$$Parcelable> CREATOR
        = new Parcelable.Creator<RoutineRemindSchedule$$Parcelable>()
    {


        @Override
        public RoutineRemindSchedule$$Parcelable createFromParcel(Parcel parcel) {
            return new RoutineRemindSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineRemindSchedule$$Parcelable[] newArray(int size) {
            return new RoutineRemindSchedule$$Parcelable[size];
        }
    };

    public static RoutineRemindSchedule read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved handle refers to an object still under construction, so returning it
            // would hand out an incomplete reminder.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineRemindSchedule)parcelContext.get(identity));
        }
        // Register the instance before reading its fields so nested references resolve to it
        int reservedId = parcelContext.reserve();
        RoutineRemindSchedule routineRemindSchedule = new RoutineRemindSchedule();
        parcelContext.put(reservedId, routineRemindSchedule);
        // The cast relies on write having stored a Date or null at this position.
        routineRemindSchedule.date = (Date) parcel.readSerializable();
        // Only exactly 1 maps to true; any other int, such as 2 or -1, reads as false.
        routineRemindSchedule.is_sent = parcel.readInt() == 1;
        routineRemindSchedule.routine = parcel.readString();
        parcelContext.put(identity, routineRemindSchedule);
        return routineRemindSchedule;
    }


    @Override
    public RoutineRemindSchedule getParcel() {
        return routineRemindSchedule;
    }

}
