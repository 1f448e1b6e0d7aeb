/*
 * Copies an Image into an Android Parcel field by field and rebuilds it on the other side,
 * tracking instance identity with an IdentityCollection so an object met twice in one parcel is
 * written once and read back as one shared reference. writeToParcel and CREATOR are the entry
 * points; both start a fresh context and delegate to the static write and read methods. The order
 * of the writes in write is the wire format, and read consumes values in exactly the same order.
 * Booleans travel as 1 or 0, enums by name, the File by Java serialization and the Uri as a
 * Parcelable.
 */
package de.lorletec.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import app.media3.UploadBucket;
import content.ContentType;

// $$Parcelable:de.lorletec.model.common.Image
public class Image$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.model.common.Image>
{

    /**
     * Each top-level read starts a fresh IdentityCollection, so identity keys resolve only within one
     * parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Image$$Parcelable> CREATOR = new Parcelable.Creator<Image$$Parcelable>() {


        @Override
        public Image$$Parcelable createFromParcel(Parcel parcel) {
            // Rebuilds the Image through the static read, then wraps it again so the platform
            // receives a Parcelable.
            return new Image$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Image$$Parcelable[] newArray(int size) {
            // The platform expects an array of the requested length; its slots start out null.
            return new Image$$Parcelable[size] ;
        }

    };

    /**
     * The wrapped instance, handed back unchanged by getParcel.
     */
    private de.lorletec.model.common.Image image$$0;

