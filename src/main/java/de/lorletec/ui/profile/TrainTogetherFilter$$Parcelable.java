/*
 * Writes a TrainTogetherFilter into an Android Parcel and rebuilds it from one, through Parceler's
 * wrapper types. write and read must use the same field order: an identity id, then studioId,
 * gender as its enum name, city, cityFull, studioName and sport. Each operation uses its own
 * IdentityCollection that maps objects to ids. An instance already written is stored as its id
 * alone, and reading that id returns the instance already built.
 */
package de.lorletec.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.Gender;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TrainTogetherFilter$$Parcelable implements Parcelable, ParcelWrapper<TrainTogetherFilter> {

  private TrainTogetherFilter trainTogetherFilter;

  public TrainTogetherFilter$$Parcelable(TrainTogetherFilter trainTogetherFilter) {
      this.trainTogetherFilter = trainTogetherFilter;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(trainTogetherFilter, parcel, flags, new IdentityCollection());
  }

  public static final Parcelable.Creator<TrainTogetherFilter$$Parcelable> CREATOR = new Parcelable.Creator<TrainTogetherFilter$$Parcelable>() {
    public TrainTogetherFilter$$Parcelable createFromParcel(Parcel parcel) {
      // Each parcel read starts with a fresh IdentityCollection, so ids only need to be unique
      // within one parcel.
      return new TrainTogetherFilter$$Parcelable(TrainTogetherFilter$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public TrainTogetherFilter$$Parcelable[] newArray(int size) {
      return new TrainTogetherFilter$$Parcelable[size];
    }
  };

  static public TrainTogetherFilter read(Parcel parcel, IdentityCollection context) {
    int id = parcel.readInt();
    TrainTogetherFilter trainTogetherFilter;
    // A known id returns the instance already read. A reserved id means the instance is still
    // being built, and reading cannot continue.
    if (context.containsKey(id)) {
      if(context.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      trainTogetherFilter = (TrainTogetherFilter) context.get(id);
    } else {
      int i = context.reserve();
      trainTogetherFilter = new TrainTogetherFilter();
      context.put(i, trainTogetherFilter);
      String studioId_ = parcel.readString();
      trainTogetherFilter.studioId = studioId_;
      String gender_ = parcel.readString();
      // Gender is restored from its enum name. A null string stays null, and a name that Gender
      // lacks makes Enum.valueOf throw.
      trainTogetherFilter.gender = gender_ == null ? null : Enum.valueOf(Gender.class, gender_);
      String city_ = parcel.readString();
      trainTogetherFilter.city = city_;
      String cityFull_ = parcel.readString();
      trainTogetherFilter.cityFull = cityFull_;
      String studioName_ = parcel.readString();
      trainTogetherFilter.studioName = studioName_;
      String sport_ = parcel.readString();
      trainTogetherFilter.sport = sport_;
      context.put(id, trainTogetherFilter);
    }
    return trainTogetherFilter;
  }

  static public void write(TrainTogetherFilter trainTogetherFilter, Parcel parcel, int flags, IdentityCollection context) {
    int id = context.getKey(trainTogetherFilter);
    // -1 means the filter has not been written yet in this operation. The full field list follows
    // the id only the first time.
    if (id == -1) {
      id = context.put(trainTogetherFilter);
      parcel.writeInt(id);
      parcel.writeString(trainTogetherFilter.studioId);
      Gender gender = trainTogetherFilter.gender;
      parcel.writeString(gender == null ? null : gender.name());
      parcel.writeString(trainTogetherFilter.city);
      parcel.writeString(trainTogetherFilter.cityFull);
      parcel.writeString(trainTogetherFilter.studioName);
      parcel.writeString(trainTogetherFilter.sport);
    } else {
      parcel.writeInt(id);
    }
  }

  @Override
  public TrainTogetherFilter getParcel() {
    return trainTogetherFilter;
  }

}
