package billing.purchase;

import jf.JsonName;

/**
 * Purchase record that is sent as JSON. Each field maps to the key in its annotation.
 */
public class PurchaseInfo {

    @JsonName("type")
    public String type;
    @JsonName("packageName")
    public String packageName;
    @JsonName("orderId")
    public String orderId;
    @JsonName("productId")
    public String productId;
    @JsonName("purchaseToken")
    public String purchaseToken;
    @JsonName("provider")
    public String provider;

    /**
     * The arguments are taken in the order the fields are declared.
     */
    public PurchaseInfo(String type, String packageName, String orderId, String productId, String purchaseToken, String provider) {
        this.type = type;
        this.packageName = packageName;
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.provider = provider;
    }
}
