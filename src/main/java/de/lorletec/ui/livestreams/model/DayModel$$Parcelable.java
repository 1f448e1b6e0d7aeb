/*
 * Wraps a DayModel so it can be passed through an Android Parcel. write records each instance in
 * an IdentityCollection. It writes either just a back-reference id, or the id followed by all five
 * fields. read follows the same order and returns the already built object for any id it has seen.
 * The field order in write and read must match exactly, because a Parcel carries no field names.
 */
package de.lorletec.ui.livestreams.model;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DayModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.ui.livestreams.model.DayModel>
{

    private de.lorletec.ui.livestreams.model.DayModel dayModel$$0;

    public DayModel$$Parcelable(de.lorletec.ui.livestreams.model.DayModel dayModel$$2) {
        dayModel$$0 = dayModel$$2;
    }

    @Override
    public de.lorletec.ui.livestreams.model.DayModel getParcel() {
        return dayModel$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection for each top-level write means shared instances are only
        // detected within one writeToParcel call.
        write(dayModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.ui.livestreams.model.DayModel dayModel$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        // getKey returns -1 for an instance not yet written. An instance that was already written
        // is stored as its id alone, so the reader can reuse the object it built.
        int identity$$18 = parcelContext$$0.getKey(dayModel$$1);
        if (identity$$18 != -1) {
            parcel$$1.writeInt(identity$$18);
        } else {
            int identity$$19 = parcelContext$$0.put(dayModel$$1);
            parcel$$1.writeInt(identity$$19);
            parcel$$1.writeString(dayModel$$1.dayOfWeek);
            parcel$$1.writeString(dayModel$$1.dayOfMonth);
            // Both dates go through writeSerializable, so a null date is carried as null.
            parcel$$1.writeSerializable(dayModel$$1.dateMonth);
            parcel$$1.writeSerializable(dayModel$$1.dateDay);
            // The boolean is stored as 1 or 0, and read turns it back with == 1.
            parcel$$1.writeInt(dayModel$$1.selected ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DayModel$$Parcelable> CREATOR = new Parcelable.Creator<DayModel$$Parcelable>() {
        @Override
        public DayModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Each unparcel starts its own identity context, matching writeToParcel.
            return new DayModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public DayModel$$Parcelable[] newArray(int size) {
            return new DayModel$$Parcelable[size];
        }
    };

    public static de.lorletec.ui.livestreams.model.DayModel read(android.os.Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$20 = parcel$$3.readInt();
        // An id seen before returns the stored object. A reserved id means that object is still
        // being built, so read stops with an exception instead of returning a half-filled
        // instance.
        if (parcelContext$$1.containsKey(identity$$20)) {
            if (parcelContext$$1.isReserved(identity$$20)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.ui.livestreams.model.DayModel) parcelContext$$1.get(identity$$20);
        }
        // A slot is reserved and filled with the new empty object before any field is read. The
        // last put stores the object under the id from the parcel, so later back-references
        // resolve to this same instance.
        int identity$$21 = parcelContext$$1.reserve();
        de.lorletec.ui.livestreams.model.DayModel dayModel$$3 = new de.lorletec.ui.livestreams.model.DayModel();
        parcelContext$$1.put(identity$$21, dayModel$$3);
        dayModel$$3.dayOfWeek = parcel$$3.readString();
        dayModel$$3.dayOfMonth = parcel$$3.readString();
        // The casts to Date must match the values write stored with writeSerializable.
        dayModel$$3.dateMonth = (java.util.Date) parcel$$3.readSerializable();
        dayModel$$3.dateDay = (java.util.Date) parcel$$3.readSerializable();
        dayModel$$3.selected = parcel$$3.readInt() == 1;
        parcelContext$$1.put(identity$$20, dayModel$$3);
        return dayModel$$3;
    }
}
