/*
 * Turns job errors into short toasts on the lifecycle owner's context, with the deferred path
 * running in the owner's lifecycle scope.
 */
package de.lorletec.api.job.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.util.contextFromOwner
import app.util.showShortToast
import kotlinx.coroutines.launch

abstract class LifecycleJob2<RESULT>(lifecycleOwner: LifecycleOwner) : LifecycleJob<RESULT>(lifecycleOwner) {

    private fun showMessage(message: String) {
        showShortToast(lifecycleOwner.contextFromOwner(), message)
    }

    override fun onError(immediate: Boolean, t: Throwable, message: String) {
        // Immediate errors show the toast right away and skip the finish callback; deferred ones
        // do nothing once the owner is dead.
        if (immediate) {
            showMessage(message)
            return
        }
        lifecycleOwner.lifecycleScope.launch {
            // only on main thread
            if (isOwnerDead()) {
                return@launch
            }
            getOnFinish()?.invoke()
            showMessage(message)
        }
    }

}
