package app.intents

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.fragment.app.Fragment
import f.a_2
import f.b_2
import f.c_2
import f.d_2
import f.g_2

/**
 * Handles the result: Intents -> ActivityResults
 */
object IntentLauncher {

    private fun ignoreResult(activityResult: a_2) {}

    /**
     * Note that caller must be a Fragment or g_2
     */
    @JvmStatic
    fun startActivityForResult(caller: c_2, clazz: Class<*>, code: Int, callback: ResultListener) {
        startIntentForResult(caller, createIntent(caller, clazz), code, callback)
    }

    @JvmStatic
    fun startIntentForResult(caller: c_2?, i: Intent, code: Int, callback: ResultListener?) {
        // The callback runs only for RESULT_OK with a non-null a(); any other result is dropped
        // silently.
        launchIntentForResult(caller, i, code) { result ->
            if (result.b() == RESULT_OK && result.a() != null && callback != null) {
                callback.onResult(result.a()!!, result.b())
            }
        }
    }

    fun startClassForResult(caller: c_2, clazz: Class<*>, code: Int, callback: b_2<a_2>? = null) {
        launchIntentForResult(caller, createIntent(caller, clazz), code, callback)
    }

    @JvmStatic
    fun createIntent(caller: c_2?, clazz: Class<*>?): Intent {
        if (caller is Activity) {
            return Intent(caller, clazz)
        } else if (caller is Fragment) {
            return Intent(caller.context, clazz)
        }

        // A caller that is neither Activity nor Fragment gets an Intent with no component, so
        // clazz is ignored.
        return Intent()
    }

    /**
     * Returns null and launches nothing when caller is null, is neither g_2 nor Fragment, or is a
     * Fragment without an activity.
     */
    @JvmStatic
    fun launchIntentForResult(caller: c_2?, i: Intent, code: Int, callback: b_2<a_2>?): d_2<Intent>? {
        if (caller == null) {
            return null
        }
        val activity: g_2
        if (caller is g_2) {
            activity = caller
        } else if (caller is Fragment) {
            activity = (caller as Fragment).activity ?: return null
        } else {
            return null
        }
        // The registry key is the caller's simple class name plus code, for example
        // "StepsDetailsFragment7".
        val launcher = activity.getActivityResultRegistry().m(caller.javaClass.simpleName + code, g.g_2(), callback ?: b_2(::ignoreResult))
        launcher.a(i)
        return launcher
    }
}
