/*
 * Writes a PoiSimple into an Android Parcel as an identity number plus its city, id and title,
 * reads it back, and wraps it for Parcelable use. The static read and write share an
 * org.parceler.IdentityCollection, so the same object's fields appear once per parcel and repeats
 * resolve to one instance. write and read must keep the same field order.
 */
package de.lorletec.core.db.model;

import android.os.Parcelable;

public class PoiSimple$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<de.lorletec.core.db.model.PoiSimple>
{

  /**
   * The wrapped model, returned unchanged by getParcel.
   */
  private de.lorletec.core.db.model.PoiSimple poiSimple;

  public PoiSimple$$Parcelable(de.lorletec.core.db.model.PoiSimple poiSimple) {
    this.poiSimple = poiSimple;
  }

  @Override
  public int describeContents() {
    // Zero tells Android no special objects such as file descriptors are in the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new org.parceler.IdentityCollection is created for every top-level write.
    de.lorletec.core.db.model.PoiSimple$$Parcelable.write(poiSimple, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static de.lorletec.core.db.model.PoiSimple read(android.os.Parcel parcel, org.parceler.IdentityCollection context) {
    // An identity already in context is a repeat from earlier in this parcel and is returned
    // without reading any fields.
    int identity = parcel .readInt();

    if (context.containsKey(identity)) {
      if (context.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.db.model.PoiSimple)context.get( identity );
    }
    // The instance is registered under a reserved id before its fields are read; an identity still
    // reserved when met again signals a construction loop and throws.
    int reservedId =  context.reserve();
    de.lorletec.core.db.model.PoiSimple poiSimple = new de.lorletec.core.db.model.PoiSimple();
    context.put( reservedId, poiSimple );
    // The order city, id, title must match write exactly.
    poiSimple.city = parcel .readString();
    poiSimple.id = parcel .readString();
    poiSimple.title = parcel .readString();
    de.lorletec.core.db.model.PoiSimple result = poiSimple;
    context.put( identity, result);
    return result;
  }

  /**
   * When getKey returns -1, the identity int is followed by the three strings; otherwise only the int
   * is written.
   */
  public static void write(de.lorletec.core.db.model.PoiSimple poiSimple, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection context) {
    int identity = context.getKey(poiSimple);
    if (identity == -1) {
      parcel .writeInt(identity =  context.put(poiSimple));
      parcel .writeString(poiSimple.city);
      parcel .writeString(poiSimple.id);
      parcel .writeString(poiSimple.title);
    } else {
      parcel .writeInt(identity);
    }
  }

  /**
   * Android looks up this public static CREATOR to rebuild the wrapper from a parcel.
   */
  @SuppressWarnings("hiding")
  public final static Parcelable.Creator<de.lorletec.core.db.model.PoiSimple$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.db.model.PoiSimple$$Parcelable>() {


    @Override
    public de.lorletec.core.db.model.PoiSimple$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new de.lorletec.core.db.model.PoiSimple$$Parcelable(de.lorletec.core.db.model.PoiSimple$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.lorletec.core.db.model.PoiSimple$$Parcelable[] newArray(int size) {
      // Returns an array of nulls for Android to fill.
      return new de.lorletec.core.db.model.PoiSimple$$Parcelable[size];
    }

  };

  @Override
  public de.lorletec.core.db.model.PoiSimple getParcel() {
    return this.poiSimple ;
  }

}
