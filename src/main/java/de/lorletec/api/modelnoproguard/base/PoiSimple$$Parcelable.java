/*
 * Moves a PoiSimple through an Android Parcel, after a leading identity int. It writes three
 * address strings, the location array, _id, the media container and title. The media container is
 * written and read by its own wrapper with the same IdentityCollection, so a container shared
 * within one tree is sent once. writeToParcel and CREATOR start a fresh map for each top-level
 * transfer. read must consume values in exactly the order write produced them.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PoiSimple$$Parcelable
    implements Parcelable, ParcelWrapper<PoiSimple>
{

    private PoiSimple poiSimple;
    public static final Parcelable.Creator<PoiSimple$$Parcelable> CREATOR = new Creator<PoiSimple$$Parcelable>() {


        public PoiSimple$$Parcelable createFromParcel(Parcel parcel) {
            return new PoiSimple$$Parcelable(de.lorletec.api.modelnoproguard.base.PoiSimple$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PoiSimple$$Parcelable[] newArray(int size) {
            return new PoiSimple$$Parcelable[size] ;
        }

    }
    ;

    public PoiSimple$$Parcelable(PoiSimple simple) {
        poiSimple = simple;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        de.lorletec.api.modelnoproguard.base.PoiSimple$$Parcelable.write(poiSimple, parcel, flags, new IdentityCollection());
    }

    public static void write(PoiSimple simple, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(simple);
        // Already written under this map: only the identity goes out, and read returns the object
        // it rebuilt earlier.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(simple);
            parcel.writeInt(newIdentity);
            parcel.writeString(simple.zip);
            parcel.writeString(simple.city);
            parcel.writeString(simple.street);
            // The array is sent as its length followed by each double, with -1 standing for null.
            // So [52.5, 13.4] becomes 2, 52.5, 13.4. An empty array is just 0 and reads back as an
            // empty array, not null.
            if (simple.location == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(simple.location.length);
                double[] location = simple.location;
                int length = location.length;
                for (int index = 0; (index < length); index ++ ) {
                    double value = location[index];
                    parcel.writeDouble(value);
                }
            }
            parcel.writeString(simple._id);
            de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable.write(simple.media, parcel, flags, identityMap);
            parcel.writeString(simple.title);
        }
    }

    public PoiSimple getParcel() {
        return poiSimple;
    }

    public static PoiSimple read(Parcel parcel, IdentityCollection identityMap) {
        PoiSimple simple;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity is still being built, so returning it would hand out a
            // half-filled object; the read stops instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            simple = ((PoiSimple) identityMap.get(identity));
        } else {
            int reservation = identityMap.reserve();
            simple = new PoiSimple();
            identityMap.put(reservation, simple);
            simple.zip = parcel.readString();
            simple.city = parcel.readString();
            simple.street = parcel.readString();
            int length = parcel.readInt();
            simple.location = ( (length < 0)?null:new double[length] );
            // a negative length marks a null array, so the loop does not run then
            for (int index = 0; (index < length); index ++ ) {
                double value = parcel.readDouble();
                simple.location[index] = value;
            }
            simple._id = parcel.readString();
            // Shares identityMap with the media wrapper, so a container already seen in this
            // parcel resolves to the same object.
            simple.media = de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable.read(parcel, identityMap);
            simple.title = parcel.readString();
            identityMap.put(identity, simple);
        }
        return simple;
    }

}
