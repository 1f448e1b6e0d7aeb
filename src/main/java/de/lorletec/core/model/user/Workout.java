/*
 * Carries a single flag, whether the member seeks a training partner, through Android Parcels as
 * one byte.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The workout part of the member's settings: whether the member looks for a training partner.
 */
public class Workout implements Parcelable {
    public static final Parcelable.Creator<Workout> CREATOR = new Parcelable.Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel source) {
            Workout workout = new Workout();
            // Any nonzero byte reads as true. writeToParcel writes only 1 or 0, so a round trip
            // keeps the value.
            workout.seekForTrainingPartner = source.readByte() != 0;
            return workout;
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };

    public boolean seekForTrainingPartner;

    public Workout() {
    }

    public Workout(boolean seekForTrainingPartner) {
        this.seekForTrainingPartner = seekForTrainingPartner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(seekForTrainingPartner ? (byte) 1 : (byte) 0);
    }
}
