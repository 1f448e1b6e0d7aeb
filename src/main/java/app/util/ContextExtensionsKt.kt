/*
 * Gets a Context or LifecycleOwner from Android components and shows toasts. The Context lookups
 * branch on the runtime type and throw IllegalStateException for any type they do not handle.
 * Toasts come in two forms. Forms taking a nullable Context or Fragment do nothing when given null
 * or a detached fragment. Fragment extension forms use requireContext, so the fragment must be
 * attached. The Activity helpers check isFinishing and isDestroyed before posting work to the main
 * thread.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.ActivityResultCaller

/**
 * Fragment is tested first. Activity is tested before Context because an Activity is also a
 * Context. For an Activity the result is its baseContext, not the activity itself.
 */
inline fun LifecycleOwner.contextFromOwner() = when (this) {
    is Fragment -> requireContext()
    is Activity -> baseContext
    is Context -> this
    else -> throw IllegalStateException("Unknown Context type: $this")
}

/**
 * Uses the same type checks as contextFromOwner, so an Activity again yields its baseContext.
 */
inline fun ActivityResultCaller.contextFromHolder(): Context {
    return when (this) {
        is Fragment -> this.requireContext()
        is Activity -> baseContext
        is Context -> this
        else -> throw IllegalStateException("Unknown Context type: $this")
    }
}

/**
 * Only a ComponentActivity passes the cast. An application context, or a ContextWrapper around an
 * activity, throws instead.
 */
inline fun Context.lifecycleOwnerOf(): LifecycleOwner = (this as? ComponentActivity)
    ?: throw IllegalStateException("Unknown LifecycleOwner type: $this")

/**
 * Only the first character changes, so "hello world" gives "Hello world". Both null and "" give
 * "".
 */
fun capitalize(text: String?) = when {
    text.isNullOrEmpty() -> ""
    else -> text.replaceFirstChar { it.uppercaseChar() }
}

// Runs directly when already on the main thread, otherwise posts to it; skipped once the activity is gone.
fun Activity.runNowOrOnUiThread(runnable: Runnable) = when {
    isFinishing || isDestroyed -> Unit
    // On the main thread the runnable runs at once. Otherwise it is posted, and the liveness is
    // checked again when the posted block runs.
    Thread.currentThread() == Looper.getMainLooper().thread -> runnable.run()
    else -> runOnUiThread { if (!isFinishing && !isDestroyed) runnable.run() }
}

fun <T> choose(condition: Boolean, whenTrue: T, whenFalse: T): T = if (condition) whenTrue else whenFalse

/**
 * Liveness is checked twice. The first check avoids posting for a dead activity. The second check
 * covers an activity that finishes between the post and the run.
 */
fun Activity.runOnUiThreadIfAlive(runnable: Runnable) {
    if (!isFinishing && !isDestroyed) {
        runOnUiThread { if (!isFinishing && !isDestroyed) runnable.run() }
    }
}

/**
 * Safe to call from a background thread, because the toast is built and shown inside the posted
 * block.
 */
fun showToastOnUiThread(activity: Activity?, text: CharSequence) {
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThreadIfAlive { Toast.makeText(activity, text, Toast.LENGTH_SHORT).show() }
    }
}

/**
 * A null context means nothing is shown.
 */
fun showShortToast(context: Context?, resId: Int) {
    if (context == null) return
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

fun showShortToast(context: Context?, text: CharSequence) {
    if (context == null) return
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/**
 * Does nothing when the fragment is not attached.
 */
@JvmName("showShortToastOf")
fun showShortToast(fragment: Fragment?, resId: Int) = showShortToast(fragment?.context, resId)

/**
 * requireContext throws IllegalStateException when the fragment is detached, unlike the
 * nullable-fragment overloads.
 */
fun Fragment.showShortToast(resId: Int) {
    Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
}

fun Fragment.showShortToast(text: CharSequence) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}

fun showLongToast(context: Context?, resId: Int) {
    if (context == null) return
    Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
}

fun showLongToast(context: Context?, text: CharSequence) {
    if (context == null) return
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}

/**
 * Does nothing when the fragment is not attached.
 */
@JvmName("showLongToastOf")
fun showLongToast(fragment: Fragment?, resId: Int) = showLongToast(fragment?.context, resId)

/**
 * This overload shares its JvmName with the resId overload above. Their parameter types differ, so
 * the JVM signatures stay distinct.
 */
@JvmName("showLongToastOf")
fun showLongToast(fragment: Fragment?, text: CharSequence) = showLongToast(fragment?.context, text)

fun Fragment.showLongToast(resId: Int) {
    Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG).show()
}

fun Fragment.showLongToast(text: CharSequence) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
}
