package app.ui

import android.content.Context
import app.di.Injector
import androidx.viewbinding.ViewBinding

/**
 * Bottom sheet fragment whose dependencies are injected when it is attached.
 *
 * @param B The type of view binding for this fragment
 */
open class InjectedBottomSheetFragment<B : ViewBinding> : BaseBottomSheetFragment<B>() {

    /**
     * Called when fragment is attached to context.
     * Injects dependencies after attaching.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows super.onAttach, so the fragment is already attached to its context,
        // and it happens before onCreate.
        Injector.inject(this)
    }
}
