/*
 * Drives the integrations page of profile editing, with rows for Milon, Polar, the training access
 * ID, fenbevia, wellpass and Health Connect. initAdapter builds the list adapter and subscribes to
 * the shared ProfileEditViewModel and HomeActionViewModel, whose events update or redraw single
 * rows. On view creation LoadIntegrationsStatusJob loads each integration's state, and its
 * callbacks redraw the matching rows. Row clicks start MilonJob or PolarJob actions whose
 * callbacks redraw rows, and the Milon connect path goes on to an NFC check and a picker over the
 * pending ids in prefsDB. Saving queues body-scan and access-ID jobs, and this fragment's own
 * AccessIdRequest event finishes the save.
 */
package de.lorletec.ui.profile.edit

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import app.health.ProfileField
import app.health.ProfileItem
import app.nav.AuthDataStore
import app.nfc.NfcUtils
import de.lorletec.core.db.model.UserProfile
import app.profile.ProfileStore
import app.profile.edit.IntegrationsAdapter
import app.query.AccessIdRequest
import app.ui.widget.DialogBuilder
import app.util.showShortToast
import de.aiFitness.R
import de.lorletec.core.integrations.LoadIntegrationsStatusJob
import de.lorletec.core.integrations.MilonJob
import de.lorletec.core.integrations.PolarJob
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.AccessIdJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.home.HomeAction
import de.lorletec.ui.home.HomeActionViewModel
import de.lorletec.ui.home.HomeCommand
import de.lorletec.ui.profile.edit.main.CommandEvent
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import org.greenrobot.eventbus.ThreadMode

class IntegrationsFragment : ProfileEditBaseFragment() {
    private val mainViewModel: ProfileEditViewModel by activityViewModels()
    private val homeViewModel: HomeActionViewModel by activityViewModels()

    /**
     * Source of the pending Milon ids for the picker; it must be assigned before any Milon click
     * or connect callback runs.
     */
    lateinit var prefsDB: ProfileStore
    /**
     * Must be assigned before initAdapter, which passes it to the adapter.
     */
    lateinit var authDataStore: AuthDataStore

    override fun getScreenTitle(): String = "Integrations"

    /**
     * Queues up to two jobs, the body-scan update and the access-ID job, each only when its
     * factory returns one.
     */
    override fun addSaveJobs(patchJobs: MutableList<AuthenticatedJob<*>>) {
        val job = ProfileUpdateJob.createBodyScanChanges(originalProfile, profile, requestId)
        if (job != null) {
            patchJobs.add(job)
        }

        AccessIdJob.fromProfiles(originalProfile, profile, requestId)?.also {
            patchJobs.add(it)
        }
    }

    override fun initAdapter() {
        dataSource = IntegrationsAdapter(
            this, settings, profile, userSession, mainViewModel, authDataStore
        )
        // Both subscriptions are made only after the adapter exists, so every handler can reach
        // dataSource.
        mainViewModel.secondaryEvents.observe(this) { action -> handleAction(action) }
        homeViewModel.observe(this) { action -> handleHomeCommand(action) }
    }

    private fun handleAction(event: CommandEvent) {
        when (event.command) {
            ProfileField.studio_checkin -> dataSource.disableField(ProfileField.studio_checkin)
            ProfileField.egym_wellpass -> {
                // The wellpass TAN is taken from the signed-in user into the edited profile before
                // the row is redrawn, so the row shows the stored value.
                this.profile.wellpass_tan = (settings.getUser() as UserProfile).wellpass_tan
                dataSource.notifyFieldChanged(ProfileField.egym_wellpass)
            }

            ProfileField.fenbevia_profile -> {
                // A true flag inserts the fenbevia_profile row after the login row. A false flag
                // redraws the login row first, then removes the profile row.
                if (event.flag) {
                    dataSource.insertAfterField(
                        ProfileField.fenbevia_login,
                        ProfileField.fenbevia_profile
                    )
                } else {
                    dataSource.notifyFieldChanged(ProfileField.fenbevia_login)
                    dataSource.removeFieldAndNotify(ProfileField.fenbevia_profile)
                }
            }

            // For Health Connect the row is only redrawn; the profile is not changed.
            ProfileField.app_settings_health_connect_enable -> dataSource.notifyFieldChanged(
                ProfileField.app_settings_health_connect_enable
            )

            else -> {}
        }
    }

    private fun handleHomeCommand(command: HomeCommand) {
        when (command.command) {
            // Only polar360Auth is acted on; other home commands are ignored.
            HomeAction.polar360Auth -> connectPolar360()
            else -> {}
        }
    }

    private fun connectMilon() {
        // Runs the MilonJob disconnect action, and the finish callback redraws the Milon row.
        MilonJob(this).disconnect().withOnFinish(this::onMilonConnectFailed).run()
    }

    private fun onMilonConnectFailed() {
        dataSource.notifyFieldChanged(ProfileField.milon_integration)
    }

    private fun connectPolarFlow() {
        // Runs the PolarJob disconnect action; the callback ignores the result and only redraws
        // the Polar row.
        PolarJob(this).disconnect().runWithCallback(this::onPolarConnected)
    }

    private fun onPolarConnected(result: PolarJob.PolarJobResult) {
        dataSource.notifyFieldChanged(ProfileField.polar_integration)
    }

