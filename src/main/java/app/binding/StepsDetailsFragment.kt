/*
 * Hosts the steps pager with its tabs and drives Health Connect loading for it. When the view is
 * created, it builds the StepsAdapter, ties the tab labels to it and then runs the permission
 * check. On every path past the Android version check, that check ends in loadHealthData. The load
 * job sends results to onDataLoaded, which hands them to the adapter, or errors to onLoadError,
 * which shows a toast and may rerun the check once per view. Colors taken from user settings are
 * passed to the adapter when it is built.
 */
package app.binding

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.UserSettings2
import app.dialog.ConfirmDialog
import app.health3.HcSteps
import app.ui.LoggedBindingFragment
import app.util.showShortToast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.aiFitness.R
import de.gartenex.healthconnect.HealthConnectManager
import de.gartenex.healthconnect.HealthConnectPermissionException
import de.lorletec.core.integrations.StepsLoadJob
import de.lorletec.databinding.FragmentStepsDetailsBinding

class StepsDetailsFragment : app.ui.LoggedBindingFragment<FragmentStepsDetailsBinding>() {

    /**
     * Set in onViewCreated; before that, loaded results and tab labels are dropped.
     */
    private var adapter: StepsAdapter? = null
    /**
     * goal and highlightColor are read only when the adapter is built, so the adapter gets
     * whatever values they hold when onViewCreated runs.
     */
    private var goal: Int = 0
    private var highlightColor = 0
    /**
     * Reset for each new view so a permission error can trigger at most one recheck per view.
     */
    private var permissionRechecked = false

    /**
     * Must be assigned before onViewReady reads it, or Kotlin throws for an uninitialized lateinit
     * property.
     */
    lateinit var settings: UserSettings2

    override fun getScreenName() = "Steps Details"

    private fun loadHealthData() {
        StepsLoadJob(this)
                .withErrorListener(::onLoadError)
                .runWithCallback(::onDataLoaded)
    }

    private fun onLoadError(e: Throwable, msg: String) {
        showShortToast(msg)

        // Only a permission exception re-runs the permission check, once per view; other errors
        // end with the toast.
        when (e) {
            is HealthConnectPermissionException -> if (!permissionRechecked) {
                // The flag is set before the recheck, so a permission error from the load that
                // recheck starts only shows a toast instead of looping.
                permissionRechecked = true
                checkHealthConnectPermission()
            }
        }
    }

    private fun onDataLoaded(result: Map<Int, List<HcSteps>>) {
        adapter?.updateEntries(result)
    }

    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(adapter?.getLabel(position))
    }

    /**
     * Below Android P it returns without loading anything. Without all permissions, it loads at
     * once and skips the history prompt. Otherwise the history permission decides whether a
     * rationale dialog appears first, and both confirm and cancel still end in a load.
     */
    private fun checkHealthConnectPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        val healthConnectManager = HealthConnectManager(requireContext())
        if (!healthConnectManager.hasAllPermissions()) {
            loadHealthData()
            return
        }

        healthConnectManager.checkHistoryPermission { hasFeature ->
            if (hasFeature) {
                loadHealthData()
                return@checkHistoryPermission
            }

            val activity = requireActivity()
            ConfirmDialog.show(
                activity,
                R.string.health_connect_history_permission_rationale,
                R.string.access_past_data,
                {
                    healthConnectManager.requestHistoryPermission(activity) { allGranted ->
                        onHistoryPermissionGranted(allGranted)
                    }
                },
                { onHistoryPermissionDenied() },
            )
        }
    }

    /**
     * Loads whatever allGranted is.
     */
    private fun onHistoryPermissionGranted(allGranted: Boolean) {
        loadHealthData()
    }

    private fun onHistoryPermissionDenied() {
        loadHealthData()
    }

    /**
     * The pager needs its adapter before TabLayoutMediator.attach, which throws if the ViewPager2
     * has none.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = StepsAdapter(requireContext(), goal, highlightColor).also {
            binding.pager.adapter = it
        }
        TabLayoutMediator(binding.tabs, binding.pager, ::bindTab).attach()

        permissionRechecked = false
        checkHealthConnectPermission()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Passes false so the binding is not attached to container; the fragment framework adds
        // the root view itself.
        binding = FragmentStepsDetailsBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        goal = settings.styler.primaryColor
        // mixes 30% black into the main color
        highlightColor = androidx.core.graphics.ColorUtils.blendARGB(goal, Color.BLACK, 0.3f)
    }
}
