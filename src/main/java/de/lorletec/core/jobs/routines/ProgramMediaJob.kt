/*
 * Loads the media list for the user's current program. It returns null when programs are disabled
 * or when the program id is null or empty. Otherwise it requests entries of kind "Programs" for
 * that id, passing getMaxAttempts() and 20 as the last two arguments.
 */
package de.lorletec.core.jobs.routines

import androidx.lifecycle.LifecycleOwner
import app.callback.UserSettings2
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.api.modelnoproguard.base.ProfProgramMediaSimple
import de.lorletec.core.api.interfaces.ActivityApi
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class ProgramMediaJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<List<ProfProgramMediaSimple>?>(lifecycleOwner) {

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var api: ActivityApi

    @Throws(Exception::class)
    override suspend fun execute(scope: CoroutineScope): List<ProfProgramMediaSimple>? {
        return if (!settings.isProgramsEnabled()) {
            null
        } else settings.getProgramId()?.takeIf {
            it.isNotEmpty()
        }?.let {
            api.getProfMediaList("Programs", it,getMaxAttempts(),20).data
        }
    }
}
