/*
 * Lets a BaseTitleDescIdItem travel through an Android Parcel by wrapping it in a Parcelable.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the static write
 * and read. Other wrappers can call those two with a shared map, so one instance met twice in a
 * tree is sent once. The stream holds an identity int followed, on first sight only, by desc,
 * title and _id as strings.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BaseTitleDescIdItem$$Parcelable
    implements Parcelable, ParcelWrapper<BaseTitleDescIdItem>
{

    private BaseTitleDescIdItem baseTitleDescIdItem;
    public static final Parcelable.Creator<BaseTitleDescIdItem$$Parcelable> CREATOR = new Creator<BaseTitleDescIdItem$$Parcelable>() {


        public BaseTitleDescIdItem$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseTitleDescIdItem$$Parcelable(de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BaseTitleDescIdItem$$Parcelable[] newArray(int size) {
            return new BaseTitleDescIdItem$$Parcelable[size] ;
        }

    }
    ;

    public BaseTitleDescIdItem$$Parcelable(BaseTitleDescIdItem item) {
        baseTitleDescIdItem = item;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem$$Parcelable.write(baseTitleDescIdItem, parcel, flags, new IdentityCollection());
    }

    public static void write(BaseTitleDescIdItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in this map. Any other value means its fields
        // are already in the parcel, so only the identity is written.
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(item);
            parcel.writeInt(newIdentity);
            // read takes the strings back in exactly this order, since a Parcel carries no field
            // names.
            parcel.writeString(item.desc);
            parcel.writeString(item.title);
            parcel.writeString(item._id);
        }
    }

    public BaseTitleDescIdItem getParcel() {
        return baseTitleDescIdItem;
    }

    public static BaseTitleDescIdItem read(Parcel parcel, IdentityCollection identityMap) {
        BaseTitleDescIdItem item;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity names an object whose fields are still being read, so meeting it
            // again means an instance loop and reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            item = ((BaseTitleDescIdItem) identityMap.get(identity));
        } else {
            // The empty object is stored under a reserved key before its fields are read. It is
            // registered under the stream identity only once all three strings are set.
            int reservation = identityMap.reserve();
            item = new BaseTitleDescIdItem();
            identityMap.put(reservation, item);
            item.desc = parcel.readString();
            item.title = parcel.readString();
            item._id = parcel.readString();
            identityMap.put(identity, item);
        }
        return item;
    }

}
