/*
 * Wraps a LivestreamsFilterModel so it can be passed through an Android Parcel. It uses the same
 * IdentityCollection scheme as DayModel$$Parcelable: an instance already written becomes just its
 * id, and a new one is followed by its fields. Nullable values carry an int marker before their
 * data, and the list carries its size. read must consume ints and strings in exactly the order
 * write produced them. Any field added to the model needs a matching step in both methods.
 */
package de.lorletec.ui.livestreams.model;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LivestreamsFilterModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.ui.livestreams.model.LivestreamsFilterModel>
{

    private de.lorletec.ui.livestreams.model.LivestreamsFilterModel livestreamsFilterModel$$0;

    public LivestreamsFilterModel$$Parcelable(de.lorletec.ui.livestreams.model.LivestreamsFilterModel livestreamsFilterModel$$2) {
        livestreamsFilterModel$$0 = livestreamsFilterModel$$2;
    }

    @Override
    public de.lorletec.ui.livestreams.model.LivestreamsFilterModel getParcel() {
        return livestreamsFilterModel$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write gets its own identity context.
        write(livestreamsFilterModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.ui.livestreams.model.LivestreamsFilterModel livestreamsFilterModel$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0) {
        // -1 means this instance has not been written in the current context yet.
        int identity$$18 = parcelContext$$0.getKey(livestreamsFilterModel$$1);
        if (identity$$18 != -1) {
            parcel$$1.writeInt(identity$$18);
        } else {
            int identity$$19 = parcelContext$$0.put(livestreamsFilterModel$$1);
            parcel$$1.writeInt(identity$$19);
            // Booleans are written as 1 or 0.
            parcel$$1.writeInt(livestreamsFilterModel$$1.loadOnDemand ? 1 : 0);
            parcel$$1.writeInt(livestreamsFilterModel$$1.loadLivestreams ? 1 : 0);
            // A nullable Integer is written as -1 for null, or as 1 followed by the value. For
            // example, a durationStart of 30 becomes the ints 1, 30, and null becomes the single
            // int -1.
            if (livestreamsFilterModel$$1.durationStart == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(livestreamsFilterModel$$1.durationStart);
            }
            if (livestreamsFilterModel$$1.durationEnd == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(livestreamsFilterModel$$1.durationEnd);
            }
            parcel$$1.writeString(livestreamsFilterModel$$1.name);
            // The list is prefixed with its size, or -1 for null. This keeps null and empty apart:
            // an empty list writes 0 and reads back as an empty ArrayList.
            if (livestreamsFilterModel$$1.categories == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(livestreamsFilterModel$$1.categories.size());
                for (java.lang.String string$$0 : livestreamsFilterModel$$1.categories) {
                    parcel$$1.writeString(string$$0);
                }
            }
            // loadPrograms is written last, after categories, so read has to take it last as well.
            parcel$$1.writeInt(livestreamsFilterModel$$1.loadPrograms ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LivestreamsFilterModel$$Parcelable> CREATOR = new Parcelable.Creator<LivestreamsFilterModel$$Parcelable>() {
        @Override
        public LivestreamsFilterModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Unparceling starts a fresh identity context, matching writeToParcel.
            return new LivestreamsFilterModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public LivestreamsFilterModel$$Parcelable[] newArray(int size) {
            return new LivestreamsFilterModel$$Parcelable[size];
        }
    };

    public static de.lorletec.ui.livestreams.model.LivestreamsFilterModel read(android.os.Parcel parcel$$3, IdentityCollection parcelContext$$1) {
        int identity$$20 = parcel$$3.readInt();
        // A known id returns the stored instance, and a reserved id means a loop during
        // construction, which read rejects.
        if (parcelContext$$1.containsKey(identity$$20)) {
            if (parcelContext$$1.isReserved(identity$$20)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.ui.livestreams.model.LivestreamsFilterModel) parcelContext$$1.get(identity$$20);
        }
        // The new object is put into the reserved slot before its fields are read. The put under
        // the parcel's id at the end lets later back-references resolve to it.
        int identity$$21 = parcelContext$$1.reserve();
        de.lorletec.ui.livestreams.model.LivestreamsFilterModel livestreamsFilterModel$$3 = new de.lorletec.ui.livestreams.model.LivestreamsFilterModel();
        parcelContext$$1.put(identity$$21, livestreamsFilterModel$$3);
        livestreamsFilterModel$$3.loadOnDemand = parcel$$3.readInt() == 1;
        livestreamsFilterModel$$3.loadLivestreams = parcel$$3.readInt() == 1;
        // The marker is read in the condition. The value is read only when the marker is 0 or
        // above, so a null takes one int from the parcel and a number takes two.
        java.lang.Integer integer$$2 = (parcel$$3.readInt() < 0)
            ? null
            : parcel$$3.readInt();
        livestreamsFilterModel$$3.durationStart = integer$$2;
        java.lang.Integer integer$$3 = (parcel$$3.readInt() < 0)
            ? null
            : parcel$$3.readInt();
        livestreamsFilterModel$$3.durationEnd = integer$$3;
        livestreamsFilterModel$$3.name = parcel$$3.readString();
        // A negative count restores null. Otherwise the stored count also presizes the list and
        // sets how many strings are read.
        int int$$5 = parcel$$3.readInt();
        java.util.ArrayList<java.lang.String> arrayList$$1;
        if (int$$5 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new java.util.ArrayList<java.lang.String>(int$$5);
            for (int int$$6 = 0; int$$6 < int$$5; int$$6++) {
                java.lang.String string$$1 = parcel$$3.readString();
                arrayList$$1.add(string$$1);
            }
        }
        livestreamsFilterModel$$3.categories = arrayList$$1;
        // Read last to mirror the order in write.
        livestreamsFilterModel$$3.loadPrograms = parcel$$3.readInt() == 1;
        parcelContext$$1.put(identity$$20, livestreamsFilterModel$$3);
        return livestreamsFilterModel$$3;
    }
}
