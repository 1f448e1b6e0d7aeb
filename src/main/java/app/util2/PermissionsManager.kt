/*
 * Manages Android runtime permission requests for camera, microphone and notifications on behalf
 * of one ComponentActivity. A public request method first checks for an existing grant and calls
 * success right away if there is one. Otherwise it records the rationale flag, registers a
 * one-shot launcher in the activity's result registry and launches the system prompt. The result
 * handler unregisters that launcher and calls success, or failure. After a permanent denial it may
 * instead show a dialog that offers the app's settings page. The launcher, rationale flag and
 * request code are instance state shared by these steps, so each instance should run one request
 * at a time.
 */
package app.util2

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.config2.BiometricStrings
import app.util2.TextHelper.activityName
import app.util2.TextHelper.formatLocale
import app.util2.TextHelper.mediumText
import app.ui.widget.DialogBuilder

/**
 * Central helper for runtime permission flows:
 * - Checks existing grants.
 * - Requests permissions and tracks the rationale state.
 * - Offers settings fallback when permission is permanently denied.
 */
class PermissionsManager(private val activity: ComponentActivity) {
    /**
     * Holds the launcher only between launch and result, so a result can unregister exactly the
     * registration it came from.
     */
    private var pendingLauncher: ActivityResultLauncher<String>? = null
    /**
     * Captured just before launching so that isPermanentlyDenied can compare it with the flag read
     * after a denial.
     */
    private var wasRationaleShown = false
    /**
     * Zero keeps the default dialog texts; any other value is passed to getString by resolveText.
     * Only requestCameraPermission sets it, and the value then stays for later requests on this
     * instance.
     */
    private var requestCode = 0

    fun requestWithCode(code: Int, successCallback: () -> Unit) {
        // Passes no failure callback, so a denial is silent unless the settings dialog appears.
        requestCameraPermission(code, successCallback, null)
    }

    fun requestCameraPermission(
        code: Int,
        successCallback: () -> Unit,
        failureCallback: (() -> Unit)?
    ) {
        this.requestCode = code
        requestPermission(
            successCallback,
            failureCallback,
            true,
            CAMERA
        )
    }

    /**
     * hasRequestCount is forwarded as the flag that allows the settings dialog after a permanent
     * denial.
     */
    fun requestAudioPermission(hasRequestCount: Boolean = true, successCallback: () -> Unit) {
        requestPermission(
            successCallback,
            null,
            hasRequestCount,
            RECORD_AUDIO,
        )
    }

    fun requestNotificationPermission(callback: (() -> Unit)?) {
        // Passes the same callback for both outcomes and disables the settings dialog, so the
        // caller goes on whether or not the user grants.
        requestPermission(callback, callback, false, POST_NOTIFICATIONS)
    }

    private fun requestPermission(
        successCallback: (() -> Unit)?,
        failureCallback: (() -> Unit)?,
        showSettingsDialog: Boolean,
        permission: String
    ) {
        // On an existing grant the success callback runs synchronously and nothing is registered
        // or launched.
        if (isGranted(activity, permission)) {
            successCallback?.invoke()
            return
        }
        wasRationaleShown = shouldShowRationale(permission)
        launchPermissionRequest(successCallback, failureCallback, showSettingsDialog, permission)
    }

    private fun getAppPackageName(): String {
        return activity.packageName
    }

    /**
     * Takes the string from requestCode when it is set, otherwise from defaultTextRes. For
     * example, with requestCode 0 the microphone message resource is used as given.
     */
    private fun resolveText(defaultTextRes: Int): CharSequence {
        val overrideRes = requestCode
        return if (overrideRes == 0) {
            activity.getString(defaultTextRes)
        } else {
            activity.getString(overrideRes)
        }
    }

