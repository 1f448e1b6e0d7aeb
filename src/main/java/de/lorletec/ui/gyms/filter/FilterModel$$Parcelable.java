/*
 * Converts a FilterModel to and from an Android Parcel through the Parceler runtime. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static
 * write and read. These two must agree field for field on order: coordinates, studio name, short
 * city, city, premium flag, services, categories, radius. The IdentityCollection gives each
 * instance an integer key, so an instance already written in the same context is stored as its key
 * alone and read back as the same object. getParcel exposes the wrapped model for Parcels.unwrap.
 */
package de.lorletec.ui.gyms.filter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class FilterModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.ui.gyms.filter.FilterModel>
{
  /**
   * Android needs this creator to rebuild the wrapper, and each rebuild reads with its own empty
   * identity context.
   */
  public static final Creator<FilterModel$$Parcelable> CREATOR = new Creator<FilterModel$$Parcelable>() {
    @Override
    public FilterModel$$Parcelable createFromParcel(Parcel parcel) {
      return new FilterModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FilterModel$$Parcelable[] newArray(int i) {
      return new FilterModel$$Parcelable[i];
    }
  };
  private de.lorletec.ui.gyms.filter.FilterModel filterModel$$1;

  public FilterModel$$Parcelable(de.lorletec.ui.gyms.filter.FilterModel filterModel$$2) {
    filterModel$$1 = filterModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(filterModel$$1, parcel, i, new IdentityCollection());
  }

  public static void write(de.lorletec.ui.gyms.filter.FilterModel filterModel$$2, Parcel parcel, int parcelableFlags, IdentityCollection parcelContext) {
    // getKey returns -1 when this model has not been written yet in this context; otherwise only
    // its key is written and read resolves it to the earlier instance.
    int identity = parcelContext.getKey(filterModel$$2);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new key, which goes first so read can look it
      // up before any fields.
      parcel.writeInt(parcelContext.put(filterModel$$2));
      parcel.writeParcelable(filterModel$$2.placeLatLng, parcelableFlags);
      parcel.writeString(filterModel$$2.studioName);
      parcel.writeString(filterModel$$2.placeCityShort);
      parcel.writeString(filterModel$$2.placeCity);
      parcel.writeInt(filterModel$$2.onlyPremium ? 1 : 0);
      // A count of -1 marks a null list, which keeps it apart from an empty one that writes 0; for
      // example services ["a","b"] writes 2, then "a", then "b".
      if (filterModel$$2.services == null) {
        parcel.writeInt(-1);
      } else {
      parcel.writeInt(filterModel$$2.services.size());
      for (java.lang.String string : filterModel$$2.services) {
        parcel.writeString(string);
      }
      }
      if (filterModel$$2.categories == null) {
        parcel.writeInt(-1);
      } else {
      parcel.writeInt(filterModel$$2.categories.size());
      for (java.lang.String string1 : filterModel$$2.categories) {
        parcel.writeString(string1);
      }
      }
      // The enum travels as its constant name, and a null radius is written as a null string.
      parcel.writeString(filterModel$$2.radius == null ? null : filterModel$$2.radius.name());
    }
  }

  public static de.lorletec.ui.gyms.filter.FilterModel read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // A known key means this instance was already read from this parcel, so it is returned instead
    // of being read again; a key that is still only reserved throws.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (de.lorletec.ui.gyms.filter.FilterModel) parcelContext.get(identity);
    } else {
      de.lorletec.ui.gyms.filter.FilterModel filterModel;
      de.lorletec.ui.gyms.filter.FilterModel filterModel$$2 = filterModel = new de.lorletec.ui.gyms.filter.FilterModel();
      // The empty model is registered under a reserved key before its fields are filled; the reads
      // below must follow the exact order used in write.
      int identity$$1 = parcelContext.reserve();
      parcelContext.put(identity$$1, filterModel);
      filterModel$$2.placeLatLng = parcel.readParcelable(FilterModel$$Parcelable.class.getClassLoader());
      filterModel$$2.studioName = parcel.readString();
      filterModel$$2.placeCityShort = parcel.readString();
      filterModel$$2.placeCity = parcel.readString();
      filterModel$$2.onlyPremium = parcel.readInt() == 1;
      // A negative count restores null; otherwise exactly that many strings are read into a list
      // presized to the count.
      int int1 = parcel.readInt();
      java.util.ArrayList<java.lang.String> stringList;
      if (int1 < 0) {
        stringList = null;
      } else {
      stringList = new java.util.ArrayList<java.lang.String>(int1);
      for (int int2 = 0; int2 < int1; int2++) {
        java.lang.String string = parcel.readString();
        stringList.add(string);
      }
      }
      filterModel$$2.services = stringList;
      int int1$$1 = parcel.readInt();
      java.util.ArrayList<java.lang.String> stringList$$1;
      if (int1$$1 < 0) {
        stringList$$1 = null;
      } else {
      stringList$$1 = new java.util.ArrayList<java.lang.String>(int1$$1);
      for (int int2$$1 = 0; int2$$1 < int1$$1; int2$$1++) {
        java.lang.String string$$1 = parcel.readString();
        stringList$$1.add(string$$1);
      }
      }
      filterModel$$2.categories = stringList$$1;
      java.lang.String string$$2 = parcel.readString();
      // Enum.valueOf throws IllegalArgumentException if the stored name matches no Distance
      // constant.
      filterModel$$2.radius = (string$$2 == null ? null : Enum.valueOf(de.lorletec.core.model.user.UserSettings.Distance.class, string$$2));
      // Storing under the key read from the parcel lets later references to that key resolve to
      // this same instance.
      parcelContext.put(identity, filterModel);
      return filterModel;
    }
  }

  @Override
  public de.lorletec.ui.gyms.filter.FilterModel getParcel() {
    return filterModel$$1;
  }
}
