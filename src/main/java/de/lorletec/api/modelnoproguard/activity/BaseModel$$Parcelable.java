/*
 * Wraps a BaseModel so it can travel through an Android Parcel, with write and read handling the
 * fields in one fixed order that both must keep. An IdentityCollection maps each model to an
 * integer key: a model met for the first time gets its key followed by its fields, a repeat gets
 * only its key, and read returns the instance already built for a known key. Booleans travel as
 * ints 1 or 0 and dates as serializables. Only the fields listed in write are carried; others,
 * such as isSaved, keep their defaults after read.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class BaseModel$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<de.lorletec.api.modelnoproguard.activity.BaseModel> {

    public static final Parcelable.Creator<de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable> CREATOR = new Creator<de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable>() {

        @Override
        public de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each call starts a fresh IdentityCollection, so keys only link objects within a
            // single parcel.
            return new de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable[] newArray(int size) {
            return new de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable[size];
        }

    };
    private de.lorletec.api.modelnoproguard.activity.BaseModel baseModel$$0;

    public BaseModel$$Parcelable(de.lorletec.api.modelnoproguard.activity.BaseModel baseModel$$0) {
        this.baseModel$$0 = baseModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh collection per write means the model is written in full at least once in each
        // parcel.
        write(baseModel$$0, parcel, i, new org.parceler.IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.activity.BaseModel baseModel, Parcel parcel, int i, org.parceler.IdentityCollection parcelContext) {
        // getKey gives -1 for a model not yet in the collection; any other value means the model
        // was already written, so only its key goes out.
        int identity = parcelContext.getKey(baseModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the model and returns its new key, which read later uses to recognise
            // repeats.
            parcel.writeInt(parcelContext.put(baseModel));
            parcel.writeInt(((baseModel.isShared() ? 1 : 0)));
            parcel.writeSerializable(baseModel.getCreated());
            // Rating goes through its own parcel logic; a null rating is written as null.
            parcel.writeParcelable((android.os.Parcelable)baseModel.getRating(), i);
            parcel.writeString(baseModel.getProject());
            parcel.writeInt(baseModel.getLikeCount());
            parcel.writeString(baseModel.getType());
            parcel.writeInt(((baseModel.isLiked() ? 1 : 0)));
            // The marker int before the float lets read tell an absent value (-1) from a present
            // one (1).
            if (baseModel.getUserRating() == null) {
                parcel.writeInt( -1);
            } else {
                parcel.writeInt( 1);
                parcel.writeFloat(baseModel.getUserRating());
            }
            parcel.writeInt(baseModel.getCommentCount());
            parcel.writeInt(((baseModel.isRated() ? 1 : 0)));
            parcel.writeInt(baseModel.getShareCount());
            parcel.writeString(baseModel.getId());
            parcel.writeSerializable(baseModel.getUpdated());
        }
    }

    public static de.lorletec.api.modelnoproguard.activity.BaseModel read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        // The first int is always a key; for a repeated model it is the only value in the parcel.
        int int$message$BaseModel = parcel.readInt();
        if (parcelContext.containsKey(int$message$BaseModel)) {
            // A key that is reserved but still empty belongs to a model whose fields are still
            // being read, and that unfinished object cannot be returned, so reading stops.
            if (parcelContext.isReserved(int$message$BaseModel)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (de.lorletec.api.modelnoproguard.activity.BaseModel) parcelContext.get(int$message$BaseModel);
            }
        } else {
            // The key is reserved and filled with the new, still empty model before any field is
            // read, so a later lookup of that key finds this instance.
            int identity = parcelContext.reserve();
            de.lorletec.api.modelnoproguard.activity.BaseModel message$BaseModel = new de.lorletec.api.modelnoproguard.activity.BaseModel();
            parcelContext.put(identity, message$BaseModel);
            // The int is compared with 1, so any other value reads as false.
            message$BaseModel.setShared(parcel.readInt() == 1);
            message$BaseModel.setCreated((java.util.Date) parcel.readSerializable());
            message$BaseModel.setRating(
                    (de.lorletec.api.modelnoproguard.activity.Rating) parcel.readParcelable(
                            BaseModel$$Parcelable.class.getClassLoader()));
            message$BaseModel.setProject(parcel.readString());
            message$BaseModel.setLikeCount(parcel.readInt());
            message$BaseModel.setType(parcel.readString());
            message$BaseModel.setLiked(parcel.readInt() == 1);
            // Any negative marker restores null; otherwise a float follows.
            if (parcel.readInt() < 0) {
                message$BaseModel.setUserRating(null);
            } else {
                message$BaseModel.setUserRating(Float.valueOf(parcel.readFloat()));
            }
            message$BaseModel.setCommentCount(parcel.readInt());
            message$BaseModel.setRated(parcel.readInt() == 1);
            message$BaseModel.setShareCount(parcel.readInt());
            message$BaseModel.setId(parcel.readString());
            message$BaseModel.setUpdated((java.util.Date) parcel.readSerializable());
            // Also registers the model under the key read from the parcel, so later repeats of
            // that key return this same instance.
            parcelContext.put(int$message$BaseModel, message$BaseModel);
            return message$BaseModel;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.lorletec.api.modelnoproguard.activity.BaseModel getParcel() {
        return baseModel$$0;
    }

}
