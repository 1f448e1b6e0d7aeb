/*
 * Abstract base fragment for a profile-edit list screen that has swipe-to-refresh. A subclass
 * supplies the adapter through createAdapter() and overrides loadData(), which a swipe calls with
 * true. showProgress() shows or hides the hosting activity's progress bar and stops the swipe
 * spinner when hiding. The bar is found on first use and cached.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.callback.UserSettings2
import app.health.ProfileItem
import app.nav.PreferenceStore
import app.paging.RecyclerAdapterHelper
import app.ui.LoggedBindingFragment
import app.util.setVisibleOrGone
import app.util2.ViewTints
import de.aiFitness.R
import de.lorletec.databinding.ActivityEditProfileSwipeableBinding
import de.lorletec.ui.base.ProgressHost
import javax.inject.Inject

abstract class ActivityFormatter : LoggedBindingFragment<ActivityEditProfileSwipeableBinding>() {

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var prefs: PreferenceStore

    private var progressBar: ProgressBar? = null
    private lateinit var listHelper: RecyclerAdapterHelper<ProfileItem<Any>, RecyclerAdapterHelper.BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // listHelper is lateinit and is only assigned here, so reading it before onViewCreated
        // throws.
        listHelper = RecyclerAdapterHelper(binding.mainList, createAdapter(), false)
        binding.swipeRefresh.setOnRefreshListener { loadData(true) }

        binding.mainList.addItemDecoration(
            ProfileEditBaseFragment.DividerItemDecoration(binding.mainList.context)
        )
    }

    override fun onViewReady() {
        // Tints the swipe-refresh spinner with the user's theme style once the view is ready.
        settings.themeStyle.applyBaseTint(binding.swipeRefresh)
    }

    abstract fun createAdapter(): RecyclerAdapterHelper.BaseQuickAdapter<ProfileItem<Any>, RecyclerAdapterHelper.BaseViewHolder>

    protected fun showProgress(show: Boolean) {
        // The cache is filled only when a bar is found, so a null result is looked up again on the
        // next call.
        if (progressBar == null) {
            val bar = findProgressBar()
            progressBar = bar
            if (bar != null) {
                ViewTints.setProgressIndeterminateTint(
                    bar, ContextCompat.getColor(
                        requireContext(), R.color.primary_text_inverse
                    )
                )
            }
        }
        // Hiding also ends a running swipe refresh, while showing leaves the swipe spinner
        // unchanged.
        if (!show) {
            binding.swipeRefresh.isRefreshing = false
        }
        progressBar.setVisibleOrGone(show)
    }

    private fun findProgressBar(): ProgressBar? {
        val h = activity
        // Returns a bar only when the activity implements ProgressHost and is not finishing,
        // otherwise null.
        return if (h is ProgressHost && !h.isFinishing) {
            h.progressBar
        } else null
    }

    /**
     * Does nothing by default, so a swipe only stops once a subclass overrides this and later
     * calls showProgress(false).
     */
    protected open fun loadData(closeKeyboard: Boolean = false) {

    }

}
