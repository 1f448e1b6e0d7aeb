/*
 * Wraps a Train2gether so it can be written into and read from an Android Parcel, covering its two
 * string lists and its short text in a fixed order. writeToParcel and the CREATOR each start a new
 * IdentityCollection and pass it to the static write and read. These prefix the object with an int
 * id, so an object already in the collection is written as that id only and read back as the same
 * instance. Each list is written as its size followed by its strings, with -1 standing for a null
 * list.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Train2gether$$Parcelable
    implements Parcelable, ParcelWrapper<Train2gether>
{

    private Train2gether train2gether$$0;
    public final static Creator<Train2gether$$Parcelable> CREATOR = new Creator<Train2gether$$Parcelable>() {


        @Override
        public Train2gether$$Parcelable createFromParcel(Parcel parcel) {
            return new Train2gether$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Train2gether$$Parcelable[] newArray(int size) {
            return new Train2gether$$Parcelable[size] ;
        }

    }
    ;

    public Train2gether$$Parcelable(Train2gether train2gether) {
        train2gether$$0 = train2gether;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(train2gether$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Train2gether train2gether, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(train2gether);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(train2gether));
            // A null list writes -1 while an empty list writes 0, which lets read restore null and
            // empty as distinct values.
            if (train2gether.preferences == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(train2gether.preferences.size());
                for (String string : train2gether.preferences) {
                    parcel.writeString(string);
                }
            }
            // The order of preferences, short_text and favorite_sports must match read exactly,
            // since the parcel holds only raw values in sequence.
            parcel.writeString(train2gether.short_text);
            if (train2gether.favorite_sports == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(train2gether.favorite_sports.size());
                for (String sport : train2gether.favorite_sports) {
                    parcel.writeString(sport);
                }
            }
        }
    }

    @Override
    public Train2gether getParcel() {
        return train2gether$$0;
    }

    public static Train2gether read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        Train2gether train2gether;
        // An id already in the collection is either a back-reference, which is returned as the
        // stored instance, or a reserved slot, which is treated as an instance loop and throws.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                train2gether = ((Train2gether) identityMap.get(id));
            }
        } else {
            // The empty instance is registered before its fields are read, so the collection
            // already knows it while its content is filled in.
            int reservation = identityMap.reserve();
            train2gether = new Train2gether();
            identityMap.put(reservation, train2gether);
            int preferencesCount = parcel.readInt();
            ArrayList<String> list = null;
            ArrayList<String> preferences;
            // Any negative count reads as a null list, not only -1; a count of 0 gives an empty
            // ArrayList.
            if (preferencesCount < 0) {
                preferences = null;
            } else {
                // The loop reads exactly the counted strings, so a count of 3 consumes three
                // strings, and a count that differs from what write produced would misalign every
                // later field.
                preferences = new ArrayList<String>(preferencesCount);
                for (int i = 0; i < preferencesCount; i = i + 1) {
                    String string = parcel.readString();
                    preferences.add(string);
                }
            }
            train2gether.preferences = preferences;
            train2gether.short_text = parcel.readString();
            // The second count belongs to favorite_sports and follows the same size-then-strings
            // layout, with a negative value again meaning null.
            int sportsCount = parcel.readInt();
            if (sportsCount < 0) {
                list = null;
            } else {
                list = new ArrayList<String>(sportsCount);
                for (int j = 0; j < sportsCount; j = j + 1) {
                    String sport = parcel.readString();
                    list.add(sport);
                }
            }
            train2gether.favorite_sports = list;
            // Registers the finished object under the id read at the start, so later
            // back-references in the same parcel resolve to it.
            identityMap.put(id, train2gether);
        }
        return train2gether;
    }

}
