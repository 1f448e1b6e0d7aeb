/*
 * Logs the user out by running device and presence requests alongside the local auth logout on
 * Dispatchers.IO, waiting for all of them, and only then finishing the session through AuthService
 * and the preference flags. The remote requests run only when notifyDevices is set and the user
 * has logged in. When clearLocalData is set, it also wipes cookies, web storage and WebView
 * caches. Injected providers are resolved inside the helper methods, so each dependency is fetched
 * only when its request actually runs.
 */
package de.lorletec.core.jobs.auth

import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.api.DeviceManager
import javax.inject.Provider
import app.feed.DeviceUuid
import app.pusher.PusherManager
import de.lorletec.api.ApiException
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.ConversationService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LogoutJob(private val clearLocalData: Boolean, private val notifyDevices: Boolean, lifecycleOwner: LifecycleOwner) : LifecycleJob<Unit>(lifecycleOwner) {
    @field:Inject
    lateinit var deviceApi: Provider<DeviceManager>

    @field:Inject
    lateinit var deviceUuidFactory: Provider<DeviceUuid>

    @field:Inject
    lateinit var conversationService: Provider<ConversationService>

    @field:Inject
    lateinit var sessionManager: PusherManager

    @field:Inject
    lateinit var authService: AuthService

    private var deviceId: String? = null

    override suspend fun execute(scope: CoroutineScope) {
        // runBlocking holds this coroutine until every child finishes; if any child other than
        // setStatusOffline2 throws, runBlocking rethrows and none of the steps after it run.
        runBlocking(Dispatchers.IO) {
            var logoutCurrentDevice: Deferred<Unit>? = null
            var logoffAllDevices: Deferred<Unit>? = null
            var setOffline: Deferred<Unit>? = null
            // If notifyDevices is false or no login is recorded, all three remote deferreds stay
            // null and only the local logout runs.
            if (notifyDevices && prefs.hasLoggedIn()) {
                deviceId = prefs.getAccessToken()

                // A null or empty id skips both device calls, but the offline status request is
                // still sent.
                if (!deviceId.isNullOrEmpty()) {
                    val deviceId = this@LogoutJob.deviceId!!
                    logoutCurrentDevice = async { logoutCurrentDevice2(deviceId) }
                    logoffAllDevices = async { logoffAllDevices2(deviceId) }
                }
                setOffline = async { setStatusOffline2() }
            }
            // Started in every case, so the local logout runs even when no remote request does.
            val logout = async { logoutLocal() }
            // waits for all started requests; skipped ones are null
            awaitAll(arrayOf(logoutCurrentDevice, logoffAllDevices, setOffline, logout))
        }

        authService.logoutInterceptor()
        prefs.setFlags(clearLocalData, true)

        if (clearLocalData) {
            with(CookieManager.getInstance()) {
                // Passing null means no completion callback; flush then writes the removal to
                // persistent storage.
                removeAllCookies(null)
                flush()
            }
            WebStorage.getInstance().deleteAllData()

            // caches need to be cleared on main thread
            CoroutineScope(Dispatchers.Main).launch {
                // The launch is not joined, so execute can return before this block runs; the
                // throwaway WebView exists only to clear the shared cache, including disk files,
                // and is destroyed afterwards.
                val webView = WebView(getContext())
                webView.clearCache(true)
                webView.clearFormData()
                webView.clearHistory()
                webView.clearMatches()
                webView.destroy()
            }
        }
    }

    private fun logoutCurrentDevice2(deviceId: String) {
        deviceApi.get().logoutCurrentDevice(deviceId)
    }

    private fun logoffAllDevices2(deviceId: String) {
        deviceApi.get().logoffAllDevices(deviceId, deviceUuidFactory.get().getUuid(), prefs.getUserId())
    }

    private fun logoutLocal() {
        authService.logout(getContext(), clearLocalData, true, false, false, false)
    }

    /**
     * Catches only ApiException, so a failed offline request does not abort the logout; other
     * exception types still reach runBlocking.
     */
    private fun setStatusOffline2() {
        try {
            conversationService.get().setStatusOffline()
        } catch (e: ApiException) {
            e.printStackTrace()
        }
    }
}
