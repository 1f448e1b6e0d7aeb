package app.model4;

import app.json.JsonName;

import java.util.Date;

/**
 * Payment entry with the date stored as a Date rather than text.
 */
public class PaymentRecord {
    @JsonName("payment_date")
    public Date payment_date;

    @JsonName("order")
    public String order;

    public PaymentRecord() {
    }
}
