/*
 * Converts a RoutinePublish to and from an Android Parcel. The static write emits a handle int,
 * then the time string, then the day int, and the static read rebuilds them in that same order.
 * The IdentityCollection lets a repeated instance come back as the same object.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RoutinePublish$$Parcelable  implements Parcelable, ParcelWrapper<RoutinePublish> {

    /**
     * Wrapped instance that getParcel returns unchanged.
     */
    private RoutinePublish routinePublish;

    public RoutinePublish$$Parcelable(RoutinePublish routinePublish) {
        this.routinePublish = routinePublish;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Repeat detection covers only this single top-level write.
        write(routinePublish, parcel, flags, new IdentityCollection());
    }

    /**
     * Layout: handle int, time, day; read depends on this exact order.
     */
    public static void write(RoutinePublish routinePublish, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An instance that was already written is stored only as its handle
        int identity = parcelContext.getKey(routinePublish);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(routinePublish));
            parcel.writeString(routinePublish.time);
            parcel.writeInt(routinePublish.day);
        }
    }

    public static final Parcelable.Creator<RoutinePublish$$Parcelable> CREATOR
        = new Parcelable.Creator<RoutinePublish$$Parcelable>()
    {


        @Override
        public RoutinePublish$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection on read mirrors writeToParcel.
            return new RoutinePublish$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutinePublish$$Parcelable[] newArray(int size) {
            return new RoutinePublish$$Parcelable[size];
        }
    };

    public static RoutinePublish read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved handle means the matching object is still being filled in, so it cannot
            // be returned yet.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutinePublish)parcelContext.get(identity));
        }
        // Register the instance before reading its fields so nested references resolve to it
        int reservedId = parcelContext.reserve();
        RoutinePublish routinePublish = new RoutinePublish();
        // Registering before reading the fields keeps handle numbering aligned with the order used
        // on write.
        parcelContext.put(reservedId, routinePublish);
        routinePublish.time = parcel.readString();
        routinePublish.day = parcel.readInt();
        // Binds the finished instance to the parcel's handle for later lookups.
        parcelContext.put(identity, routinePublish);
        return routinePublish;
    }


    @Override
    public RoutinePublish getParcel() {
        return routinePublish;
    }

}
