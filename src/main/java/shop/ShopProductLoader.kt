/*
 * Loads a list of shop products as a job tied to a lifecycle owner, and execute chooses between a
 * fixed-catalogue query and a home-shop query built from user settings. The home path filters the
 * response down to available products, capped at five. When nothing remains, it falls back to as
 * many as three stock-based queries, then prepares each product against one shared timestamp. api
 * and settings are lateinit and must be assigned before execute runs, and enableCache must be
 * called before execute to switch to the fixed path.
 */
package shop

import androidx.lifecycle.LifecycleOwner
import app.callback.UserSettings2
import kotlinx.coroutines.CoroutineScope
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.RequestParams
import de.lorletec.core.api.interfaces.ShopApi
import app.discount.ShopProduct
import java.util.Date
import layout.Dimensions

class ShopProductLoader(private val shopImageSize: Dimensions, lifecycleOwner: LifecycleOwner) : LifecycleJob2<List<ShopProduct>>(lifecycleOwner) {

    /**
     * Starts as false; enableCache is the only setter, and nothing sets it back.
     */
    private var useCache: Boolean = false
    lateinit var api: ShopApi
    lateinit var settings: UserSettings2

    // products of a fixed shop and project
    private fun loadCachedProducts(): List<ShopProduct> {
        // The shop and project identifiers are fixed literals, so this path never reads settings;
        // "\$null" is escaped, so the literal dollar text is sent rather than a string template.
        val response = api.getShopProducts(
            null,
            null,
            null,
            "shc::444fb25b-2937-4419-bb39-8eaf449c63ae",
            "prj::01f61104-4bde-431a-9c59-3a7e592cef22",
            "\$null",
            "\$null",
            null,
            "name,media.thumb,media.headers,project",
            1,
            0
        )
        val products = response.data
        // Null entries are skipped but stay in the list, and a null response data yields an empty
        // list.
        products?.forEach { product -> if (product != null) product.thumbUrl = product.buildThumbUrl(shopImageSize) }
        return products ?: emptyList()
    }

    private fun loadProducts(): List<ShopProduct> {
        val params = RequestParams.shop(settings, "home").apply {
            select = "name,media.thumb,media.headers,prices,currency,price,inventory_type,children,quantity,discounts"
        }
        // filterProducts may remove entries from the response list in place and cap it at five.
        val list = filterProducts(api.getShopProducts(true,
            null, null, null, params.project, params.subProject, params.subSubProject, "children,discounts", params.select, 1, 0).data)
        val result: List<ShopProduct> =
            if (list.isNullOrEmpty()) loadFallbackProducts(params) else list

        // One Date is taken before the loop, so every product is prepared against the same
        // instant.
        val now = Date()
        result.forEach { product ->
            product?.prepare(now, shopImageSize, params.country)
        }
        return result
    }

    // collects up to 3 products: untracked ones first, then stocked ones, then ones with a variant in stock
    private fun loadFallbackProducts(params: RequestParams): MutableList<ShopProduct> {
        val result = mutableListOf<ShopProduct>()
        var currentEntries = 0

        var fallbackProducts = api.getShopProducts(
            false,
            "without_tracking",
            null, null, params.project, params.subProject, params.subSubProject, null, params.select,1,3).data
        if (!fallbackProducts.isNullOrEmpty()) {
            result.addAll(fallbackProducts)
            currentEntries = fallbackProducts.size
        }
        // Worked case: if the first query returned 2 products, currentEntries is 2, this query
        // gets 3 - 2 = 1 as its last argument, and the loop below returns as soon as the count
        // reaches 3.
        if (currentEntries < 3) {
            fallbackProducts = api.getShopProducts(false,
                "parent_tracking", "\$gt:0", null, params.project, params.subProject, params.subSubProject, null, params.select,1,3 - currentEntries).data
            if (!fallbackProducts.isNullOrEmpty()) {
                if (currentEntries != 0) {
                    for (product in fallbackProducts) {
                        currentEntries++
                        result.add(product)
                        if (currentEntries >= 3) {
                            return result
                        }
                    }
                } else {
                    // When the first query added nothing, this whole response is added at once and
                    // counted by its size.
                    result.addAll(fallbackProducts)
                    currentEntries += fallbackProducts.size
                }
            }
        }

        // Only this query's entries are checked for stock: null products and those with no child
        // above quantity 0 are removed from the fetched list, and the loop stops once 3 entries
        // are counted.
        if (currentEntries < 3) {
            fallbackProducts = api.getShopProducts(false,
                "tracking_variants", null,  null,  params.project, params.subProject, params.subSubProject, "children", params.select,1,100).data
            if (!fallbackProducts.isNullOrEmpty()) {
                val itr = fallbackProducts!!.iterator()
                while (itr.hasNext()) {
                    val product = itr.next()
                    if (product != null && !hasNoAvailableChildren(product)) {
                        currentEntries++
                        result.add(product)
                        if (currentEntries >= 3) {
                            break
                        }
                    } else {
                        itr.remove()
                    }
                }
            }
            return result
        }

        return result
    }

    // removes unnecessary items from the list and caps at 5
    private fun filterProducts(list: MutableList<ShopProduct>?): List<ShopProduct> {
        // Removal goes through the iterator, so the list passed in is changed, and the result may
        // be a subList view of it. Example: with 8 products where the second is unavailable, the
        // second is removed, and the sixth original, the fifth kept, triggers the cap at 5.
        if (list == null) {
            return emptyList()
        }
        var products: MutableList<ShopProduct> = list
        var i = 0
        var itr = products.iterator()
        while (itr.hasNext()) {
            val product = itr.next()
            if (isUnavailable(product)) {
                itr.remove()
            } else if (++i >= 5) {
                // cap elements to 5 and ignore others
                products = products.subList(0, 5)
                break
            }
        }

        return products
    }

    /**
     * Only without_tracking is always available; parent_tracking needs a quantity above 0,
     * tracking_variants needs a child in stock, and a null product or any other inventory type
     * counts as unavailable.
     */
    private fun isUnavailable(product: ShopProduct?): Boolean {
        if (product == null) {
            return true
        }
        if ("without_tracking" == product.inventory_type) {
            return false
        }
        if ("parent_tracking" == product.inventory_type) {
            return product.quantity <= 0.toFloat()
        }
        return if ("tracking_variants" == product.inventory_type) {
            hasNoAvailableChildren(product)
        } else true
    }

    private fun hasNoAvailableChildren(product: ShopProduct): Boolean {
        // firstOrNull stops at the first child with a quantity above 0, and an empty children list
        // counts as having none available.
        val hasAvailableChildren = product.children.firstOrNull { it.quantity > 0 } != null
        return !hasAvailableChildren
    }

    override suspend fun execute(scope: CoroutineScope): List<ShopProduct> {
        // The chosen load runs directly inside the suspend call, and scope is not used.
        return if (useCache)  loadCachedProducts() else loadProducts()
    }

    /**
     * Returns the same loader so the call can be chained right after construction.
     */
    fun enableCache(): ShopProductLoader {
        useCache = true
        return this
    }

    companion object

}
