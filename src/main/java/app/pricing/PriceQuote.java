package app.pricing;

import java.util.List;

/**
 * The server's answer to a price request: the link to the offer and the store purchases still
 * to be acknowledged.
 */
public class PriceQuote {
    public String url;
    public List<String> ack_purchase_tokens;

    public boolean hasPurchaseTokens() {
        return ack_purchase_tokens != null && !ack_purchase_tokens.isEmpty();
    }
}
