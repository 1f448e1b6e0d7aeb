/*
 * Moves a FilterModel through an Android Parcel using Parceler's IdentityCollection: writeToParcel
 * and CREATOR each start a fresh collection and delegate to the static write and read. The first
 * time an instance is written, it goes out as a new id followed by its fields; a repeat goes out
 * as the id alone, and read hands back the instance already rebuilt for that id. country and
 * forcedProject are not written, so they are null after a round trip.
 */
package de.lorletec.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.Gender;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import profile.option.ProfileType;

/**
 * Parcelable wrapper for FilterModel. read and write handle the fields in the same order: gender,
 * profession, city, cityFull, locationId, locationName, sport. Enums travel by constant name.
 */
public class FilterModel$$Parcelable implements Parcelable, ParcelWrapper<FilterModel> {

  private FilterModel filterModel;

  public FilterModel$$Parcelable(FilterModel filterModel) {
      this.filterModel = filterModel;
  }

  @Override
  public int describeContents() {
    // None of the fields is a file descriptor, so there are no content flags.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(filterModel, parcel, flags, new IdentityCollection());
  }

  public static final Parcelable.Creator<FilterModel$$Parcelable> CREATOR = new Parcelable.Creator<FilterModel$$Parcelable>() {
    public FilterModel$$Parcelable createFromParcel(Parcel parcel) {
      return new FilterModel$$Parcelable(FilterModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public FilterModel$$Parcelable[] newArray(int size) {
      return new FilterModel$$Parcelable[size];
    }
  };

  static public FilterModel read(Parcel parcel, IdentityCollection context) {
    int id = parcel.readInt();
    FilterModel filterModel;
    // An id seen before belongs either to an instance still being built, which signals a loop, or
    // to a finished one that is reused so shared references stay shared.
    if (context.containsKey(id)) {
      if(context.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      filterModel = (FilterModel) context.get(id);
    } else {
      // The new instance is registered under a reserved key before its fields are read, and under
      // the parcel's id once they are read.
      int i = context.reserve();
      filterModel = new FilterModel();
      context.put(i, filterModel);
      String gender_ = parcel.readString();
      // A name that is not a Gender constant makes Enum.valueOf throw IllegalArgumentException; a
      // null string stays null.
      filterModel.gender = gender_ == null ? null : Enum.valueOf(Gender.class, gender_);
      String profession_ = parcel.readString();
      filterModel.profession = profession_ == null ? null : Enum.valueOf(ProfileType.class, profession_);
      filterModel.city = parcel.readString();
      filterModel.cityFull = parcel.readString();
      filterModel.locationId = parcel.readString();
      filterModel.locationName = parcel.readString();
      filterModel.sport = parcel.readString();
      context.put(id, filterModel);
    }
    return filterModel;
  }

  static public void write(FilterModel filterModel, Parcel parcel, int flags, IdentityCollection context) {
    int id = context.getKey(filterModel);
    // -1 means this instance has not been written into this parcel yet.
    if (id == -1) {
      id = context.put(filterModel);
      parcel.writeInt(id);
      Gender gender = filterModel.gender;
      parcel.writeString(gender == null ? null : gender.name());
      ProfileType profession = filterModel.profession;
      parcel.writeString(profession == null ? null : profession.name());
      parcel.writeString(filterModel.city);
      parcel.writeString(filterModel.cityFull);
      parcel.writeString(filterModel.locationId);
      parcel.writeString(filterModel.locationName);
      parcel.writeString(filterModel.sport);
    } else {
      parcel.writeInt(id);
    }
  }

  @Override
  public FilterModel getParcel() {
    return filterModel;
  }

}
