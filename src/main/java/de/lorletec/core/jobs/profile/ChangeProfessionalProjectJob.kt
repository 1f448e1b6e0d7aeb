/*
 * Moves the user's profile to another professional project by building patch operations and
 * sending them as a profile update. A project id must be set through setProjectId before the job
 * runs.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.service.ProfessionalsService
import de.lorletec.core.api.service.ProfileService
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import app.action.PatchOperation
import app.patch.ApiPatchUtils
import app.callback.UserSettings2

class ChangeProfessionalProjectJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit?>(lifecycleOwner) {
    @Inject lateinit var api: ProfileService
    @Inject lateinit var apiUtils: ApiPatchUtils
    @Inject lateinit var settings: UserSettings2
    private var projectId: String? = null

    override suspend fun execute(scope: CoroutineScope) {
        // With no project id, the job does nothing and sends no request.
        projectId?.let {
            val ops = ArrayList<PatchOperation>()
            // ops starts empty and is filled by ProfessionalsService for the given project and
            // settings.
            ProfessionalsService.changeProfessionalProject(ops, it, settings)
            val request = apiUtils.requestFromObject(ops)
            api.updateProfile(settings.profileId, request, false, true)
        }
    }

    /**
     * Returns this so the call can be chained while the job is built.
     */
    fun setProjectId(projectId: String?): ChangeProfessionalProjectJob {
        this.projectId = projectId
        return this
    }
}
