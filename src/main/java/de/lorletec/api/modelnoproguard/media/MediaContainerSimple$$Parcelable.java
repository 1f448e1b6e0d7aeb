/*
 * Converts a MediaContainerSimple, with its single media and its three media lists, to Parcel data
 * and back again. writeToParcel and the CREATOR each begin with a fresh IdentityCollection. The
 * static write and read walk the fields in one shared order and pass that collection to
 * MediaSimple$$Parcelable for every media. Because of this, a MediaSimple that appears both as a
 * single field and inside a list is stored in full once and comes back as one shared instance.
 */
package de.lorletec.api.modelnoproguard.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels MediaContainerSimple field by field, in the order write and read share. A null MediaContainerSimple is written as -1.
 */
public class MediaContainerSimple$$Parcelable implements Parcelable, ParcelWrapper<MediaContainerSimple> {

    /**
     * The wrapped instance, which may be null.
     */
    private final MediaContainerSimple mediaContainerSimple;

    public static final Parcelable.Creator<MediaContainerSimple$$Parcelable> CREATOR = new Parcelable.Creator<MediaContainerSimple$$Parcelable>() {
        @Override
        public MediaContainerSimple$$Parcelable createFromParcel(Parcel parcel) {
            // Identities are resolved against a new collection, so they only refer to instances
            // within this parcel.
            return new MediaContainerSimple$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MediaContainerSimple$$Parcelable[] newArray(int size) {
            return new MediaContainerSimple$$Parcelable[size];
        }
    };

    public MediaContainerSimple$$Parcelable(MediaContainerSimple mediaContainerSimple) {
        this.mediaContainerSimple = mediaContainerSimple;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The fresh collection here pairs with the fresh one in createFromParcel, so both sides
        // number instances from the same start.
        write(mediaContainerSimple, parcel, flags, new IdentityCollection());
    }

    /** An instance already in identityMap is written as its identity alone. */
    public static void write(MediaContainerSimple mediaContainerSimple, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (mediaContainerSimple == null) {
            parcel.writeInt(-1);
            return;
        }
        // -1 from getKey means this instance has not been written with the current collection yet.
        int identity = identityMap.getKey(mediaContainerSimple);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The field order is thumb, header, headers, image, images, logo, video, videos,
            // audio, and read takes them in exactly that order. Adding or moving a field means
            // changing both methods the same way, or every later field is read from the wrong
            // bytes.
            parcel.writeInt(identityMap.put(mediaContainerSimple));
            writeMedia(mediaContainerSimple.thumb, parcel, flags, identityMap);
            writeMedia(mediaContainerSimple.header, parcel, flags, identityMap);
            // A null list is written as size -1 and an empty list as size 0, so read can tell the
            // two apart.
            if (mediaContainerSimple.headers == null) {
                parcel.writeInt(-1);
            } else {
                // Worked example: headers [a, null] is written as 2, then 1 followed by a's data,
                // then -1. Read takes 2 and calls readMedia twice, giving [a, null].
                parcel.writeInt(mediaContainerSimple.headers.size());
                for (MediaSimple item : mediaContainerSimple.headers) {
                    writeMedia(item, parcel, flags, identityMap);
                }
            }
            writeMedia(mediaContainerSimple.image, parcel, flags, identityMap);
            if (mediaContainerSimple.images == null) {
                parcel.writeInt(-1);
            } else {
                // Null items inside the list are kept, because each item goes through writeMedia
                // with its own marker.
                parcel.writeInt(mediaContainerSimple.images.size());
                for (MediaSimple item : mediaContainerSimple.images) {
                    writeMedia(item, parcel, flags, identityMap);
                }
            }
            writeMedia(mediaContainerSimple.logo, parcel, flags, identityMap);
            writeMedia(mediaContainerSimple.video, parcel, flags, identityMap);
            if (mediaContainerSimple.videos == null) {
                parcel.writeInt(-1);
            } else {
                // The videos list uses the same size-then-items encoding as headers and images.
                parcel.writeInt(mediaContainerSimple.videos.size());
                for (MediaSimple item : mediaContainerSimple.videos) {
                    writeMedia(item, parcel, flags, identityMap);
                }
            }
            writeMedia(mediaContainerSimple.audio, parcel, flags, identityMap);
        }
    }

    /** Reads in the order write used; a known identity gives the instance already read. */
    public static MediaContainerSimple read(Parcel parcel, IdentityCollection identityMap) {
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
        // Registering before the fields are read means a reference to this container nested in its
        // own media finds an entry rather than the reserved slot.
        int reservation = identityMap.reserve();
        MediaContainerSimple mediaContainerSimple = new MediaContainerSimple();
        identityMap.put(reservation, mediaContainerSimple);
        {
            mediaContainerSimple.thumb = readMedia(parcel, identityMap);
            mediaContainerSimple.header = readMedia(parcel, identityMap);
            // A negative size restores null. Zero gives an empty ArrayList, and a positive size
            // reads exactly that many markers and media.
            int headersSize = parcel.readInt();
            if (headersSize < 0) {
                mediaContainerSimple.headers = null;
            } else {
                mediaContainerSimple.headers = new ArrayList<MediaSimple>(headersSize);
                for (int i = 0; i < headersSize; i++) {
                    mediaContainerSimple.headers.add(readMedia(parcel, identityMap));
                }
            }
            mediaContainerSimple.image = readMedia(parcel, identityMap);
            int imagesSize = parcel.readInt();
            if (imagesSize < 0) {
                mediaContainerSimple.images = null;
            } else {
                mediaContainerSimple.images = new ArrayList<MediaSimple>(imagesSize);
                for (int i = 0; i < imagesSize; i++) {
                    mediaContainerSimple.images.add(readMedia(parcel, identityMap));
                }
            }
            mediaContainerSimple.logo = readMedia(parcel, identityMap);
            mediaContainerSimple.video = readMedia(parcel, identityMap);
            int videosSize = parcel.readInt();
            if (videosSize < 0) {
                mediaContainerSimple.videos = null;
            } else {
                mediaContainerSimple.videos = new ArrayList<MediaSimple>(videosSize);
                for (int i = 0; i < videosSize; i++) {
                    mediaContainerSimple.videos.add(readMedia(parcel, identityMap));
                }
            }
            mediaContainerSimple.audio = readMedia(parcel, identityMap);
        }
        // The finished container is stored under the identity from the parcel, so later references
        // to that identity return this same object.
        identityMap.put(identity, mediaContainerSimple);
        return mediaContainerSimple;
    }

    /** A null media is written as -1 and read back as null. */
    private static void writeMedia(MediaSimple media, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (media == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The 1 tells readMedia a media follows. MediaSimple$$Parcelable.write then writes the
            // identity of the media and, the first time, its fields.
            MediaSimple$$Parcelable.write(media, parcel, flags, identityMap);
        }
    }

    private static MediaSimple readMedia(Parcel parcel, IdentityCollection identityMap) {
        // Only -1 means null, and any other marker value reads a media.
        return parcel.readInt() == -1 ? null : MediaSimple$$Parcelable.read(parcel, identityMap);
    }

    @Override
    public MediaContainerSimple getParcel() {
        return mediaContainerSimple;
    }

    @Override
    public int describeContents() {
        // No file descriptors are involved, so the content flags are 0.
        return 0;
    }
}
