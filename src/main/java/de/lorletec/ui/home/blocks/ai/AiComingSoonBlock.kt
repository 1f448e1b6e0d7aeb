/*
 * Shows a horizontally snapping carousel of professional profiles inside a frame that is bound on
 * first use, with a position indicator that follows the page at rest. show binds or inflates the
 * frame once, applies either the styler colour or the configured theme, then calls updateList.
 * updateList builds the adapter and scroll listener on first use and loads the favourite profiles,
 * falling back to one fixed profile when there are none. Tapping a profile with a project opens
 * the subscription dialog, and hide, pause and resume forward to the adapter's player handling.
 */
package de.lorletec.ui.home.blocks.ai

import android.util.Log
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.UserSettings2
import de.lorletec.databinding.FrameAiComingSoonBinding
import de.lorletec.ui.professionals.BuyProSubscriptionDialog
import app.di.Injector
import app.eventindex.AllowedPackages
import app.feed.ServiceUrls
import app.util2.ViewTints
import javax.inject.Inject
import app.model3.ProfessionalProfile
import app.profile.ProfileStore
import app.paging.RecyclerAdapterHelper
import app.util.toMutableListCopy
import app.util.setGone
import app.util.setVisible

class AiComingSoonBlock(fragment: Fragment, private val parentFrame: View) {

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var prefsDB: ProfileStore

    @Inject
    lateinit var webUtils: ServiceUrls

    private var binding: FrameAiComingSoonBinding? = null
    private var adapter: ComingSoonAdapter? = null
    private var selectionAdapter: RecyclerAdapterHelper<ProfessionalProfile, ComingSoonAdapter.ComingSoonViewHolder>? = null

    private val fragment: Fragment
    /**
     * Fixed at construction by the package check; it picks the tint path in show and is passed to
     * the adapter.
     */
    private val aiFitnessEnabled: Boolean

    // keeps the position indicator and the adapter selection in sync with the first visible page
    private class ScrollSelectionListener(
        private val layoutManager: LinearLayoutManager,
        private val block: AiComingSoonBlock
    ) : RecyclerView.OnScrollListener() {

        /**
         * Acts only once scrolling stops, so with the snap helper the first visible position is
         * the page that settled, and the indicator and adapter move to it together.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                if (isDebug) Log.d("DBG.HomeComingSoon", "onScrollStateChanged: first: $firstVisible")
                block.binding?.progress?.selectedPosition = firstVisible
                block.adapter?.setSelected(firstVisible)
            }
        }

    }

    /**
     * Injection runs here, so settings, prefsDB and webUtils are set before the first show call.
     */
    init {
        aiFitnessEnabled = AllowedPackages.isAllowedPackage("aifitness")
        this.fragment = fragment
        Injector.inject(this, fragment)
    }

    private fun updateList() {
        // Built only once; later calls just replace the items, so the scroll listener is never
        // added twice.
        if (selectionAdapter == null) {
            val manager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = ComingSoonAdapter(fragment.requireContext(), settings, aiFitnessEnabled)
            // comingSoonList is force-unwrapped, so updateList must run after show has set
            // binding.
            selectionAdapter = RecyclerAdapterHelper(binding?.comingSoonList!!, adapter, false, false, manager)
            selectionAdapter!!.setOnItemChildClickListener { item, i, view, holder ->
                openProfessional(item, i, view, holder)
            }
            selectionAdapter?.setSnapHelper(true)
            binding?.comingSoonList?.addOnScrollListener(ScrollSelectionListener(manager, this))
        }
        val showList = prefsDB.getFavoriteProfessionals().toMutableListCopy()
        // With no favourites, one card is still shown using a fixed profile id.
        if (showList.isNullOrEmpty()) {
            if (isDebug) Log.d("DBG.HomeComingSoon", "update: empty")
            val professional = ProfessionalProfile.create("prf::ab910a7b-a224-4c76-a464-f6029647d0a7")
            showList.add(professional)
        }
        val n = showList.size
        if (isDebug) Log.d("DBG.HomeComingSoon", "update: show size: $n")
        binding?.container?.setVisible()
        // A single card hides the indicator; three favourites, for example, give three positions
        // with position 0 selected.
        if (n <= 1) {
            binding?.progress?.setGone()
        } else {
            binding?.progress?.setVisible()
            binding?.progress?.numberOfPositions = n
            binding?.progress?.selectedPosition = 0
        }
        selectionAdapter?.setItems(showList)
    }

    private fun openProfessional(item: ProfessionalProfile, i: Int, view: View?, holder: RecyclerView.ViewHolder?) {
        // Profiles with a null or empty project open nothing.
        if (item.professional_project != null && !item.professional_project.isEmpty()) {
            BuyProSubscriptionDialog.show(
                fragment.childFragmentManager,
                item.avatar_url,
                item.professional_project,
                item.professional,
                item.name
            )
        }
    }

    fun hide() {
        if (isDebug) Log.d("DBG.HomeComingSoon", "hide: ")
        binding?.container?.setGone()
        adapter?.release()
    }

    fun resume() {
        adapter?.pausePlayer()
    }

    fun pause() {
        adapter?.release()
    }

    fun show() {
        if (isDebug) Log.d("DBG.HomeComingSoon", "show: ")
        // The view is bound only on the first show; a ViewStub is inflated and replaced by its
        // layout, so later calls only make the container visible again.
        if (binding != null) {
            binding?.container?.setVisible()
        } else {
            if (parentFrame is ViewStub) {
                binding = FrameAiComingSoonBinding.bind(parentFrame.inflate())
            } else {
                binding = FrameAiComingSoonBinding.bind(parentFrame)
            }
            if (aiFitnessEnabled) {
                ViewTints.setViewTextColor(settings.styler.color, binding?.container)
            } else {
                val cfg = settings.configuration()
                // The configured theme is applied only when it is enabled; otherwise the frame
                // keeps its layout styling.
                if (cfg.isEnabled()) cfg.applyTo(binding?.container)
            }
        }
        updateList()
    }

    companion object {
        private const val DEBUG = false
        private val isDebug: Boolean
            get() = DEBUG
    }
}
