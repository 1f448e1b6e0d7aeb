/*
 * Declares how a presenter inflates its ViewBinding and handles resume, events and destruction.
 */
package app.layoutids

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

interface Presenter {

    fun inflate2(inflater: LayoutInflater) : ViewBinding

    fun onResume()

    fun onEvent(event: Any?)

    fun onDestroy()
}
