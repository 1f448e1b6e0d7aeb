/*
 * Base for the register and login form variants: holds the shared binding and the two-state value
 * that subclasses switch between, and declares the view, progress and enable hooks each variant
 * implements.
 */
package de.lorletec.ui.auth.fragment

import android.view.View
import de.lorletec.databinding.FragmentRegisterSelectBinding

abstract class RegisterSelectBase(val binding: FragmentRegisterSelectBinding) {

    interface RegisterSelectCallbacks {
        fun onLogin()
        fun onRegister()
    }

    protected val initialState = 0
    protected val secondState = 1
    protected var currentState = initialState

    abstract fun setupViews(rootView: View, callbacks: RegisterSelectCallbacks)

    abstract fun updateUi()

    abstract fun setProgress(view: View, show: Boolean)

    abstract fun hidePasswordProgress()

    abstract fun setButtonsEnabled(enabled: Boolean)

    open fun onReset() {
        // Override in subclasses if needed
    }
}
