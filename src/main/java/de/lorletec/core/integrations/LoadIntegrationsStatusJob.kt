/*
 * Refreshes the stored state of three integrations in one job run: the access id, the Milon sync
 * status and the Polar connection. execute hands the three loaders to launchAll. Each loader calls
 * the API, writes the result into the user prefs or ProfileStore, then passes its callback to
 * runOnUi. Callbacks are set before the run through the chaining setters, which return the job
 * itself.
 */
package de.lorletec.core.integrations

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.callback.UserSettings2
import app.profile.ProfileStore
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.IntegrationsApi
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class LoadIntegrationsStatusJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner) {
    companion object {
        private val DEBUG2 = false
    }

    @Inject
    lateinit var prefsDb: ProfileStore
    @Inject
    lateinit var api: IntegrationsApi
    @Inject
    lateinit var settings: UserSettings2

    /**
     * Each callback stays null unless it is set before execute, and runOnUi receives it as it is.
     */
    private var onAccessIdLoaded: (() -> Unit)? = null
    private var onMilonLoaded: (() -> Unit)? = null
    private var onPolarLoaded: (() -> Unit)? = null

    override suspend fun execute(scope: CoroutineScope) {
        scope.launchAll(
            { loadAccessId() },
            { loadMilonStatus() },
            { loadPolarStatus() }
        )
    }

    private fun loadAccessId() {
        if (DEBUG2) Log.d("DBG.IntegrationsLoadStatusJob", "loadAccessIdInt: ")
        // Only the first entry of the response is used. With no data, setAccessId gets two nulls.
        val accessId = api.myWorkoutId.data?.firstOrNull()
        settings.getUserPrefs().setAccessId(accessId?.access_code, accessId?._id)
        if (DEBUG2) Log.d("DBG.IntegrationsLoadStatusJob", "loadAccessIdInt: end ${accessId?._id}")
        runOnUi(onAccessIdLoaded)
    }

    private fun loadMilonStatus() {
        if (DEBUG2) Log.d("DBG.IntegrationsLoadStatusJob", "loadMilonStatusInt: ")
        // When the Milon feature is off, nothing is stored and onMilonLoaded is not passed on.
        if (!settings.getFeatures().enableMilon()) {
            return
        }

        val acc = api.milonGetStatus().data
        // Sync is enabled only for a non-null account that reports connected. A null account also
        // stores null pending ids.
        prefsDb.setSyncEnabled(acc != null && acc.connected)
        val ids = acc?.customer?.customer_data?.tokens?.map { it.token }
        prefsDb.setPendingIds(ids)
        if (DEBUG2) Log.d("DBG.IntegrationsLoadStatusJob", "loadMilonStatusInt: end")
        runOnUi(onMilonLoaded)
    }

    private fun loadPolarStatus() {
        if (DEBUG2) Log.d("DBG.IntegrationsLoadStatusJob", "loadPolarStatusInt: ")
        val stat = api.polarGetStatus().data
        val isConnected = stat?.isConnected() ?: false
        // The Polar connected flag is stored through setOfflineMode, and it is false when no
        // status comes back.
        prefsDb.setOfflineMode(isConnected)
        if (DEBUG2) Log.d("DBG.IntegrationsLoadStatusJob", "loadPolarStatusInt: end $isConnected")
        runOnUi(onPolarLoaded)
    }

    fun setOnAccessIdLoaded(callback: () -> Unit): LoadIntegrationsStatusJob {
        this.onAccessIdLoaded = callback
        return this
    }

    fun setOnMilonLoaded(callback: () -> Unit): LoadIntegrationsStatusJob {
        this.onMilonLoaded = callback
        return this
    }

    fun setOnPolarLoaded(callback: () -> Unit): LoadIntegrationsStatusJob {
        this.onPolarLoaded = callback
        return this
    }
}
