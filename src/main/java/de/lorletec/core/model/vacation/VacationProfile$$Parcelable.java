/*
 * Flattens a VacationProfile into an Android Parcel and rebuilds it, with write and read handling
 * the same five fields in the same order. Like the Vacation wrapper, each profile is preceded by
 * an IdentityCollection key so a repeated instance is written as its key and read back as the same
 * object. The status enum travels as its name string.
 */
package de.lorletec.core.model.vacation;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import app.model3.InvitationStatus;

public class VacationProfile$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.vacation.VacationProfile>
{

  private de.lorletec.core.model.vacation.VacationProfile vacationProfile$$0;

  public VacationProfile$$Parcelable(de.lorletec.core.model.vacation.VacationProfile vacationProfile$$2) {
    vacationProfile$$0 = vacationProfile$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    // A new IdentityCollection for each top-level write. Profiles inside a vacation are written with the
    // vacation's context instead.
    write(vacationProfile$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.model.vacation.VacationProfile vacationProfile$$2, android.os.Parcel parcel$$3, int flags, IdentityCollection parcelContext$$5) {
    // -1 means this profile has not been written in the current context.
    int identity$$6 = parcelContext$$5.getKey(vacationProfile$$2);
    if (identity$$6 != -1) {
      parcel$$3.writeInt(identity$$6);
      return;
    }
    parcel$$3.writeInt(parcelContext$$5.put(vacationProfile$$2));
    parcel$$3.writeString(vacationProfile$$2.avatarUrl);
    parcel$$3.writeString(vacationProfile$$2.profileId);
    parcel$$3.writeString(vacationProfile$$2.vacationId);
    parcel$$3.writeString(vacationProfile$$2.username);
    InvitationStatus status$$4 = vacationProfile$$2.status;
    // A null status is written as a null string so read can tell it from a real name.
    parcel$$3.writeString(status$$4 == null ? null : status$$4.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.core.model.vacation.VacationProfile getParcel() {
    return vacationProfile$$0;
  }

  /**
   * Android looks up this static field by name to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<VacationProfile$$Parcelable> CREATOR = new Creator<VacationProfile$$Parcelable>() {
    @Override
    public VacationProfile$$Parcelable createFromParcel(android.os.Parcel parcel$$8) {
      return new VacationProfile$$Parcelable(read(parcel$$8, new IdentityCollection()));
    }

    @Override
    public VacationProfile$$Parcelable[] newArray(int size) {
      return new VacationProfile$$Parcelable[size];
    }
  };

  public static de.lorletec.core.model.vacation.VacationProfile read(android.os.Parcel parcel$$8, IdentityCollection parcelContext$$5) {
    int existingId$$9 = parcel$$8.readInt();
    if (parcelContext$$5.containsKey(existingId$$9)) {
      // A key reserved but not yet filled signals a self-reference during construction, so reading
      // stops.
      if (parcelContext$$5.isReserved(existingId$$9)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.model.vacation.VacationProfile) parcelContext$$5.get(existingId$$9);
    }
    // Registered before its fields are read, as in the Vacation reader.
    int identity$$6 = parcelContext$$5.reserve();
    de.lorletec.core.model.vacation.VacationProfile vacationProfile$$2 = new de.lorletec.core.model.vacation.VacationProfile();
    parcelContext$$5.put(identity$$6, vacationProfile$$2);
    vacationProfile$$2.avatarUrl = parcel$$8.readString();
    vacationProfile$$2.profileId = parcel$$8.readString();
    vacationProfile$$2.vacationId = parcel$$8.readString();
    vacationProfile$$2.username = parcel$$8.readString();
    java.lang.String string$$10 = parcel$$8.readString();
    // Enum.valueOf throws IllegalArgumentException if the name is not an InvitationStatus
    // constant.
    vacationProfile$$2.status = string$$10 == null ? null : java.lang.Enum.valueOf(InvitationStatus.class, string$$10);
    VacationProfile vacationProfile$$1 = vacationProfile$$2;
    // Stored under the parcel's key so a later bare key resolves to this instance.
    parcelContext$$5.put(existingId$$9, vacationProfile$$1);
    return vacationProfile$$1;
  }
}
