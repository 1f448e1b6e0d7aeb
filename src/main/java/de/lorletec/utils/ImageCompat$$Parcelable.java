/*
 * Flattens an ImageCompat into an Android Parcel and rebuilds it from one, following Parceler's
 * ParcelWrapper contract. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and call the static write and read methods. Those methods emit and consume an
 * instance id followed by a fixed sequence of field values. read must take the fields in exactly
 * the order write puts them, because a Parcel carries no field names, so adding, removing or
 * reordering a field on one side shifts every later value. An instance already seen in the same
 * collection is written as its id alone, and read then returns the object it stored for that id.
 */
package de.lorletec.utils;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import app.media3.UploadBucket;

import content.ContentType;

public class ImageCompat$$Parcelable
        implements Parcelable, ParcelWrapper<de.lorletec.utils.ImageCompat>
{

    /**
     * The wrapped instance; getParcel returns it unchanged and writeToParcel flattens it.
     */
    private de.lorletec.utils.ImageCompat imageCompat$$0;

    public ImageCompat$$Parcelable(de.lorletec.utils.ImageCompat imageCompat$$2)
    {
        imageCompat$$0 = imageCompat$$2;
    }

    public static final Parcelable.Creator<de.lorletec.utils.ImageCompat$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.utils.ImageCompat$$Parcelable>()
    {

        @Override
        public de.lorletec.utils.ImageCompat$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets a fresh IdentityCollection, so shared instances are only rebuilt
            // as shared within one parcel.
            return new de.lorletec.utils.ImageCompat$$Parcelable(de.lorletec.utils.ImageCompat$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public de.lorletec.utils.ImageCompat$$Parcelable[] newArray(int size)
        {
            return new de.lorletec.utils.ImageCompat$$Parcelable[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    public static de.lorletec.utils.ImageCompat read(Parcel parcel, IdentityCollection parcelContext)
    {
        // The first int is the instance id that write produced, either through parcelContext.put
        // for a new instance or through getKey for a repeat.
        final int id$$2 = parcel.readInt();
        // A known id means this instance was already rebuilt earlier in the same parcel, so the
        // same object is returned and shared references stay shared.
        if (parcelContext.containsKey(id$$2))
        {
            // An id that is reserved but not yet filled means the instance refers to itself while
            // still being built; that loop cannot be resolved, so reading stops with an exception.
            if (parcelContext.isReserved(id$$2))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.utils.ImageCompat) parcelContext.get(id$$2);
        }
        // The new object is registered under a reserved id before any field is read, so it is
        // already in the collection while its fields are filled.
        final int id$$1 = parcelContext.reserve();
        final de.lorletec.utils.ImageCompat imageCompat$$1 = new de.lorletec.utils.ImageCompat(
                );
        parcelContext.put(id$$1, imageCompat$$1);
        // Booleans travel as ints; only 1 reads back as true and any other value reads as false.
        imageCompat$$1.imagePrefetchFailed = parcel.readInt() == 1;
        imageCompat$$1.previewUrl = parcel.readString();
        imageCompat$$1.ownerAvatar = parcel.readString();
        imageCompat$$1.deleteFileAfterUpload = parcel.readInt() == 1;
        imageCompat$$1.description = parcel.readString();
        imageCompat$$1.likeCount = parcel.readInt();
        imageCompat$$1.ownerId = parcel.readString();
        String type$$0;
        type$$0 = parcel.readString();
        // Enums travel as their name; a null string restores null, and a name that ContentType
        // does not contain makes Enum.valueOf throw IllegalArgumentException.
        imageCompat$$1.type = type$$0 == null ? null : Enum.valueOf(ContentType.class, type$$0);
        imageCompat$$1.isYoutube = parcel.readInt() == 1;
        imageCompat$$1.shareCount = parcel.readInt();
        // File goes through Java serialization, matching writeSerializable in write.
        imageCompat$$1.file = (File) parcel.readSerializable();
        imageCompat$$1.rateCount = parcel.readInt();
        imageCompat$$1.ownerName = parcel.readString();
        imageCompat$$1.cloudinaryName = parcel.readString();
        imageCompat$$1.logo = parcel.readString();
        imageCompat$$1.id = parcel.readString();
        imageCompat$$1.thumbUrl = parcel.readString();
        imageCompat$$1.height = parcel.readInt();
        imageCompat$$1.jpegOrientation = parcel.readInt();
        imageCompat$$1.watermark = parcel.readString();
        imageCompat$$1.targetId = parcel.readString();
        imageCompat$$1.previewCacheH = parcel.readInt();
        imageCompat$$1.created = parcel.readString();
        imageCompat$$1.isRated = parcel.readInt() == 1;
        imageCompat$$1.filePath = parcel.readString();
        imageCompat$$1.onClickUrl = parcel.readString();
        imageCompat$$1.isLiked = parcel.readInt() == 1;
        imageCompat$$1.isVideo = parcel.readInt() == 1;
        String mediaUploadType$$0;
        mediaUploadType$$0 = parcel.readString();
        // This uses the same name-or-null scheme as type, here for UploadBucket.
        imageCompat$$1.mediaUploadType = mediaUploadType$$0 != null ? Enum.valueOf(UploadBucket.class, mediaUploadType$$0) : null;
        // readParcelable uses the class loader passed here to resolve the Parcelable class that
        // write stored for uri.
        imageCompat$$1.uri = (Uri) parcel.readParcelable(de.lorletec.utils.ImageCompat$$Parcelable.class.getClassLoader());
        imageCompat$$1.url = parcel.readString();
        imageCompat$$1.commentCount = parcel.readInt();
        imageCompat$$1.typeInt = parcel.readInt();
        imageCompat$$1.previewCacheW = parcel.readInt();
        imageCompat$$1.ownerUserId = parcel.readString();
        imageCompat$$1.width = parcel.readInt();
        imageCompat$$1.disableLike = parcel.readInt() == 1;
        imageCompat$$1.socialDataLoaded = parcel.readInt() == 1;
        imageCompat$$1.disableSocial = parcel.readInt() == 1;
        imageCompat$$1.cloudinaryId = parcel.readString();
        imageCompat$$1.isShared = parcel.readInt() == 1;
        de.lorletec.utils.ImageCompat imageCompat$$0 = imageCompat$$1;
        // The object is also stored under the id read from the parcel, so a later repeat of that
        // id returns this same instance.
        parcelContext.put(id$$2, imageCompat$$0);
        return imageCompat$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write gets a fresh collection, mirroring createFromParcel, so ids start
        // over for every parcel.
        write(imageCompat$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.utils.ImageCompat imageCompat$$2, Parcel parcel, int flags, IdentityCollection parcelContext)
    {
        // getKey returns -1 for an instance not yet written to this parcel; any other value is the
        // id it received earlier.
        final int id$$2 = parcelContext.getKey(imageCompat$$2);
        if (id$$2 != -1)
        {
            // A repeat writes only its id; read answers it from its own collection without reading
            // any fields.
            parcel.writeInt(id$$2);
            return;
        }
        // put registers the instance and returns a new id, which is written before the fields so
        // that read sees it first.
        parcel.writeInt(parcelContext.put(imageCompat$$2));
        // From here on, the order is the contract with read: each line matches one read line in
        // the same position. ImageCompat fields that are not listed here, such as source, are not
        // written and therefore are not restored by read.
        parcel.writeInt(imageCompat$$2.imagePrefetchFailed ? 1 : 0);
        parcel.writeString(imageCompat$$2.previewUrl);
        parcel.writeString(imageCompat$$2.ownerAvatar);
        parcel.writeInt(imageCompat$$2.deleteFileAfterUpload ? 1 : 0);
        parcel.writeString(imageCompat$$2.description);
        parcel.writeInt(imageCompat$$2.likeCount);
        parcel.writeString(imageCompat$$2.ownerId);
        ContentType type$$0 = imageCompat$$2.type;
        String type$$1;
        // A null enum becomes a null string, which read maps back to null.
        type$$1 = type$$0 == null ? null : type$$0.name();
        parcel.writeString(type$$1);
        parcel.writeInt(imageCompat$$2.isYoutube ? 1 : 0);
        parcel.writeInt(imageCompat$$2.shareCount);
        parcel.writeSerializable(imageCompat$$2.file);
        parcel.writeInt(imageCompat$$2.rateCount);
        parcel.writeString(imageCompat$$2.ownerName);
        parcel.writeString(imageCompat$$2.cloudinaryName);
        parcel.writeString(imageCompat$$2.logo);
        parcel.writeString(imageCompat$$2.id);
        parcel.writeString(imageCompat$$2.thumbUrl);
        parcel.writeInt(imageCompat$$2.height);
        parcel.writeInt(imageCompat$$2.jpegOrientation);
        parcel.writeString(imageCompat$$2.watermark);
        parcel.writeString(imageCompat$$2.targetId);
        parcel.writeInt(imageCompat$$2.previewCacheH);
        parcel.writeString(imageCompat$$2.created);
        parcel.writeInt(imageCompat$$2.isRated ? 1 : 0);
        parcel.writeString(imageCompat$$2.filePath);
        parcel.writeString(imageCompat$$2.onClickUrl);
        parcel.writeInt(imageCompat$$2.isLiked ? 1 : 0);
        parcel.writeInt(imageCompat$$2.isVideo ? 1 : 0);
        UploadBucket mediaUploadType$$0 = imageCompat$$2.mediaUploadType;
        String mediaUploadType$$1;
        mediaUploadType$$1 = mediaUploadType$$0 != null ? mediaUploadType$$0.name() : null;
        parcel.writeString(mediaUploadType$$1);
        // The caller's flags are passed on, so uri is written with the same parcelable flags.
        parcel.writeParcelable(imageCompat$$2.uri, flags);
        parcel.writeString(imageCompat$$2.url);
        parcel.writeInt(imageCompat$$2.commentCount);
        parcel.writeInt(imageCompat$$2.typeInt);
        parcel.writeInt(imageCompat$$2.previewCacheW);
        parcel.writeString(imageCompat$$2.ownerUserId);
        parcel.writeInt(imageCompat$$2.width);
        parcel.writeInt(imageCompat$$2.disableLike ? 1 : 0);
        parcel.writeInt(imageCompat$$2.socialDataLoaded ? 1 : 0);
        parcel.writeInt(imageCompat$$2.disableSocial ? 1 : 0);
        parcel.writeString(imageCompat$$2.cloudinaryId);
        parcel.writeInt(imageCompat$$2.isShared ? 1 : 0);
    }

    @Override
    public de.lorletec.utils.ImageCompat getParcel() {
        return imageCompat$$0;
    }
}
