package de.lorletec.api.modelnoproguard.activity;

import jf.c_2;
import org.parceler.Parcel;

/**
 * Holds seven Rating categories. Any of them may be null, and equals and both parcel paths keep a
 * null as null.
 */
@Parcel
public class RatingDetailed {
    @c_2(value = "recommendation")
    public Rating recommendation;
    @c_2(value = "impression")
    public Rating impression;
    @c_2(value = "price")
    public Rating price;
    @c_2(value = "accessibility")
    public Rating accessibility;
    @c_2(value = "personal")
    public Rating personal;
    @c_2(value = "cleanliness")
    public Rating cleanliness;
    @c_2(value = "atmosphere")
    public Rating atmosphere;

    /**
     * Each category prints through Rating.toString, so only averages appear, and an absent
     * category prints as null.
     */
    @Override
    public String toString() {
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

        // Each field is compared null-safely: two nulls match, but null against a value does not.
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
        return !(atmosphere != null ? !atmosphere.equals(that.atmosphere) : that.atmosphere != null);
    }
}
