/*
 * Converts a RoutineProfileReferences to and from an Android Parcel. The wrapper's writeToParcel
 * and CREATOR start an IdentityCollection and call the static write or read. Those methods pass
 * that collection on to the RoutineCategory helper, so an instance reached more than once is
 * stored once and then referenced by handle. write and read handle the same two items in the same
 * order: the handle and then the category.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RoutineProfileReferences$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineProfileReferences>
{


    /**
     * Wrapped instance that getParcel returns unchanged.
     */
    private RoutineProfileReferences routineProfileReferences;

    public RoutineProfileReferences$$Parcelable(RoutineProfileReferences routineProfileReferences) {
        this.routineProfileReferences = routineProfileReferences;
    }


    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Shared-instance tracking is scoped to this single top-level write.
        write(routineProfileReferences, parcel, flags, new IdentityCollection());
    }

    /**
     * Layout: handle int followed by the nested category; read depends on this exact order.
     */
    public static void write(RoutineProfileReferences routineProfileReferences, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An instance that was already written is stored only as its handle
        int identity = parcelContext.getKey(routineProfileReferences);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(routineProfileReferences));
            // The category is delegated with the same parcelContext, so a category shared with
            // other objects in the graph is written only once.
            RoutineCategory$$Parcelable.write(routineProfileReferences.routine_category, parcel, flags, parcelContext);
        }
    }

    public static final Parcelable.Creator<RoutineProfileReferences$$Parcelable> CREATOR
        = new Parcelable.Creator<RoutineProfileReferences$$Parcelable>()
    {


        @Override
        public RoutineProfileReferences$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection on read mirrors writeToParcel.
            return new RoutineProfileReferences$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineProfileReferences$$Parcelable[] newArray(int size) {
            return new RoutineProfileReferences$$Parcelable[size];
        }
    };

    public static RoutineProfileReferences read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved handle points to an object whose fields are still being read further up
            // the call chain, so returning it would expose a partly built object.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineProfileReferences)parcelContext.get(identity));
        }
        // Register the instance before reading its fields so nested references resolve to it
        int reservedId = parcelContext.reserve();
        RoutineProfileReferences routineProfileReferences = new RoutineProfileReferences();
        parcelContext.put(reservedId, routineProfileReferences);
        // Registering the reserved instance before this nested read lets an inner reference back
        // to it resolve by handle.
        routineProfileReferences.routine_category = RoutineCategory$$Parcelable.read(parcel, parcelContext);
        // Binds the instance to the handle stored in the parcel for any later occurrence.
        parcelContext.put(identity, routineProfileReferences);
        return routineProfileReferences;
    }


    @Override
    public RoutineProfileReferences getParcel() {
        return routineProfileReferences;
    }

}
