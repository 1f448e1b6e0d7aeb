/*
 * Lets a SerializableJobParams cross an Android Parcel as one value: writeToParcel stores the
 * whole object with writeSerializable, CREATOR rebuilds the wrapper from readSerializable, and
 * getParcel hands the params back to Parceler.
 */
package de.lorletec.core.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Writes and reads a SerializableJobParams through an Android Parcel as one serialized value.
 */
public class SerializableJobParams$$Parcelable
    implements Parcelable, ParcelWrapper<SerializableJobParams>
{

    /**
     * The wrapped params, written and read as one serialized value, so every field inside must be
     * serializable.
     */
    private SerializableJobParams params;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<SerializableJobParams$$Parcelable> CREATOR = new Creator<SerializableJobParams$$Parcelable>() {
        @Override
        public SerializableJobParams$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Reads back the single value that writeToParcel wrote; params written as null come
            // back as null.
            return new SerializableJobParams$$Parcelable((SerializableJobParams) parcel$$0.readSerializable());
        }

        @Override
        public SerializableJobParams$$Parcelable[] newArray(int size) {
            return new SerializableJobParams$$Parcelable[size];
        }
    };

    public SerializableJobParams$$Parcelable(SerializableJobParams params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        parcel$$0.writeSerializable(params);
    }

    @Override
    public SerializableJobParams getParcel() {
        return params;
    }

}
