/*
 * Turns an UploadServiceParams into Parcel data and back for Parceler. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and call the static write or read, which hand that same
 * collection to the nested AutoSuggest and Image records. read must consume values in exactly the
 * order write emits them: a field added, removed or moved on one side must change the other the
 * same way, or every later field is misread.
 */
package de.lorletec.core.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.media3.FeedActionType;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.AutoSuggest$$Parcelable;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.model.common.Image;
import de.lorletec.model.common.Image$$Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels UploadServiceParams field by field, in the order write and read share. A null value is
 * written as -1; lists as their size (-1 for null) and their items.
 */
public class UploadServiceParams$$Parcelable implements Parcelable, ParcelWrapper<UploadServiceParams> {

    /**
     * The wrapped params; null is allowed and is parcelled as -1.
     */
    private final UploadServiceParams params;

    public static final Parcelable.Creator<UploadServiceParams$$Parcelable> CREATOR = new Parcelable.Creator<UploadServiceParams$$Parcelable>() {
        @Override
        public UploadServiceParams$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per unparcel means identities from one parcel never
            // resolve against objects of another.
            return new UploadServiceParams$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UploadServiceParams$$Parcelable[] newArray(int size) {
            return new UploadServiceParams$$Parcelable[size];
        }
    };

    public UploadServiceParams$$Parcelable(UploadServiceParams params) {
        this.params = params;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(params, parcel, flags, new IdentityCollection());
    }

    /** An instance already in identityMap is written as its identity alone. */
    public static void write(UploadServiceParams p, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Null is written as the single value -1, which read maps straight back to null.
        if (p == null) {
            parcel.writeInt(-1);
            return;
        }
        // An instance already written with this collection is written as its identity alone: the
        // same params written twice give their full fields once and only their number the second
        // time.
        int identity = identityMap.getKey(p);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // A new instance gets a new identity, written before its fields so read can register it
        // before reading them.
        parcel.writeInt(identityMap.put(p));
        parcel.writeString(p.eventId);
        parcel.writeString(p.id);
        parcel.writeString(p.parentId);
        parcel.writeString(p.tag);
        parcel.writeString(p.title);
        parcel.writeString(p.description);
        // Each list is written as its size then its items, or -1 for null; a null list stays null
        // after read, while an empty one comes back as an empty list from size 0. For two tags the
        // parcel holds 2, then both AutoSuggest records.
        if (p.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(p.tags.size());
            for (AutoSuggest item : p.tags) {
                AutoSuggest$$Parcelable.write(item, parcel, flags, identityMap);
            }
        }
        // Enums travel by constant name; read calls valueOf, which throws IllegalArgumentException
        // if the name is not a constant of the enum doing the reading.
        parcel.writeString(p.uploadType == null ? null : p.uploadType.name());
        parcel.writeString(p.uploadTypeVideo == null ? null : p.uploadTypeVideo.name());
        if (p.targets == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(p.targets.size());
            for (String item : p.targets) {
                parcel.writeString(item);
            }
        }
        if (p.targetsInt == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(p.targetsInt.size());
            for (Integer item : p.targetsInt) {
                // Items go through Java serialization and are cast back to Integer on read.
                parcel.writeSerializable(item);
            }
        }
        if (p.jobs == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(p.jobs.size());
            for (SerializableJobParams item : p.jobs) {
                parcel.writeSerializable(item);
            }
        }
        if (p.imageList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(p.imageList.size());
            for (Image item : p.imageList) {
                Image$$Parcelable.write(item, parcel, flags, identityMap);
            }
        }
        parcel.writeString(p.notificationTitle);
        parcel.writeString(p.notificationMessage);
        parcel.writeParcelable(p.uri, flags);
        parcel.writeSerializable(p.file);
        parcel.writeString(p.filePath);
        parcel.writeInt(p.jpegOrientation);
        // Booleans are written as 1 or 0; read treats only 1 as true.
        parcel.writeInt(p.deleteAfterUpload ? 1 : 0);
        parcel.writeInt(p.width);
        parcel.writeInt(p.height);
        parcel.writeString(p.logo);
        parcel.writeString(p.watermark);
        parcel.writeInt(p.validateMinImageSize ? 1 : 0);
        parcel.writeInt(p.autoRotateImage ? 1 : 0);
    }

    /** Reads in the order write used; a known identity gives the instance already read. */
    public static UploadServiceParams read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is -1 for null, an identity already seen, or a new identity followed by
        // the fields.
        int identity = parcel.readInt();
        if (identity == -1) {
            return null;
        }
        // A known identity returns the instance read earlier, because write put no fields after
        // it.
        if (identityMap.containsKey(identity)) {
            // While the identity is still only reserved, read throws ParcelerRuntimeException
            // rather than return an unfinished object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return identityMap.get(identity);
        }
        // Reserves a slot and stores the new empty object in it before its fields and nested
        // records are read.
        int reservation = identityMap.reserve();
        UploadServiceParams p = new UploadServiceParams();
        identityMap.put(reservation, p);
        p.eventId = parcel.readString();
        p.id = parcel.readString();
        p.parentId = parcel.readString();
        p.tag = parcel.readString();
        p.title = parcel.readString();
        p.description = parcel.readString();
        // A negative size, written as -1 for null, leaves the list null.
        int size = parcel.readInt();
        if (size >= 0) {
            p.tags = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                p.tags.add(AutoSuggest$$Parcelable.read(parcel, identityMap));
            }
        }
        String name = parcel.readString();
        p.uploadType = name == null ? null : FeedActionType.valueOf(name);
        name = parcel.readString();
        p.uploadTypeVideo = name == null ? null : VideoUploadService.UploadTypeVideo.valueOf(name);
        size = parcel.readInt();
        if (size >= 0) {
            p.targets = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                p.targets.add(parcel.readString());
            }
        }
        size = parcel.readInt();
        if (size >= 0) {
            p.targetsInt = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                p.targetsInt.add((Integer) parcel.readSerializable());
            }
        }
        size = parcel.readInt();
        if (size >= 0) {
            p.jobs = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                p.jobs.add((SerializableJobParams) parcel.readSerializable());
            }
        }
        size = parcel.readInt();
        if (size >= 0) {
            List<Image> images = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                images.add(Image$$Parcelable.read(parcel, identityMap));
            }
            p.imageList = images;
        }
        p.notificationTitle = parcel.readString();
        p.notificationMessage = parcel.readString();
        p.uri = parcel.readParcelable(UploadServiceParams$$Parcelable.class.getClassLoader());
        // The File travels through Java serialization and is cast back on read.
        p.file = (File) parcel.readSerializable();
        p.filePath = parcel.readString();
        p.jpegOrientation = parcel.readInt();
        p.deleteAfterUpload = parcel.readInt() == 1;
        p.width = parcel.readInt();
        p.height = parcel.readInt();
        p.logo = parcel.readString();
        p.watermark = parcel.readString();
        p.validateMinImageSize = parcel.readInt() == 1;
        p.autoRotateImage = parcel.readInt() == 1;
        // Stores the finished object under the identity read at the start, so later occurrences of
        // that identity in this parcel return it.
        identityMap.put(identity, p);
        return p;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UploadServiceParams getParcel() {
        return params;
    }
}
