package app.payload;

import json.JsonName;

/**
 * Coupon as exchanged in JSON; the id travels under the key _id.
 */
public class Coupon {

    @JsonName("_id")
    public String id;

    @JsonName("quantity")
    public int quantity;

    @JsonName("coupon_code")
    public String coupon_code;

    public static final CharSequence COUPON_ID_KEY = "coupon_id";
}
