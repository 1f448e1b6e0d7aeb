/*
 * Start and stop strings read by Gson, plus transient fields for a second range, a label, a date
 * and group position that merge fills in. toString prints one or both ranges. Parceling carries
 * only start and stop, so every transient field is lost after a round trip.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import app.util2.EmptyChecks;
import com.google.gson.annotations.SerializedName;

/**
 * A time range with start and stop.
 */
public class TimeRange implements Parcelable {

    @SerializedName("start")
    public String start;

    @SerializedName("stop")
    public String stop;

    public transient String secondStart;
    public transient String secondStop;
    public transient String label;
    public transient DateTime date;
    public transient int groupIndex;
    public transient int groupSize;

    /**
     * Uses only the first two elements. It returns null for an empty array or when every start it
     * checks is null. For example, [{9:00, 10:00}, {14:00, 15:00}] yields a range that prints
     * "9:00 - 10:00, 14:00 - 15:00".
     */
    public static TimeRange merge(int index, TimeRange[] list, int groupSize) {
        if (EmptyChecks.isEmptyArray(list)) {
            return null;
        }
        if (list.length > 1) {
            if (list[0].start == null && list[1].start == null) {
                return null;
            }
        } else if (list[0].start == null) {
            return null;
        }
        TimeRange cls = new TimeRange();
        cls.groupIndex = index;
        cls.groupSize = groupSize;
        cls.setStart(list[0].start);
        cls.setStop(list[0].stop);
        if (list.length > 1) {
            cls.secondStart = list[1].start;
            cls.secondStop = list[1].stop;
        }
        return cls;
    }

    public TimeRange() {

    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    @Override
    public String toString() {
        // When the first start is null but a second range exists, only the second range is
        // printed; a null stop prints as "null".
        if (secondStart != null) {
            if (start == null) {
                return String.format("%s - %s", secondStart, secondStop);
            }
            return String.format("%s - %s, %s - %s", start, stop, secondStart, secondStop);
        } else if (start != null) {
            return String.format("%s - %s", start, stop);
        }
        return "";
    }


    // -- implementing Parcelable -- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(this.start);
        dest.writeString(this.stop);
    }

    protected TimeRange(Parcel in) {
        this.start = in.readString();
        this.stop = in.readString();
    }

    public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
        @Override
        public TimeRange createFromParcel(Parcel source) {
            return new TimeRange(source);
        }

        @Override
        public TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    };
}
