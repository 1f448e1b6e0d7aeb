/*
 * Edits the body-composition part of a profile. The editor adapter is built over the
 * ProfileEditViewModel that the activity shares. On save, up to two patch jobs are queued: a
 * bodycheck sync, only when the app config enables it, and a profile update for appearance
 * changes.
 */
package de.lorletec.ui.profile.edit.training

import app.profile.bind.BodyCompositionEditor
import androidx.fragment.app.activityViewModels
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.BodycheckSyncJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BodyCompositionFragment : ProfileEditBaseFragment() {

    override fun getScreenTitle(): String = "Body Composition"

    private val viewModel by activityViewModels<ProfileEditViewModel>()

    override fun initAdapter() {
        dataSource = BodyCompositionEditor(this, viewModel, settings.themeStyle, userSession, profile)
    }

    override fun loadProfiles() {
        super.loadProfiles()
        profile?.let { it.appearance.load() }
    }

    override fun addSaveJobs(patchJobs: MutableList<AuthenticatedJob<*>>) {
        if (settings.appConfig.enableBodycheck()) {
            // Both job factories compare originalProfile with the edited profile under the same
            // requestId. A null result adds nothing to patchJobs.
            BodycheckSyncJob.createAppearanceChangeJob(originalProfile, this.profile, requestId)?.let {
                patchJobs.add(it)
            }
        }
        ProfileUpdateJob.createAppearanceChanges(originalProfile, this.profile, requestId)?.let {
            patchJobs.add(it)
        }
    }

    /**
     * Bodycheck sync task events arrive on the main thread and go to the shared profile-updated
     * handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodycheckJobEvent(event: BodycheckSyncJob.BodycheckSyncTask) {
        onProfileUpdated(event)
    }
}
