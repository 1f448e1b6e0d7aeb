/*
 * Parceler wrapper that moves a Relations object through an Android Parcel by way of its three
 * string lists: activity_tags, profiles and pois. The static write emits an instance id, then each
 * list as a length prefix followed by its strings. The static read rebuilds the lists in the same
 * order as new ArrayLists. An IdentityCollection created for each top-level call lets an instance
 * seen again in the same pass be written and read as a bare id. The parcel carries no field names,
 * so write and read must keep the list order in step.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Relations$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.activity.Relations>
{

  private de.lorletec.api.modelnoproguard.activity.Relations relations$$0;

  public Relations$$Parcelable(de.lorletec.api.modelnoproguard.activity.Relations relations$$2) {
    relations$$0 = relations$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(relations$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.activity.Relations relations$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
    // -1 means this instance has not been written in this pass. Any other key is written alone as
    // a back-reference, and no lists follow.
    int id = parcelContext$$0.getKey(relations$$1);
    if (id != -1) {
      parcel$$1 .writeInt(id);
      return;
    }
    parcel$$1 .writeInt(parcelContext$$0.put(relations$$1));
    // A null list is written as length -1 so read can restore null. An empty list is written as 0
    // and comes back empty rather than null. For example, ["a", "b"] becomes 2, "a", "b".
    if (relations$$1.activity_tags == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(relations$$1.activity_tags.size());
      for (java.lang.String string : relations$$1.activity_tags) {
        parcel$$1 .writeString(string);
      }
    }
    // Uses the same length-prefix encoding as activity_tags and must stay second in the sequence.
    if (relations$$1.profiles == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(relations$$1.profiles.size());
      for (java.lang.String string$$0 : relations$$1.profiles) {
        parcel$$1 .writeString(string$$0);
      }
    }
    // Uses the same encoding again and must stay last in the sequence.
    if (relations$$1.pois == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(relations$$1.pois.size());
      for (java.lang.String string$$1 : relations$$1.pois) {
        parcel$$1 .writeString(string$$1);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.api.modelnoproguard.activity.Relations getParcel() {
    return relations$$0;
  }

  public static final Parcelable.Creator<Relations$$Parcelable> CREATOR = new Parcelable.Creator<Relations$$Parcelable>() {


    @Override
    public Relations$$Parcelable createFromParcel(Parcel parcel$$6) {
      // Each rebuild begins read with an empty IdentityCollection, so back-references never cross
      // separate parcels.
      return new Relations$$Parcelable(read(parcel$$6, new IdentityCollection()));
    }

    @Override
    public Relations$$Parcelable[] newArray(int size) {
      return new Relations$$Parcelable[size];
    }
  }
  ;

  public static de.lorletec.api.modelnoproguard.activity.Relations read(Parcel parcel$$4, IdentityCollection parcelContext$$3) {
    int id = parcel$$4 .readInt();
    // A known id returns the instance already rebuilt in this pass. If that id is only reserved,
    // its construction is still in progress and the read stops with an exception.
    if (parcelContext$$3.containsKey(id)) {
      if (parcelContext$$3.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.activity.Relations) parcelContext$$3.get(id);
    }
    // The empty instance is registered under a reserved id before any list is read, so the loop
    // check can detect a reference back to it.
    int  id$$0 = parcelContext$$3.reserve();
    de.lorletec.api.modelnoproguard.activity.Relations relations$$5 = new de.lorletec.api.modelnoproguard.activity.Relations();
    parcelContext$$3.put(id$$0, relations$$5);
    java.util.ArrayList<java.lang.String> arrayList = null;
    int count$$0 = parcel$$4 .readInt();
    // Any negative length restores null. A non-negative length presizes the list and reads exactly
    // that many strings, so a length of 0 yields an empty list.
    if (count$$0 < 0) {
      arrayList = null;
    } else {
      arrayList = new java.util.ArrayList<java.lang.String>(count$$0);
      for (int i$$2 = 0; i$$2 < count$$0; i$$2++) {
        arrayList.add(parcel$$4 .readString());
      }
    }
    // Each field receives a new ArrayList, whatever list type the sender held.
    relations$$5.activity_tags = arrayList;
    java.util.ArrayList<java.lang.String> arrayList$$0 = null;
    int count$$1 = parcel$$4 .readInt();
    if (count$$1 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new java.util.ArrayList<java.lang.String>(count$$1);
      for (int i$$3 = 0; i$$3 < count$$1; i$$3++) {
        arrayList$$0.add(parcel$$4 .readString());
      }
    }
    relations$$5.profiles = arrayList$$0;
    java.util.ArrayList<java.lang.String> arrayList$$1 = null;
    int count$$2 = parcel$$4 .readInt();
    if (count$$2 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new java.util.ArrayList<java.lang.String>(count$$2);
      for (int i$$4 = 0; i$$4 < count$$2; i$$4++) {
        arrayList$$1.add(parcel$$4 .readString());
      }
    }
    relations$$5.pois = arrayList$$1;
    // The instance is also registered under the id read from the parcel, so later back-references
    // with that id resolve to this object.
    parcelContext$$3.put(id, relations$$5);
    return relations$$5;
  }

}
