package app.discount;

import java.util.List;

/**
 * The shop customer of the user: its id, addresses and the payment cards it has stored.
 */
public class Customer {
    public String _id;
    public PaymentDetails payment_details;
    public List<Address2> billing_address;
    public List<Address2> shipping_address;

    public Address2 firstBillingAddress() {
        return billing_address == null || billing_address.isEmpty() ? null : billing_address.get(0);
    }

    public Address2 firstShippingAddress() {
        return shipping_address == null || shipping_address.isEmpty() ? null : shipping_address.get(0);
    }

    public static class PaymentDetails {
        public List<Object> payment_cards;
    }
}
