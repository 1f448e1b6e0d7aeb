/*
 * Runs Google Play in-app updates for one activity: on each resume it asks Play for update info,
 * picks flexible (0) or immediate (1) mode, and starts the update flow through an activity result
 * launcher. The Play manager is created, and the object added as a lifecycle observer, only when
 * the app was installed from the Play Store; otherwise nothing here runs. The updateStarted flag
 * is shared by the check, the result callback and the install listener, and it stops a second
 * check while a flow is running. For flexible updates, a finished download is offered through the
 * snackbarProvider chain, and its action calls completeUpdate on the Play manager.
 */
package app.listener

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.callback.Counter
import app.callback.ExerciseBuilder
import app.config2.BiometricStrings
import app.config2.ColorRes
import app.util2.AppUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateManager as PlayUpdateManager

class AppUpdateManager(
    private val activity: ComponentActivity,
    private val prefs: Counter,
    private val snackbarProvider: ExerciseBuilder?
) : LifecycleEventObserver, InstallStateUpdatedListener {

    /**
     * Stays null unless the Play Store check in init passes, so every later call goes through a
     * safe call.
     */
    private var appUpdateManager: PlayUpdateManager? = null

    /** 0 = flexible, 1 = immediate */
    private var updateType: Int = 0
    /**
     * Set just before the flow starts; cleared on cancel, on an unexpected result, on a final
     * install status other than downloaded, and on install.
     */
    private var updateStarted: Boolean = false
    /**
     * Registered again on each startUpdate call and unregistered inside its own result callback.
     */
    private var updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    companion object {
        private val DEBUG = false
    }

    init {
        // Apps not installed from the Play Store never observe the lifecycle, so no checks run for
        // them.
        if (AppUtils.isInstalledFromPlayStore(activity)) {
            appUpdateManager = AppUpdateManagerFactory.create(activity)
            activity.lifecycle.addObserver(this)
        }
    }

    private fun checkForUpdates() {
        if (updateStarted) {
            if (DEBUG) {
                Log.d("DBG.AppUpdate", "checkForUpdates: updateStarted->ignore")
            }
            return
        }
        // The task's success listener is the only path into handleUpdateInfo; failures are
        // ignored.
        appUpdateManager?.appUpdateInfo?.let { appUpdateInfoTask ->
            appUpdateInfoTask.addOnSuccessListener { handleUpdateInfo(it) }
        }
    }

    private fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        AppUpdateUtils.logUpdateInfo(appUpdateInfo)

        val isUpdateTypeFlexible = appUpdateInfo.isUpdateTypeAllowed(0)
        val isUpdateTypeImmediate = appUpdateInfo.isUpdateTypeAllowed(1)

        // Flexible is preferred when allowed; priority 4 or 5 with immediate allowed forces 1, so
        // priority 4 with both allowed gives 1, while priority 3 gives 0.
        updateType = if (isUpdateTypeFlexible) 0 else 1
        if (appUpdateInfo.updatePriority() > 3 && isUpdateTypeImmediate) {
            if (DEBUG) {
                Log.d("DBG.AppUpdate", "checkForUpdates: updatePriority: ${appUpdateInfo.updatePriority()} -> forced IMMEDIATE")
            }
            updateType = 1
        }

        // 2 = update available, 3 = developer-triggered update in progress
        when (appUpdateInfo.updateAvailability()) {
            2 -> {
                if (shouldShowUpdate(appUpdateInfo)) {
                    startUpdate(appUpdateInfo)
                }
            }
            // A flow already in progress is resumed without the decline check in shouldShowUpdate.
            3 -> {
                startUpdate(appUpdateInfo)
            }
            else -> {
                // 11 = downloaded
                if (appUpdateInfo.installStatus() == 11 && updateType == 0) {
                    // Handles a flexible download that finished while the activity was not
                    // resumed.
                    completeUpdate()
                }
            }
        }
    }

    private fun completeUpdate() {
        if (DEBUG) {
            Log.d("DBG.AppUpdate", "completeUpdate: $snackbarProvider")
        }
        // Offers an install action; it runs only when snackbarProvider is non-null.
        snackbarProvider?.withRepsAndWeight(BiometricStrings.updateReadyMessage, -2)
            ?.withSets(ContextCompat.getColor(activity, ColorRes.thirdColorId))
            ?.withListener(BiometricStrings.installAction) {
                onInstallCompleted()
            }
            ?.reset()
    }

    /**
     * The stored decline record is cleared and the flag reset before Play restarts the app to
     * install.
     */
    private fun onInstallCompleted() {
        prefs.reset()
        updateStarted = false
        appUpdateManager?.completeUpdate()
    }

    /**
     * Only flexible updates of a version recorded as declined can be held back; immediate updates
     * always return true.
     */
    private fun shouldShowUpdate(appUpdateInfo: AppUpdateInfo): Boolean {
        if (updateType == 0 && prefs.isAtLimit(appUpdateInfo.availableVersionCode())) {
            val clientVersionStalenessDays = appUpdateInfo.clientVersionStalenessDays() ?: 0
            // Example: declined version, staleness 3 days gives false; 7 days gives true; a null
            // staleness counts as 0 and gives false.
            if (clientVersionStalenessDays < 7) {
                if (DEBUG) {
                    Log.d(
                        "DBG.AppUpdate",
                        "checkForUpdates: user declined update version ${appUpdateInfo.availableVersionCode()} -> ignore (days: $clientVersionStalenessDays)"
                    )
                }
                return false
            }
        }
        return true
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        if (DEBUG) {
            Log.d("DBG.AppUpdate", "startUpdate: ${if (updateType == 0) "FLEXIBLE" else "IMMEDIATE"}")
        }

        // Registered through the registry with a fixed key rather than registerForActivityResult,
        // so it can be created at any point in the lifecycle.
        updateLauncher = activity.activityResultRegistry.register(
            "app-update",
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            updateLauncher?.unregister()
            if (DEBUG) {
                Log.d("DBG.AppUpdate", "startUpdate: ActivityResult: ${AppUpdateUtils.resultCodeName(result.resultCode)}")
            }
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    if (updateType == 0) {
                        if (DEBUG) {
                            Log.d("DBG.AppUpdate", "startUpdate: snackbarProvider.show->download_started")
                        }
                        snackbarProvider?.withRepsAndWeight(BiometricStrings.downloadStartedMessage, 0)
                            ?.reset()
                    }
                }

                Activity.RESULT_CANCELED -> {
                    updateStarted = false
                    // Records the declined version, which shouldShowUpdate later tests.
                    prefs.setCount(appUpdateInfo.availableVersionCode())
                    if (activity is Listener) {
                        val listener = activity as Listener
                        listener.onChanged2()
                    }
                }

                else -> {
                    updateStarted = false
                    if (DEBUG) {
                        Log.d("DBG.AppUpdate", "startUpdate: process interrupted")
                    }
                }
            }
        }
        // The listener and flag are set before the flow starts, so early install states and
        // further resumes see a running update.
        appUpdateManager?.registerListener(this)
        updateStarted = true
        appUpdateManager?.startUpdateFlowForResult(
            appUpdateInfo,
            updateLauncher!!,
            AppUpdateOptions.newBuilder(updateType).build()
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (DEBUG) {
            Log.d("DBG.AppUpdate", "Lifecycle.onStateChanged: $event")
        }
        when (event) {
            Lifecycle.Event.ON_RESUME -> checkForUpdates()
            // Drops the install listener along with the activity.
            Lifecycle.Event.ON_DESTROY -> appUpdateManager?.unregisterListener(this)
            else -> Unit
        }
    }

    override fun onStateUpdate(state: InstallState) {
        val installStatus = state.installStatus()

        if (DEBUG) {
            Log.d("DBG.AppUpdate", "Install.onStateUpdate: ${AppUpdateUtils.installStatusName(installStatus)}")
        }

        // 1 = pending, 2 = downloading, 11 = downloaded
        when (installStatus) {
            // Pending and downloading are intermediate, so they return without the unregisterListener(this) call
            // made for other statuses.
            1, 2 -> return

            // Downloaded is final for this listener; only flexible mode needs the install prompt.
            11 -> {
                appUpdateManager?.unregisterListener(this)
                if (updateType == 0) {
                    completeUpdate()
                }
                return
            }

            else -> {
                // Any other status ends the attempt, so the next resume may check again.
                updateStarted = false
                appUpdateManager?.unregisterListener(this)
            }
        }
    }
}
