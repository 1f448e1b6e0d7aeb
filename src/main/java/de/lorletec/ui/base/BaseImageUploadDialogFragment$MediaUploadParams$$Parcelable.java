/*
 * Writes a MediaUploadParams into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an object already handled in the same pass is stored only as its
 * identity number. writeToParcel starts a fresh identity context and calls write.
 * CREATOR.createFromParcel does the same with read and wraps the result. write and read must visit
 * the fields in exactly the same order, because a Parcel carries no field names. Images are handed
 * to Image$$Parcelable with the shared context, so identities stay consistent across nested
 * objects.
 */
package de.lorletec.ui.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.media3.FeedActionType;

import de.lorletec.core.service.VideoUploadService;
import de.lorletec.model.common.Image;
import de.lorletec.model.common.Image$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable implements Parcelable, ParcelWrapper<BaseImageUploadDialogFragment.MediaUploadParams> {

    /**
     * The wrapped params that getParcel returns and writeToParcel serializes.
     */
    private BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams$$0;

    public BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable(BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams$$2) {
        this.mediaUploadParams$$0 = mediaUploadParams$$2;
    }

    @Override
    public BaseImageUploadDialogFragment.MediaUploadParams getParcel() {
        return mediaUploadParams$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(mediaUploadParams$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams$$1, Parcel parcel$$4, int flags$$0, IdentityCollection parcelContext$$0) {
        // getKey returns -1 when this object has not been written in the current context.
        // Otherwise only its identity int is written, so a second reference to the same params
        // costs a single int.
        int identity$$0 = parcelContext$$0.getKey(mediaUploadParams$$1);
        if (identity$$0 != -1) {
            parcel$$4.writeInt(identity$$0);
        } else {
            // put registers the object, and the key it returns is written first so read can match
            // later back-references to this instance.
            parcel$$4.writeInt(parcelContext$$0.put(mediaUploadParams$$1));
            parcel$$4.writeString(mediaUploadParams$$1.eventId);
            // A null list is encoded as length -1, which keeps it distinct from an empty list
            // (length 0). read turns any negative length back into null.
            if (mediaUploadParams$$1.images == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(mediaUploadParams$$1.images.size());
                for (Image image : mediaUploadParams$$1.images) {
                    Image$$Parcelable.write(image, parcel$$4, flags$$0, parcelContext$$0);
                }
            }
            parcel$$4.writeString(mediaUploadParams$$1.watermark);
            // Enums travel as their constant name, or as null. read resolves the name with
            // Enum.valueOf, which throws for a name the enum no longer has, so renaming a constant
            // breaks parcels that were written earlier.
            parcel$$4.writeString(mediaUploadParams$$1.videoType == null ? null : mediaUploadParams$$1.videoType.name());
            parcel$$4.writeInt(mediaUploadParams$$1.accentColor);
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel$$4.writeInt(mediaUploadParams$$1.showImages ? 1 : 0);
            parcel$$4.writeInt(mediaUploadParams$$1.primaryColor);
            parcel$$4.writeString(mediaUploadParams$$1.type == null ? null : mediaUploadParams$$1.type.name());
            parcel$$4.writeString(mediaUploadParams$$1.parentId);
            parcel$$4.writeInt(mediaUploadParams$$1.showVideo ? 1 : 0);
            parcel$$4.writeString(mediaUploadParams$$1.logo);
            parcel$$4.writeString(mediaUploadParams$$1.id);
            parcel$$4.writeInt(mediaUploadParams$$1.allowMultipleItems ? 1 : 0);
            parcel$$4.writeString(mediaUploadParams$$1.tag);
        }
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling. Each createFromParcel
     * call starts its own identity context.
     */
    public static final Parcelable.Creator<BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable> CREATOR = new Parcelable.Creator<BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable>() {

        @Override
        public BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable createFromParcel(Parcel parcel$$7) {
            return new BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable(read(parcel$$7, new IdentityCollection()));
        }

        @Override
        public BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable[] newArray(int size) {
            return new BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable[size];
        }
    };

    /**
     * Returns an existing instance when the identity was already read in this context. Otherwise
     * it builds a new one field by field, in write's order.
     */
    public static BaseImageUploadDialogFragment.MediaUploadParams read(Parcel parcel$$8, IdentityCollection parcelContext$$2) {
        int identity$$1 = parcel$$8.readInt();
        if (parcelContext$$2.containsKey(identity$$1)) {
            // An identity that is known but still marked reserved by the context cannot be
            // returned as a finished object, so reading stops with an exception.
            if (parcelContext$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseImageUploadDialogFragment.MediaUploadParams) parcelContext$$2.get(identity$$1);
        }
        // The empty instance is stored under a freshly reserved key before any field is read, so
        // nested reads, such as the images, already see it in the context.
        int key$$2 = parcelContext$$2.reserve();
        BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams$$3 = new BaseImageUploadDialogFragment.MediaUploadParams();
        parcelContext$$2.put(key$$2, mediaUploadParams$$3);
        mediaUploadParams$$3.eventId = parcel$$8.readString();
        ArrayList<Image> arraylist$$11;
        int int$$4 = parcel$$8.readInt();
        // -1 from write means the list was null. A count of 0 yields an empty list.
        if (int$$4 < 0) {
            arraylist$$11 = null;
        } else {
            arraylist$$11 = new ArrayList<Image>(int$$4);
            for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                Image image$$0 = null;
                image$$0 = Image$$Parcelable.read(parcel$$8, parcelContext$$2);
                arraylist$$11.add(image$$0);
            }
        }
        mediaUploadParams$$3.images = arraylist$$11;
        mediaUploadParams$$3.watermark = parcel$$8.readString();
        String videoTypeName = parcel$$8.readString();
        // A null name restores a null enum. Any other name must match a constant of
        // UploadTypeVideo.
        mediaUploadParams$$3.videoType = videoTypeName == null ? null : Enum.valueOf(VideoUploadService.UploadTypeVideo.class, videoTypeName);
        mediaUploadParams$$3.accentColor = parcel$$8.readInt();
        mediaUploadParams$$3.showImages = parcel$$8.readInt() == 1;
        mediaUploadParams$$3.primaryColor = parcel$$8.readInt();
        String typeName = parcel$$8.readString();
        mediaUploadParams$$3.type = typeName == null ? null : Enum.valueOf(FeedActionType.class, typeName);
        mediaUploadParams$$3.parentId = parcel$$8.readString();
        mediaUploadParams$$3.showVideo = parcel$$8.readInt() == 1;
        mediaUploadParams$$3.logo = parcel$$8.readString();
        mediaUploadParams$$3.id = parcel$$8.readString();
        mediaUploadParams$$3.allowMultipleItems = parcel$$8.readInt() == 1;
        mediaUploadParams$$3.tag = parcel$$8.readString();
        // The object is also stored under the identity read from the stream, so a later
        // back-reference with that number returns this same instance.
        parcelContext$$2.put(identity$$1, mediaUploadParams$$3);
        return mediaUploadParams$$3;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
