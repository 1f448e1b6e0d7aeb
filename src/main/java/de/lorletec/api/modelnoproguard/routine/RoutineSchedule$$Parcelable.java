/*
 * Converts a RoutineSchedule to and from an Android Parcel. The static write emits a handle int,
 * then the date, the done flag as 1 or 0, the routine string and the day int. The static read
 * restores them in that order and uses the IdentityCollection so repeats become one object. The
 * transient routineModel field is not written.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RoutineSchedule$$Parcelable  implements Parcelable, ParcelWrapper<RoutineSchedule> {

    /**
     * Wrapped instance that getParcel returns unchanged.
     */
    private RoutineSchedule routineSchedule;

    public RoutineSchedule$$Parcelable(RoutineSchedule routineSchedule) {
        this.routineSchedule = routineSchedule;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Repeat detection covers only this single top-level write.
        write(routineSchedule, parcel, flags, new IdentityCollection());
    }

    /**
     * Layout: handle int, date, is_done, routine, day; read must follow this order exactly.
     */
    public static void write(RoutineSchedule routineSchedule, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An instance that was already written is stored only as its handle
        int identity = parcelContext.getKey(routineSchedule);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(routineSchedule));
            parcel.writeSerializable(routineSchedule.date);
            // true is written as 1 and false as 0.
            parcel.writeInt(routineSchedule.is_done ? 1 : 0);
            parcel.writeString(routineSchedule.routine);
            parcel.writeInt(routineSchedule.day);
        }
    }

    public static final Parcelable.Creator<RoutineSchedule$$Parcelable> CREATOR
        = new Parcelable.Creator<RoutineSchedule$$Parcelable>()
    {


        @Override
        public RoutineSchedule$$Parcelable createFromParcel(Parcel parcel) {
            return new RoutineSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineSchedule$$Parcelable[] newArray(int size) {
            return new RoutineSchedule$$Parcelable[size];
        }
    };

    public static RoutineSchedule read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved handle means the object is still being filled in and cannot be returned
            // yet.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineSchedule)parcelContext.get(identity));
        }
        // Register the instance before reading its fields so nested references resolve to it
        int reservedId = parcelContext.reserve();
        RoutineSchedule routineSchedule = new RoutineSchedule();
        parcelContext.put(reservedId, routineSchedule);
        // The cast relies on write having stored a Date or null here.
        routineSchedule.date = (Date) parcel.readSerializable();
        // Only exactly 1 reads back as true; any other int reads as false.
        routineSchedule.is_done = parcel.readInt() == 1;
        routineSchedule.routine = parcel.readString();
        routineSchedule.day = parcel.readInt();
        parcelContext.put(identity, routineSchedule);
        return routineSchedule;
    }


    @Override
    public RoutineSchedule getParcel() {
        return routineSchedule;
    }

}
