/*
 * Converts a RoutineProfile to and from an Android Parcel so it can travel in Intents or Bundles.
 * The wrapper holds one profile: writeToParcel and CREATOR each start a new IdentityCollection,
 * then call the static write or read. Those methods pass the same collection down to the schedule,
 * references and remind helpers, so an object reached twice in one graph is written once. The
 * second time, only its integer handle is written. Fields are written and read in one fixed order,
 * because the parcel holds only raw values and no field names.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RoutineProfile$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineProfile>
{

    /**
     * Wrapped profile that writeToParcel serializes and getParcel hands back unchanged.
     */
    private RoutineProfile routineProfile;

    public RoutineProfile$$Parcelable(RoutineProfile routineProfile) {
        this.routineProfile = routineProfile;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means shared instances are detected only
        // within this one call, not across separate parcels.
        write(routineProfile, parcel, flags, new IdentityCollection());
    }

    /**
     * Parcel layout: handle int, schedule list, references, created, progress, id,
     * routine_category, status, reminds list. read must consume exactly this order, or every later
     * value is misread.
     */
    public static void write(RoutineProfile routineProfile, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // An instance that was already written is stored only as its handle
        int identity = parcelContext.getKey(routineProfile);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(routineProfile));
            if (routineProfile.schedule == null) {
                // A size of -1 marks a null list, so read can tell null from empty. An empty list
                // writes 0 and no entries; a list of two schedules writes 2 and then two entries.
                parcel.writeInt(-1);
            } else { 
                parcel.writeInt(routineProfile.schedule.size());
                for (RoutineSchedule schedule : routineProfile.schedule) {
                    // Passing the shared parcelContext down lets a schedule that also appears
                    // elsewhere in the graph be written as a handle rather than a second copy.
                    RoutineSchedule$$Parcelable.write(schedule, parcel, flags, parcelContext);
                } 
            }
            RoutineProfileReferences$$Parcelable.write(routineProfile.references, parcel, flags, parcelContext);
            // The Date goes through Java serialization, which also carries a null value.
            parcel.writeSerializable(routineProfile.created);
            parcel.writeFloat(routineProfile.progress);
            parcel.writeString(routineProfile.id);
            parcel.writeString(routineProfile.routine_category);
            parcel.writeString(routineProfile.status);
            if (routineProfile.reminds == null) {
                parcel.writeInt(-1);
            } else { 
                parcel.writeInt(routineProfile.reminds.size());
                for (RoutineRemindSchedule remind : routineProfile.reminds) {
                    RoutineRemindSchedule$$Parcelable.write(remind, parcel, flags, parcelContext);
                } 
            }
        }
    }

    public static final Parcelable.Creator<RoutineProfile$$Parcelable> CREATOR
        = new Parcelable.Creator<RoutineProfile$$Parcelable>()
    {


        @Override
        public RoutineProfile$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection on read mirrors the new one used in writeToParcel.
            return new RoutineProfile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoutineProfile$$Parcelable[] newArray(int size) {
            return new RoutineProfile$$Parcelable[size];
        }
    };

    /**
     * Returns the already-built instance when the handle was seen earlier in this parcel;
     * otherwise builds a new profile, field by field, in write order.
     */
    public static RoutineProfile read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved handle belongs to an object still being built higher up the call chain,
            // and resolving to it here would return a half-filled object.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineProfile)parcelContext.get(identity));
        }
        // Register the instance before reading its fields so nested references resolve to it
        int reservedId = parcelContext.reserve();
        RoutineProfile routineProfile = new RoutineProfile();
        parcelContext.put(reservedId, routineProfile);
        ArrayList<RoutineSchedule> schedule;
        int scheduleSize = parcel.readInt();
        // A negative count restores a null list, matching the -1 that write emits for null.
        if (scheduleSize < 0) {
            schedule = null;
        } else { 
            schedule = new ArrayList<RoutineSchedule>(scheduleSize);
            for (int i = 0; i < scheduleSize; i++) {
                schedule.add(RoutineSchedule$$Parcelable.read(parcel, parcelContext));
            } 
        }
        routineProfile.schedule = schedule;
        routineProfile.references = RoutineProfileReferences$$Parcelable.read(parcel, parcelContext);
        // readSerializable returns Object, so the cast relies on write having stored a Date or
        // null here.
        routineProfile.created = (Date) parcel.readSerializable();
        routineProfile.progress = parcel.readFloat();
        routineProfile.id = parcel.readString();
        routineProfile.routine_category = parcel.readString();
        routineProfile.status = parcel.readString();
        ArrayList<RoutineRemindSchedule> reminds = null;
        int remindsSize = parcel.readInt();
        if (remindsSize >= 0) {
            reminds = new ArrayList<RoutineRemindSchedule>(remindsSize);
            for (int i = 0; i < remindsSize; i++) {
                reminds.add(RoutineRemindSchedule$$Parcelable.read(parcel, parcelContext));
            } 
        }
        routineProfile.reminds = reminds;
        // Registering under the handle read from the parcel lets later occurrences of that handle
        // resolve to this same instance.
        parcelContext.put(identity, routineProfile);
        return routineProfile;
    }


    @Override
    public RoutineProfile getParcel() {
        return routineProfile;
    }

}
