/*
 * Fetches the Magicline sync errors and returns the response data directly as the job's
 * ProfileValidation result, instead of passing it to a callback.
 */
package app.inject

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import app.callback.UserSettings2
import app.magicline.ProfileValidation
import javax.inject.Inject

/**
 * Loads the Magicline sync errors of the profile.
 */
class MagiclineSyncErrorsJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<ProfileValidation>(lifecycleOwner) {
    @Inject lateinit var api: ProfileApi
    @Inject lateinit var settings: UserSettings2

    override suspend fun execute(scope: CoroutineScope): ProfileValidation =
        api.loadMagiclineSyncErrors().data
}
