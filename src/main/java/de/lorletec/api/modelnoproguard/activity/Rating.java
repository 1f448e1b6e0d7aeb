/*
 * Rating aggregate of average, count and sum, which Gson maps under the keys avg, count and sum.
 * The class is marked for Parceler and also implements Parcelable itself. Its own writeToParcel
 * and private parcel constructor carry all three values as floats in the order average, count,
 * sum, and the two must stay in step. count is held as a float but read and set as an int. equals
 * compares all three stored floats.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

@Parcel
public class Rating implements Parcelable {
    @SerializedName(value = "avg")
    private float average;
    /**
     * Held as a float. getCount casts toward zero, so a stored 4.9 reads back as 4.
     */
    @SerializedName(value = "count")
    private float count;
    @SerializedName(value = "sum")
    private float sum;

    public Rating() {
    }

    /**
     * count and sum stay at 0.
     */
    public Rating(float average) {
        this.average = average;
    }

    public Rating(float average, float count, float sum) {
        this.average = average;
        this.count = count;
        this.sum = sum;
    }

    public float getAverage() {
        return average;
    }

    public int getCount() {
        return (int) count;
    }

    public float getSum() {
        return sum;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSum(float sum) {
        this.sum = sum;
    }

    @Override
    public String toString() {
        // Only the average is shown, for example "avg=4.5".
        return "avg=" + average;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeFloat(this.average);
        dest.writeFloat(this.count);
        dest.writeFloat(this.sum);
    }

    /**
     * Reads in the same order writeToParcel writes: average, count, sum. All three are floats, so
     * the fractional part of count survives this path.
     */
    private Rating(android.os.Parcel in) {
        this.average = in.readFloat();
        this.count = in.readFloat();
        this.sum = in.readFloat();
    }

    /**
     * Parcel.readParcelable uses this creator, for example for each nested rating that
     * RatingDetailed$$Parcelable reads.
     */
    public static final Parcelable.Creator<Rating> CREATOR = new Parcelable.Creator<Rating>() {
        @Override
        public Rating createFromParcel(android.os.Parcel source) {
            return new Rating(source);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };

    /**
     * plural is used above 1 and singular at exactly 1. Zero or negative gives "". For example, 3
     * gives "3 " followed by plural.
     */
    public static String getRatingDescr(int rating, String singular, String plural) {
        if (rating > 1) {
            return String.format("%s %s", rating, plural);
        }
        if (rating > 0) {
            return String.format("%s %s", rating, singular);
        }
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Rating)) return false;

        Rating rating = (Rating) obj;

        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==. Two
        // ratings that differ only by a fractional count, such as 2.0 and 2.5, are therefore
        // unequal even though getCount gives 2 for both.
        if (Float.compare(rating.average, average) != 0) return false;
        if (Float.compare(rating.count, count) != 0) return false;
        return Float.compare(rating.sum, sum) == 0;
    }
}
