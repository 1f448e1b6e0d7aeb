/*
 * Inflates the home top frame from a ViewStub in one of two layouts and exposes its views through
 * getters that hide which layout is in use. The layout is chosen once by a package check. In
 * either layout, the constructor tints the poi change text with settings.styler.minHeight.
 */
package de.lorletec.ui.home.blocks

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.callback.UserSettings2
import app.eventindex.AllowedPackages
import app.util2.ViewTints
import de.aiFitness.R
import de.lorletec.databinding.FragmentHomeTopFrameBinding
import de.lorletec.databinding.FragmentHomeTopFrameNewBinding

class TopFrameBlock(settings: UserSettings2, parent: ViewStub) {

    private val useNewLayout = AllowedPackages.isAllowedPackage("aifitness")

    /**
     * Only the binding for the chosen layout is ever initialized. Every getter switches on
     * useNewLayout, so the other binding is never read.
     */
    private lateinit var bindingNew: FragmentHomeTopFrameNewBinding
    private lateinit var binding: FragmentHomeTopFrameBinding

    init {
        if(useNewLayout) {
            // The new layout is set on the stub before inflating, while the legacy path inflates
            // whatever layout the stub already declares. A ViewStub can inflate only once, so each
            // stub supports one TopFrameBlock.
            parent.setLayoutResource(R.layout.fragment_home_top_frame_new)
            bindingNew = FragmentHomeTopFrameNewBinding.bind(parent.inflate())
            ViewTints.setViewTextColor(settings.styler.minHeight, bindingNew.poiChange)
        } else {
            binding = FragmentHomeTopFrameBinding.bind(parent.inflate())
            ViewTints.setViewTextColor(settings.styler.minHeight, binding.poiChange)
        }
    }

    val poiText: TextView
        get() = when(useNewLayout) {
            true -> bindingNew.poi
            else -> binding.poi
        }

    val poiChangeView: View
        get() = when(useNewLayout) {
            true -> bindingNew.poiChange
            else -> binding.poiChange
        }

    val poiCheckinsValues: TextView
        get() = when(useNewLayout) {
            true -> bindingNew.poiCheckinsValues
            else -> binding.poiCheckinsValues
        }

    /**
     * This property and poiFrame exist only in the new layout, and poiExtra only in the legacy
     * one. Callers must handle null when the other layout is in use.
     */
    val poiIcon: View?
        get() = when(useNewLayout) {
            true -> bindingNew.poiFrame
            else -> null
        }

    val poiExtra: View?
        get() = when(useNewLayout) {
            true -> null
            else -> binding.poiDiv
        }

    val poiFrame: View?
        get() = when(useNewLayout) {
            true -> bindingNew.checkinsFrame
            else -> null
        }

    val username: TextView
        get() = when(useNewLayout) {
            true -> bindingNew.username
            else -> binding.username
        }
}