    private fun launchPermissionRequest(
        successCallback: (() -> Unit)?,
        failureCallback: (() -> Unit)?,
        showSettingsDialog: Boolean,
        permission: String
    ) {
        // The key is derived from the permission, so camera and microphone requests use separate
        // registrations. The lambda captures this call's callbacks and flags for the later result.
        pendingLauncher = activity.activityResultRegistry.register(
            "PM_$permission",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            handlePermissionResult(
                successCallback,
                showSettingsDialog,
                permission,
                failureCallback,
                granted
            )
        }
        if (DEBUG) {
            Log.d(TAG, "requestWithContractor: $permission not granted -> request send")
        }
        pendingLauncher?.launch(permission)
    }

    private fun handlePermissionResult(
        successCallback: (() -> Unit)?,
        showSettingsDialog: Boolean,
        permission: String,
        failureCallback: (() -> Unit)?,
        granted: Boolean
    ) {
        // The launcher is unregistered and cleared before any callback runs, so a callback can
        // safely start a new request.
        pendingLauncher?.unregister()
        pendingLauncher = null
        if (granted) {
            successCallback?.invoke()
            return
        }
        // A denial goes to the settings dialog only when the caller allowed it and the rationale
        // flag stayed false; every other denial goes straight to failureCallback.
        if (showSettingsDialog && isPermanentlyDenied(permission)) {
            if (DEBUG) {
                Log.d(
                    TAG,
                    "requestWithContractor: parseResult $permission not granted -> showOpenSettingsDialog"
                )
            }
            showSettingsDialog(permission, failureCallback)
        } else {
            failureCallback?.invoke()
        }
    }

    /**
     * A denial counts as permanent when the rationale flag stays false across the request. A
     * first denial usually turns it from false to true, which does not count.
     */
    private fun isPermanentlyDenied(permission: String): Boolean {
        // Traced: false before and false after gives true; false before and true after gives
        // false; true before always gives false.
        return !wasRationaleShown && wasRationaleShown == shouldShowRationale(permission)
    }

    private fun shouldShowRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    private fun showSettingsDialog(permission: String, failureCallback: (() -> Unit)?) {
        // Notification requests never get here, because requestNotificationPermission passes false
        // for showSettingsDialog. For other permissions the feature name is left empty.
        val message: CharSequence = if (permission == RECORD_AUDIO) {
            resolveText(BiometricStrings.microphonePermissionMessage)
        } else {
            resolveText(BiometricStrings.permissionMessage)
        }
        val feature = if (permission == RECORD_AUDIO) {
            activity.getString(BiometricStrings.microphone)
        } else if (permission == CAMERA) {
            activity.getString(BiometricStrings.camera)
        } else {
            ""
        }
        // The message is formatted with the activity name and the emphasised feature name. Cancel
        // reports failure; Open settings reports failure after the settings screen has been
        // started.
        DialogBuilder(activity).setMessage(formatLocale(message, activityName(activity), mediumText(feature)))
            .setPositiveButton(BiometricStrings.openSettings) { openAppSettings(failureCallback) }
            .setNegativeButton(BiometricStrings.cancel) { failureCallback?.invoke() }
            .show()
    }

    private fun openAppSettings(callback: (() -> Unit)?) {
        try {
            // The "package:" scheme URI makes the settings screen open on this app's own details
            // page.
            val uri = Uri.parse("package:" + getAppPackageName())
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            activity.startActivity(intent)
            // Runs as soon as the activity is started, not when the user comes back. If starting
            // fails, the exception is caught and the callback is not called.
            callback?.invoke()
        } catch (anfe: Exception) {
            if (DEBUG) {
                Log.e(TAG, "showNoPermissions", anfe)
            }
        }
    }

    companion object {
        private const val TAG = "DBG.PermissionsManager"
        private const val DEBUG = false

        fun ensureNotificationPermission(activity: ComponentActivity, callback: (() -> Unit)? = null) {
            // Below API 33 notifications need no runtime grant, so the callback runs at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                callback?.invoke()
                return
            }
            if (!isGranted(activity, POST_NOTIFICATIONS)) {
                // A fresh manager is created for each call, so none of its request state is shared
                // with other instances.
                PermissionsManager(activity).requestNotificationPermission(callback)
            } else {
                callback?.invoke()
            }
        }

        private fun isGranted(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
}
