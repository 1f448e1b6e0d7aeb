/*
 * Gson model pairing a payment date with an order string.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PaymentRecord {
    @SerializedName("payment_date")
    public Date payment_date;

    @SerializedName("order")
    public String order;

    public PaymentRecord() {
    }
}
