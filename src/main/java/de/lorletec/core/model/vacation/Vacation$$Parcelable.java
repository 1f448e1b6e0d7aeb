/*
 * Flattens a Vacation into an Android Parcel and rebuilds it. write and read handle the same
 * fields in the same fixed order, so any field added to one must be added at the same position in
 * the other. Each object is preceded by an int key from a shared IdentityCollection, so an
 * instance met again in the same pass is written as its key only and read back as the same
 * instance. Participant profiles are delegated to VacationProfile$$Parcelable with the same
 * context, and CREATOR is the entry point Android uses to rebuild the wrapper.
 */
package de.lorletec.core.model.vacation;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Vacation$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.vacation.Vacation>
{

  /**
   * The wrapped vacation; writeToParcel writes it and getParcel returns it.
   */
  private de.lorletec.core.model.vacation.Vacation vacation$$0;

  public Vacation$$Parcelable(de.lorletec.core.model.vacation.Vacation vacation$$2) {
    vacation$$0 = vacation$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    // A new IdentityCollection for each top-level write, just as createFromParcel uses a new one for each
    // top-level read.
    write(vacation$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.model.vacation.Vacation vacation$$2, android.os.Parcel parcel$$3, int flags, IdentityCollection parcelContext$$5) {
    // getKey yields -1 for an instance this context has not written yet.
    int identity$$6 = parcelContext$$5.getKey(vacation$$2);
    // A repeat is written as its key alone; read finds that key in its own context and returns the
    // instance it already built.
    if (identity$$6 != -1) {
      parcel$$3.writeInt(identity$$6);
      return;
    }
    // The first write registers the instance and writes its new key, which read takes as
    // existingId.
    parcel$$3.writeInt(parcelContext$$5.put(vacation$$2));
    parcel$$3.writeString(vacation$$2.owner);
    // A null list is written as count -1 and read back as null; an empty list writes 0 and comes
    // back as an empty ArrayList.
    if (vacation$$2.participantsStrs == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(vacation$$2.participantsStrs.size());
      for (java.lang.String aString$$4 : vacation$$2.participantsStrs) {
        parcel$$3.writeString(aString$$4);
      }
    }
    // Dates go through writeSerializable, and read casts them back to Date.
    parcel$$3.writeSerializable(vacation$$2.trip_end);
    parcel$$3.writeString(vacation$$2.ownerName);
    parcel$$3.writeString(vacation$$2.ownerAvatar);
    parcel$$3.writeSerializable(vacation$$2.trip_start);
    parcel$$3.writeString(vacation$$2.destination);
    parcel$$3.writeString(vacation$$2.id);
    parcel$$3.writeString(vacation$$2.poi);
    parcel$$3.writeString(vacation$$2.poiTitle);
    parcel$$3.writeString(vacation$$2.title);
    if (vacation$$2.participants == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(vacation$$2.participants.size());
      for (de.lorletec.core.model.vacation.VacationProfile vacationProfile$$7 : vacation$$2.participants) {
        // Nested profiles get this call's IdentityCollection, so they are written with the same context as the
        // vacation.
        VacationProfile$$Parcelable.write(vacationProfile$$7, parcel$$3, flags, parcelContext$$5);
      }
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no content flags are set.
    return 0;
  }

  @Override
  public de.lorletec.core.model.vacation.Vacation getParcel() {
    return vacation$$0;
  }

  /**
   * Android looks up this static field by name to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<Vacation$$Parcelable> CREATOR = new Creator<Vacation$$Parcelable>() {
    @Override
    public Vacation$$Parcelable createFromParcel(android.os.Parcel parcel$$8) {
      return new Vacation$$Parcelable(read(parcel$$8, new IdentityCollection()));
    }

    @Override
    public Vacation$$Parcelable[] newArray(int size) {
      return new Vacation$$Parcelable[size];
    }
  };

  public static de.lorletec.core.model.vacation.Vacation read(android.os.Parcel parcel$$8, IdentityCollection parcelContext$$5) {
    int existingId$$9 = parcel$$8.readInt();
    // A key already present means the vacation was read earlier in this pass, so the stored
    // instance is shared rather than rebuilt.
    if (parcelContext$$5.containsKey(existingId$$9)) {
      // A key that is reserved but has no instance yet means the object refers to itself during
      // construction, so reading stops with an exception.
      if (parcelContext$$5.isReserved(existingId$$9)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.model.vacation.Vacation) parcelContext$$5.get(existingId$$9);
    }
    // The empty vacation is registered before its fields are read, so a later reference to this
    // key inside the same pass resolves to it.
    int identity$$6 = parcelContext$$5.reserve();
    de.lorletec.core.model.vacation.Vacation vacation$$2 = new de.lorletec.core.model.vacation.Vacation();
    parcelContext$$5.put(identity$$6, vacation$$2);
    vacation$$2.owner = parcel$$8.readString();
    java.util.List<java.lang.String> strings$$10;
    int count$$11 = parcel$$8.readInt();
    // Any negative count stands for null, matching the -1 that write uses.
    if (count$$11 < 0) {
      strings$$10 = null;
    } else {
      strings$$10 = new java.util.ArrayList<java.lang.String>(count$$11);
      for (int i$$12 = 0; i$$12 < count$$11; i$$12++) {
        strings$$10.add(parcel$$8.readString());
      }
    }
    vacation$$2.participantsStrs = strings$$10;
    vacation$$2.trip_end = (java.util.Date) parcel$$8.readSerializable();
    vacation$$2.ownerName = parcel$$8.readString();
    vacation$$2.ownerAvatar = parcel$$8.readString();
    vacation$$2.trip_start = (java.util.Date) parcel$$8.readSerializable();
    vacation$$2.destination = parcel$$8.readString();
    vacation$$2.id = parcel$$8.readString();
    vacation$$2.poi = parcel$$8.readString();
    vacation$$2.poiTitle = parcel$$8.readString();
    vacation$$2.title = parcel$$8.readString();
    java.util.List<de.lorletec.core.model.vacation.VacationProfile> vacationProfiles$$13;
    int count$$14 = parcel$$8.readInt();
    if (count$$14 < 0) {
      vacationProfiles$$13 = null;
    } else {
      vacationProfiles$$13 = new java.util.ArrayList<de.lorletec.core.model.vacation.VacationProfile>(count$$14);
      for (int i$$15 = 0; i$$15 < count$$14; i$$15++) {
        // Each profile is read with the same context, so a profile written twice comes back as one
        // instance.
        vacationProfiles$$13.add(VacationProfile$$Parcelable.read(parcel$$8, parcelContext$$5));
      }
    }
    vacation$$2.participants = vacationProfiles$$13;
    Vacation vacation$$1 = vacation$$2;
    // Storing the result under the key from the parcel lets later occurrences of that key, written
    // as a bare key, map to this object.
    parcelContext$$5.put(existingId$$9, vacation$$1);
    return vacation$$1;
  }
}
