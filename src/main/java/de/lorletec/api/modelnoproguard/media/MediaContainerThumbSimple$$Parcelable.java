/*
 * Converts a MediaContainerThumbSimple, whose only content is a thumb, to Parcel data and back
 * again. writeToParcel and the CREATOR each create a fresh IdentityCollection. The static write
 * and read pass it on to MediaSimple$$Parcelable, so a thumb object already written in the same
 * parcel is recorded only by its identity.
 */
package de.lorletec.api.modelnoproguard.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels MediaContainerThumbSimple field by field, in the order write and read share. A null MediaContainerThumbSimple is written as -1.
 */
public class MediaContainerThumbSimple$$Parcelable implements Parcelable, ParcelWrapper<MediaContainerThumbSimple> {

    /**
     * The wrapped instance, which may be null.
     */
    private final MediaContainerThumbSimple mediaContainerThumbSimple;

    public static final Parcelable.Creator<MediaContainerThumbSimple$$Parcelable> CREATOR = new Parcelable.Creator<MediaContainerThumbSimple$$Parcelable>() {
        @Override
        public MediaContainerThumbSimple$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per parcel, because identities are numbered within one parcel only.
            return new MediaContainerThumbSimple$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MediaContainerThumbSimple$$Parcelable[] newArray(int size) {
            return new MediaContainerThumbSimple$$Parcelable[size];
        }
    };

    public MediaContainerThumbSimple$$Parcelable(MediaContainerThumbSimple mediaContainerThumbSimple) {
        this.mediaContainerThumbSimple = mediaContainerThumbSimple;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Numbering starts afresh for this parcel, which is what createFromParcel expects.
        write(mediaContainerThumbSimple, parcel, flags, new IdentityCollection());
    }

    /** An instance already in identityMap is written as its identity alone. */
    public static void write(MediaContainerThumbSimple mediaContainerThumbSimple, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (mediaContainerThumbSimple == null) {
            parcel.writeInt(-1);
            return;
        }
        // getKey returns -1 when this instance has not been written with this collection.
        int identity = identityMap.getKey(mediaContainerThumbSimple);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity comes first, then the thumb with its presence marker. An empty
            // container takes two ints: the identity and -1 for the missing thumb.
            parcel.writeInt(identityMap.put(mediaContainerThumbSimple));
            writeMedia(mediaContainerThumbSimple.thumb, parcel, flags, identityMap);
        }
    }

    /** Reads in the order write used; a known identity gives the instance already read. */
    public static MediaContainerThumbSimple read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identity == -1) {
            return null;
        }
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return identityMap.get(identity);
        }
        // The container is registered under a reservation before the thumb is read, so a nested
        // reference to it during that read finds an entry.
        int reservation = identityMap.reserve();
        MediaContainerThumbSimple mediaContainerThumbSimple = new MediaContainerThumbSimple();
        identityMap.put(reservation, mediaContainerThumbSimple);
        {
            mediaContainerThumbSimple.thumb = readMedia(parcel, identityMap);
        }
        // Stores the finished container under the identity read from the parcel, for later
        // references in the same parcel.
        identityMap.put(identity, mediaContainerThumbSimple);
        return mediaContainerThumbSimple;
    }

    /** A null media is written as -1 and read back as null. */
    private static void writeMedia(MediaSimple media, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (media == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Written after the 1 marker. MediaSimple$$Parcelable.write adds the identity of the
            // media and, the first time, its fields.
            MediaSimple$$Parcelable.write(media, parcel, flags, identityMap);
        }
    }

    private static MediaSimple readMedia(Parcel parcel, IdentityCollection identityMap) {
        // Any marker other than -1 means a media follows.
        return parcel.readInt() == -1 ? null : MediaSimple$$Parcelable.read(parcel, identityMap);
    }

    @Override
    public MediaContainerThumbSimple getParcel() {
        return mediaContainerThumbSimple;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }
}
