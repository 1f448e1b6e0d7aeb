/*
 * Holds seven optional integer rating scores that Gson reads from JSON, and lets Android pass them
 * between components as a Parcelable. The getters turn a missing score into 0, while equals
 * compares the raw nullable fields. writeToParcel and the Parcel constructor share one field
 * order: recommendation, impression, price, accessibility, personal, cleanliness, atmosphere. Any
 * change to that order or to the field set has to be made in both places, or values land in the
 * wrong fields when read back.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.EmptyChecks;

public class RatingCriteria implements Parcelable {
    @SerializedName("recommendation")
    public Integer recommendation;

    @SerializedName("impression")
    public Integer impression;

    @SerializedName("price")
    public Integer price;

    @SerializedName("accessibility")
    public Integer accessibility;

    @SerializedName("personal")
    public Integer personal;

    @SerializedName("cleanliness")
    public Integer cleanliness;

    @SerializedName("atmosphere")
    public Integer atmosphere;

    /**
     * Each getter returns the stored score, or 0 when it is absent, so callers cannot tell an
     * unset score from an explicit 0.
     */
    public Integer getAccessibility() {
        return accessibility == null ? 0 : accessibility;
    }

    public Integer getAtmosphere() {
        return atmosphere == null ? 0 : atmosphere;
    }

    public Integer getCleanliness() {
        return cleanliness == null ? 0 : cleanliness;
    }

    public Integer getImpression() {
        return impression == null ? 0 : impression;
    }

    public Integer getPersonal() {
        return personal == null ? 0 : personal;
    }

    public Integer getPrice() {
        return price == null ? 0 : price;
    }

    public Integer getRecommendation() {
        return recommendation == null ? 0 : recommendation;
    }

    /**
     * Two instances are equal when every field matches, with null equal only to null; a null score
     * and a 0 score differ here even though the getters report both as 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RatingCriteria)) return false;

        RatingCriteria that = (RatingCriteria) o;

        if (recommendation != null ? !recommendation.equals(that.recommendation) : that.recommendation != null)
            return false;
        if (impression != null ? !impression.equals(that.impression) : that.impression != null)
            return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (accessibility != null ? !accessibility.equals(that.accessibility) : that.accessibility != null)
            return false;
        if (personal != null ? !personal.equals(that.personal) : that.personal != null)
            return false;
        if (cleanliness != null ? !cleanliness.equals(that.cleanliness) : that.cleanliness != null)
            return false;
        return atmosphere != null ? atmosphere.equals(that.atmosphere) : that.atmosphere == null;

    }

    public boolean isComplete() {
        return EmptyChecks.isNullOrZero(recommendation)
                && EmptyChecks.isNullOrZero(impression)
                && EmptyChecks.isNullOrZero(price)
                && EmptyChecks.isNullOrZero(accessibility)
                && EmptyChecks.isNullOrZero(personal)
                && EmptyChecks.isNullOrZero(cleanliness)
                && EmptyChecks.isNullOrZero(atmosphere);
    }

    /**
     * Prints the raw fields, so an unset score shows as null rather than the 0 the getters return.
     */
    @Override
    public String toString() {
        return "recommendation=" + recommendation + ", impression=" + impression
                + ", price=" + price + ", accessibility=" + accessibility + ", personal=" + personal
                + ", cleanliness=" + cleanliness + ", atmosphere=" + atmosphere;
    }

    /**
     * Returns 0 because only bytes and ints are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each score is written as a presence byte, 0 for null and 1 for set, followed by the int only
     * when set; for example recommendation 4 with impression null writes byte 1, int 4, byte 0,
     * then moves on to price.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.recommendation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.recommendation);
        }
        if (this.impression == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.impression);
        }
        if (this.price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.price);
        }
        if (this.accessibility == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.accessibility);
        }
        if (this.personal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.personal);
        }
        if (this.cleanliness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.cleanliness);
        }
        if (this.atmosphere == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.atmosphere);
        }
    }

    /**
     * Gson and callers create instances through this no-argument constructor, which leaves every
     * score null.
     */
    public RatingCriteria() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: one presence byte per score, then an int
     * only when that byte is nonzero; otherwise the field stays null.
     */
    protected RatingCriteria(Parcel in) {
        if (in.readByte() == 0) {
            this.recommendation = null;
        } else {
            this.recommendation = in.readInt();
        }
        if (in.readByte() == 0) {
            this.impression = null;
        } else {
            this.impression = in.readInt();
        }
        if (in.readByte() == 0) {
            this.price = null;
        } else {
            this.price = in.readInt();
        }
        if (in.readByte() == 0) {
            this.accessibility = null;
        } else {
            this.accessibility = in.readInt();
        }
        if (in.readByte() == 0) {
            this.personal = null;
        } else {
            this.personal = in.readInt();
        }
        if (in.readByte() == 0) {
            this.cleanliness = null;
        } else {
            this.cleanliness = in.readInt();
        }
        if (in.readByte() == 0) {
            this.atmosphere = null;
        } else {
            this.atmosphere = in.readInt();
        }
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<RatingCriteria> CREATOR = new Parcelable.Creator<RatingCriteria>() {
        @Override
        public RatingCriteria createFromParcel(Parcel source) {
            return new RatingCriteria(source);
        }

        @Override
        public RatingCriteria[] newArray(int size) {
            return new RatingCriteria[size];
        }
    };
}
