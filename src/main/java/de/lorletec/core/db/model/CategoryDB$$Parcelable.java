/*
 * Flattens a CategoryDB tree into an Android Parcel and rebuilds it, wrapping the model so it can
 * travel as a Parcelable. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * hand it to the static write and read methods. Those methods recurse through childs with that
 * shared context, so an instance met twice is written once and read back as the same object. read
 * must consume values in exactly the order write produces them; adding, removing or reordering a
 * field on one side without the other shifts every later value. The view field is not carried.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import content.ContentCategory;
import content.NewsType;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CategoryDB$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.db.model.CategoryDB>
{

  /**
   * Wrapped model; getParcel returns it unchanged.
   */
  private de.lorletec.core.db.model.CategoryDB categoryDB;

  public CategoryDB$$Parcelable(de.lorletec.core.db.model.CategoryDB categoryDB) {
    this.categoryDB = categoryDB;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CategoryDB$$Parcelable.write(categoryDB, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.db.model.CategoryDB categoryDB, Parcel parcel, int flags, IdentityCollection context) {
    // A known instance is written only as its context key, so cycles or shared children in childs
    // are not serialized again.
    int identity = context.getKey(categoryDB);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // On first sight the instance is registered and its key is written before its fields,
      // matching the key that read consumes first.
      parcel.writeInt(context.put(categoryDB));
      parcel.writeInt(categoryDB.countChilds);
      parcel.writeInt(categoryDB.level);
      parcel.writeString(categoryDB.poi_department);
      parcel.writeString(categoryDB.description);
      parcel.writeString(categoryDB.title);
      // Enums travel by name, and null travels as a null string; read turns the name back with
      // Enum.valueOf, which throws for a name the enum lacks.
      parcel.writeString(categoryDB.type == null ? null : categoryDB.type.name());
      parcel.writeLong(categoryDB.countChildsCached);
      parcel.writeString(categoryDB.child_ids);
      // -1 marks a null list so read can tell null from empty. Otherwise the size comes first,
      // e.g. two children write 2 followed by each child's full record.
      if (categoryDB.childs == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(categoryDB.childs.size());
        for (de.lorletec.core.db.model.CategoryDB child : categoryDB.childs) {
          CategoryDB$$Parcelable.write(child, parcel, flags, context);
        }
      }
      parcel.writeString(categoryDB.sections);
      // Booleans are written as 1 or 0 and read back as value == 1.
      parcel.writeInt(categoryDB.is_child ? 1 : 0);
      parcel.writeInt(categoryDB.hide ? 1 : 0);
      parcel.writeString(categoryDB.subtype != null ? categoryDB.subtype.name() : null);
      parcel.writeString(categoryDB.imageUrl);
      parcel.writeInt(categoryDB.checked ? 1 : 0);
      parcel.writeString(categoryDB.id);
      parcel.writeInt(categoryDB.order);
      parcel.writeInt(categoryDB.isFavorite ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public de.lorletec.core.db.model.CategoryDB getParcel() {
    return categoryDB;
  }

  public static final Parcelable.Creator<CategoryDB$$Parcelable> CREATOR = new Parcelable.Creator<CategoryDB$$Parcelable>() {


    @Override
    public CategoryDB$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own identity context.
      return new CategoryDB$$Parcelable(CategoryDB$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CategoryDB$$Parcelable[] newArray(int size) {
      return new CategoryDB$$Parcelable[size];
    }
  }

  ;

  public static de.lorletec.core.db.model.CategoryDB read(Parcel parcel, IdentityCollection context) {
    // Every record begins with a key: either a back reference to an instance already read or the
    // key of a new one.
    int identity = parcel.readInt();
    if (context.containsKey(identity)) {
      // A reserved key means the instance is still being built when it is referenced again; this
      // path cannot return a usable object, so it fails.
      if (context.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      // The new object is stored in the context before its fields and children are read, so nested
      // records that refer to it can be resolved from the context.
      int nextIdentity = context.reserve();
      de.lorletec.core.db.model.CategoryDB categoryDB = new de.lorletec.core.db.model.CategoryDB();
      context.put(nextIdentity, categoryDB);
      categoryDB.countChilds = parcel.readInt();
      categoryDB.level = parcel.readInt();
      categoryDB.poi_department = parcel.readString();
      categoryDB.description = parcel.readString();
      categoryDB.title = parcel.readString();
      String tmpType = parcel.readString();
      categoryDB.type = tmpType == null ? null : Enum.valueOf(ContentCategory.class, tmpType);
      categoryDB.countChildsCached = parcel.readLong();
      categoryDB.child_ids = parcel.readString();
      // Mirrors write: a negative count restores null, otherwise exactly count child records
      // follow and are read recursively with the same context.
      int count = parcel.readInt();
      if (count < 0) {
        categoryDB.childs = null;
      } else {
        ArrayList<de.lorletec.core.db.model.CategoryDB> list = new ArrayList<de.lorletec.core.db.model.CategoryDB>(count);
        for (int i = 0; i < count; i++) {
          de.lorletec.core.db.model.CategoryDB child = CategoryDB$$Parcelable.read(parcel, context);
          list.add(child);
        }
        categoryDB.childs = list;
      }
      categoryDB.sections = parcel.readString();
      categoryDB.is_child = parcel.readInt() == 1;
      categoryDB.hide = parcel.readInt() == 1;
      String tmpSubtype = parcel.readString();
      categoryDB.subtype = tmpSubtype != null ? Enum.valueOf(NewsType.class, tmpSubtype) : null;
      categoryDB.imageUrl = parcel.readString();
      categoryDB.checked = parcel.readInt() == 1;
      categoryDB.id = parcel.readString();
      categoryDB.order = parcel.readInt();
      categoryDB.isFavorite = parcel.readInt() == 1;
      // Also stored under the key read from the parcel, where the final lookup below finds it for
      // later back references.
      context.put(identity, categoryDB);
      return categoryDB;
    }
    // Reached only for a key already in the context and not reserved, and returns the instance
    // built earlier.
    return (de.lorletec.core.db.model.CategoryDB) context.get(identity);
  }
}
