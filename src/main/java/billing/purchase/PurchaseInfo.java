/*
 * Carries one purchase record as six public string fields, each mapped by Gson to the JSON key of
 * the same name. The constructor sets every field in argument order, and nothing in the class
 * changes or checks them.
 */
package billing.purchase;

import com.google.gson.annotations.SerializedName;

public class PurchaseInfo {

    @SerializedName("type")
    public String type;
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("productId")
    public String productId;
    @SerializedName("purchaseToken")
    public String purchaseToken;
    @SerializedName("provider")
    public String provider;

    public PurchaseInfo(String type, String packageName, String orderId, String productId, String purchaseToken, String provider) {
        this.type = type;
        this.packageName = packageName;
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.provider = provider;
    }
}
