/*
 * Runs one Polar request per execution, picked by the action that the chaining setters set, with
 * GET_STATUS as the default, and returns a PolarJobResult. Authenticating returns only the auth
 * link. Disconnecting and fetching the status also write the connected flag to ProfileStore
 * through setOfflineMode.
 */
package de.lorletec.core.integrations

import androidx.lifecycle.LifecycleOwner
import app.profile.ProfileStore
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.IntegrationsApi
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class PolarJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<PolarJob.PolarJobResult>(lifecycleOwner) {

    enum class PolarAction {
        AUTH,
        DISCONNECT,
        GET_STATUS
    }

    data class PolarJobResult(val authUrl: String? = null, val isConnected: Boolean = false)


    @Inject
    lateinit var prefsDb: ProfileStore
    @Inject
    lateinit var api: IntegrationsApi

    private var action = PolarAction.GET_STATUS

    fun authenticate(): PolarJob {
        this.action = PolarAction.AUTH
        return this
    }

    fun disconnect(): PolarJob {
        this.action = PolarAction.DISCONNECT
        return this
    }

    fun fetchStatus(): PolarJob {
        this.action = PolarAction.GET_STATUS
        return this
    }

    override suspend fun execute(scope: CoroutineScope): PolarJobResult {
        when (action) {
            PolarAction.AUTH -> {
                // A missing response yields a result with a null authUrl.
                val url = api.polarAuth().data?.link
                return PolarJobResult(authUrl = url)
            }
            PolarAction.DISCONNECT -> {
                api.polarDisconnect()
                // The stored flag is cleared without checking the disconnect response.
                prefsDb.setOfflineMode(false)
                return PolarJobResult()
            }
            PolarAction.GET_STATUS -> {
                val stat = api.polarGetStatus().data
                // A null status counts as not connected, so both the stored flag and the result
                // are false.
                val isConnected = stat?.isConnected() ?: false
                prefsDb.setOfflineMode(isConnected)
                return PolarJobResult(isConnected = isConnected)
            }
        }
    }
}
