package app.discount;

import java.util.List;

/**
 * The shop customer of the user: its id and the payment cards it has stored.
 */
public class Customer {
    public String _id;
    public PaymentDetails payment_details;

    public static class PaymentDetails {
        public List<Object> payment_cards;
    }
}
