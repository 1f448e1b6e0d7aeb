/*
 * Writes a ServiceItem into an Android Parcel as an identity number, then its image URL,
 * description, id, title and selected flag, and reads it back in that order. The static read and
 * write share an org.parceler.IdentityCollection, so an item repeated within one parcel is written
 * once and restored as one instance. writeToParcel and CREATOR are the entry points Android calls,
 * and both start a fresh collection.
 */
package de.lorletec.core.db.model;

import android.os.Parcelable;

public class ServiceItem$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<de.lorletec.core.db.model.ServiceItem>
{

  /**
   * The wrapped model, returned unchanged by getParcel.
   */
  private de.lorletec.core.db.model.ServiceItem serviceItem;

  public ServiceItem$$Parcelable(de.lorletec.core.db.model.ServiceItem serviceItem) {
    this.serviceItem = serviceItem;
  }

  @Override
  public int describeContents() {
    // Zero tells Android no special objects such as file descriptors are in the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    de.lorletec.core.db.model.ServiceItem$$Parcelable.write(serviceItem, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static de.lorletec.core.db.model.ServiceItem read(android.os.Parcel parcel, org.parceler.IdentityCollection context) {
    // A known identity means this item was already read from this parcel, so the stored instance
    // is reused.
    int identity = parcel .readInt();

    if (context.containsKey(identity)) {
      if (context.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.db.model.ServiceItem)context.get( identity );
    }
    // Registering the new instance under a reserved id first lets a still-reserved identity be
    // detected as a loop.
    int reservedId =  context.reserve();
    de.lorletec.core.db.model.ServiceItem serviceItem = new de.lorletec.core.db.model.ServiceItem();
    context.put( reservedId, serviceItem );
    // Fields are read in the order write emits them; reordering either side shifts every later
    // value.
    serviceItem.imageUrl = parcel .readString();
    serviceItem.description = parcel .readString();
    serviceItem.id = parcel .readString();
    serviceItem.title = parcel .readString();
    // selected travels as an int, and only 1 reads back as true.
    serviceItem.selected = parcel .readInt() == 1;
    de.lorletec.core.db.model.ServiceItem result = serviceItem;
    context.put( identity, result);
    return result;
  }

  public static void write(de.lorletec.core.db.model.ServiceItem serviceItem, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection context) {
    // -1 from getKey marks a first sighting. Example: writing one item twice emits its key and
    // five fields, then just the key.
    int identity = context.getKey(serviceItem);
    if (identity == -1) {
      parcel .writeInt(identity =  context.put(serviceItem));
      parcel .writeString(serviceItem.imageUrl);
      parcel .writeString(serviceItem.description);
      parcel .writeString(serviceItem.id);
      parcel .writeString(serviceItem.title);
      parcel .writeInt(serviceItem.selected ? 1 : 0);
    } else {
      parcel .writeInt(identity);
    }
  }

  /**
   * Android looks up this public static CREATOR to rebuild the wrapper from a parcel.
   */
  @SuppressWarnings("hiding")
  public final static Parcelable.Creator<de.lorletec.core.db.model.ServiceItem$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.db.model.ServiceItem$$Parcelable>() {


    @Override
    public de.lorletec.core.db.model.ServiceItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Every createFromParcel starts from a new org.parceler.IdentityCollection, so separate reads never share instances.
      return new de.lorletec.core.db.model.ServiceItem$$Parcelable(de.lorletec.core.db.model.ServiceItem$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.lorletec.core.db.model.ServiceItem$$Parcelable[] newArray(int size) {
      // Returns an array of nulls for Android to fill.
      return new de.lorletec.core.db.model.ServiceItem$$Parcelable[size];
    }

  };

  @Override
  public de.lorletec.core.db.model.ServiceItem getParcel() {
    return this.serviceItem ;
  }

}