    private fun connectMilonWithNfc() {
        // Runs the MilonJob connect action; on finish the row is redrawn and the NFC check and
        // token picker follow.
        MilonJob(this).connect().withOnFinish(this::onMilonConnected).run()
    }

    private fun onMilonConnected() {
        dataSource.notifyFieldChanged(ProfileField.milon_integration)
        checkNfcAndSelectToken()
    }

    private fun disconnectPolarFlow() {
        // Runs PolarJob authenticate; the callback forwards any auth URL it gets.
        PolarJob(this).authenticate().runWithCallback(this::onPolarDisconnected)
    }

    private fun onPolarDisconnected(result: PolarJob.PolarJobResult) {
        var authUrl = result.authUrl
        // A null or empty URL sends nothing; otherwise the URL goes to the shared view model as
        // the label of a polar_integration command.
        if (authUrl != null && authUrl.isNotEmpty()) {
            mainViewModel.sendCommand(ProfileField.polar_integration, label = result.authUrl)
        }
    }

    private fun connectPolar360() {
        // Fetches the Polar status, then redraws the Polar row whatever the result.
        PolarJob(this).fetchStatus().runWithCallback(this::onPolar360Connected)
    }

    private fun onPolar360Connected(result: PolarJob.PolarJobResult) {
        dataSource.notifyFieldChanged(ProfileField.polar_integration)
    }

    private fun onTrainingWorkoutConnected() {
        // the loaded or saved training ID is held by the signed-in user; the page edits its own copy
        (settings.getUser() as UserProfile).accessData.let { profile.setAccessId(it.access_code, it._id) }
        // The copied access data is shown by redrawing only the training-workout row.
        dataSource.notifyFieldChanged(ProfileField.training_workout_id)
    }

    private fun onMilonSelected() {
        dataSource.notifyFieldChanged(ProfileField.milon_integration)
    }

    private fun onPolarSelected() {
        dataSource.notifyFieldChanged(ProfileField.polar_integration)
    }

    /**
     * shows a dialog to select active Milon profile
     */
    private fun selectMilonToken() {
        val ids = prefsDB.getPendingIds()
        // The picker appears only with two or more pending ids; with zero or one nothing is shown.
        if (ids.size > 1) {
            DialogBuilder(requireContext())
                .setTitle(R.string.select_active_milon_token)
                .setItems(ids, this::onMilonTokenSelected)
                .show()
        }
    }

    private fun onMilonTokenSelected(item: CharSequence) {
        if (DEBUG) {
            Log.d("DBG.IntegrationsFragment", "selectMilonToken: $item")
        }

        // deleteProfile stores the picked id as the active token before the row is redrawn, so the
        // row shows the new selection.
        prefsDB.deleteProfile(item.toString())
        dataSource.notifyFieldChanged(ProfileField.milon_integration)
    }

    private fun checkNfcAndSelectToken() {
        // With no pending ids, the NFC state is not checked and no picker is shown.
        if (prefsDB.getPendingIds().isEmpty()) {
            return
        }
        val state = NfcUtils.checkNfcState(requireContext())
        // Only the state -1 gives the not-supported toast and stops; any other state goes on to
        // the picker.
        if (state == -1) {
            showShortToast(this, R.string.nfc_not_supported)
            return
        }

        selectMilonToken()
    }

    override fun validateInput(): Boolean {
        if (!super.validateInput()) return false
        val workout = profile.accessData.access_code
        // A null or empty code passes; any other must be exactly six characters, so "12345" fails
        // with the toast and "123456" passes.
        if (workout != null && !workout.isEmpty() && workout.length != 6) {
            showShortToast(this, R.string.workout_length_error)
            return false
        }
        return true
    }

    override fun onItemClick(
        item: ProfileItem<Any>?, pos: Int, v: View?, holder: RecyclerView.ViewHolder?
    ) {
        // A null view marks an adapter callback rather than a tap, and the sign of pos picks the
        // action; for Milon, a negative pos disconnects and zero or more connects via NFC.
        when (item?.type) {
            ProfileField.milon_integration -> {
                if (v == null) {
                    if (pos < 0) connectMilon()
                    else connectMilonWithNfc()
                    return
                }

                // A real tap on the Milon row only runs the pending-id and NFC check before the
                // picker.
                checkNfcAndSelectToken()
            }

            ProfileField.polar_integration -> {
                // The Polar row acts only on adapter callbacks; a tap with a view does nothing.
                if (v == null) {
                    if (pos < 0) connectPolarFlow()
                    else disconnectPolarFlow()
                }
            }

            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any activity result, whatever its code, ends the loading state.
        setLoading(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAccessIdEvent(event: AccessIdRequest) {
        // Only this fragment's own save result is handled; like the profile update it ends the save.
        if (isForeignEvent(event, requestId)) return
        onProfileUpdated(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each load callback redraws its own row; the access-ID callback first copies the user's
        // access data into the edited profile.
        LoadIntegrationsStatusJob(this)
            .setOnAccessIdLoaded { onTrainingWorkoutConnected() }
            .setOnMilonLoaded { onMilonSelected() }
            .setOnPolarLoaded { onPolarSelected() }
            .run()
    }

    companion object {
        /**
         * Kept false, so the token-selection log call stays off.
         */
        private val DEBUG = false
    }
}
