/*
 * Holds a beacon's uuid, major, minor and title and lets it travel through Android Parcels.
 * Equality and hash code use only uuid, major and minor, so title and mac are ignored. mac is also
 * left out of the parcel and comes back null after unparceling.
 */
package de.lorletec.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeaconJson implements Parcelable {

    public String uuid;

    public Integer major;

    public Integer minor;

    public String title;

    /**
     * transient keeps it out of Java serialization, and writeToParcel skips it as well.
     */
    public transient String mac;

    public BeaconJson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BeaconJson(String uuid) {
        this.uuid = uuid;
        // Major and minor become 0, not null, so this object differs from a no-arg one with only
        // uuid set.
        minor = major = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeaconJson)) return false;

        BeaconJson that = (BeaconJson) o;

        // Null-safe comparisons: a field that is null on both sides counts as equal.
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (major != null ? !major.equals(that.major) : that.major != null) return false;
        return minor != null ? minor.equals(that.minor) : that.minor == null;

    }

    @Override
    public int hashCode() {
        int result = uuid != null ? uuid.hashCode() : 0;
        // Combines the fields with a factor of 31, and a null field contributes 0, matching the
        // null handling in equals.
        result = 31 * result + (major != null ? major.hashCode() : 0);
        result = 31 * result + (minor != null ? minor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", for example "abc|null|5".
        return uuid + "|" + major + "|" + minor;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.uuid);
        // A presence byte precedes each Integer so that null survives: major 5 writes 1 and then
        // 5, while null writes only 0.
        if (this.major == null) {
            out.writeByte((byte) 0x00);
        } else {
            out.writeByte((byte) 0x01);
            out.writeInt(this.major);
        }
        if (this.minor == null) {
            out.writeByte((byte) 0x00);
        } else {
            out.writeByte((byte) 0x01);
            out.writeInt(this.minor);
        }
        out.writeString(this.title);
    }

    /**
     * Must read in exactly the order writeToParcel writes: uuid, then major, then minor, then title.
     */
    protected BeaconJson(Parcel in) {
        this.uuid = in.readString();
        if (in.readByte() == 0x00) {
            this.major = null;
        } else {
            this.major = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.minor = null;
        } else {
            this.minor = in.readInt();
        }
        this.title = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<BeaconJson> CREATOR = new Creator<BeaconJson>() {
        @Override
        public BeaconJson createFromParcel(Parcel source) {
            return new BeaconJson(source);
        }

        @Override
        public BeaconJson[] newArray(int size) {
            return new BeaconJson[size];
        }
    };
}
