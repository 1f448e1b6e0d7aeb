package app.listener

import android.app.Activity
import android.util.Log
import androidx.activity.j_2
import androidx.lifecycle.k_2
import androidx.lifecycle.o_2
import androidx.lifecycle.r
import app.callback.Counter
import app.callback.ExerciseBuilder
import app.config2.BiometricStrings
import app.config2.ColorRes
import app.util2.AppUtils
import com.google.android.play.core.install.InstallState
import f.d_2
import f.h_2
import kd.a_2
import kd.b_2
import kd.c_2

class AppUpdateManager(
    private val activity: j_2,
    private val prefs: Counter,
    private val snackbarProvider: ExerciseBuilder?
) : o_2, md.a_2 {

    private var appUpdateManager: b_2? = null

    /** 0 = flexible, 1 = immediate */
    private var updateType: Int = 0
    private var updateStarted: Boolean = false
    private var updateLauncher: d_2<h_2>? = null

    companion object {
        private val DEBUG = false
    }

    init {
        // Outside Play Store installs there is no manager and no lifecycle observer, so every
        // later manager call is skipped by the null checks.
        if (AppUtils.isInstalledFromPlayStore(activity)) {
            appUpdateManager = c_2.a(activity)
            activity.lifecycle.a(this)
        }
    }

    private fun checkForUpdates() {
        // Every ON_RESUME lands here; the flag stops a second flow while one is running. It is
        // cleared on cancel, on other failures and on install.
        if (updateStarted) {
            if (DEBUG) {
                Log.d("DBG.AppUpdate", "checkForUpdates: updateStarted->ignore")
            }
            return
        }
        appUpdateManager?.d()?.let { appUpdateInfoTask ->
            appUpdateInfoTask.i(::handleUpdateInfo)
        }
    }

    private fun handleUpdateInfo(appUpdateInfo: a_2) {
        AppUpdateUtils.logUpdateInfo(appUpdateInfo)

        val isUpdateTypeFlexible = appUpdateInfo.e(0)
        val isUpdateTypeImmediate = appUpdateInfo.e(1)

        // Flexible wins whenever it is allowed. A priority above 3 with immediate allowed
        // overrides it: priority 4 with both allowed gives 1.
        updateType = if (isUpdateTypeFlexible) 0 else 1
        if (appUpdateInfo.i() > 3 && isUpdateTypeImmediate) {
            if (DEBUG) {
                Log.d("DBG.AppUpdate", "checkForUpdates: updatePriority: ${appUpdateInfo.i()} -> forced IMMEDIATE")
            }
            updateType = 1
        }

        // 2 = update available, 3 = developer-triggered update in progress
        when (appUpdateInfo.h()) {
            2 -> {
                // Available updates may be suppressed by shouldShowUpdate, while an update already
                // in progress is always resumed.
                if (shouldShowUpdate(appUpdateInfo)) {
                    startUpdate(appUpdateInfo)
                }
            }
            3 -> {
                startUpdate(appUpdateInfo)
            }
            else -> {
                // 11 = downloaded
                if (appUpdateInfo.d() == 11 && updateType == 0) {
                    completeUpdate()
                }
            }
        }
    }

    private fun completeUpdate() {
        if (DEBUG) {
            Log.d("DBG.AppUpdate", "completeUpdate: $snackbarProvider")
        }
        snackbarProvider?.withRepsAndWeight(BiometricStrings.updateReadyMessage, -2)
            ?.withSets(androidx.core.content.a_2.c(activity, ColorRes.thirdColorId))
            ?.withListener(BiometricStrings.installAction) {
                onInstallCompleted()
            }
            ?.reset()
    }

    private fun onInstallCompleted() {
        // Clearing the stored version means hasPendingUpdate no longer reports this update.
        prefs.reset()
        updateStarted = false
        appUpdateManager?.c()
    }

    private fun shouldShowUpdate(appUpdateInfo: a_2): Boolean {
        // A declined flexible version stays hidden until it is at least 7 days stale; null
        // staleness counts as 0, so it stays hidden. Immediate updates are never suppressed here.
        if (updateType == 0 && prefs.isAtLimit(appUpdateInfo.a())) {
            val clientVersionStalenessDays = appUpdateInfo.c() ?: 0
            if (clientVersionStalenessDays < 7) {
                if (DEBUG) {
                    Log.d(
                        "DBG.AppUpdate",
                        "checkForUpdates: user declined update version ${appUpdateInfo.a()} -> ignore (days: $clientVersionStalenessDays)"
                    )
                }
                return false
            }
        }
        return true
    }

    private fun startUpdate(appUpdateInfo: a_2) {
        if (DEBUG) {
            Log.d("DBG.AppUpdate", "startUpdate: ${if (updateType == 0) "FLEXIBLE" else "IMMEDIATE"}")
        }

        // The result callback captures appUpdateInfo, so a cancel records the version code of the
        // offered update.
        updateLauncher = activity.activityResultRegistry.m(
            "app-update",
            g.h_2()
        ) { result ->
            updateLauncher?.c()
            if (DEBUG) {
                Log.d("DBG.AppUpdate", "startUpdate: ActivityResult: ${AppUpdateUtils.resultCodeName(result.b())}")
            }
            when (result.b()) {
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
                    // The declined version code is what shouldShowUpdate later checks through
                    // isAtLimit.
                    prefs.setCount(appUpdateInfo.a())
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
        appUpdateManager?.b(this)
        // The flag is set before the flow starts, so a resume that happens while the flow is open
        // is ignored by checkForUpdates.
        updateStarted = true
        appUpdateManager?.a(
            appUpdateInfo,
            updateLauncher!!,
            kd.d_2.d(updateType).a()
        )
    }

    override fun f(source: r, event: k_2.a_2) {
        if (DEBUG) {
            Log.d("DBG.AppUpdate", "Lifecycle.onStateChanged: $event")
        }
        when (event) {
            k_2.a_2.ON_RESUME -> checkForUpdates()
            k_2.a_2.ON_DESTROY -> appUpdateManager?.e(this)
            else -> Unit
        }
    }

    override fun a(state: InstallState) {
        val installStatus = state.c()

        if (DEBUG) {
            Log.d("DBG.AppUpdate", "Install.onStateUpdate: ${AppUpdateUtils.installStatusName(installStatus)}")
        }

        // 1 = pending, 2 = downloading, 11 = downloaded
        when (installStatus) {
            // Pending and downloading are intermediate, so they return without the e(this) call
            // made for other statuses.
            1, 2 -> return

            11 -> {
                appUpdateManager?.e(this)
                // Only flexible updates prompt to install here.
                if (updateType == 0) {
                    completeUpdate()
                }
                return
            }

            else -> appUpdateManager?.e(this)
        }
    }
}
