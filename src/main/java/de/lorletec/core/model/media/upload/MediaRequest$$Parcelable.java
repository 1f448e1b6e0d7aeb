/*
 * Writes a MediaRequest into an Android Parcel and rebuilds it from one. A Parceler
 * IdentityCollection tracks instances, so an object reached twice is written once and afterwards
 * referred to by its integer handle. writeToParcel and CREATOR.createFromParcel each start a fresh
 * collection. The static write and read take a shared collection, so enclosing wrappers can nest
 * this request inside their own stream. read must consume values in exactly the order write emits
 * them: handle, name, width, description, type, id, source, title, tags, height.
 */
package de.lorletec.core.model.media.upload;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MediaRequest$$Parcelable implements Parcelable, ParcelWrapper<MediaRequest> {

    /**
     * The wrapped request, returned unchanged by getParcel.
     */
    private MediaRequest mediaRequest;

    public MediaRequest$$Parcelable(MediaRequest request) {
        mediaRequest = request;
    }

    public static final Creator<MediaRequest$$Parcelable> CREATOR = new Creator<MediaRequest$$Parcelable>() {
        public MediaRequest$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per call means handles only resolve within this one parcel.
            return new MediaRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaRequest$$Parcelable[] newArray(int size) {
            return new MediaRequest$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaRequest, parcel, flags, new IdentityCollection());
    }

    public static void write(MediaRequest request, Parcel parcel, int flags, IdentityCollection identities) {
        // getKey returns -1 for an instance not yet written in this stream.
        int identity = identities.getKey(request);
        if (identity != -1) {
            // instance already written: only its handle is stored
            parcel.writeInt(identity);
        } else {
            // put assigns a new handle, and the handle goes first so read can register the
            // instance before reading its fields.
            parcel.writeInt(identities.put(request));
            parcel.writeString(request.cloudinaryName);
            // A nullable Integer is written as a marker int, -1 for null, or 1 followed by the
            // value.
            if (request.width == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(request.width.intValue());
            }
            parcel.writeString(request.description);
            parcel.writeString(request.mediaType);
            parcel.writeString(request.cloudinaryId);
            parcel.writeString(request.source);
            parcel.writeString(request.title);
            if (request.tags == null) {
                parcel.writeInt(-1);
            } else {
                // The array length doubles as the null marker: -1 means null, while 0 means an
                // empty array.
                parcel.writeInt(request.tags.length);
                for (String tag : request.tags) {
                    parcel.writeString(tag);
                }
            }
            if (request.height == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(request.height.intValue());
            }
        }
    }

    public static MediaRequest read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel.readInt();
        // A known handle is either a finished instance or one whose slot is only reserved and
        // still being built.
        if (identities.containsKey(identity)) {
            if (identities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MediaRequest) identities.get(identity);
        }
        // The slot is reserved and the empty object is registered before any field is read.
        int reservation = identities.reserve();
        MediaRequest request = new MediaRequest();
        identities.put(reservation, request);
        request.cloudinaryName = parcel.readString();
        // The marker is read first, and only when it is not negative is a second int read as the
        // value, matching write's -1 or 1-then-value layout.
        request.width = parcel.readInt() < 0 ? null : parcel.readInt();
        request.description = parcel.readString();
        request.mediaType = parcel.readString();
        request.cloudinaryId = parcel.readString();
        request.source = parcel.readString();
        request.title = parcel.readString();
        int tagCount = parcel.readInt();
        // A negative count gives null, and the loop below then runs zero times.
        String[] tags = (tagCount < 0) ? null : new String[tagCount];
        for (int i = 0; i < tagCount; i++) {
            tags[i] = parcel.readString();
        }
        request.tags = tags;
        request.height = parcel.readInt() < 0 ? null : parcel.readInt();
        // The object is stored under the handle read from the stream, so later references to that
        // handle resolve to this same object.
        identities.put(identity, request);
        return request;
    }

    public MediaRequest getParcel() {
        return mediaRequest;
    }

}
