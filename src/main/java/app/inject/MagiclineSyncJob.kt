/*
 * Asks ProfileApi to sync with Magicline and yields no result; api must be injected before execute
 * runs, because reading an unset lateinit field throws.
 */
package app.inject

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

/**
 * Triggers a data sync with Magicline ([ProfileApi.syncWithMagicline]).
 */
class MagiclineSyncJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner) {
    @Inject lateinit var api: ProfileApi

    override suspend fun execute(scope: CoroutineScope) {
        api.syncWithMagicline()
    }
}
