/*
 * Moves a BaseRatingsModel through an Android Parcel field by field, using the same identity
 * scheme as the other wrappers in this package: each instance is written in full once per
 * IdentityCollection, and later occurrences are written as its identity number. The nested
 * RatingDetailed is written and read through its own wrapper with the same collection, so shared
 * instances stay shared across both types.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BaseRatingsModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.BaseRatingsModel>
{

  private de.lorletec.api.modelnoproguard.base.BaseRatingsModel baseRatingsModel$$0;

  public BaseRatingsModel$$Parcelable(de.lorletec.api.modelnoproguard.base.BaseRatingsModel baseRatingsModel$$2) {
    baseRatingsModel$$0 = baseRatingsModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(baseRatingsModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Field order is shareCount, ratingDetailed, isRated, isLiked, rating, project, likeCount,
   * isShared, userRating, commentCount, _id; read consumes the values in exactly this order, so
   * any change must be made in both methods.
   */
  public static void write(de.lorletec.api.modelnoproguard.base.BaseRatingsModel baseRatingsModel$$2, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection parcelContext$$2) {
    int identity$$1 = parcelContext$$2.getKey(baseRatingsModel$$2);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(parcelContext$$2.put(baseRatingsModel$$2));
      parcel$$1.writeInt(baseRatingsModel$$2.shareCount);
      de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.write(baseRatingsModel$$2.ratingDetailed, parcel$$1, flags$$1, parcelContext$$2);
      // Booleans travel as ints, 1 for true and 0 for false.
      parcel$$1.writeInt(baseRatingsModel$$2.isRated ? 1 : 0);
      parcel$$1.writeInt(baseRatingsModel$$2.isLiked ? 1 : 0);
      // rating goes through the platform Parcelable mechanism rather than an identity wrapper, so
      // it is not deduplicated within the collection.
      parcel$$1.writeParcelable(baseRatingsModel$$2.rating, flags$$1);
      parcel$$1.writeString(baseRatingsModel$$2.project);
      parcel$$1.writeInt(baseRatingsModel$$2.likeCount);
      parcel$$1.writeInt(baseRatingsModel$$2.isShared ? 1 : 0);
      // A null userRating is marked with -1 and no float follows; otherwise 1 is written and then
      // the value, so 3.5 becomes int 1 followed by float 3.5.
      if (baseRatingsModel$$2.userRating == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeFloat(baseRatingsModel$$2.userRating);
      }
      parcel$$1.writeInt(baseRatingsModel$$2.commentCount);
      parcel$$1.writeString(baseRatingsModel$$2._id);
    }
  }

  public de.lorletec.api.modelnoproguard.base.BaseRatingsModel getParcel() {
    return baseRatingsModel$$0;
  }

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<BaseRatingsModel$$Parcelable> CREATOR
    = new Parcelable.Creator<BaseRatingsModel$$Parcelable>() {
        public de.lorletec.api.modelnoproguard.base.BaseRatingsModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
          return new de.lorletec.api.modelnoproguard.base.BaseRatingsModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public de.lorletec.api.modelnoproguard.base.BaseRatingsModel$$Parcelable[] newArray(int size) {
          return new de.lorletec.api.modelnoproguard.base.BaseRatingsModel$$Parcelable[size];
        }
      };

  /**
   * Returns the earlier instance for an identity already read and fails on one still reserved;
   * otherwise it builds a new model and fills it in write order.
   */
  public static de.lorletec.api.modelnoproguard.base.BaseRatingsModel read(android.os.Parcel parcel$$3, IdentityCollection parcelContext$$1) {
    de.lorletec.api.modelnoproguard.base.BaseRatingsModel baseRatingsModel$$1;
    int identity$$0 = parcel$$3.readInt();
    if (parcelContext$$1.containsKey(identity$$0)) {
      if (parcelContext$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (de.lorletec.api.modelnoproguard.base.BaseRatingsModel) parcelContext$$1.get(identity$$0);
      }
    }

    int realIdentity$$1 = parcelContext$$1.reserve();
    baseRatingsModel$$1 = new de.lorletec.api.modelnoproguard.base.BaseRatingsModel();
    parcelContext$$1.put(realIdentity$$1, baseRatingsModel$$1);
    baseRatingsModel$$1.shareCount = parcel$$3.readInt();
    baseRatingsModel$$1.ratingDetailed = de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.read(parcel$$3, parcelContext$$1);
    // Only an exact 1 reads back as true; any other int gives false.
    baseRatingsModel$$1.isRated = parcel$$3.readInt() == 1;
    baseRatingsModel$$1.isLiked = parcel$$3.readInt() == 1;
    // readParcelable needs a class loader to locate the Rating creator, so this class's own loader
    // is passed.
    baseRatingsModel$$1.rating = (de.lorletec.api.modelnoproguard.activity.Rating) parcel$$3.readParcelable(BaseRatingsModel$$Parcelable.class.getClassLoader());
    baseRatingsModel$$1.project = parcel$$3.readString();
    baseRatingsModel$$1.likeCount = parcel$$3.readInt();
    baseRatingsModel$$1.isShared = parcel$$3.readInt() == 1;
    int float$$0 = parcel$$3.readInt();
    java.lang.Float userRating$$0 = null;
    // Any non-negative marker means a float follows, so the 1 written above yields the value,
    // while -1 leaves userRating null.
    if (float$$0 >= 0) {
      userRating$$0 = parcel$$3.readFloat();
    }
    baseRatingsModel$$1.userRating = userRating$$0;
    baseRatingsModel$$1.commentCount = parcel$$3.readInt();
    baseRatingsModel$$1._id = parcel$$3.readString();
    parcelContext$$1.put(identity$$0, baseRatingsModel$$1);
    return baseRatingsModel$$1;
  }
}
