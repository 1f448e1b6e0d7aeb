/*
 * Each parcel write emits an identity int and then, for an instance not yet written, the title,
 * the number of days, and each day as epoch millis followed by its sets text. read mirrors this
 * and refills a LinkedHashMap in the order the pairs arrive, so the day order of setData survives
 * the trip. writeToParcel and createFromParcel each start a fresh IdentityCollection. Within one
 * parcel, a repeat of the same instance is therefore written as its number alone.
 */
package de.lorletec.api.modelnoproguard.workout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets CompletedExerciseParcelable cross a Parcel. read and write must keep the same value order.
 */
public class CompletedExerciseParcelable$$Parcelable implements Parcelable, ParcelWrapper<CompletedExerciseParcelable> {

    /**
     * The wrapped instance that getParcel returns.
     */
    private CompletedExerciseParcelable completedExercise;

    public CompletedExerciseParcelable$$Parcelable(CompletedExerciseParcelable wrapped) {
        completedExercise = wrapped;
    }

    /**
     * Android looks this field up by name to recreate the wrapper, and each recreation reads with
     * a new identity map.
     */
    public static final Parcelable.Creator<CompletedExerciseParcelable$$Parcelable> CREATOR = new Parcelable.Creator<CompletedExerciseParcelable$$Parcelable>() {
        @Override
        public CompletedExerciseParcelable$$Parcelable createFromParcel(Parcel parcel) {
            return new CompletedExerciseParcelable$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CompletedExerciseParcelable$$Parcelable[] newArray(int size) {
            return new CompletedExerciseParcelable$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(completedExercise, parcel, flags, new IdentityCollection());
    }

    /**
     * An identity already in context returns the instance read earlier, so an object written twice
     * comes back as one object.
     */
    public static CompletedExerciseParcelable read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CompletedExerciseParcelable) context.get(id);
        }
        // The instance is filed under a reserved key before its fields are read, and is filed
        // again under the writer's number once it is complete.
        int reservedId = context.reserve();
        CompletedExerciseParcelable exercise = new CompletedExerciseParcelable();
        context.put(reservedId, exercise);
        exercise.title = parcel.readString();
        // The day count, then each day as epoch millis and its sets text.
        int size = parcel.readInt();
        LinkedHashMap<Date, String> setData = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            // Each Date is rebuilt from the epoch millis written by getTime, so the instant is
            // kept exactly.
            Date day = new Date(parcel.readLong());
            setData.put(day, parcel.readString());
        }
        exercise.setData = setData;
        context.put(id, exercise);
        return exercise;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Expects a non-null exercise whose setData has no null dates, since each key's getTime is
     * called.
     */
    public static void write(CompletedExerciseParcelable exercise, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(exercise);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(context.put(exercise));
            parcel.writeString(exercise.title);
            // The count goes first so read knows how many pairs follow; two days write 2, then a
            // long and a string, then a long and a string, in the map's iteration order.
            parcel.writeInt(exercise.setData.size());
            for (Map.Entry<Date, String> day : exercise.setData.entrySet()) {
                parcel.writeLong(day.getKey().getTime());
                parcel.writeString(day.getValue());
            }
        }
    }

    @Override
    public CompletedExerciseParcelable getParcel() {
        return completedExercise;
    }
}
