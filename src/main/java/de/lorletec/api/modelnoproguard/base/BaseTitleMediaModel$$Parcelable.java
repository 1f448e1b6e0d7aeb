/*
 * Writes a BaseTitleMediaModel, including the fields it inherits, into an Android Parcel and
 * rebuilds it. The nested media and ratingDetailed objects go through their own wrappers' static
 * write and read with the same IdentityCollection. An instance shared inside one tree is therefore
 * sent once and comes back as the same object. The Rating is written as an ordinary Parcelable
 * instead. CREATOR and writeToParcel each open a new map for every top-level transfer.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.Rating;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BaseTitleMediaModel$$Parcelable
    implements Parcelable, ParcelWrapper<BaseTitleMediaModel>
{

    private BaseTitleMediaModel baseTitleMediaModel;
    public static final Parcelable.Creator<BaseTitleMediaModel$$Parcelable> CREATOR = new Creator<BaseTitleMediaModel$$Parcelable>() {


        public BaseTitleMediaModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseTitleMediaModel$$Parcelable(de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BaseTitleMediaModel$$Parcelable[] newArray(int size) {
            return new BaseTitleMediaModel$$Parcelable[size] ;
        }

    }
    ;

    public BaseTitleMediaModel$$Parcelable(BaseTitleMediaModel model) {
        baseTitleMediaModel = model;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel$$Parcelable.write(baseTitleMediaModel, parcel, flags, new IdentityCollection());
    }

    public static void write(BaseTitleMediaModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        // A known instance is sent as its identity only. read then looks that identity up instead
        // of reading fields.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(model);
            parcel.writeInt(newIdentity);
            // Every field below must be read in this same order. Moving or adding one here without
            // the matching change in read shifts all later values.
            de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable.write(model.media, parcel, flags, identityMap);
            parcel.writeString(model.title);
            parcel.writeString(model.desc);
            parcel.writeInt(model.shareCount);
            de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.write(model.ratingDetailed, parcel, flags, identityMap);
            // Booleans travel as ints, 1 for true and 0 for false. read treats any value other
            // than 1 as false.
            parcel.writeInt(model.isRated ? 1 : 0);
            parcel.writeInt(model.isLiked ? 1 : 0);
            // rating goes through the Parcelable mechanism, which records its class so read can
            // recreate it with the class loader given there.
            parcel.writeParcelable(model.rating, flags);
            parcel.writeString(model.project);
            parcel.writeInt(model.likeCount);
            parcel.writeInt(model.isShared ? 1 : 0);
            // The nullable userRating gets a marker int first: -1 for null with no float after it,
            // or 1 followed by the value. So 4.5 becomes the int 1 and then the float 4.5.
            if (model.userRating == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(model.userRating);
            }
            parcel.writeInt(model.commentCount);
            parcel.writeString(model._id);
        }
    }

    public BaseTitleMediaModel getParcel() {
        return baseTitleMediaModel;
    }

    public static BaseTitleMediaModel read(Parcel parcel, IdentityCollection identityMap) {
        BaseTitleMediaModel model;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            model = ((BaseTitleMediaModel) identityMap.get(identity));
        } else {
            // The new object is stored under a reserved key before its nested objects are read. It
            // goes under the stream identity only after every field is set.
            int reservation = identityMap.reserve();
            model = new BaseTitleMediaModel();
            identityMap.put(reservation, model);
            model.media = de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable.read(parcel, identityMap);
            model.title = parcel.readString();
            model.desc = parcel.readString();
            model.shareCount = parcel.readInt();
            model.ratingDetailed = de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.read(parcel, identityMap);
            model.isRated = (parcel.readInt() == 1);
            model.isLiked = (parcel.readInt() == 1);
            // The class loader of this wrapper is used to find the Rating class named in the
            // parcel.
            model.rating = ((Rating) parcel.readParcelable((BaseTitleMediaModel$$Parcelable.class.getClassLoader())));
            model.project = parcel.readString();
            model.likeCount = parcel.readInt();
            model.isShared = (parcel.readInt() == 1);
            int userRatingMarker = parcel.readInt();
            model.userRating = ( (userRatingMarker < 0)?null:parcel.readFloat());
            model.commentCount = parcel.readInt();
            model._id = parcel.readString();
            identityMap.put(identity, model);
        }
        return model;
    }

}
