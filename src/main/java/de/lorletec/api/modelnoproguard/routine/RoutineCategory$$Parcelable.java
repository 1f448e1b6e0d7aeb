/*
 * Each top-level call builds a fresh IdentityCollection: createFromParcel passes one to read, and
 * writeToParcel passes one to write. So an instance seen twice within one parcel is written and
 * read back as a single object, but identities do not carry across parcels. The nested media
 * travels through MediaContainerSimple$$Parcelable with the same map, so its instances share the
 * numbering. Every value write puts out is taken back by read in the same position, so a change to
 * one side must be mirrored in the other.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels RoutineCategory field by field, in the order write and read share. A null RoutineCategory is written as -1.
 */
public class RoutineCategory$$Parcelable implements Parcelable, ParcelWrapper<RoutineCategory> {

    /**
     * The wrapped instance, possibly null; getParcel hands it back as it was given.
     */
    private final RoutineCategory routineCategory;

    /**
     * Android finds this static field by name to rebuild the wrapper on the receiving side.
     */
    public static final Parcelable.Creator<RoutineCategory$$Parcelable> CREATOR = new Parcelable.Creator<RoutineCategory$$Parcelable>() {
        @Override
        public RoutineCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new RoutineCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineCategory$$Parcelable[] newArray(int size) {
            return new RoutineCategory$$Parcelable[size];
        }
    };

    public RoutineCategory$$Parcelable(RoutineCategory routineCategory) {
        this.routineCategory = routineCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new map per call means numbering restarts for each parcel, matching the new map
        // createFromParcel gives read.
        write(routineCategory, parcel, flags, new IdentityCollection());
    }

    /** An instance already in identityMap is written as its identity alone. */
    public static void write(RoutineCategory routineCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (routineCategory == null) {
            parcel.writeInt(-1);
            return;
        }
        // getKey gives -1 for an instance not yet written, which picks the full-write branch
        // below.
        int identity = identityMap.getKey(routineCategory);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The newly assigned key goes out before the fields, so read can file the object under
            // the same number and resolve later references to it.
            parcel.writeInt(identityMap.put(routineCategory));
            parcel.writeString(routineCategory.id);
            parcel.writeString(routineCategory.title);
            parcel.writeString(routineCategory.sub_title);
            parcel.writeString(routineCategory.desc);
            parcel.writeInt(routineCategory.duration);
            // Media is written last, after the int duration, and read in the same slot; it shares
            // identityMap, so a media container that appears again is written as its number alone.
            MediaContainerSimple$$Parcelable.write(routineCategory.media, parcel, flags, identityMap);
        }
    }

    /** Reads in the order write used; a known identity gives the instance already read. */
    public static RoutineCategory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identity == -1) {
            return null;
        }
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an instance whose read has begun but whose object is not
            // yet available, so returning it would break the object graph.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        RoutineCategory routineCategory = new RoutineCategory();
        // The new instance is filed under its reserved key before any field is read, so it is
        // already present in the map while media is read with the same map.
        identityMap.put(reservation, routineCategory);
        {
            routineCategory.id = parcel.readString();
            routineCategory.title = parcel.readString();
            routineCategory.sub_title = parcel.readString();
            routineCategory.desc = parcel.readString();
            routineCategory.duration = parcel.readInt();
            routineCategory.media = MediaContainerSimple$$Parcelable.read(parcel, identityMap);
        }
        // The instance is also filed under the number the writer gave it, so a later reference
        // carrying that number returns this same object.
        identityMap.put(identity, routineCategory);
        return routineCategory;
    }

    @Override
    public RoutineCategory getParcel() {
        return routineCategory;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }
}
