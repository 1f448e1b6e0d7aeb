package app.discount;

import com.google.gson.annotations.SerializedName;

/**
 * A studio's product put into the shop cart, as scanned from the product's QR code.
 */
public class CartRequest {

    @SerializedName("product_id")
    public String product_id;

    @SerializedName("poi_id")
    public String poi_id;

    public CartRequest(String productId, String poiId) {
        this.product_id = productId;
        this.poi_id = poiId;
    }
}
