package app.pricing;

/**
 * A store purchase sent to the server, which verifies it and calculates the subscription's price.
 */
public class PriceRequest {
    public String packageName;
    public String orderId;
    public String productId;
    public String purchaseToken;

    public PriceRequest(String packageName, String orderId, String productId, String purchaseToken) {
        this.packageName = packageName;
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
