/*
 * Starts activities for a result without a prior registerForActivityResult call by registering a
 * one-off entry in an ActivityResultRegistry at launch time. The public start methods build or
 * take an Intent and pass it to launchIntentForResult. That method finds a registry owner,
 * registers, launches and unregisters after the first result. startIntentForResult passes only
 * successful results with data to a ResultListener, while startClassForResult passes every result
 * through.
 */
package app.intents

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Handles the result: Intents -> ActivityResults
 */
object IntentLauncher {

    /**
     * Used as the callback when none is given, so the registration still gets a result and
     * unregisters.
     */
    private fun ignoreResult(activityResult: ActivityResult) {}

    /**
     * Note that caller must be a Fragment or ActivityResultRegistryOwner
     */
    @JvmStatic
    fun startActivityForResult(caller: ActivityResultCaller, clazz: Class<*>, code: Int, callback: ResultListener) {
        startIntentForResult(caller, createIntent(caller, clazz), code, callback)
    }

    @JvmStatic
    fun startIntentForResult(caller: ActivityResultCaller?, i: Intent, code: Int, callback: ResultListener?) {
        // Cancelled results and results without data are dropped without calling the listener.
        launchIntentForResult(caller, i, code) { result ->
            if (result.resultCode == RESULT_OK && result.data != null && callback != null) {
                callback.onResult(result.data!!, result.resultCode)
            }
        }
    }

    fun startClassForResult(caller: ActivityResultCaller, clazz: Class<*>, code: Int, callback: ActivityResultCallback<ActivityResult>? = null) {
        launchIntentForResult(caller, createIntent(caller, clazz), code, callback)
    }

    @JvmStatic
    fun createIntent(caller: ActivityResultCaller?, clazz: Class<*>?): Intent {
        if (caller is Activity) {
            return Intent(caller, clazz)
        } else if (caller is Fragment) {
            return Intent(caller.context, clazz)
        }

        return Intent()
    }

    /**
     * Returns null and launches nothing when caller is null, is neither ActivityResultRegistryOwner nor Fragment, or is a
     * Fragment without an activity.
     */
    @JvmStatic
    fun launchIntentForResult(caller: ActivityResultCaller?, i: Intent, code: Int, callback: ActivityResultCallback<ActivityResult>?): ActivityResultLauncher<Intent>? {
        if (caller == null) {
            return null
        }
        val activity: ActivityResultRegistryOwner
        if (caller is ActivityResultRegistryOwner) {
            activity = caller
        } else if (caller is Fragment) {
            // A Fragment is not itself a registry owner, so its host activity's registry is used.
            activity = (caller as Fragment).activity ?: return null
        } else {
            return null
        }
        val resultCallback = callback ?: ActivityResultCallback(::ignoreResult)
        // lateinit lets the result callback refer to the launcher that register is still creating.
        lateinit var launcher: ActivityResultLauncher<Intent>
        // The key joins the caller's simple class name and code, so SettingsFragment with code 3
        // registers as SettingsFragment3.
        launcher = activity.getActivityResultRegistry().register(caller.javaClass.simpleName + code, ActivityResultContracts.StartActivityForResult()) { result ->
            launcher.unregister()
            resultCallback.onActivityResult(result)
        }
        launcher.launch(i)
        return launcher
    }
}
