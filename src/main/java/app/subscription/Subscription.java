package app.subscription;

import android.content.res.Resources;

import java.util.Date;
import java.util.List;

import json.JsonName;

import app.util2.FormatUtils;

import app.callback.BodyMetrics;

/**
 * Fields bind to the JSON keys named in JsonName. BodyMetrics is implemented by reusing
 * subscription fields.
 */
public class Subscription implements BodyMetrics {

    @JsonName("_id")
    public String _id;
    @JsonName("is_custom")
    public boolean is_custom;
    @JsonName("total_periods")
    public int total_periods;
    @JsonName("validity_type")
    public String validity_type;
    @JsonName("currency")
    public String currency;
    @JsonName("fee")
    public float fee;
    @JsonName("original_fee")
    public float original_fee;
    @JsonName("pay_in_advance")
    public boolean pay_in_advance;
    @JsonName("is_onetime")
    public boolean is_onetime;
    @JsonName("is_specific")
    public boolean is_specific;
    @JsonName("custom_validity_period")
    public int custom_validity_period;
    @JsonName("is_own_validity")
    public boolean is_own_validity;
    @JsonName("addon")
    public Addon addon;
    @JsonName("addon_status")
    public String addon_status;
    @JsonName("start_date")
    public Date start_date;
    @JsonName("join_date")
    public Date join_date;
    @JsonName("expiration_date")
    public Date expiration_date;
    @JsonName("discount")
    public Discount discount;
    @JsonName("specific_periods")
    public List<Integer> specific_periods;
    @JsonName("own_validity")
    public OwnValidity own_validity;

    /**
     * BodyMetrics getters map onto fields: gender to validity_type, isMale to pay_in_advance,
     * activity level to total_periods, height to fee, weight to original_fee, age to currency.
     */
    @Override
    public String getGender() {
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
        // A null currency becomes "", so this never returns null.
        return currency == null ? "" : currency;
    }

    /**
     * Returns "" when own_validity is absent; otherwise its period and type go to FormatUtils to
     * be formatted.
     */
    public String formatValidity(Resources res) {
        if (own_validity == null) return "";
        return FormatUtils.formatUnit(own_validity.validity_type, own_validity.validity_period, res);
    }

    public static class Discount {
        public Discount() {

        }

        @JsonName("value")
        public float value;

        @JsonName("is_percentage")
        public boolean is_percentage;
    }

    public static class Addon {
        public Addon() {

        }
        @JsonName("title")
        public String title;

    }


    public static class OwnValidity {
        public OwnValidity() {

        }

        @JsonName("validity_period")
        public int validity_period;
        @JsonName("validity_type")
        public String validity_type;

    }


}
