/*
 * Moves a ProfProgramMediaSimple through an Android Parcel. It writes its own title and desc
 * first, then the thirteen inherited MediaSimple fields in the same order MediaSimple's wrapper
 * uses. write and read take an IdentityCollection so callers can share it across a tree, and
 * writeToParcel and CREATOR each start an empty one. Rebuilding goes through this class, so the
 * result is a ProfProgramMediaSimple rather than a plain MediaSimple.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProfProgramMediaSimple$$Parcelable
    implements Parcelable, ParcelWrapper<ProfProgramMediaSimple>
{

    private ProfProgramMediaSimple profProgramMediaSimple;
    public static final Parcelable.Creator<ProfProgramMediaSimple$$Parcelable> CREATOR = new Creator<ProfProgramMediaSimple$$Parcelable>() {


        public ProfProgramMediaSimple$$Parcelable createFromParcel(Parcel parcel) {
            return new ProfProgramMediaSimple$$Parcelable(de.lorletec.api.modelnoproguard.base.ProfProgramMediaSimple$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ProfProgramMediaSimple$$Parcelable[] newArray(int size) {
            return new ProfProgramMediaSimple$$Parcelable[size] ;
        }

    }
    ;

    public ProfProgramMediaSimple$$Parcelable(ProfProgramMediaSimple simple) {
        profProgramMediaSimple = simple;
    }

    public int describeContents() {
        return  0;
    }

    public static void write(ProfProgramMediaSimple simple, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(simple);
        // -1 from getKey means the instance is new to this map. Any other key is written alone,
        // and read resolves it to the object rebuilt before.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(simple);
            parcel.writeInt(newIdentity);
            // All fifteen fields must be read back in this same order. title and desc lead here,
            // unlike in MediaSimple's wrapper, so the two layouts are not interchangeable.
            parcel.writeString(simple.title);
            parcel.writeString(simple.desc);
            parcel.writeString(simple.src);
            parcel.writeString(simple.thumb);
            parcel.writeString(simple.description);
            parcel.writeString(simple.cloudinary_id);
            parcel.writeString(simple.url);
            parcel.writeFloat(simple.duration);
            parcel.writeString(simple.cloudinary_name);
            parcel.writeString(simple.media_type);
            parcel.writeString(simple.assetId);
            parcel.writeString(simple.imageUrl);
            parcel.writeFloat(simple.width);
            parcel.writeString(simple.id);
            parcel.writeFloat(simple.height);
        }
    }

    public ProfProgramMediaSimple getParcel() {
        return profProgramMediaSimple;
    }

    public static ProfProgramMediaSimple read(Parcel parcel, IdentityCollection identityMap) {
        ProfProgramMediaSimple simple;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Meeting a still-reserved identity means the object refers back to itself before its
            // fields are done, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            simple = ((ProfProgramMediaSimple) identityMap.get(identity));
        } else {
            // The object is held under a reserved key while its fields are read and is stored
            // under the parcel's identity once complete.
            int reservation = identityMap.reserve();
            simple = new ProfProgramMediaSimple();
            identityMap.put(reservation, simple);
            simple.title = parcel.readString();
            simple.desc = parcel.readString();
            simple.src = parcel.readString();
            simple.thumb = parcel.readString();
            simple.description = parcel.readString();
            simple.cloudinary_id = parcel.readString();
            simple.url = parcel.readString();
            simple.duration = parcel.readFloat();
            simple.cloudinary_name = parcel.readString();
            simple.media_type = parcel.readString();
            simple.assetId = parcel.readString();
            simple.imageUrl = parcel.readString();
            simple.width = parcel.readFloat();
            simple.id = parcel.readString();
            simple.height = parcel.readFloat();
            identityMap.put(identity, simple);
        }
        return simple;
    }

    /**
     * Starts a new map for each top-level write, so identities only have meaning within one
     * parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        de.lorletec.api.modelnoproguard.base.ProfProgramMediaSimple$$Parcelable.write(profProgramMediaSimple, parcel, flags, new IdentityCollection());
    }

}
