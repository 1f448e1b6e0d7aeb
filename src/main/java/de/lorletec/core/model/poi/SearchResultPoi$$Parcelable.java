/*
 * Wraps a SearchResultPoi so Android can parcel it. write emits an identity int and then, only for
 * an instance not yet seen in the IdentityCollection, every field in a fixed order. read consumes
 * that same order and uses the identity to hand back an instance it has already built. The write
 * and read field sequences must stay in lockstep: adding, removing or reordering a field in one
 * without the other shifts every later value. CREATOR rebuilds the wrapper through read.
 */
package de.lorletec.core.model.poi;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SearchResultPoi$$Parcelable
    implements Parcelable, ParcelWrapper<SearchResultPoi>
{

  /**
   * The wrapped instance; getParcel returns it exactly as it is held.
   */
  private SearchResultPoi searchResultPoi$$0;

  public SearchResultPoi$$Parcelable(SearchResultPoi searchResultPoi$$2) {
    searchResultPoi$$0 = searchResultPoi$$2;
  }

  @Override
  public SearchResultPoi getParcel() {
    return searchResultPoi$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a new IdentityCollection, so identities only link repeated
    // references within this one parcel.
    SearchResultPoi$$Parcelable.write(searchResultPoi$$0, parcel$$0, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    // 0 tells Android the contents hold no file descriptors.
    return  0;
  }

  public static void write(SearchResultPoi searchResultPoi$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
    // getKey gives -1 for an object not yet registered; a known object is written as its identity
    // alone, so repeated references share one record.
    int identity$$0 = parcelContext$$0.getKey(searchResultPoi$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the object and returns its new identity, which is written before the fields
      // so read can map it back.
      parcel$$1.writeInt(parcelContext$$0.put(searchResultPoi$$1));
      parcel$$1.writeString(searchResultPoi$$1.country);
      // Booleans travel as int 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(searchResultPoi$$1.enableGuestpass ? 1 : 0);
      parcel$$1.writeString(searchResultPoi$$1.address);
      parcel$$1.writeString(searchResultPoi$$1.ratingDescr);
      parcel$$1.writeString(searchResultPoi$$1.city);
      parcel$$1.writeString(searchResultPoi$$1.cityZip);
      parcel$$1.writeInt(searchResultPoi$$1.isRated ? 1 : 0);
      parcel$$1.writeDouble(searchResultPoi$$1.latitude);
      parcel$$1.writeString(searchResultPoi$$1.categoryTitle);
      parcel$$1.writeInt(searchResultPoi$$1.enableTencard ? 1 : 0);
      parcel$$1.writeString(searchResultPoi$$1.services);
      parcel$$1.writeInt(searchResultPoi$$1.ratingCount);
      parcel$$1.writeInt(searchResultPoi$$1.enableSMSActivation ? 1 : 0);
      PoiType poiType = searchResultPoi$$1.poiType;
      // The enum goes by name, with null kept as a null string; read resolves it with
      // Enum.valueOf, which throws for a name PoiType no longer has.
      parcel$$1.writeString(poiType == null ? null : poiType.name());
      parcel$$1.writeString(searchResultPoi$$1.categoryImageUrl);
      parcel$$1.writeInt(searchResultPoi$$1.isPremium ? 1 : 0);
      parcel$$1.writeFloat(searchResultPoi$$1.ratingAvg);
      parcel$$1.writeInt(searchResultPoi$$1.enableOnlineMembership ? 1 : 0);
      parcel$$1.writeString(searchResultPoi$$1.categoryId);
      parcel$$1.writeDouble(searchResultPoi$$1.longitude);
      // A length of -1 marks a null list, distinct from 0 for an empty one.
      if (searchResultPoi$$1.avatars == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(searchResultPoi$$1.avatars.size());
        for (java.lang.String string$$0 : searchResultPoi$$1.avatars) {
          parcel$$1.writeString(string$$0);
        }
      }
      parcel$$1.writeString(searchResultPoi$$1.date);
      parcel$$1.writeString(searchResultPoi$$1.description);
      parcel$$1.writeString(searchResultPoi$$1.id);
      parcel$$1.writeString(searchResultPoi$$1.title);
      parcel$$1.writeString(searchResultPoi$$1.imgSrc);
    }
  }

  public static SearchResultPoi read(Parcel parcel$$2, IdentityCollection parcelContext$$1) {
    // The first int is the identity that write put in front of this record.
    int identity$$1 = parcel$$2.readInt();
    if (parcelContext$$1.containsKey(identity$$1)) {
      // A reserved identity belongs to an instance that is still being built, so meeting it again
      // means the object graph loops back on itself.
      if (parcelContext$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (SearchResultPoi) parcelContext$$1.get(identity$$1);
      }
    } else {
      // The empty instance is registered before its fields are read.
      int identity$$2 = parcelContext$$1.reserve();
      SearchResultPoi searchResultPoi$$3 = new SearchResultPoi();
      parcelContext$$1.put(identity$$2, searchResultPoi$$3);
      // From here on, fields must be read in exactly the order write emits them.
      searchResultPoi$$3.country = parcel$$2.readString();
      searchResultPoi$$3.enableGuestpass = parcel$$2.readInt() == 1;
      searchResultPoi$$3.address = parcel$$2.readString();
      searchResultPoi$$3.ratingDescr = parcel$$2.readString();
      searchResultPoi$$3.city = parcel$$2.readString();
      searchResultPoi$$3.cityZip = parcel$$2.readString();
      searchResultPoi$$3.isRated = parcel$$2.readInt() == 1;
      searchResultPoi$$3.latitude = parcel$$2.readDouble();
      searchResultPoi$$3.categoryTitle = parcel$$2.readString();
      searchResultPoi$$3.enableTencard = parcel$$2.readInt() == 1;
      searchResultPoi$$3.services = parcel$$2.readString();
      searchResultPoi$$3.ratingCount = parcel$$2.readInt();
      searchResultPoi$$3.enableSMSActivation = parcel$$2.readInt() == 1;
      java.lang.String string$$1 = parcel$$2.readString();
      searchResultPoi$$3.poiType = string$$1 == null ? null : Enum.valueOf(PoiType.class, string$$1);
      searchResultPoi$$3.categoryImageUrl = parcel$$2.readString();
      searchResultPoi$$3.isPremium = parcel$$2.readInt() == 1;
      searchResultPoi$$3.ratingAvg = parcel$$2.readFloat();
      searchResultPoi$$3.enableOnlineMembership = parcel$$2.readInt() == 1;
      searchResultPoi$$3.categoryId = parcel$$2.readString();
      searchResultPoi$$3.longitude = parcel$$2.readDouble();
      int int$$0 = parcel$$2.readInt();
      java.util.ArrayList<java.lang.String> arrayList$$0;
      // A negative count restores null; 0 gives an empty list, and 3 reads three strings.
      if (int$$0 < 0) {
        arrayList$$0 = null;
      } else {
        arrayList$$0 = new java.util.ArrayList<java.lang.String>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          arrayList$$0.add(parcel$$2.readString());
        }
      }
      searchResultPoi$$3.avatars = arrayList$$0;
      searchResultPoi$$3.date = parcel$$2.readString();
      searchResultPoi$$3.description = parcel$$2.readString();
      searchResultPoi$$3.id = parcel$$2.readString();
      searchResultPoi$$3.title = parcel$$2.readString();
      searchResultPoi$$3.imgSrc = parcel$$2.readString();
      // Storing the object under the identity read from the parcel lets later references carrying
      // that identity return this same instance.
      parcelContext$$1.put(identity$$1, searchResultPoi$$3);
      return searchResultPoi$$3;
    }
  }

  /**
   * Android calls this to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<SearchResultPoi$$Parcelable> CREATOR = new Parcelable.Creator<SearchResultPoi$$Parcelable>() {

    @Override
    public SearchResultPoi$$Parcelable[] newArray(int size) {
      return new SearchResultPoi$$Parcelable[size];
    }

    @Override
    public SearchResultPoi$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each parcel uses a fresh IdentityCollection, so identities are shared only within one write or
      // one read.
      return new SearchResultPoi$$Parcelable(SearchResultPoi$$Parcelable.read(parcel$$4, new IdentityCollection()));
    }

  };
}
