/*
 * Converts a RoutineReminderReferences to and from an Android Parcel. The static write emits a
 * handle int and then hands the nested routine to Routine$$Parcelable with the same
 * IdentityCollection. The static read restores the routine in that same order, so a routine shared
 * across reminders in one parcel comes back as a single instance.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RoutineReminderReferences$$Parcelable  implements Parcelable, ParcelWrapper<RoutineReminderReferences> {

    /**
     * Wrapped instance that getParcel returns unchanged.
     */
    private RoutineReminderReferences routineReminderReferences;

    public RoutineReminderReferences$$Parcelable(RoutineReminderReferences routineReminderReferences) {
        this.routineReminderReferences = routineReminderReferences;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Repeat detection holds only within this one top-level write.
        write(routineReminderReferences, parcel, flags, new IdentityCollection());
    }

    /**
     * Layout: handle int followed by the nested routine; read depends on this exact order.
     */
    public static void write(RoutineReminderReferences routineReminderReferences, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An instance that was already written is stored only as its handle
        int identity = parcelContext.getKey(routineReminderReferences);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(routineReminderReferences));
            // Sharing parcelContext means a routine already written elsewhere in this parcel is
            // stored as a handle only.
            Routine$$Parcelable.write(routineReminderReferences.routine, parcel, flags, parcelContext);
        }
    }

    public static final Parcelable.Creator<RoutineReminderReferences$$Parcelable> CREATOR
        = new Parcelable.Creator<RoutineReminderReferences$$Parcelable>()
    {


        @Override
        public RoutineReminderReferences$$Parcelable createFromParcel(Parcel parcel) {
            return new RoutineReminderReferences$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineReminderReferences$$Parcelable[] newArray(int size) {
            return new RoutineReminderReferences$$Parcelable[size];
        }
    };

    public static RoutineReminderReferences read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved handle is an object still being built higher up the call chain, so
            // returning it would expose a partial object.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineReminderReferences)parcelContext.get(identity));
        }
        // Register the instance before reading its fields so nested references resolve to it
        int reservedId = parcelContext.reserve();
        RoutineReminderReferences routineReminderReferences = new RoutineReminderReferences();
        parcelContext.put(reservedId, routineReminderReferences);
        // The references object is registered before this nested read, so a routine pointing back
        // to it resolves by handle.
        routineReminderReferences.routine = Routine$$Parcelable.read(parcel, parcelContext);
        // Binds the instance to the parcel's handle for later lookups.
        parcelContext.put(identity, routineReminderReferences);
        return routineReminderReferences;
    }


    @Override
    public RoutineReminderReferences getParcel() {
        return routineReminderReferences;
    }

}
