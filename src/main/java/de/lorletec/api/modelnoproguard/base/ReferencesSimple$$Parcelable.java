/*
 * Moves a ReferencesSimple across an Android Parcel one field at a time. The static write and read
 * share an IdentityCollection: write emits an int id, followed by the object's fields the first
 * time that object is met, and read takes the id and either returns the instance already built for
 * it or builds one from the fields that follow. CREATOR and writeToParcel start each pass with a
 * fresh collection, and the nested PoiSimple goes through its own wrapper with that same
 * collection.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ReferencesSimple$$Parcelable implements Parcelable, ParcelWrapper<ReferencesSimple> {

    private ReferencesSimple referencesSimple;

    public ReferencesSimple$$Parcelable(ReferencesSimple wrapped) {
        referencesSimple = wrapped;
    }

    public static final Parcelable.Creator<ReferencesSimple$$Parcelable> CREATOR = new Parcelable.Creator<ReferencesSimple$$Parcelable>() {
        @Override
        public ReferencesSimple$$Parcelable createFromParcel(Parcel parcel) {
            return new ReferencesSimple$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReferencesSimple$$Parcelable[] newArray(int size) {
            return new ReferencesSimple$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(referencesSimple, parcel, flags, new IdentityCollection());
    }

    /**
     * Fields must be read in exactly the order write puts them, poi first and then category, or
     * every later value is misread.
     */
    public static ReferencesSimple read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReferencesSimple) context.get(id);
        }
        // The new object is stored under a reserved slot before its fields are read, so a nested
        // reference back to it resolves to this instance; an id that is still only reserved when
        // seen again raises the loop error above.
        int reservedId = context.reserve();
        ReferencesSimple simple = new ReferencesSimple();
        context.put(reservedId, simple);
        simple.poi = PoiSimple$$Parcelable.read(parcel, context);
        simple.category = (app.references.ReferenceIds) parcel.readSerializable();
        context.put(id, simple);
        return simple;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(ReferencesSimple simple, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an object not yet written in this pass; any other value means only
        // that id is written as a back-reference.
        int id = context.getKey(simple);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(simple));
            PoiSimple$$Parcelable.write(simple.poi, parcel, flags, context);
            parcel.writeSerializable(simple.category);
        }
    }

    @Override
    public ReferencesSimple getParcel() {
        return referencesSimple;
    }
}
