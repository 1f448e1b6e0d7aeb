/*
 * Drives the shop section of a screen: it shows or hides the section from the user's settings,
 * builds the product list on first display and loads products behind a shimmer placeholder. The
 * load callback hides the shimmer and then either fills the adapter or hides the whole section
 * when nothing came back. A tap on the header opens the general shop page and a tap on an item
 * opens that product's page, both in a web view inside the fragment. The adapter and the item
 * decoration are created lazily and then kept, so repeated refreshes reuse them.
 */
package de.lorletec.ui.home.blocks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.aiFitness.R
import de.lorletec.databinding.FragmentShopScreenBinding
import de.lorletec.ui.webview.WebViewLauncher

import app.callback.UserSettings2
import app.discount.ShopProduct
import app.feed.ListLoadAdapter
import app.feed.ServiceUrls
import app.home.ShopItemAdapter
import app.util.dpToPxIntFragment
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import layout.Dimensions
import shop.ShopProductLoader

class ShopBlock2(
    private val fragment: Fragment,
    private val settings: UserSettings2,
    private val webUtils: ServiceUrls,
    bindingParent: FragmentShopScreenBinding
) {
    /**
     * Null until the section is first shown; initProductList creates it once and later calls reuse
     * it.
     */
    private var productAdapter: ListLoadAdapter<ShopProduct, ShopItemAdapter.ShopItemViewHolder>? = null
    private var itemDecoration: Dimensions? = null
    private val shopViewHolder = ShopBlock3.create(settings, bindingParent)

    private fun initProductList() {
        // The null check keeps both the item and header listeners from being attached again on
        // each refresh.
        if (productAdapter == null) {
            productAdapter =
                ListLoadAdapter(shopViewHolder.productsList, ShopItemAdapter(fragment.requireContext(), settings, true), false, false).apply {
                    setOnItemChildClickListener { product, pos, v, vh -> onProductClick(product, pos, v, vh) }
                    (layoutManager as LinearLayoutManager).recycleChildrenOnDetach = true
                }
            shopViewHolder.shopButton.setOnClickListener { onHeaderClick(it) }
        }
    }

    private fun getItemDecoration(): Dimensions {
        if (itemDecoration == null) {
            // Built once from 150 dp converted to whole pixels and a second argument of 0; every
            // later load gets this same instance.
            itemDecoration = Dimensions(fragment.dpToPxIntFragment(150), 0)
        }
        return itemDecoration!!
    }

    private fun loadProducts() {
        // The shimmer stays up until onProductsLoaded hides it.
        setVisible(shopViewHolder.shimmer)
        ShopProductLoader(getItemDecoration(), fragment)
            .runWithCallback { products -> onProductsLoaded(products) }
    }

    private fun openShopPage() {
        WebViewLauncher.openInFragment(fragment,
            fragment.getString(R.string.shop),
            webUtils.getDefaultUrl("home"))

    }

    private fun openProductPage(name: String?, id: String?) {
        WebViewLauncher.openInFragmentWithScreen(
            fragment,
            fragment.getString(R.string.shop_product),
            fragment.getString(R.string.shop_product_, name),
            webUtils.getSessionDetailUrl(id, "home")
        )
    }

    fun refreshShop(reload: Boolean) {
        updateShopVisibility(settings.hasShop(), reload)
    }

    fun updateShopVisibility(visible: Boolean, reload: Boolean) {
        setVisibleOrGone(shopViewHolder.shopFrame, visible)
        // While hidden, the list is neither built nor loaded, so a later visible call still has to
        // create the adapter.
        if (!visible) return
        initProductList()
        // With reload false, an already built list keeps the items it has.
        if (reload) {
            loadProducts()
        }
    }

    private fun onProductClick(product: ShopProduct?, pos: Int, v: View, holder: RecyclerView.ViewHolder) {
        // A null product yields a null name and id, which are passed on unchanged.
        openProductPage(
            product?.name,
            product?.id
        )
    }

    private fun onHeaderClick(v: View) {
        openShopPage()
    }

    private fun onProductsLoaded(products: List<ShopProduct>) {
        setGone(shopViewHolder.shimmer)
        val b = !products.isEmpty()
        // An empty result hides the whole section even though updateShopVisibility showed it, so a
        // user with the shop enabled but zero products sees no frame.
        setVisibleOrGone(shopViewHolder.shopFrame, b)
        if (b) {
            // The adapter exists by now, because loading starts only after initProductList.
            productAdapter?.setItems(products)
        }
    }
}
