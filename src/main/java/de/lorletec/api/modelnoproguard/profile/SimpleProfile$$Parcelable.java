/*
 * Wraps a SimpleProfile so it can be written into and read from an Android Parcel, with its fields
 * in a fixed order. writeToParcel and the CREATOR each start a fresh IdentityCollection. The
 * static write and read then walk the object and hand that same collection to
 * MediaContainerThumbSimple$$Parcelable for the nested media. Each object is prefixed by an int
 * id, and an object already in the collection is written as that id alone, so shared references
 * come back as one instance.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerThumbSimple$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SimpleProfile$$Parcelable
    implements Parcelable, ParcelWrapper<SimpleProfile>
{

    private SimpleProfile simpleProfile$$0;
    public final static Creator<SimpleProfile$$Parcelable> CREATOR = new Creator<SimpleProfile$$Parcelable>() {


        @Override
        public SimpleProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new SimpleProfile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SimpleProfile$$Parcelable[] newArray(int size) {
            return new SimpleProfile$$Parcelable[size] ;
        }

    }
    ;

    public SimpleProfile$$Parcelable(SimpleProfile simpleProfile) {
        simpleProfile$$0 = simpleProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(simpleProfile$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SimpleProfile simpleProfile, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(simpleProfile);
        // An id other than -1 means this profile was already written in this pass, so only its
        // back-reference id goes out and none of its fields are repeated.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(simpleProfile));
            // The order of last name, media, first name, username and _id is the whole wire
            // format, because the parcel carries no field names; read must take them back in
            // exactly this order, or every later value shifts.
            parcel.writeString(simpleProfile.last_name);
            MediaContainerThumbSimple$$Parcelable.write(simpleProfile.media, parcel, flags, identityMap);
            parcel.writeString(simpleProfile.first_name);
            parcel.writeString(simpleProfile.username);
            parcel.writeString(simpleProfile._id);
        }
    }

    @Override
    public SimpleProfile getParcel() {
        return simpleProfile$$0;
    }

    public static SimpleProfile read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        SimpleProfile simpleProfile;
        if (identityMap.containsKey(id)) {
            // Reaching an id that is reserved is treated as an instance loop, and deserialization
            // stops with ParcelerRuntimeException instead of recursing forever.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                simpleProfile = ((SimpleProfile) identityMap.get(id));
            }
        } else {
            // The still-empty instance is registered under a reserved slot before any field is
            // read, so nested reads that share the collection can already see it.
            int reservation = identityMap.reserve();
            simpleProfile = new SimpleProfile();
            identityMap.put(reservation, simpleProfile);
            simpleProfile.last_name = parcel.readString();
            simpleProfile.media = MediaContainerThumbSimple$$Parcelable.read(parcel, identityMap);
            simpleProfile.first_name = parcel.readString();
            simpleProfile.username = parcel.readString();
            simpleProfile._id = parcel.readString();
            // Registers the finished profile under the id read at the start, so later
            // back-references to that id in the same parcel return this instance.
            identityMap.put(id, simpleProfile);
        }
        return simpleProfile;
    }

}
