/*
 * Gson-mapped record of one subscription option, with JSON keys set by SerializedName: periods,
 * validity, fees, currency, flags, dates, an addon title, a discount and an optional own validity.
 * It answers the BodyMetrics getters from these same fields instead of storing separate values,
 * and formatValidity turns the nested own validity into display text. Missing JSON keys leave
 * objects null and primitives at 0 or false.
 */
package app.subscription;

import android.content.res.Resources;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.util2.FormatUtils;

import app.callback.BodyMetrics;

public class Subscription implements BodyMetrics {

    @SerializedName("_id")
    public String _id;
    @SerializedName("is_custom")
    public boolean is_custom;
    @SerializedName("total_periods")
    public int total_periods;
    @SerializedName("validity_type")
    public String validity_type;
    @SerializedName("currency")
    public String currency;
    @SerializedName("fee")
    public float fee;
    @SerializedName("original_fee")
    public float original_fee;
    @SerializedName("pay_in_advance")
    public boolean pay_in_advance;
    @SerializedName("is_onetime")
    public boolean is_onetime;
    @SerializedName("is_specific")
    public boolean is_specific;
    @SerializedName("custom_validity_period")
    public int custom_validity_period;
    @SerializedName("is_own_validity")
    public boolean is_own_validity;
    @SerializedName("addon")
    public Addon addon;
    @SerializedName("addon_status")
    public String addon_status;
    /**
     * Gson parses these with its configured date format; absent keys leave them null.
     */
    @SerializedName("start_date")
    public Date start_date;
    @SerializedName("join_date")
    public Date join_date;
    @SerializedName("expiration_date")
    public Date expiration_date;
    @SerializedName("discount")
    public Discount discount;
    @SerializedName("specific_periods")
    public List<Integer> specific_periods;
    @SerializedName("own_validity")
    public OwnValidity own_validity;

    @Override
    public String getGender() {
        // The BodyMetrics getters return stored fields: validity_type here, then pay_in_advance,
        // total_periods, fee and original_fee below.
        return validity_type;
    }

    @Override
    public boolean isMale() {
        return pay_in_advance;
    }

    @Override
    public int getActivityLevel() {
        return total_periods;
    }

    @Override
    public float getHeight() {
        return fee;
    }

    @Override
    public float getWeight() {
        return original_fee;
    }

    @Override
    public String getAge() {
        // Null currency becomes an empty string; the other getters return fields as stored.
        return currency == null ? "" : currency;
    }

    public String formatValidity(Resources res) {
        // Without an own validity the text is empty; otherwise its type and period go to
        // FormatUtils.formatUnit.
        if (own_validity == null) return "";
        return FormatUtils.formatUnit(own_validity.validity_type, own_validity.validity_period, res);
    }

    /**
     * Public no-argument constructors on the nested classes let Gson create them through a
     * constructor.
     */
    public static class Discount {
        public Discount() {

        }

        @SerializedName("value")
        public float value;

        /**
         * Defaults to false, like value to 0, when the key is missing from the JSON.
         */
        @SerializedName("is_percentage")
        public boolean is_percentage;
    }

    public static class Addon {
        public Addon() {

        }
        @SerializedName("title")
        public String title;

    }


    /**
     * Validity as a period count plus a type string, the pair formatValidity passes on.
     */
    public static class OwnValidity {
        public OwnValidity() {

        }

        @SerializedName("validity_period")
        public int validity_period;
        @SerializedName("validity_type")
        public String validity_type;

    }


}
