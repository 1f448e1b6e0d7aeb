/*
 * Carries an AutoSuggest through an Android Parcel via Parceler's IdentityCollection, which hands
 * each instance an integer handle so it is written once and later occurrences refer back to it.
 * write puts the handle first, then refId, id, title, type name and username; read must consume
 * them in exactly that order. The enum type travels as its name() and comes back through
 * Enum.valueOf, with null kept as null.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.model.AutoSuggestType;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AutoSuggest$$Parcelable implements Parcelable, ParcelWrapper<AutoSuggest> {

    private AutoSuggest autoSuggest;

    public AutoSuggest$$Parcelable(AutoSuggest suggest) {
        autoSuggest = suggest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(autoSuggest, parcel, flags, new IdentityCollection());
    }

    // Writes the known handle for an already written instance, otherwise a new handle followed by the fields
    public static void write(AutoSuggest suggest, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet written in this pass; any other value is its
        // earlier handle, and only that handle is written.
        int identity = identityMap.getKey(suggest);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(suggest);
            parcel.writeInt(identity);
            parcel.writeString(suggest.refId);
            parcel.writeString(suggest.id);
            parcel.writeString(suggest.title);
            parcel.writeString(suggest.type == null ? null : suggest.type.name());
            parcel.writeString(suggest.username);
        }
    }

    public static final Creator<AutoSuggest$$Parcelable> CREATOR = new Creator<AutoSuggest$$Parcelable>() {

        @Override
        public AutoSuggest$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh IdentityCollection, so handles only resolve
            // within one parcel.
            return new AutoSuggest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AutoSuggest$$Parcelable[] newArray(int size) {
            return new AutoSuggest$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AutoSuggest getParcel() {
        return autoSuggest;
    }

    public static AutoSuggest read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known handle that is still reserved means the instance is being built right now, which
        // can only happen through a reference cycle; otherwise the already built instance is
        // shared.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (AutoSuggest) identityMap.get(identity);
            }
        } else {
            // The slot is reserved and the empty object stored before any field is read, so a
            // back-reference met while reading fields resolves to this object.
            int reservation = identityMap.reserve();
            AutoSuggest suggest = new AutoSuggest();
            identityMap.put(reservation, suggest);
            suggest.refId = parcel.readString();
            suggest.id = parcel.readString();
            suggest.title = parcel.readString();
            String typeName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name is not a constant of
            // AutoSuggestType.
            suggest.type = typeName == null ? null : Enum.valueOf(AutoSuggestType.class, typeName);
            suggest.username = parcel.readString();
            // Registers the finished object under the handle that was written, so later references
            // to that handle return this same instance.
            identityMap.put(identity, suggest);
            return suggest;
        }
    }
}
