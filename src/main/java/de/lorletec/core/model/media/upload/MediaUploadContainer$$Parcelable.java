/*
 * Parcels a MediaUploadContainer by writing its handle followed by its thumb, photo and video
 * requests. The requests go through MediaRequest$$Parcelable with the same IdentityCollection, so
 * a request shared between slots is stored once and restored as one object. read consumes the
 * stream in the same order that write produces it. writeToParcel and CREATOR each start a fresh
 * collection per parcel.
 */
package de.lorletec.core.model.media.upload;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MediaUploadContainer$$Parcelable implements Parcelable, ParcelWrapper<MediaUploadContainer> {

    /**
     * The wrapped container, returned unchanged by getParcel.
     */
    private MediaUploadContainer mediaUploadContainer;

    public MediaUploadContainer$$Parcelable(MediaUploadContainer container) {
        mediaUploadContainer = container;
    }

    public static final Parcelable.Creator<MediaUploadContainer$$Parcelable> CREATOR = new Parcelable.Creator<MediaUploadContainer$$Parcelable>() {
        public MediaUploadContainer$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaUploadContainer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaUploadContainer$$Parcelable[] newArray(int size) {
            return new MediaUploadContainer$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaUploadContainer, parcel, flags, new IdentityCollection());
    }

    public static void write(MediaUploadContainer container, Parcel parcel, int flags, IdentityCollection identities) {
        // getKey returns -1 when this container has not yet been written in this stream.
        int identity = identities.getKey(container);
        if (identity != -1) {
            // instance already written: only its handle is stored
            parcel.writeInt(identity);
        } else {
            // The slots are written as thumb, photo, video, and read relies on that order.
            parcel.writeInt(identities.put(container));
            MediaRequest$$Parcelable.write(container.thumb, parcel, flags, identities);
            MediaRequest$$Parcelable.write(container.photo, parcel, flags, identities);
            MediaRequest$$Parcelable.write(container.video, parcel, flags, identities);
        }
    }

    public static MediaUploadContainer read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel.readInt();
        // A reserved handle means the container is still being built, so returning it here would
        // hand out a partly read object.
        if (identities.containsKey(identity)) {
            if (identities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MediaUploadContainer) identities.get(identity);
        }
        // The container is reserved and registered before its requests are read, and the nested
        // reads share the same collection.
        int reservation = identities.reserve();
        MediaUploadContainer container = new MediaUploadContainer();
        identities.put(reservation, container);
        container.thumb = MediaRequest$$Parcelable.read(parcel, identities);
        container.photo = MediaRequest$$Parcelable.read(parcel, identities);
        container.video = MediaRequest$$Parcelable.read(parcel, identities);
        // The container is stored under the handle from the stream, so repeated references resolve
        // to it.
        identities.put(identity, container);
        return container;
    }

    public MediaUploadContainer getParcel() {
        return mediaUploadContainer;
    }

}
