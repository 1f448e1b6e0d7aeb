/*
 * Helpers for in-app updates: one compares a saved declined version with the running version code,
 * and the rest turn Play Core codes into names for logs that only print when the DEBUG flag, here
 * false, is set.
 */
package app.listener

import android.app.Activity
import android.util.Log
import app.callback.Counter
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlin.jvm.JvmStatic

object AppUpdateUtils {
    private const val TAG = "DBG.AppUpdateUtils"
    private val DEBUG = false

    /**
     * Verifica se um update declinado ainda está pendente
     */
    @JvmStatic
    fun hasPendingUpdate(prefs: Counter, currentVersionCode: Int): Boolean {
        // Example: saved 42 and current 40 gives true; current 42 or more clears the record and
        // gives false; a saved 0 or less gives false without touching prefs.
        val userNotifiedVersion = prefs.getCount()
        if (DEBUG) Log.d(TAG, "hasPendingUpdate: userNotifiedVersion: $userNotifiedVersion currentVersionCode: $currentVersionCode")
        if (userNotifiedVersion > 0) {
            if (userNotifiedVersion > currentVersionCode) {
                return true
            }
            // Limpa a versão salva se já atualizou
            prefs.reset()
        }
        return false
    }

    /**
     * Play update availability codes; only logUpdateInfo uses this.
     */
    private fun availabilityName(status: Int): String {
        return when (status) {
            1 -> "UPDATE_NOT_AVAILABLE"
            2 -> "UPDATE_AVAILABLE"
            3 -> "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS"
            else -> "UNKNOWN"
        }
    }

    /**
     * Play install status codes; unlisted values map to UNKNOWN.
     */
    fun installStatusName(status: Int): String {
        return when (status) {
            1 -> "PENDING"
            2 -> "DOWNLOADING"
            3 -> "INSTALLING"
            4 -> "INSTALLED"
            5 -> "FAILED"
            6 -> "CANCELED"
            11 -> "DOWNLOADED"
            10 -> "REQUIRES_UI_INTENT"
            else -> "UNKNOWN"
        }
    }

    fun resultCodeName(resultCode: Int): String {
        return when (resultCode) {
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            Activity.RESULT_OK -> "RESULT_OK"
            // Play's in-app update failure result code, distinct from the standard OK and canceled
            // codes.
            1 -> "RESULT_IN_APP_UPDATE_FAILED"
            else -> "UNKNOWN $resultCode"
        }
    }

    /**
     * Everything is inside the DEBUG check, so with DEBUG false nothing is read or logged.
     */
    fun logUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (DEBUG) {
            Log.d(TAG, "DebugInfo: updateAvailability: ${availabilityName(appUpdateInfo.updateAvailability())}")
            Log.d(TAG, "DebugInfo: availableVersionCode: ${appUpdateInfo.availableVersionCode()}")
            Log.d(TAG, "DebugInfo: packageName: ${appUpdateInfo.packageName()}")
            Log.d(TAG, "DebugInfo: updatePriority: ${appUpdateInfo.updatePriority()}")
            Log.d(TAG, "DebugInfo: bytesDownloaded: ${appUpdateInfo.bytesDownloaded()}")
            Log.d(TAG, "DebugInfo: clientVersionStalenessDays: ${appUpdateInfo.clientVersionStalenessDays()}")
            Log.d(TAG, "DebugInfo: installStatus: ${installStatusName(appUpdateInfo.installStatus())}")
            Log.d(TAG, "DebugInfo: isUpdateTypeAllowed IMMEDIATE: ${appUpdateInfo.isUpdateTypeAllowed(1)}")
            Log.d(TAG, "DebugInfo: isUpdateTypeAllowed FLEXIBLE: ${appUpdateInfo.isUpdateTypeAllowed(0)}")
        }
    }
}
