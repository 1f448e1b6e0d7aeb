package app.discount

import com.google.gson.annotations.SerializedName
import de.lorletec.core.model.media.MediaContainer
import layout.Dimensions
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * A product of the shop as the shop API sends it (fields as selected by ShopProductLoader), with
 * the texts the shop list shows, filled by [prepare].
 */
class ShopProduct {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("project")
    var project: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("media")
    var media: MediaContainer? = null

    /** The price per country code; [price_value] is used where the country has none. */
    @SerializedName("prices")
    var prices: Map<String, Float>? = null

    @SerializedName("price")
    var price_value: Float = 0f

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("inventory_type")
    var inventory_type: String? = null

    @SerializedName("quantity")
    var quantity: Float = 0f

    @SerializedName("children")
    var children: List<ShopProduct> = emptyList()

    @SerializedName("discounts")
    var discounts: List<Discount>? = null

    @Transient
    var thumbUrl: String? = null

    /** The thumb url the list shows. */
    @Transient
    var imageUrl: String? = null

    /** The price to pay, with its currency. */
    @Transient
    var price: String? = null

    /** The discount in force (percent or amount), 0 for none. */
    @Transient
    var discount: Float = 0f

    @Transient
    var discountText: String? = null

    /** The url of the thumb (or first header) scaled to size; null without media. */
    fun buildThumbUrl(size: Dimensions): String? {
        val m = media?.getThumbOrHeaderMedia() ?: return null
        return m.getImageUrl(size.width, size.height)
    }

    /**
     * Fills the image, price and discount texts: the price is the country's price, less the first
     * discount valid at [now].
     */
    fun prepare(now: Date, size: Dimensions, country: String?) {
        imageUrl = buildThumbUrl(size)
        thumbUrl = imageUrl
        val base = country?.let { prices?.get(it) } ?: price_value
        val valid = discounts?.firstOrNull { it.isValidOn(now) }
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        currency?.let { runCatching { format.currency = Currency.getInstance(it) } }
        discount = valid?.getDiscount() ?: 0f
        discountText = when {
            valid == null -> null
            valid.isPercentage() -> "-" + NumberFormat.getIntegerInstance().format(discount) + "%"
            else -> "-" + format.format(discount)
        }
        price = format.format(valid?.applyTo(base) ?: base)
    }
}
