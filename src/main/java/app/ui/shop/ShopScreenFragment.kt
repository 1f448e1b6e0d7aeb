/*
 * Shows a shop screen made of two blocks that share this fragment's binding and injected settings.
 * The scoring ShopBlock is created in inflateBinding, right after the binding. ShopBlock2 is
 * created in onViewCreated and refreshed in full once. Project settings callbacks then refresh
 * only the block whose settings changed. inflateBinding must run before onViewCreated, onDestroy
 * or any settings callback that touches the scoring block.
 */
package app.ui.shop

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.UserSettings2
import app.config2.ProjectSettingsCallback
import app.feed.ServiceUrls
import app.ui.LoggedBindingFragment
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.core.jobs.BusManager
import de.lorletec.databinding.FragmentShopScreenBinding
import de.lorletec.ui.home.blocks.ShopBlock
import de.lorletec.ui.home.blocks.ShopBlock2
import javax.inject.Inject

class ShopScreenFragment : LoggedBindingFragment<FragmentShopScreenBinding>(), ProjectSettingsCallback {
    @Inject
    lateinit var settings: UserSettings2
    @Inject
    lateinit var webUtils: ServiceUrls
    @Inject
    lateinit var busManager: BusManager
    /**
     * Lateinit and assigned in inflateBinding. Reading it earlier, including from onDestroy,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mScoringBlock: ShopBlock
    /**
     * Stays null until onViewCreated, so a settings change before then skips the shop refresh.
     */
    private var shopBlock: ShopBlock2? = null

    override fun getScreenName() = "Shop screen"

    override fun onProjectSettingsLoaded(changes: ProjectSettingsLoadResult) {
        if (DEBUG) Log.d("DBG.ShopScreenFragment", "updateProjectSettings: ")

        // Reloads the scoring block when fit points changed or the "enableFitpoint" key changed.
        if (changes.changedFitPoints || changes.hasChanges("enableFitpoint")) {
            updateScoringBlock()
        }
        val refreshShop = changes.changedShopVisibility
        // The flag is true for visibility or project changes. A change only to open payments calls
        // refreshShop(false).
        if (refreshShop || changes.changedShopOpenPayments || changes.changedShopProjects) {
            shopBlock?.refreshShop(refreshShop || changes.changedShopProjects)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mScoringBlock.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateScoringBlock()
        shopBlock = ShopBlock2(this, settings, webUtils, binding).also { it.refreshShop(true) }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentShopScreenBinding.inflate(layoutInflater, container, false)
        mScoringBlock = ShopBlock(this, settings, busManager, webUtils, binding)
    }

    private fun updateScoringBlock() {

        // When fit points are unavailable, the block only hides its progress and loads nothing.
        if (settings.isFitpointAvailable) {
            mScoringBlock.refresh()
            mScoringBlock.loadProducts()
        } else {
            mScoringBlock.hideProgress()
        }
    }

    companion object {
        /**
         * While false, the debug log line in onProjectSettingsLoaded is never written.
         */
        private val DEBUG = false
    }
}
