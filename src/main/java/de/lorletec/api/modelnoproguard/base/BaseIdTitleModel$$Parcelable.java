/*
 * Wraps a BaseIdTitleModel so it can travel in an Android Parcel, writing and reading its title
 * and _id fields. The static write and read methods take a shared IdentityCollection, so an
 * instance met twice in one pass is written in full once and afterwards referenced by its identity
 * number. writeToParcel and CREATOR start a fresh collection at the top level.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BaseIdTitleModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.BaseIdTitleModel>
{

  private de.lorletec.api.modelnoproguard.base.BaseIdTitleModel baseIdTitleModel$$0;

  public BaseIdTitleModel$$Parcelable(de.lorletec.api.modelnoproguard.base.BaseIdTitleModel baseIdTitleModel$$2) {
    baseIdTitleModel$$0 = baseIdTitleModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection is created for each top-level call. Nested writes instead receive the caller's
    // context.
    write(baseIdTitleModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an identity int first. A model already in the context gets only that int, while a new
   * one is registered, its assigned key written, then title and _id in that order, which read must
   * mirror.
   */
  public static void write(de.lorletec.api.modelnoproguard.base.BaseIdTitleModel baseIdTitleModel$$2, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection parcelContext$$2) {
    int identity$$1 = parcelContext$$2.getKey(baseIdTitleModel$$2);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(parcelContext$$2.put(baseIdTitleModel$$2));
      parcel$$1.writeString(baseIdTitleModel$$2.title);
      parcel$$1.writeString(baseIdTitleModel$$2._id);
    }
  }

  public de.lorletec.api.modelnoproguard.base.BaseIdTitleModel getParcel() {
    return baseIdTitleModel$$0;
  }

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<BaseIdTitleModel$$Parcelable> CREATOR
    = new Parcelable.Creator<BaseIdTitleModel$$Parcelable>() {
        public de.lorletec.api.modelnoproguard.base.BaseIdTitleModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
          return new de.lorletec.api.modelnoproguard.base.BaseIdTitleModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public de.lorletec.api.modelnoproguard.base.BaseIdTitleModel$$Parcelable[] newArray(int size) {
          return new de.lorletec.api.modelnoproguard.base.BaseIdTitleModel$$Parcelable[size];
        }
      };

  /**
   * Reads an identity int first. A known, finished identity returns the earlier shared instance,
   * and one still marked reserved signals a loop and raises ParcelerRuntimeException.
   */
  public static de.lorletec.api.modelnoproguard.base.BaseIdTitleModel read(android.os.Parcel parcel$$3, IdentityCollection parcelContext$$1) {
    de.lorletec.api.modelnoproguard.base.BaseIdTitleModel baseIdTitleModel$$1;
    int identity$$0 = parcel$$3.readInt();
    if (parcelContext$$1.containsKey(identity$$0)) {
      if (parcelContext$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (de.lorletec.api.modelnoproguard.base.BaseIdTitleModel) parcelContext$$1.get(identity$$0);
      }
    }

    // The new model is registered under a freshly reserved key before its fields are read, and
    // under the identity read from the parcel once title and _id are set.
    int realIdentity$$1 = parcelContext$$1.reserve();
    baseIdTitleModel$$1 = new de.lorletec.api.modelnoproguard.base.BaseIdTitleModel();
    parcelContext$$1.put(realIdentity$$1, baseIdTitleModel$$1);
    baseIdTitleModel$$1.title = parcel$$3.readString();
    baseIdTitleModel$$1._id = parcel$$3.readString();
    parcelContext$$1.put(identity$$0, baseIdTitleModel$$1);
    return baseIdTitleModel$$1;
  }
}
