/*
 * Converts a RoutineReminder to and from an Android Parcel. The static write emits a handle int,
 * then the date, then the nested references through RoutineReminderReferences$$Parcelable with the
 * same IdentityCollection, then id and day. The static read restores them in that same order. The
 * transient done field is not part of the parcel.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RoutineReminder$$Parcelable  implements Parcelable, ParcelWrapper<RoutineReminder> {

    /**
     * Wrapped instance that getParcel returns unchanged.
     */
    private RoutineReminder routineReminder;

    public RoutineReminder$$Parcelable(RoutineReminder routineReminder) {
        this.routineReminder = routineReminder;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Repeat detection is confined to this single top-level write.
        write(routineReminder, parcel, flags, new IdentityCollection());
    }

    /**
     * Layout: handle int, date, references, id, day; read must mirror this order exactly.
     */
    public static void write(RoutineReminder routineReminder, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An instance that was already written is stored only as its handle
        int identity = parcelContext.getKey(routineReminder);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(routineReminder));
            parcel.writeSerializable(routineReminder.date);
            // The shared parcelContext lets a references object, and the routine inside it, be
            // written once even if other reminders point to it.
            RoutineReminderReferences$$Parcelable.write(routineReminder.references, parcel, flags, parcelContext);
            parcel.writeString(routineReminder.id);
            parcel.writeInt(routineReminder.day);
        }
    }

    public static final Parcelable.Creator<RoutineReminder$$Parcelable> CREATOR
        = new Parcelable.Creator<RoutineReminder$$Parcelable>()
    {


        @Override
        public RoutineReminder$$Parcelable createFromParcel(Parcel parcel) {
            return new RoutineReminder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineReminder$$Parcelable[] newArray(int size) {
            return new RoutineReminder$$Parcelable[size];
        }
    };

    public static RoutineReminder read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved handle belongs to an object whose fields are still being read, so it must
            // not be returned.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineReminder)parcelContext.get(identity));
        }
        // Register the instance before reading its fields so nested references resolve to it
        int reservedId = parcelContext.reserve();
        RoutineReminder routineReminder = new RoutineReminder();
        parcelContext.put(reservedId, routineReminder);
        // The cast relies on write having stored a Date or null at this position.
        routineReminder.date = (Date) parcel.readSerializable();
        // The reminder is already registered, so a nested reference back to it resolves by handle
        // instead of recursing.
        routineReminder.references = RoutineReminderReferences$$Parcelable.read(parcel, parcelContext);
        routineReminder.id = parcel.readString();
        routineReminder.day = parcel.readInt();
        // Binds the finished reminder to the parcel's handle for later lookups.
        parcelContext.put(identity, routineReminder);
        return routineReminder;
    }


    @Override
    public RoutineReminder getParcel() {
        return routineReminder;
    }

}
