package de.lorletec.ui.home.blocks

import android.text.style.TypefaceSpan
import android.view.View
import app.callback.ThemeStyle
import app.callback.UserSettings2
import app.util.setGone
import app.util2.TextHelper
import app.util2.ViewTints
import de.aiFitness.R
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.home.HomeFragment
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity
import f.a_2
import f.c_2

/**
 * Handles the bodycheck block on the home screen.
 * Displays bodycheck scores or prompts the user to start one.
 */
class BodycheckBlock(
    private val activity: MainActivity,
    private val target: c_2,
    private val parentBinding: FragmentHomeBinding,
    private val settings: UserSettings2,
    private val configuration: ThemeStyle
) {
    private var enabled: Boolean = false
    private var scoreAvailable: Boolean = false
    private val holder: BodycheckViewHolder = BodycheckViewHolder(parentBinding, settings)

    /**
     * Renders the "body" part of the string with a light typeface.
     */
    private fun formatBodyLabel(resId: Int): CharSequence {
        val text = activity.getString(resId)
        val searchToken = "body"
        // Case-sensitive, first occurrence only; e.g. in "do bodycheck now" start is 3 and "body"
        // spans 3..7.
        val start = text.indexOf(searchToken)

        // Strings without "body" are shown unstyled.
        if (start == -1) return text

        return TextHelper.spanRange(
            text,
            start,
            start + searchToken.length,
            TypefaceSpan("sans-serif-light")
        )
    }

    /**
     * Notifies the parent activity to refresh home fragments.
     */
    private fun notifyParentActivity() {
        (target as? HomeFragment)
            ?.activity
            ?.let { it as? MainActivity }
            ?.notifyHomeFragments()
    }

    /**
     * Opens the bodycheck detail view.
     */
    private fun onBodycheckClick(view: View) {
        BodycheckDetailActivity.start(target) { result ->
            onDetailResult(result)
        }
    }

    /**
     * The result is ignored; home fragments are refreshed after every return from the detail
     * screen.
     */
    private fun onDetailResult(result: a_2) {
        notifyParentActivity()
    }

    /**
     * Initiates the bodycheck flow.
     */
    private fun onStartBodycheck(view: View) {
        activity.startBodycheck()
    }

    /**
     * Applies themed tint to the score icon if enabled.
     */
    private fun updateScoreTint() {
        if (configuration.isTintEnabled) {
            val tintColor = configuration.iconTintColor
            ViewTints.setBackgroundColorTint(tintColor, holder.icon)
        }
    }

    // ========== Public API ==========

    /**
     * Binds the bodycheck data to the view.
     * Shows either the completed state with score or prompts to start bodycheck.
     */
    fun bind() {
        enabled = settings.enableBodycheck()

        // A disabled bodycheck hides both frame variants and returns before any click listener is
        // attached.
        if (!enabled) {
            parentBinding.bodycheckFrame?.setGone()
            parentBinding.bodycheckFrameNoProfessionals?.setGone()
            return
        }

        val hasBodyCheckData = settings.hasBodycheckData()
        scoreAvailable = settings.isScoreAvailable

        if (hasBodyCheckData) {
            holder.showDefaultState()
            updateScoreTint()
            // toInt() drops the fractional part, e.g. 72.9 becomes "72".
            holder.title?.text = settings.getUser().getScore().toInt().toString()

            if (scoreAvailable) {
                holder.value?.text = settings.getBodycheckProfile().getBodyScore()
                    .toInt().toString()
            } else {
                // "-" stands in for a body score that isn't available yet.
                holder.value?.text = "-"
            }

            holder.primaryAction?.setOnClickListener { v -> onBodycheckClick(v) }
        } else {
            // Without bodycheck data only the start prompt is wired; the detail click is never
            // attached.
            holder.showAlternateState()
            holder.secondaryAction?.setOnClickListener { v -> onStartBodycheck(v) }
            holder.subtitle?.text = formatBodyLabel(R.string.do_bodycheck_now)
        }
    }
}
