/*
 * Converts a NewsSimple to and from an Android Parcel by writing an identity number followed by
 * its fields in one fixed order, and reading them back in that same order. The instance methods
 * let the wrapper act as a Parcelable, and CREATOR rebuilds a wrapper from a parcel. Both delegate
 * to the static read and write, which share an org.parceler.IdentityCollection. Through it, an
 * object met twice in one parcel is written once and read back as the same instance. Any change to
 * the field order in write must be made identically in read, or every later field is read from the
 * wrong position.
 */
package de.lorletec.core.db.model;

import android.os.Parcelable;

public class NewsSimple$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<de.lorletec.core.db.model.NewsSimple>
{

  /**
   * The wrapped model; getParcel returns this same reference and writeToParcel serializes it.
   */
  private de.lorletec.core.db.model.NewsSimple newsSimple;

  public NewsSimple$$Parcelable(de.lorletec.core.db.model.NewsSimple newsSimple) {
    this.newsSimple = newsSimple;
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcel holds no special objects such as file descriptors.
    return 0;
  }

  /**
   * Each top-level write starts with a new org.parceler.IdentityCollection, so identities are shared only within this one
   * parcel.
   */
  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    de.lorletec.core.db.model.NewsSimple$$Parcelable.write(newsSimple, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Reads the identity number first. A number already in context means the object was written
   * earlier in this parcel, so the stored instance is returned instead of reading fields that
   * write never emitted for a repeat.
   */
  public static de.lorletec.core.db.model.NewsSimple read(android.os.Parcel parcel, org.parceler.IdentityCollection context) {
    int identity = parcel .readInt();

    if (context.containsKey(identity)) {
      if (context.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.db.model.NewsSimple)context .get( identity );
    }
    // The empty instance is stored under a reserved id before any field is read, then stored again
    // under the parcel's identity at the end; an identity found still reserved means the object is
    // asked for while it is being built, which is reported as a loop.
    int reservedId =  context .reserve();
    de.lorletec.core.db.model.NewsSimple newsSimple = new de.lorletec.core.db.model.NewsSimple();
    context.put( reservedId, newsSimple );
    // Fields are read in exactly the order write emits them, with strings, ints, a float and
    // Serializable dates interleaved, so reordering either side shifts every later value.
    newsSimple.date = parcel .readString();
    newsSimple.imageHeader = parcel .readString();
    newsSimple.addressFull = parcel .readString();
    newsSimple.description = parcel .readString();
    newsSimple.likeCount = parcel .readInt();
    newsSimple.dateEnd = parcel .readString();
    newsSimple.type = parcel .readInt();
    newsSimple.title = parcel .readString();
    newsSimple.shareCount = parcel .readInt();
    newsSimple.dateStart = parcel .readString();
    newsSimple.id = parcel .readString();
    newsSimple.imageThumb = parcel .readString();
    newsSimple.poiId = parcel .readString();
    // The Serializable is cast back to java.util.Date; a null date written by writeSerializable
    // reads back as null.
    newsSimple.eventDateStart = (java.util.Date)parcel .readSerializable();
    newsSimple.address = parcel .readString();
    newsSimple.countChilds = parcel .readInt();
    // Booleans travel as ints; only 1 reads back as true, matching the 1 or 0 written by write.
    newsSimple.isRated = parcel .readInt() == 1;
    newsSimple.isLiked = parcel .readInt() == 1;
    newsSimple.isVideo = parcel .readInt() == 1;
    newsSimple.selfieLogo = parcel .readString();
    newsSimple.parentId = parcel .readString();
    newsSimple.commentCount = parcel .readInt();
    newsSimple.avgRate = parcel .readFloat();
    newsSimple.eventDateEnd = (java.util.Date)parcel .readSerializable();
    newsSimple.isShared = parcel .readInt() == 1;
    newsSimple.categoryId = parcel .readString();
    newsSimple.eventDate = (java.util.Date)parcel .readSerializable();
    de.lorletec.core.db.model.NewsSimple result = newsSimple;
    context.put( identity, result);
    return result;
  }

  public static void write(de.lorletec.core.db.model.NewsSimple newsSimple, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection context) {
    // getKey returns -1 for an object not yet seen in this context; put then registers it, and its
    // new key is written before the fields. Example: writing the same NewsSimple twice in one
    // parcel emits the key and all 27 fields once, then only the key.
    int identity = context .getKey(newsSimple);
    if (identity == -1) {
      parcel .writeInt(identity =  context .put(newsSimple));
      parcel .writeString(newsSimple.date);
      parcel .writeString(newsSimple.imageHeader);
      parcel .writeString(newsSimple.addressFull);
      parcel .writeString(newsSimple.description);
      parcel .writeInt(newsSimple.likeCount);
      parcel .writeString(newsSimple.dateEnd);
      parcel .writeInt(newsSimple.type);
      parcel .writeString(newsSimple.title);
      parcel .writeInt(newsSimple.shareCount);
      parcel .writeString(newsSimple.dateStart);
      parcel .writeString(newsSimple.id);
      parcel .writeString(newsSimple.imageThumb);
      parcel .writeString(newsSimple.poiId);
      parcel .writeSerializable(newsSimple.eventDateStart);
      parcel .writeString(newsSimple.address);
      parcel .writeInt(newsSimple.countChilds);
      parcel .writeInt(newsSimple.isRated ? 1 : 0);
      parcel .writeInt(newsSimple.isLiked ? 1 : 0);
      parcel .writeInt(newsSimple.isVideo ? 1 : 0);
      parcel .writeString(newsSimple.selfieLogo);
      parcel .writeString(newsSimple.parentId);
      parcel .writeInt(newsSimple.commentCount);
      parcel .writeFloat(newsSimple.avgRate);
      parcel .writeSerializable(newsSimple.eventDateEnd);
      parcel .writeInt(newsSimple.isShared ? 1 : 0);
      parcel .writeString(newsSimple.categoryId);
      parcel .writeSerializable(newsSimple.eventDate);
    } else {
      // A repeat writes just its identity, which read resolves from its own context.
      parcel .writeInt(identity);
    }
  }

  /**
   * Android looks up this public static CREATOR to rebuild the wrapper when the parcel is
   * unmarshalled.
   */
  @SuppressWarnings("hiding")
  public final static Parcelable.Creator<de.lorletec.core.db.model.NewsSimple$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.db.model.NewsSimple$$Parcelable>() {


    @Override
    public de.lorletec.core.db.model.NewsSimple$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Every createFromParcel also starts from a new org.parceler.IdentityCollection.
      return new de.lorletec.core.db.model.NewsSimple$$Parcelable(de.lorletec.core.db.model.NewsSimple$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public de.lorletec.core.db.model.NewsSimple$$Parcelable[] newArray(int size) {
      // Returns an array of nulls for Android to fill.
      return new de.lorletec.core.db.model.NewsSimple$$Parcelable[size];
    }

  };

  @Override
  public de.lorletec.core.db.model.NewsSimple getParcel() {
    // Returns the model given to the constructor, which for a wrapper made by CREATOR is the
    // instance built by read.
    return this.newsSimple ;
  }

}
