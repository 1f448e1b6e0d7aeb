/*
 * Parceler wrapper that moves a ShowTargetObject through an Android Parcel. After the instance id,
 * write emits professional_stream, professional_project, poi_stream, global_stream and
 * project_stream in that order, and read takes them in the same order. The two Boolean fields are
 * three-state: a -1 marker stands for null, and otherwise 1 is followed by 1 for true or 0 for
 * false. Strings go through writeString and readString, which carry null themselves.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShowTargetObject$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.activity.ShowTargetObject>
{

  private de.lorletec.api.modelnoproguard.activity.ShowTargetObject showTargetObject$$0;

  public ShowTargetObject$$Parcelable(de.lorletec.api.modelnoproguard.activity.ShowTargetObject showTargetObject$$2) {
    showTargetObject$$0 = showTargetObject$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(showTargetObject$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.activity.ShowTargetObject showTargetObject$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
    // -1 means this instance has not been written in this pass. Any other key is written alone,
    // with no fields after it.
    int id = parcelContext$$0.getKey(showTargetObject$$1);
    if (id != -1) {
      parcel$$1 .writeInt(id);
      return;
    }
    parcel$$1 .writeInt(parcelContext$$0.put(showTargetObject$$1));
    // The presence flag comes first and the value second. null is written as -1; true as 1, 1;
    // false as 1, 0.
    if (showTargetObject$$1.professional_stream == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(1);
      parcel$$1 .writeInt(showTargetObject$$1.professional_stream ? 1 : 0);
    }
    parcel$$1 .writeString(showTargetObject$$1.professional_project);
    parcel$$1 .writeString(showTargetObject$$1.poi_stream);
    // global_stream is written fourth with the same three-state encoding, even though the class
    // declares it first.
    if (showTargetObject$$1.global_stream == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(1);
      parcel$$1 .writeInt(showTargetObject$$1.global_stream ? 1 : 0);
    }
    parcel$$1 .writeString(showTargetObject$$1.project_stream);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.api.modelnoproguard.activity.ShowTargetObject getParcel() {
    return showTargetObject$$0;
  }

  public static final Parcelable.Creator<ShowTargetObject$$Parcelable> CREATOR = new Parcelable.Creator<ShowTargetObject$$Parcelable>() {


    @Override
    public ShowTargetObject$$Parcelable createFromParcel(Parcel parcel$$6) {
      // Android rebuilds the wrapper here, and each call gives read an empty IdentityCollection.
      return new ShowTargetObject$$Parcelable(read(parcel$$6, new IdentityCollection()));
    }

    @Override
    public ShowTargetObject$$Parcelable[] newArray(int size) {
      return new ShowTargetObject$$Parcelable[size];
    }
  }
  ;

  public static de.lorletec.api.modelnoproguard.activity.ShowTargetObject read(Parcel parcel$$4, IdentityCollection parcelContext$$3) {
    int id = parcel$$4 .readInt();
    // A known id returns the instance already rebuilt in this pass. A reserved id means that
    // instance is still being built, and the read stops with an exception.
    if (parcelContext$$3.containsKey(id)) {
      if (parcelContext$$3.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.activity.ShowTargetObject) parcelContext$$3.get(id);
    }
    // The empty instance is registered under a reserved id before its fields are read, so the loop
    // check can detect a reference back to it.
    int  id$$0 = parcelContext$$3.reserve();
    de.lorletec.api.modelnoproguard.activity.ShowTargetObject showTargetObject$$5 = new de.lorletec.api.modelnoproguard.activity.ShowTargetObject();
    parcelContext$$3.put(id$$0, showTargetObject$$5);
    java.lang.Boolean aBoolean = null;
    int count$$0 = parcel$$4 .readInt();
    // Any negative flag restores null. Otherwise the next int is compared with 1, so 1 reads as
    // true and any other value reads as false.
    if (count$$0 < 0) {
      aBoolean = null;
    } else {
      aBoolean = (parcel$$4 .readInt()) == 1;
    }
    showTargetObject$$5.professional_stream = aBoolean;
    showTargetObject$$5.professional_project = parcel$$4 .readString();
    showTargetObject$$5.poi_stream = parcel$$4 .readString();
    java.lang.Boolean aBoolean$$0 = null;
    int count$$1 = parcel$$4 .readInt();
    if (count$$1 < 0) {
      aBoolean$$0 = null;
    } else {
      aBoolean$$0 = (parcel$$4 .readInt()) == 1;
    }
    showTargetObject$$5.global_stream = aBoolean$$0;
    showTargetObject$$5.project_stream = parcel$$4 .readString();
    // The instance is also stored under the parcel's id for later back-references.
    parcelContext$$3.put(id, showTargetObject$$5);
    return showTargetObject$$5;
  }

}
