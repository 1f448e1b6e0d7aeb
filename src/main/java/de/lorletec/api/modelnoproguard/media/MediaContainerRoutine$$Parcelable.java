/*
 * Converts a MediaContainerRoutine to Parcel data and back again, with this class as the
 * Parcelable that wraps it. writeToParcel and the CREATOR each start a fresh IdentityCollection
 * and pass it to the static write or read. Those methods hand the same collection down to
 * MediaSimple$$Parcelable, so a MediaSimple object reached twice within one parcel is stored in
 * full only once. Routine$$Parcelable calls the static write and read directly and supplies its
 * own collection.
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
 * Parcels MediaContainerRoutine field by field, in the order write and read share. A null MediaContainerRoutine is written as -1.
 */
public class MediaContainerRoutine$$Parcelable implements Parcelable, ParcelWrapper<MediaContainerRoutine> {

    /**
     * The wrapped instance. It may be null, and write turns null into the -1 marker.
     */
    private final MediaContainerRoutine mediaContainerRoutine;

    public static final Parcelable.Creator<MediaContainerRoutine$$Parcelable> CREATOR = new Parcelable.Creator<MediaContainerRoutine$$Parcelable>() {
        @Override
        public MediaContainerRoutine$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets its own collection because identities only mean something within
            // the parcel they were written to.
            return new MediaContainerRoutine$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MediaContainerRoutine$$Parcelable[] newArray(int size) {
            return new MediaContainerRoutine$$Parcelable[size];
        }
    };

    public MediaContainerRoutine$$Parcelable(MediaContainerRoutine mediaContainerRoutine) {
        this.mediaContainerRoutine = mediaContainerRoutine;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts identity numbering afresh for this parcel, to match the fresh collection that
        // createFromParcel reads with.
        write(mediaContainerRoutine, parcel, flags, new IdentityCollection());
    }

    /** An instance already in identityMap is written as its identity alone. */
    public static void write(MediaContainerRoutine mediaContainerRoutine, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (mediaContainerRoutine == null) {
            parcel.writeInt(-1);
            return;
        }
        // getKey gives -1 for an instance that has not yet been written with this collection.
        int identity = identityMap.getKey(mediaContainerRoutine);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity, which is written before the fields. The media follow
            // in the fixed order icon, image, video, and read must mirror that order. For example,
            // if icon and image are the same object, icon is written in full and image only as 1
            // plus its identity, and after reading both fields hold one shared MediaSimple.
            parcel.writeInt(identityMap.put(mediaContainerRoutine));
            writeMedia(mediaContainerRoutine.icon, parcel, flags, identityMap);
            writeMedia(mediaContainerRoutine.image, parcel, flags, identityMap);
            writeMedia(mediaContainerRoutine.video, parcel, flags, identityMap);
        }
    }

    /** Reads in the order write used; a known identity gives the instance already read. */
    public static MediaContainerRoutine read(Parcel parcel, IdentityCollection identityMap) {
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
        // The instance is registered under a reservation before its fields are read, so a nested
        // reference to it met while the fields are being read finds an entry.
        int reservation = identityMap.reserve();
        MediaContainerRoutine mediaContainerRoutine = new MediaContainerRoutine();
        identityMap.put(reservation, mediaContainerRoutine);
        {
            mediaContainerRoutine.icon = readMedia(parcel, identityMap);
            mediaContainerRoutine.image = readMedia(parcel, identityMap);
            mediaContainerRoutine.video = readMedia(parcel, identityMap);
        }
        // Registers the finished instance under the identity read from the parcel, where later
        // references in the same parcel look it up.
        identityMap.put(identity, mediaContainerRoutine);
        return mediaContainerRoutine;
    }

    /** A null media is written as -1 and read back as null. */
    private static void writeMedia(MediaSimple media, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (media == null) {
            parcel.writeInt(-1);
        } else {
            // The 1 marks a media that is present. MediaSimple$$Parcelable.write then adds its own
            // identity and fields.
            parcel.writeInt(1);
            MediaSimple$$Parcelable.write(media, parcel, flags, identityMap);
        }
    }

    private static MediaSimple readMedia(Parcel parcel, IdentityCollection identityMap) {
        // Any marker other than -1 means a media follows, so writeMedia must keep -1 as its only
        // null marker.
        return parcel.readInt() == -1 ? null : MediaSimple$$Parcelable.read(parcel, identityMap);
    }

    @Override
    public MediaContainerRoutine getParcel() {
        return mediaContainerRoutine;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
