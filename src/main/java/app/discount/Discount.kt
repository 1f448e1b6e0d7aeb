/*
 * Holds a Gson-deserialized discount and applies it to a price as a fixed amount or a percentage,
 * within an optional date window.
 */
package app.discount

import com.google.gson.annotations.SerializedName
import java.util.Date

class Discount {
    @SerializedName("start_date")
    private var start_date: Date? = null

    @SerializedName("end_date")
    private var end_date: Date? = null

    @SerializedName("discount_type")
    private var discount_type: String? = null

    @SerializedName("discount")
    private var discount = 0f

    /**
     * Unknown or null types leave the price as is. Fixed 5 on 50 gives 45; percentage 20 on 50
     * gives 50 - 0.2 * 50 = 40.
     */
    fun applyTo(price: Float): Float {
        if ("fixed_amount" == discount_type) {
            return price - discount
        }
        if ("percentage" == discount_type) {
            return price - discount / 100f * price
        }
        return price
    }

    fun getDiscount(): Float {
        return discount
    }

    fun isPercentage(): Boolean {
        return "percentage" == discount_type
    }

    /**
     * Bounds are inclusive and a missing bound is open; with neither date set, every date is
     * valid.
     */
    fun isValidOn(currentDate: Date): Boolean {
        if (start_date != null && end_date != null) {
            return !currentDate.before(start_date) && !currentDate.after(end_date)
        }
        return !(start_date != null && currentDate.before(start_date)) && !(end_date != null && currentDate.after(
            end_date
        ))
    }
}
