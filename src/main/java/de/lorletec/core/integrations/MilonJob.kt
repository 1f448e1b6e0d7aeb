/*
 * Runs one Milon request per execution, chosen by the action that the chaining methods set
 * beforehand, with CONNECT as the default. Connecting and disconnecting update the ProfileStore
 * sync flag and the pending ids. Fetching the workout plan returns its id in MilonJobResult, which
 * stays empty for the other actions.
 */
package de.lorletec.core.integrations

import androidx.lifecycle.LifecycleOwner
import app.callback.UserSettings2
import app.profile.ProfileStore
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.IntegrationsApi
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class MilonJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<MilonJob.MilonJobResult>(lifecycleOwner) {

    enum class MilonAction {
        CONNECT,
        DISCONNECT,
        GET_TOKEN,
        GET_WO_PLAN
    }

    data class MilonJobResult(var woPlanId: String? = null)

    @Inject
    lateinit var settings: UserSettings2
    @Inject
    lateinit var prefsDb: ProfileStore
    @Inject
    lateinit var api: IntegrationsApi

    private var action = MilonAction.CONNECT

    fun connect(): MilonJob {
        action = MilonAction.CONNECT
        return this
    }

    fun disconnect(): MilonJob {
        action = MilonAction.DISCONNECT
        return this
    }

    fun fetchWoPlan(): MilonJob {
        action = MilonAction.GET_WO_PLAN
        return this
    }

    override suspend fun execute(scope: CoroutineScope): MilonJobResult {
        val result = MilonJobResult()

        when (action) {
            MilonAction.CONNECT -> {
                val acc = api.milonConnect().data
                // A null response leaves the stored sync state untouched.
                if (acc != null) {
                    prefsDb.setSyncEnabled(true)
                    // The token value of each customer token is stored as a pending id, in list
                    // order.
                    val ids = acc.customer_data.tokens.map { it.token }
                    prefsDb.setPendingIds(ids)
                }
            }
            MilonAction.DISCONNECT -> {
                api.milonDisconnect()
                // Sync is switched off locally whatever the disconnect call returns.
                prefsDb.setSyncEnabled(false)
            }
            MilonAction.GET_TOKEN -> {
                api.milonGetToken()
            }
            MilonAction.GET_WO_PLAN -> {
                // The request passes a bare Any() together with the user's project.
                val res = api.milonGetWoPlan(Any(), settings.getUserPrefs().getProject()).data
                result.woPlanId = res?._id
            }
        }
        return result
    }
}
