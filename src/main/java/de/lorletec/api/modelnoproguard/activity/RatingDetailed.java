/*
 * Seven named Rating aspects of one detailed rating, each mapped by Gson under its own key, and
 * any of them may be null. The class is marked for Parceler, which moves it through
 * RatingDetailed$$Parcelable. toString lists every aspect through Rating.toString, and equals
 * compares the aspects pairwise with null handling.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

@Parcel
public class RatingDetailed {
    @SerializedName(value = "recommendation")
    public Rating recommendation;
    @SerializedName(value = "impression")
    public Rating impression;
    @SerializedName(value = "price")
    public Rating price;
    @SerializedName(value = "accessibility")
    public Rating accessibility;
    @SerializedName(value = "personal")
    public Rating personal;
    @SerializedName(value = "cleanliness")
    public Rating cleanliness;
    @SerializedName(value = "atmosphere")
    public Rating atmosphere;

    @Override
    public String toString() {
        // A null aspect prints as "null" and any other as its Rating text, for example
        // "price=avg=3.0".
        return "recommendation=" + recommendation + ", impression=" +
                impression + ", price=" + price + ", accessibility=" +
                accessibility + ", personal=" + personal + ", cleanliness=" +
                cleanliness + ", atmosphere=" + atmosphere;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RatingDetailed)) return false;

        RatingDetailed that = (RatingDetailed) obj;

        // Each check treats two nulls as equal and a null paired with a non-null as unequal. In
        // every other case Rating.equals decides, which compares average, count and sum.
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
        // The outer negation turns the same mismatch test into the result, so this is true only
        // when atmosphere also matches under the null rule.
        return !(atmosphere != null ? !atmosphere.equals(that.atmosphere) : that.atmosphere != null);
    }
}
