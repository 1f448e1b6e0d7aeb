/*
 * Lazily inflates the top professional block from a placeholder in the home fragment binding and
 * exposes its child views through one set of accessors, whichever of two layouts is in use. The
 * layout is fixed at construction by the package check. The stub is then inflated with either the
 * new layout resource or its default one, and only the matching binding is filled. Every view
 * property returns null until show() has run once. After that, show() and hide() only toggle
 * visibility.
 */
package de.lorletec.ui.professionals

import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import app.eventindex.AllowedPackages
import de.aiFitness.R
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.databinding.HomeFrameAiProfessionalTopBinding
import de.lorletec.databinding.HomeFrameAiProfessionalTopNewBinding
import app.callback.UserSettings2
import app.util.setGone
import app.util.setVisible

class AiProfessionalBlockViews(
    private val settings: UserSettings2,
    private val parentBinding: FragmentHomeBinding
) {
    private var topBinding: HomeFrameAiProfessionalTopBinding? = null
    private var topNewBinding: HomeFrameAiProfessionalTopNewBinding? = null
    private val isNewLayout: Boolean = AllowedPackages.isAllowedPackage("aifitness")
    private var stubView: View? = null
    private fun inflateView() {
        stubView = parentBinding.frameAiProfessionalTop
        // Only a placeholder that is still a ViewStub is inflated. stubView is then reassigned to
        // the inflated root, so later visibility changes act on the real layout.
        if (stubView is ViewStub) {
            if (DEBUG) Log.d(TAG, "show: inflated ViewStub")
            stubView = if (isNewLayout) {
                (stubView as ViewStub).apply {
                    layoutResource = R.layout.home_frame_ai_professional_top_new
                }.inflate()
            } else {
                (stubView as ViewStub).inflate()
            }
        }
        // Exactly one binding is set here, chosen by the same flag the property getters check.
        if (isNewLayout) {
            topNewBinding = HomeFrameAiProfessionalTopNewBinding.bind(stubView!!)
        } else {
            topBinding = HomeFrameAiProfessionalTopBinding.bind(stubView!!)
        }
    }


    val avatarView: ImageView?
        get() = if (isNewLayout) {
            topNewBinding?.logo
        } else {
            topBinding?.logo
        }

    val nameView: TextView?
        get() = if (isNewLayout) {
            topNewBinding?.title
        } else {
            topBinding?.title
        }
    val subtitleView: TextView?
        get() = if (isNewLayout) {
            topNewBinding?.title2
        } else {
            topBinding?.title2
        }
    val badgeView: View?
        get() = if (isNewLayout) {
            topNewBinding?.chat
        } else {
            topBinding?.chat
        }

    val actionView: View?
        get() = if (isNewLayout) {
            topNewBinding?.switchProfessional
        } else {
            topBinding?.switchProfessional
        }

    fun hide() {
        if (DEBUG) Log.d(TAG, "hide: ")
        stubView.setGone()
    }

    fun show() {
        // Both bindings being null means inflateView has not run yet. Later calls skip inflation
        // and only make the stored view visible again.
        if (topBinding == null && topNewBinding == null) {
            if (DEBUG) Log.d(TAG, "show: inflating")
            inflateView()
        } else {
            if (DEBUG) Log.d(TAG, "show: already inflated, just making visible")
            stubView.setVisible()
        }
    }

    companion object {
        private const val DEBUG = false
        private const val TAG = "DBG.AiProfsBlockViews"
    }
}
