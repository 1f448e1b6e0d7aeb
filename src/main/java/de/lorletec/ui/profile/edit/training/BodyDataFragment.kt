/*
 * Edits body data such as training weight and height. On save, a training-changes profile update
 * and a height-change measurement job are each queued when their factory returns one.
 * UserListRequest events, delivered on the main thread, go to the shared profile-updated handling.
 */
package de.lorletec.ui.profile.edit.training

import app.profile.bind.TrainingEditor
import androidx.fragment.app.activityViewModels
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.BodyMeasurementJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import app.query.UserListRequest
import app.health.ProfileField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BodyDataFragment : ProfileEditBaseFragment() {

    override fun getScreenTitle(): String = "Body Data"

    /**
     * Scoped to the activity, so this view model instance is shared with the other edit fragments
     * of the same activity.
     */
    private val viewModel by activityViewModels<ProfileEditViewModel>()

    override fun addSaveJobs(patchJobs: MutableList<AuthenticatedJob<*>>) {
        ProfileUpdateJob.createTrainingChanges(originalProfile, this.profile, requestId)?.let {
            patchJobs.add(it)
        }
        BodyMeasurementJob.buildHeightChangeJob(originalProfile, this.profile, requestId)?.let {
            patchJobs.add(it)
        }
    }

    override fun initAdapter() {
        dataSource = TrainingEditor(this, viewModel, settings.themeStyle, userSession, profile)
    }

    /**
     * On resume, a non-null profile reloads its appearance. The editor is then notified only for
     * ProfileField.training_weight, and no other field is signalled here.
     */
    override fun onResumeRefresh() {
        profile?.let {
            it.appearance.load()
            dataSource.notifyFieldChanged(ProfileField.training_weight)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodyMeasurementsEvent(event: UserListRequest) {
        onProfileUpdated(event)
    }
}
