/*
 * Binds shop products to cards in one of two modes fixed at construction. Compact mode shows the
 * price in a tint chosen once per adapter. The other mode hides the price and moves the title down
 * by 8 dp. The adapter works out this shared styling in init, each holder applies it in its own
 * init, and bindData only fills in per-product content.
 */
package app.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.aiFitness.R
import app.callback.UserSettings2
import app.discount.ShopProduct
import app.eventindex.AllowedPackages
import app.image.GlideImageLoader
import app.paging.RecyclerAdapterHelper
import androidx.annotation.Keep
import app.util.setGone
import app.util.setVisible
import app.util2.AppUtils

class ShopItemAdapter(
    context: Context,
    settings: UserSettings2,
    private val compact: Boolean
) : RecyclerAdapterHelper.BaseQuickAdapter<ShopProduct, ShopItemAdapter.ShopItemViewHolder>(
    R.layout.view_shop_item
) {
    private val brandEnabled = AllowedPackages.isAllowedPackage("aifitness")
    private val imageLoader = GlideImageLoader(context, false, false, true)
    /**
     * Stays null unless compact, and is only read when compact.
     */
    private var priceTint: ColorStateList? = null
    private var paddingStart = 0

    init {
        if (compact) {
            priceTint = if (brandEnabled) ContextCompat.getColorStateList(
                context,
                R.color.design_new
            ) else ColorStateList.valueOf(Color.BLACK)
        } else {
            paddingStart = AppUtils.dpToPixelsFromContext(context, 8)
        }
    }

    inner class ShopItemViewHolder @Keep constructor(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<ShopProduct>(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.image)!!
        private val titleView: TextView = itemView.findViewById(R.id.title)!!
        private val priceView: TextView = itemView.findViewById(R.id.price)!!
        private val discountView: TextView = itemView.findViewById(R.id.discount)!!

        init {
            if (compact) {
                priceView.setTextColor(priceTint)
            } else {
                // Sets the top padding and clears the other three sides.
                titleView.setPadding(0, paddingStart, 0, 0)
                priceView.setGone()
            }
            // Click handling is attached once per holder here rather than on each bind.
            bindClickListener(this)
        }

        override fun bindData(item: ShopProduct) {
            titleView.text = item.name
            // Only an exact zero hides the badge; any other value, including a negative one, shows
            // discountText.
            if (item.discount == 0.0f) {
                discountView.setGone()
            } else {
                discountView.setVisible()
                discountView.text = item.discountText
            }
            imageLoader.display(item.imageUrl, imageView)
            // Outside compact mode the price view is gone, so its text is left unset.
            if (compact) {
                priceView.text = item.price
            }
        }
    }
}
