package de.lorletec.ui.base

import androidx.fragment.app.Fragment

// Shows the message through the hosting activity, unless it is finishing.
fun Fragment.showMessage(message: String) {
    val activity = activity
    // Non-BaseActivity hosts get nothing, and requireView throws without a view.
    if (activity is BaseActivity<*>) {
        if (!activity.isFinishing) {
            val view = requireView()
            activity.showMessage(view, message)
        }
    }
}
