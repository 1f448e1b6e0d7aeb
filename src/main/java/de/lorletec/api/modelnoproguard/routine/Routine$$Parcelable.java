/*
 * Converts a Routine to Parcel data and back again: its strings, a list of reminder intervals, two
 * flags and two MediaContainerRoutine objects. writeToParcel and the CREATOR each begin with a
 * fresh IdentityCollection. The static write and read pass it to
 * MediaContainerRoutine$$Parcelable, which passes it on to MediaSimple$$Parcelable. A media
 * container or media shared by media and notification_media is therefore written once and read
 * back as one shared instance.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels Routine field by field, in the order write and read share. A null Routine is written as -1.
 */
public class Routine$$Parcelable implements Parcelable, ParcelWrapper<Routine> {

    /**
     * The wrapped routine, which may be null.
     */
    private final Routine routine;

    public static final Parcelable.Creator<Routine$$Parcelable> CREATOR = new Parcelable.Creator<Routine$$Parcelable>() {
        @Override
        public Routine$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets its own collection, so identities only refer to instances within
            // this parcel.
            return new Routine$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Routine$$Parcelable[] newArray(int size) {
            return new Routine$$Parcelable[size];
        }
    };

    public Routine$$Parcelable(Routine routine) {
        this.routine = routine;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts numbering afresh, to match the fresh collection in createFromParcel.
        write(routine, parcel, flags, new IdentityCollection());
    }

    /** An instance already in identityMap is written as its identity alone. */
    public static void write(Routine routine, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (routine == null) {
            parcel.writeInt(-1);
            return;
        }
        // getKey gives -1 for a routine that has not been written with this collection.
        int identity = identityMap.getKey(routine);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The fields follow in one fixed order that read repeats field by field. Inserting a
            // field in only one of the two methods shifts every later value.
            parcel.writeInt(identityMap.put(routine));
            parcel.writeString(routine.id);
            parcel.writeString(routine.title);
            parcel.writeString(routine.desc);
            parcel.writeString(routine.short_desc);
            parcel.writeString(routine.routine_category);
            // A null interval list is written as -1 and an empty one as 0, followed by one
            // writeString per item.
            if (routine.reminder_interval == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(routine.reminder_interval.size());
                for (String item : routine.reminder_interval) {
                    parcel.writeString(item);
                }
            }
            parcel.writeString(routine.listThumb);
            parcel.writeString(routine.reminder_title);
            parcel.writeString(routine.reminder_text);
            // Each boolean takes a whole int, 1 for true and 0 for false. read treats only 1 as
            // true.
            parcel.writeInt(routine.reminder ? 1 : 0);
            parcel.writeInt(routine.isReminder ? 1 : 0);
            // There is no presence marker here, because MediaContainerRoutine$$Parcelable.write
            // itself writes -1 for a null container. If both fields hold the same container, the
            // second is written as its identity alone.
            MediaContainerRoutine$$Parcelable.write(routine.media, parcel, flags, identityMap);
            MediaContainerRoutine$$Parcelable.write(routine.notification_media, parcel, flags, identityMap);
        }
    }

    /** Reads in the order write used; a known identity gives the instance already read. */
    public static Routine read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identity == -1) {
            return null;
        }
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return identityMap.get(identity);
        }
        // The routine is registered under a reservation before its fields are read, so a nested
        // reference to it during those reads finds an entry.
        int reservation = identityMap.reserve();
        Routine routine = new Routine();
        identityMap.put(reservation, routine);
        {
            routine.id = parcel.readString();
            routine.title = parcel.readString();
            routine.desc = parcel.readString();
            routine.short_desc = parcel.readString();
            routine.routine_category = parcel.readString();
            // A negative size restores null, and zero gives an empty ArrayList.
            int reminder_intervalSize = parcel.readInt();
            if (reminder_intervalSize < 0) {
                routine.reminder_interval = null;
            } else {
                routine.reminder_interval = new ArrayList<String>(reminder_intervalSize);
                for (int i = 0; i < reminder_intervalSize; i++) {
                    routine.reminder_interval.add(parcel.readString());
                }
            }
            routine.listThumb = parcel.readString();
            routine.reminder_title = parcel.readString();
            routine.reminder_text = parcel.readString();
            routine.reminder = parcel.readInt() == 1;
            routine.isReminder = parcel.readInt() == 1;
            // Read without a marker, mirroring the write. A repeated identity returns the
            // container already read for media.
            routine.media = MediaContainerRoutine$$Parcelable.read(parcel, identityMap);
            routine.notification_media = MediaContainerRoutine$$Parcelable.read(parcel, identityMap);
        }
        // Stores the finished routine under the identity read from the parcel, for later
        // references in the same parcel.
        identityMap.put(identity, routine);
        return routine;
    }

    @Override
    public Routine getParcel() {
        return routine;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
