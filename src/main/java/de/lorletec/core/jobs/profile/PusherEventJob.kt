/*
 * Triggers an event with its data on a given channel through PusherManager, passing the dialog tag
 * along. All values are fixed at construction, and execute makes a single call.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import app.pusher.PusherManager

class PusherEventJob(private val channelId: String, private val event: String, private val data: String,
                     private val dialogTag: String, lifecycleOwner: LifecycleOwner) :
        LifecycleJob<Unit>(lifecycleOwner) {

    @Inject lateinit var pusher : PusherManager

    override suspend fun execute(scope: CoroutineScope) {
        pusher.triggerOnChannel(channelId, event, data, dialogTag)
    }
}
