/*
 * Gson model of a price plan that also serves as a BodyMetrics. Its metric getters return plan
 * fields as they stand: getHeight returns cost, getWeight returns crossed_cost and
 * getActivityLevel returns validity_period. isMale returns pay_in_advance and getGender returns
 * validity_type. auto_renewal and id are not exposed through that interface.
 */
package app.model4;

import app.callback.BodyMetrics;
import com.google.gson.annotations.SerializedName;

public class PricePlan implements BodyMetrics {
    @SerializedName("id")
    public String id;

    @SerializedName("pay_in_advance")
    public boolean pay_in_advance;

    @SerializedName("auto_renewal")
    public boolean auto_renewal;

    @SerializedName("validity_period")
    public int validity_period;

    @SerializedName("validity_type")
    public String validity_type;

    @SerializedName("cost")
    public float cost;

    @SerializedName("crossed_cost")
    public float crossed_cost;

    public PricePlan() {
    }

    @Override
    public String getAge() {
        // Always empty, since no plan field feeds it.
        return "";
    }

    @Override
    public float getHeight() {
        return cost;
    }

    @Override
    public int getActivityLevel() {
        return validity_period;
    }

    @Override
    public float getWeight() {
        return crossed_cost;
    }

    @Override
    public boolean isMale() {
        return pay_in_advance;
    }

    @Override
    public String getGender() {
        return validity_type;
    }
}
