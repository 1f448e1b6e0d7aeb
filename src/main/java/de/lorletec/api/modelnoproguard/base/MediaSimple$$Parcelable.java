/*
 * Moves a MediaSimple through an Android Parcel as an identity int followed, the first time the
 * instance is met, by its thirteen fields: ten strings and three floats. The static write and read
 * take an IdentityCollection from the caller so other wrappers can share it across a whole object
 * tree. writeToParcel and CREATOR each begin with an empty one. thumb and url are carried too, so
 * values cached by getThumb and getUrl survive the trip.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MediaSimple$$Parcelable
    implements Parcelable, ParcelWrapper<MediaSimple>
{

    private MediaSimple mediaSimple;
    public static final Parcelable.Creator<MediaSimple$$Parcelable> CREATOR = new Creator<MediaSimple$$Parcelable>() {


        public MediaSimple$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaSimple$$Parcelable(de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MediaSimple$$Parcelable[] newArray(int size) {
            return new MediaSimple$$Parcelable[size] ;
        }

    }
    ;

    public MediaSimple$$Parcelable(MediaSimple simple) {
        mediaSimple = simple;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable.write(mediaSimple, parcel, flags, new IdentityCollection());
    }

    public static void write(MediaSimple simple, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(simple);
        // An identity other than -1 means this instance was already written under the same map.
        // Its fields are not repeated, and read returns the earlier object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(simple);
            parcel.writeInt(newIdentity);
            parcel.writeString(simple.src);
            parcel.writeString(simple.thumb);
            parcel.writeString(simple.description);
            parcel.writeString(simple.cloudinary_id);
            parcel.writeString(simple.url);
            // Floats are written as raw values with no null marker because duration, width and
            // height are primitives; the strings may be null.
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

    public MediaSimple getParcel() {
        return mediaSimple;
    }

    public int describeContents() {
        return  0;
    }

    public static MediaSimple read(Parcel parcel, IdentityCollection identityMap) {
        MediaSimple simple;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // The identity is still reserved, meaning the object it names has not finished
                // reading, so it cannot be returned.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            simple = ((MediaSimple) identityMap.get(identity));
        } else {
            // The empty object takes its map slot first and is registered under the stream
            // identity at the end. read must consume the fields in the same order write produced
            // them.
            int reservation = identityMap.reserve();
            simple = new MediaSimple();
            identityMap.put(reservation, simple);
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

}
