/*
 * Carries a BaseStatusStrModel through an Android Parcel as an identity int followed by its status
 * string. The static write and read pair share an IdentityCollection, so within one pass an
 * instance is written in full once and referred to by number afterwards, and reading returns the
 * same object for the same number.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BaseStatusStrModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.BaseStatusStrModel>
{

  private de.lorletec.api.modelnoproguard.base.BaseStatusStrModel baseStatusStrModel$$0;

  public BaseStatusStrModel$$Parcelable(de.lorletec.api.modelnoproguard.base.BaseStatusStrModel baseStatusStrModel$$2) {
    baseStatusStrModel$$0 = baseStatusStrModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection is created for each top-level call.
    write(baseStatusStrModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * getKey yields -1 for an unseen model; then put registers it and its new key is written before
   * status, otherwise only the known key is written.
   */
  public static void write(de.lorletec.api.modelnoproguard.base.BaseStatusStrModel baseStatusStrModel$$2, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection parcelContext$$2) {
    int identity$$1 = parcelContext$$2.getKey(baseStatusStrModel$$2);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(parcelContext$$2.put(baseStatusStrModel$$2));
      parcel$$1.writeString(baseStatusStrModel$$2.status);
    }
  }

  public de.lorletec.api.modelnoproguard.base.BaseStatusStrModel getParcel() {
    return baseStatusStrModel$$0;
  }

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<BaseStatusStrModel$$Parcelable> CREATOR
    = new Parcelable.Creator<BaseStatusStrModel$$Parcelable>() {
        public de.lorletec.api.modelnoproguard.base.BaseStatusStrModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
          return new de.lorletec.api.modelnoproguard.base.BaseStatusStrModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public de.lorletec.api.modelnoproguard.base.BaseStatusStrModel$$Parcelable[] newArray(int size) {
          return new de.lorletec.api.modelnoproguard.base.BaseStatusStrModel$$Parcelable[size];
        }
      };

  /**
   * Reads the identity int first. A finished, known identity returns the earlier object and a
   * reserved one throws ParcelerRuntimeException, while a new identity gets a fresh model whose
   * status is read next, matching the write order.
   */
  public static de.lorletec.api.modelnoproguard.base.BaseStatusStrModel read(android.os.Parcel parcel$$3, IdentityCollection parcelContext$$1) {
    de.lorletec.api.modelnoproguard.base.BaseStatusStrModel baseStatusStrModel$$1;
    int identity$$0 = parcel$$3.readInt();
    if (parcelContext$$1.containsKey(identity$$0)) {
      if (parcelContext$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (de.lorletec.api.modelnoproguard.base.BaseStatusStrModel) parcelContext$$1.get(identity$$0);
      }
    }

    // The new object is placed under a reserved key before its field is read and then also stored
    // under the identity from the parcel, so later references with that number return it.
    int realIdentity$$1 = parcelContext$$1.reserve();
    baseStatusStrModel$$1 = new de.lorletec.api.modelnoproguard.base.BaseStatusStrModel();
    parcelContext$$1.put(realIdentity$$1, baseStatusStrModel$$1);
    baseStatusStrModel$$1.status = parcel$$3.readString();
    parcelContext$$1.put(identity$$0, baseStatusStrModel$$1);
    return baseStatusStrModel$$1;
  }
}
