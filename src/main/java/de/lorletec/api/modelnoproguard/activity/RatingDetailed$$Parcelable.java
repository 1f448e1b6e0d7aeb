/*
 * Parceler wrapper that writes a RatingDetailed to an Android Parcel and rebuilds it. The static
 * write emits an instance id and then the seven Rating fields in a fixed order: atmosphere,
 * accessibility, price, recommendation, impression, personal, cleanliness. The static read takes
 * them in that same order. This order differs from the declaration order in RatingDetailed, so
 * both methods must be changed together. Each Rating travels through writeParcelable and
 * readParcelable, which means Rating's own Parcelable code and CREATOR handle it, not
 * Rating$$Parcelable, and the nested ratings are never entered in the IdentityCollection.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Wraps one RatingDetailed. Each top-level write or read starts with a new IdentityCollection.
 */
public class RatingDetailed$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.activity.RatingDetailed>
{

  private de.lorletec.api.modelnoproguard.activity.RatingDetailed ratingDetailed$$0;

  public RatingDetailed$$Parcelable(de.lorletec.api.modelnoproguard.activity.RatingDetailed ratingDetailed$$2) {
    ratingDetailed$$0 = ratingDetailed$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(ratingDetailed$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.activity.RatingDetailed ratingDetailed$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
    // -1 means this instance has not been written in this pass yet. Any other key is written alone
    // as a back-reference, with no fields after it.
    int id = parcelContext$$0.getKey(ratingDetailed$$1);
    if (id != -1) {
      parcel$$1 .writeInt(id);
      return;
    }
    // The newly assigned key goes first, so read can register the rebuilt object under it.
    parcel$$1 .writeInt(parcelContext$$0.put(ratingDetailed$$1));
    // writeParcelable records each Rating's class name ahead of its data and writes a null marker
    // for a null field, so null aspects come back as null.
    parcel$$1 .writeParcelable(ratingDetailed$$1.atmosphere, flags$$0);
    parcel$$1 .writeParcelable(ratingDetailed$$1.accessibility, flags$$0);
    parcel$$1 .writeParcelable(ratingDetailed$$1.price, flags$$0);
    parcel$$1 .writeParcelable(ratingDetailed$$1.recommendation, flags$$0);
    parcel$$1 .writeParcelable(ratingDetailed$$1.impression, flags$$0);
    parcel$$1 .writeParcelable(ratingDetailed$$1.personal, flags$$0);
    parcel$$1 .writeParcelable(ratingDetailed$$1.cleanliness, flags$$0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.api.modelnoproguard.activity.RatingDetailed getParcel() {
    return ratingDetailed$$0;
  }

  /**
   * Android finds the wrapper's creator here. Each rebuild starts read with an empty
   * IdentityCollection.
   */
  public static final Parcelable.Creator<RatingDetailed$$Parcelable> CREATOR = new Parcelable.Creator<RatingDetailed$$Parcelable>() {


    @Override
    public RatingDetailed$$Parcelable createFromParcel(Parcel parcel$$6) {
      return new RatingDetailed$$Parcelable(read(parcel$$6, new IdentityCollection()));
    }

    @Override
    public RatingDetailed$$Parcelable[] newArray(int size) {
      return new RatingDetailed$$Parcelable[size];
    }
  }
  ;

  public static de.lorletec.api.modelnoproguard.activity.RatingDetailed read(Parcel parcel$$4, IdentityCollection parcelContext$$3) {
    int id = parcel$$4 .readInt();
    // A known id is a back-reference to an instance already rebuilt in this pass. If that id is
    // only reserved, the instance is still under construction, and the read stops with an
    // exception.
    if (parcelContext$$3.containsKey(id)) {
      if (parcelContext$$3.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.activity.RatingDetailed) parcelContext$$3.get(id);
    }
    // The empty instance is registered under a reserved id before its fields are read, so the loop
    // check above can detect a reference back to it.
    int  id$$0 = parcelContext$$3.reserve();
    de.lorletec.api.modelnoproguard.activity.RatingDetailed ratingDetailed$$5 = new de.lorletec.api.modelnoproguard.activity.RatingDetailed();
    parcelContext$$3.put(id$$0, ratingDetailed$$5);
    // This wrapper's class loader resolves the Rating class name that writeParcelable recorded,
    // and the result is cast back to Rating. The seven reads follow write's order exactly;
    // swapping two of them would put each value into the wrong aspect.
    ratingDetailed$$5.atmosphere = (de.lorletec.api.modelnoproguard.activity.Rating) parcel$$4 .readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
    ratingDetailed$$5.accessibility = (de.lorletec.api.modelnoproguard.activity.Rating) parcel$$4 .readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
    ratingDetailed$$5.price = (de.lorletec.api.modelnoproguard.activity.Rating) parcel$$4 .readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
    ratingDetailed$$5.recommendation = (de.lorletec.api.modelnoproguard.activity.Rating) parcel$$4 .readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
    ratingDetailed$$5.impression = (de.lorletec.api.modelnoproguard.activity.Rating) parcel$$4 .readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
    ratingDetailed$$5.personal = (de.lorletec.api.modelnoproguard.activity.Rating) parcel$$4 .readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
    ratingDetailed$$5.cleanliness = (de.lorletec.api.modelnoproguard.activity.Rating) parcel$$4 .readParcelable(RatingDetailed$$Parcelable.class.getClassLoader());
    // The instance is also stored under the id from the parcel, which later back-references use.
    parcelContext$$3.put(id, ratingDetailed$$5);
    return ratingDetailed$$5;
  }

}
