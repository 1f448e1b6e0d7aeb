/*
 * Drives the scoring card and the shop product strip on the shop screen. refresh lazily creates
 * the ScoringHolder once and fills score, level and progress from settings.profile. loadProducts
 * attaches this object to the bus, queues an uncached scoring reload and, when the shop module is
 * on, loads products into a lazily built list adapter. Scoring events are handled on the main
 * thread and redraw the stats unless busManager.postEvent reports true. Because binding is
 * lateinit, refresh must run before loadProducts; unregister releases the bus.
 */
package de.lorletec.ui.home.blocks

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.callback.UserSettings2
import app.discount.ShopProduct
import app.feed.ListLoadAdapter
import app.feed.ServiceUrls
import app.home.ShopItemAdapter
import app.util.ContextDimensions
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import de.aiFitness.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.profile.LoadScoringJob
import de.lorletec.databinding.FragmentShopScreenBinding
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.webview.WebViewLauncher
import layout.Dimensions
import org.greenrobot.eventbus.ThreadMode
import shop.ShopProductLoader
import org.greenrobot.eventbus.Subscribe

class ShopBlock(
    private val fragment: Fragment,
    private val settings: UserSettings2,
    private val busManager: BusManager,
    private val webUtils: ServiceUrls,
    private val bindingParent: FragmentShopScreenBinding
) {
    /**
     * Accessing this before initBinding has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScoringHolder
    private fun getStringRes(@StringRes id: Int) = fragment.getString(id)
    private fun initBinding() {
        // Later calls only show the existing holder, so it is not rebuilt and the click listener
        // is not set again.
        if (this::binding.isInitialized) {
            binding.show()
            return
        }
        binding = ScoringHolder.createHolder(settings, bindingParent)
        binding.showLevelButton.setOnClickListener {
            WebViewActivity.startForResult(
                fragment,
                getStringRes(R.string.show_level),
                webUtils.specialProjectUrl
            )
        }
    }
    /**
     * Created on the first non-empty product result and reused afterwards.
     */
    private var productAdapter: ListLoadAdapter<ShopProduct, ShopItemAdapter.ShopItemViewHolder>? = null
    fun loadProducts() {
        // The object is attached before the scoring job is queued.
        busManager.attach(fragment, this)
        busManager.addJob(
            LoadScoringJob.LoadScoringJobParams(busManager.getOrCreateTag()).setCached(false).setRefresh(true).build()
        )
        val hasModule = settings.hasShop()
        // Without the shop, the card and shimmer are hidden, but the scoring job has already been
        // queued.
        if (!hasModule) {
            binding.card.setGone()
            binding.shimmer.setGone()
            return
        }
        binding.shimmer.setVisible()
        ShopProductLoader(
            Dimensions(
                ContextDimensions.dpToPxIntFragment(
                    fragment,
                    150
                ), 0
            ),
            fragment
        )
            .enableCache().runWithCallback { products ->
                val noData = products.isEmpty()
                // An empty product list hides the card entirely.
                binding.card.setVisibleOrGone(!noData)
                binding.shimmer.setGone()
                if (!noData) {
                    // The adapter and both click listeners are set only once; later loads only
                    // replace the items.
                    if (productAdapter == null) {
                        productAdapter = ListLoadAdapter(
                            binding.productsList,
                            ShopItemAdapter(fragment.requireContext(), settings, false),
                            false, false
                        )
                        productAdapter!!.setOnItemChildClickListener { item: ShopProduct?, _, _, _ ->
                            if (!item?.id.isNullOrEmpty()) {
                                WebViewLauncher.openInFragmentWithScreen(
                                    fragment, fragment.getString(
                                        R.string.shop_product
                                    ),
                                    fragment.getString(R.string.shop_product_, item?.name),
                                    webUtils.getTimetableItemUrl(item?.id, item?.project)
                                )
                            }
                        }
                        // This listener exists only after the first non-empty load.
                        binding.showAllButton.setOnClickListener {
                            WebViewLauncher.openInFragment(
                                fragment,
                                getStringRes(R.string.shop),
                                webUtils.getTimetableUrl("shc::444fb25b-2937-4419-bb39-8eaf449c63ae")
                            )
                        }
                    }
                    productAdapter?.setItems(products)
                }
            }
    }

    fun hideProgress() {
        if (this::binding.isInitialized) {
            binding.hide()
        }

    }

    private fun updateStats() {
        val scoring = settings.profile
        val level = scoring.level
        val score = scoring.score
        val levelMin = scoring.levelMin
        val levelMax = scoring.levelMax
        val stateText = scoring.progressPercent
        binding.scoreView.text = score.toString()
        binding.levelView.text = level.toString()
        binding.discountView.text = "$stateText%"
        // Example: with levelMin 100, levelMax 300 and score 250, the bar max is 200 and progress
        // is 150, so the bar is three quarters full.
        binding.levelNumbers.setRange(levelMin, levelMax)
        val range = levelMax - levelMin
        binding.levelProgress.max = range
        binding.levelProgress.progress = score - levelMin
    }

    fun refresh() {
        initBinding()
        updateStats()
    }

    fun unregister() {
        busManager.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadScoringEvent(event: LoadScoringJob.ScoresLoader) {
        // When postEvent returns true, the stats are not redrawn.
        if (busManager.postEvent(event)) return
        // reset scoring text
        updateStats()
    }
}
