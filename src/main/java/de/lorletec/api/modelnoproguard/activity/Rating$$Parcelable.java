/*
 * Parceler wrapper that moves a Rating through an Android Parcel as an instance id followed by
 * average, count and sum. writeToParcel and CREATOR both hand off to the static write and read.
 * Those methods track instances in an IdentityCollection, so an object met twice in one pass is
 * written in full once and then only referred to by its id. read must take values in exactly the
 * order write puts them: float, int, float.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Wraps one Rating. Each top-level write or read starts with a new IdentityCollection and passes it down.
 */
public class Rating$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.activity.Rating>
{

  private de.lorletec.api.modelnoproguard.activity.Rating rating$$0;

  public Rating$$Parcelable(de.lorletec.api.modelnoproguard.activity.Rating rating$$2) {
    rating$$0 = rating$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(rating$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.activity.Rating rating$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
    // getKey returns -1 for an instance not yet written in this pass. Any other key means the
    // instance is already in the parcel, so only that id is written and no fields follow.
    int id = parcelContext$$0.getKey(rating$$1);
    if (id != -1) {
      parcel$$1 .writeInt(id);
      return;
    }
    // put assigns the key that read registers this instance under. The count goes out as an int
    // through getCount, which truncates the stored float, so 2.7 is sent as 2.
    parcel$$1 .writeInt(parcelContext$$0.put(rating$$1));
    parcel$$1 .writeFloat(rating$$1.getAverage());
    parcel$$1 .writeInt(rating$$1.getCount());
    parcel$$1 .writeFloat(rating$$1.getSum());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.api.modelnoproguard.activity.Rating getParcel() {
    return rating$$0;
  }

  /**
   * Android looks up this static CREATOR field to rebuild a wrapper from a parcel.
   */
  public static final Parcelable.Creator<Rating$$Parcelable> CREATOR = new Parcelable.Creator<Rating$$Parcelable>() {


    @Override
    public Rating$$Parcelable createFromParcel(Parcel parcel$$6) {
      return new Rating$$Parcelable(read(parcel$$6, new IdentityCollection()));
    }

    @Override
    public Rating$$Parcelable[] newArray(int size) {
      return new Rating$$Parcelable[size];
    }
  }
  ;

  public static de.lorletec.api.modelnoproguard.activity.Rating read(Parcel parcel$$4, IdentityCollection parcelContext$$3) {
    int id = parcel$$4 .readInt();
    // An id already known in this pass is a back-reference, so the stored instance is returned. If
    // the id is only reserved, that instance is still being built, and the read cannot continue.
    if (parcelContext$$3.containsKey(id)) {
      if (parcelContext$$3.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.activity.Rating) parcelContext$$3.get(id);
    }
    // A slot is reserved and the empty instance registered before any field is read, so a
    // reference to it met during the reads can resolve. The fields are then read in write's order:
    // average, count as an int, sum.
    int  id$$0 = parcelContext$$3.reserve();
    de.lorletec.api.modelnoproguard.activity.Rating rating$$5 = new de.lorletec.api.modelnoproguard.activity.Rating();
    parcelContext$$3.put(id$$0, rating$$5);
    rating$$5.setAverage(parcel$$4 .readFloat());
    rating$$5.setCount(parcel$$4 .readInt());
    rating$$5.setSum(parcel$$4 .readFloat());
    // The instance is also stored under the id taken from the parcel, so later back-references
    // carrying that id return this same object.
    parcelContext$$3.put(id, rating$$5);
    return rating$$5;
  }

}
