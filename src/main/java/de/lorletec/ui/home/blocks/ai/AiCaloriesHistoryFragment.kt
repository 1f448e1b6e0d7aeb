/*
 * Shows a history of AI meal entries in a tabbed pager. It loads the list through an AiMealJob and
 * routes taps, swipes and selections from AiCaloriesHistoryAdapter back into jobs, a confirmation
 * dialog or a web view. The adapter is built in onCreate from the PRIMARY_COLOR argument and is
 * attached to the pager when the binding is inflated, so onCreate must run before inflateBinding.
 * onViewCreated starts the first load. A successful delete or a web-view result reloads the list,
 * and a delete also posts a calories-changed update to the activity-scoped AiCaloriesData.
 */
package de.lorletec.ui.home.blocks.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import app.ui.LoggedBindingFragment
import app.callback.UserSettings2
import de.aiFitness.R
import de.lorletec.core.jobs.ai.AiActivity
import de.lorletec.core.jobs.ai.AiMealJob
import de.lorletec.databinding.FragmentAiCaloriesHistoryBinding
import de.lorletec.ui.webview.WebViewActivity
import javax.inject.Inject
import app.util.showShortToast
import aicoach.AiCaloriesData
import app.feed.ServiceUrls

class AiCaloriesHistoryFragment : LoggedBindingFragment<FragmentAiCaloriesHistoryBinding>() {
    companion object

    @Inject lateinit var webUtils: ServiceUrls
    @Inject lateinit var settings: UserSettings2

    private var primaryColor: Int = 0
    private lateinit var tabsAdapter: AiCaloriesHistoryAdapter


    private val viewModel: AiCaloriesData by activityViewModels()

    override fun getScreenName(): String = "Ai Calories History"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing PRIMARY_COLOR key
        // yields 0, the same as the field default.
        primaryColor = requireArguments().getInt("PRIMARY_COLOR")

        tabsAdapter = AiCaloriesHistoryAdapter(
            requireContext(),
            primaryColor,
            object : AiCaloriesHistoryAdapter.HistoryCallback {
                override fun onItemClick(item: AiActivity) {
                    // After the edit job runs, the value its callback receives is passed to the
                    // adapter's setItemFavorite.
                    AiMealJob(this@AiCaloriesHistoryFragment)
                        .setEditItemWithCallback(item) { tabsAdapter.setItemFavorite(it) }
                        .run()
                }

                override fun onItemSwiped(item: AiActivity) {
                    AlertDialog.Builder(requireActivity(), R.style.DefaultAlertDialogTheme)
                        .setMessage(getString(R.string.calories_delete_confirm))
                        .setNegativeButton(R.string.cancel) { _, _ -> tabsAdapter.refreshToday() }
                        .setPositiveButton(R.string.yes) { _, _ ->
                            tabsAdapter.markSelected(item)
                            // The item is marked first, then the delete job runs; on completion
                            // the list is reloaded, a toast is shown and the shared view model is
                            // notified.
                            AiMealJob(this@AiCaloriesHistoryFragment).setDirectItem(item).runWithCallback {
                                loadHistory()
                                showShortToast(R.string.calories_delete_success)
                                viewModel.update(AiCaloriesData.caloriesChanged())
                            }
                        }
                        .setOnDismissListener { tabsAdapter.refreshToday() }
                        .show()
                }

                override fun onItemSelected(item: AiActivity?) {
                    // A null selection scrolls the pager back to the first tab with animation; a
                    // non-null item that is not archived does nothing.
                    if (item == null) {
                        binding?.mainTabsPager?.setCurrentItem(0, true)
                    } else if (item.archived) {
                        // Archived items open their project page in a web view, and the history is
                        // reloaded when it returns a result.
                        WebViewActivity.startForResult(
                            requireActivity(),
                            getString(R.string.meal_analysis),
                            webUtils.getProjectUrl(item.targetId),
                            true
                        ) { loadHistory() }
                    }
                }

            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadHistory()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentAiCaloriesHistoryBinding.inflate(inflater, container, false)
        // setupViewPager reads tabsAdapter, which onCreate has already set; running this before
        // onCreate would throw for the uninitialised lateinit.
        setupViewPager()
    }

    override fun onViewReady() {
        // Tab styling is applied only when the setting is enabled; otherwise the tabs keep their
        // layout styling.
        if (settings.tabStyle().isEnabled()) {
            settings.tabStyle().applyTo(binding?.tabs)
        }
    }

    private fun loadHistory() {
        AiMealJob(this@AiCaloriesHistoryFragment)
            .setListCallback(::onHistoryLoaded)
            .withOnFinish(::onHistoryLoadFailed)
            .run()
    }

    private fun onHistoryLoaded(data: List<AiActivity>) {
        tabsAdapter.setItems2(data)
    }

    private fun onHistoryLoadFailed() {
        tabsAdapter.setExpanded(false)
    }

    private fun setupViewPager() {
        binding?.mainTabsPager?.let { pager ->
            pager.adapter = tabsAdapter
            pager.setPageTransformer(null)

            // Keeps one page on each side of the current one built, so a neighbouring tab is ready
            // when swiped to.
            pager.offscreenPageLimit = 1

            binding?.tabs?.attachViewPager(pager, tabsAdapter)
        }
    }
}
