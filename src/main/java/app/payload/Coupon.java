/*
 * Gson model of a coupon whose id is read from "_id". COUPON_ID_KEY holds the separate "coupon_id"
 * key name.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

public class Coupon {

    @SerializedName("_id")
    public String id;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("coupon_code")
    public String coupon_code;

    public static final CharSequence COUPON_ID_KEY = "coupon_id";
}