    public Image$$Parcelable(de.lorletec.model.common.Image image$$2) {
        image$$0 = image$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write restarts key numbering, matching the fresh
        // collection that createFromParcel gives to read.
        write(image$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.model.common.Image image$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$2) {
        // A key of -1 means the instance has not been written in this parcel yet. A seen instance
        // is written as its key alone, with no fields, and read resolves it from its own context.
        int identity$$12 = parcelContext$$2.getKey(image$$1);
        if ((identity$$12 != (-1))) {
            parcel$$1 .writeInt(identity$$12);
            return;
        }
        // The key written here is the first value read consumes, before any field.
        parcel$$1 .writeInt(parcelContext$$2.put(image$$1));
        // From here on, each field's position must match the read at the same step below. A field
        // added to Image needs a write here and a read at the same point in read, or every later
        // value is read into the wrong field.
        parcel$$1 .writeInt(((image$$1 .imagePrefetchFailed)?1:0));
        parcel$$1 .writeString(image$$1 .previewUrl);
        parcel$$1 .writeString(image$$1 .ownerAvatar);
        parcel$$1 .writeInt(((image$$1 .deleteFileAfterUpload)?1:0));
        parcel$$1 .writeString(image$$1 .description);
        parcel$$1 .writeInt(image$$1 .likeCount);
        parcel$$1 .writeString(image$$1 .ownerId);
        // Enums are stored by constant name, and null stays null. On reading, a name with no
        // matching constant makes Enum.valueOf throw IllegalArgumentException.
        parcel$$1 .writeString(((image$$1 .type == null)?(null):image$$1 .type.name()));
        parcel$$1 .writeInt(((image$$1 .isYoutube)?1:0));
        parcel$$1 .writeInt(image$$1 .shareCount);
        // File goes through Java serialization rather than a path string.
        parcel$$1 .writeSerializable(image$$1 .file);
        parcel$$1 .writeInt(image$$1 .rateCount);
        parcel$$1 .writeString(image$$1 .ownerName);
        parcel$$1 .writeString(image$$1 .cloudinaryName);
        parcel$$1 .writeString(image$$1 .logo);
        parcel$$1 .writeString(image$$1 .id);
        parcel$$1 .writeString(image$$1 .thumbUrl);
        parcel$$1 .writeInt(image$$1 .height);
        parcel$$1 .writeInt(image$$1 .jpegOrientation);
        parcel$$1 .writeString(image$$1 .watermark);
        parcel$$1 .writeString(image$$1 .targetId);
        parcel$$1 .writeInt(image$$1 .previewCacheH);
        parcel$$1 .writeString(image$$1 .created);
        parcel$$1 .writeInt(((image$$1 .isRated)?1:0));
        parcel$$1 .writeString(image$$1 .filePath);
        parcel$$1 .writeString(image$$1 .onClickUrl);
        parcel$$1 .writeInt(((image$$1 .isLiked)?1:0));
        parcel$$1 .writeInt(((image$$1 .isVideo)?1:0));
        parcel$$1 .writeString(((image$$1 .mediaUploadType == null)?(null):image$$1 .mediaUploadType.name()));
        // The Uri is written with the same flags the caller passed in.
        parcel$$1 .writeParcelable(image$$1 .uri, flags);
        parcel$$1 .writeString(image$$1 .url);
        parcel$$1 .writeInt(image$$1 .commentCount);
        parcel$$1 .writeInt(image$$1 .typeInt);
        parcel$$1 .writeInt(image$$1 .previewCacheW);
        parcel$$1 .writeString(image$$1 .ownerUserId);
        parcel$$1 .writeInt(image$$1 .width);
        parcel$$1 .writeInt(((image$$1 .disableLike)?1:0));
        parcel$$1 .writeInt(((image$$1 .socialDataLoaded)?1:0));
        parcel$$1 .writeInt(((image$$1 .disableSocial)?1:0));
        parcel$$1 .writeString(image$$1 .cloudinaryId);
        parcel$$1 .writeInt(((image$$1 .isShared)?1:0));
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /** @noinspection unchecked*/
    public static de.lorletec.model.common.Image read(Parcel parcel$$3, IdentityCollection parcelContext$$4) {
        // The identity key that write put first.
        int identity$$13 = parcel$$3 .readInt();
        de.lorletec.model.common.Image image$$3;
        // A key already in the context refers to an instance read earlier in this parcel, so that
        // same object is returned instead of a copy.
        if (parcelContext$$4.containsKey(identity$$13)) {
            // A key still marked reserved belongs to an instance whose construction has not
            // finished; read stops with an exception rather than loop.
            if (parcelContext$$4.isReserved(identity$$13)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.model.common.Image) parcelContext$$4.get(identity$$13);
        } else {
            // The empty instance is reserved and registered before any field is read, so a
            // back-reference met during field reads would resolve to this object.
            int identity$$35 = parcelContext$$4.reserve();
            image$$3 = new de.lorletec.model.common.Image();
            parcelContext$$4.put(identity$$35, image$$3);
            // Only the value 1 reads as true; any other int gives false.
            image$$3 .imagePrefetchFailed = ((parcel$$3 .readInt() == 1)?true:false);
            image$$3 .previewUrl = parcel$$3 .readString();
            image$$3 .ownerAvatar = parcel$$3 .readString();
            image$$3 .deleteFileAfterUpload = ((parcel$$3 .readInt() == 1)?true:false);
            image$$3 .description = parcel$$3 .readString();
            image$$3 .likeCount = parcel$$3 .readInt();
            image$$3 .ownerId = parcel$$3 .readString();
            String string$$0;
            string$$0 = parcel$$3 .readString();
            image$$3 .type = ((string$$0 == null)?(null):Enum.valueOf(ContentType.class, string$$0));
            image$$3 .isYoutube = ((parcel$$3 .readInt() == 1)?true:false);
            image$$3 .shareCount = parcel$$3 .readInt();
            // readSerializable returns the deserialized File, or null when null was written.
            image$$3 .file = ((java.io.File) parcel$$3 .readSerializable());
            image$$3 .rateCount = parcel$$3 .readInt();
            image$$3 .ownerName = parcel$$3 .readString();
            image$$3 .cloudinaryName = parcel$$3 .readString();
            image$$3 .logo = parcel$$3 .readString();
            image$$3 .id = parcel$$3 .readString();
            image$$3 .thumbUrl = parcel$$3 .readString();
            image$$3 .height = parcel$$3 .readInt();
            image$$3 .jpegOrientation = parcel$$3 .readInt();
            image$$3 .watermark = parcel$$3 .readString();
            image$$3 .targetId = parcel$$3 .readString();
            image$$3 .previewCacheH = parcel$$3 .readInt();
            image$$3 .created = parcel$$3 .readString();
            image$$3 .isRated = ((parcel$$3 .readInt() == 1)?true:false);
            image$$3 .filePath = parcel$$3 .readString();
            image$$3 .onClickUrl = parcel$$3 .readString();
            image$$3 .isLiked = ((parcel$$3 .readInt() == 1)?true:false);
            image$$3 .isVideo = ((parcel$$3 .readInt() == 1)?true:false);
            String string$$1;
            string$$1 = parcel$$3 .readString();
            image$$3 .mediaUploadType = ((string$$1 == null)?(null):Enum.valueOf(UploadBucket.class, string$$1));
            // The Uri is loaded with this class's class loader.
            image$$3 .uri = ((android.net.Uri) parcel$$3 .readParcelable((Image$$Parcelable.class.getClassLoader())));
            image$$3 .url = parcel$$3 .readString();
            image$$3 .commentCount = parcel$$3 .readInt();
            image$$3 .typeInt = parcel$$3 .readInt();
            image$$3 .previewCacheW = parcel$$3 .readInt();
            image$$3 .ownerUserId = parcel$$3 .readString();
            image$$3 .width = parcel$$3 .readInt();
            image$$3 .disableLike = ((parcel$$3 .readInt() == 1)?true:false);
            image$$3 .socialDataLoaded = ((parcel$$3 .readInt() == 1)?true:false);
            image$$3 .disableSocial = ((parcel$$3 .readInt() == 1)?true:false);
            image$$3 .cloudinaryId = parcel$$3 .readString();
            image$$3 .isShared = ((parcel$$3 .readInt() == 1)?true:false);
            // Also maps the key read from the parcel to the instance, so later occurrences written
            // as that key alone resolve to this object.
            parcelContext$$4.put(identity$$13, image$$3);
            return image$$3;
        }
    }

    @Override
    public de.lorletec.model.common.Image getParcel() {
        return image$$0;
    }

}
