/*
 * Shows the privacy settings in the profile editor and handles account deletion. Clicking the
 * delete-account item asks for confirmation, then queues a deletion job tagged with this
 * fragment's request id. The matching event, handled on the main thread, shows a toast and logs
 * the user out. On save, a settings update job is added, carrying the cookie choice when it
 * differs from the session, and the Facebook connect switch is written straight to session
 * preferences. Before a save is confirmed, the user is warned when gym pass data exists but its
 * privacy switch is off.
 */
package de.lorletec.ui.profile.edit

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import de.aiFitness.R
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.core.jobs.user.DeleteUserJob
import de.lorletec.ui.dialog.ConfirmationDialogFragment
import de.lorletec.ui.profile.adapters.PrivacySettingsAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import app.request2.GuardedRequest
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.health.ProfileField
import app.health.ProfileItem

class PrivacySettingsFragment: ProfileEditBaseFragment() {
    private val viewModel by activityViewModels<ProfileEditViewModel>()

    @Inject
    lateinit var authService: AuthService

    override fun getScreenTitle(): String? = "Privacy Policy settings"

    override fun initAdapter() {
        dataSource = PrivacySettingsAdapter(requireActivity(), viewModel, settings.themeStyle, profile, userSession, false)
    }

    override fun onItemClick(item: ProfileItem<Any>, position: Int, v: View, vh: RecyclerView.ViewHolder) {
        if (item.type == ProfileField.delete_account) {
            showDeleteConfirmation()
        }
    }

    private fun showDeleteConfirmation() {
        ConfirmationDialogFragment.showConfirmDialog(context, 0, R.string.delete_account_confirmation) {
            jobManager.addJobInBackground(DeleteUserJob(requestId))
        }
    }

    /**
     * Queues the same deletion job as the confirmation dialog, but skips asking the user first.
     */
    fun runDeleteAccount() {
        jobManager.addJobInBackground(DeleteUserJob(requestId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteUserEvent(event: GuardedRequest) {
        // An event is ignored when checkFragment returns true, so the toast and logout only run
        // for events this call lets through.
        if (event.checkFragment(this, requestId)) return
        Toast.makeText(context, R.string.account_deleted, Toast.LENGTH_LONG).show()
        authService.logout(requireContext(), false, false, true, true, true)
    }

    override fun addSaveJobs(patchJobs: MutableList<AuthenticatedJob<*>>) {
        val acceptedCookies = (dataSource as PrivacySettingsAdapter).isCookiesEnabled
        val currentAcceptedCookies = userSession.isCookiesEnabled
        val settingsJob = ProfileUpdateJob.createSettingsChanges(originalProfile, profile, acceptedCookies, currentAcceptedCookies, requestId)
        if (settingsJob != null) {
            // The cookie fields are only set when the adapter's choice differs from the session.
            // If the factory returns null, no job is added, so a cookie change is not sent this
            // way.
            if (acceptedCookies != currentAcceptedCookies) {
                settingsJob.updateCookies = true
                settingsJob.newCookies = acceptedCookies
            }
            patchJobs.add(settingsJob)
        }
        // Persist the Facebook connect switch when it changed
        val isFacebookConnected = (dataSource as PrivacySettingsAdapter).isFacebookConnectEnabled
        // This preference is written when the save jobs are built, with apply, so it does not wait
        // for the queued jobs to succeed.
        if (isFacebookConnected != userSession.isFacebookConnectEnabled) {
            userSession.edit().putBoolean("FACEBOOK_CONNECT_ENABLED", isFacebookConnected).apply()
        }
    }

    // show different "alert"
    override fun showConfirmDialog(listener: DialogInterface.OnClickListener) {
        val gymPassDataValue = profile.wellpass_tan
        // The warning appears only when a TAN is present and the switch value is anything other
        // than true, which includes null.
        if (!gymPassDataValue.isNullOrEmpty() && dataSource.getValue(ProfileItem<Any>(ProfileField.privacy_gym_data)) != true) {
            ConfirmationDialogFragment.showAlertDialog(context,
                "",
                getString(R.string.gym_pass_data_remove),
                getString(R.string.yes),
                getString(R.string.no),
                null
            ) { _, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        // Declining turns the gym data switch back on and keeps the TAN. Accepting
                        // clears the TAN on the local profile only.
                        dataSource.setFieldEnabled(ProfileField.privacy_gym_data, true)
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        profile.wellpass_tan = null
                    }
                }
                // The pressed button is passed on to the caller's listener in both cases, so the
                // save flow goes on with the user's choice.
                listener.onClick(null, which)
            }
        }
        else {
            super.showConfirmDialog(listener)
        }
    }
}
