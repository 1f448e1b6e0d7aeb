/*
 * Inflates the AI training card lazily, on the first show, from the parent binding's
 * frameAiTraining slot, which may still be a ViewStub. It picks one of two layouts once per
 * instance through an AllowedPackages check. Role-named getters map onto the same view ids in
 * whichever binding was created. Until show has run, both bindings are null and every getter
 * returns null.
 */
package de.lorletec.ui.professionals

import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import app.eventindex.AllowedPackages
import de.aiFitness.R
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.databinding.HomeFrameAiTrainingBlockBinding
import de.lorletec.databinding.HomeFrameAiTrainingBlockNewBinding
import app.callback.UserSettings2
import app.util2.ViewTints
import app.util.setGone
import app.util.setVisible

/**
 * Encapsulates inflation and access to AI Training block view bindings.
 * Supports both legacy and new layout versions based on AllowedPackages.
 */
class AiTrainingBlockViews(
    private val settings: UserSettings2,
    private val parentBinding: FragmentHomeBinding
) {
    companion object {
        private const val DEBUG = false
    }

    /**
     * Computed once, so inflateBlock and every getter use the same flag and always read the
     * binding that was actually created.
     */
    private val useNewLayout: Boolean = AllowedPackages.isAllowedPackage("aifitness")

    private var legacyBinding: HomeFrameAiTrainingBlockBinding? = null
    private var newBinding: HomeFrameAiTrainingBlockNewBinding? = null

    private var blockView: View? = null

    private fun inflateBlock() {
        blockView = parentBinding.frameAiTraining
        // If the stub was already inflated elsewhere, the field holds the real view and is bound
        // directly. The layout has to be swapped before inflate(); the legacy layout keeps the
        // stub's own resource.
        if (blockView is ViewStub) {
            if (useNewLayout) {
                (blockView as ViewStub).setLayoutResource(R.layout.home_frame_ai_training_block_new)
            }
            blockView = (blockView as ViewStub).inflate()
            if (DEBUG) Log.d("DBG.AiTrainingBlockViews", "show: inflated ViewStub")
        }
        if (useNewLayout) {
            // The new layout tints only the open button, while the legacy one also tints the
            // progress bar.
            newBinding = HomeFrameAiTrainingBlockNewBinding.bind(blockView!!)
            ViewTints.setBackgroundTintList2(settings.styler.tintList,
                newBinding?.openTraining,
            )
        } else {
            legacyBinding = HomeFrameAiTrainingBlockBinding.bind(blockView!!)
            ViewTints.setBackgroundTintList2(settings.styler.tintList,
                legacyBinding?.openTraining,
                legacyBinding?.workoutProgress,
            )
        }
    }

    fun hide() {
        if (DEBUG) {
            Log.d("DBG.AiTrainingBlockViews", "hide: ")
        }
        setGone(blockView)
    }

    fun show() {
        // Bindings are never cleared, so inflation happens once. After hide, a later show just
        // makes the same view visible again.
        if (legacyBinding == null && newBinding == null) {
            if (DEBUG) {
                Log.d("DBG.AiTrainingBlockViews", "show: inflating")
            }
            inflateBlock()
        } else {
            if (DEBUG) {
                Log.d("DBG.AiTrainingBlockViews", "show: already inflated, just making visible")
            }
            setVisible(blockView)
        }
    }

    /**
     * Each getter is evaluated on every access rather than cached, so it returns null before
     * inflation and the live view afterwards.
     */
    val startButton: TextView? get() = if (useNewLayout) newBinding?.openTraining else legacyBinding?.openTraining
    val workoutContainer: View? get() = if (useNewLayout) newBinding?.shimmerTextsBottom else legacyBinding?.shimmerTextsBottom
    val planContainer: View? get() = if (useNewLayout) newBinding?.shimmerTextsTop else legacyBinding?.shimmerTextsTop
    val statusText: TextView? get() = if (useNewLayout) newBinding?.workoutDetails else legacyBinding?.workoutDetails
    val footerView: View? get() = if (useNewLayout) newBinding?.workoutImage else legacyBinding?.workoutImage
    val descriptionText: TextView? get() = if (useNewLayout) newBinding?.workoutMuscleGroups else legacyBinding?.workoutMuscleGroups
    val progressBar: ProgressBar? get() = if (useNewLayout) newBinding?.workoutProgress else legacyBinding?.workoutProgress
    val progressText: TextView? get() = if (useNewLayout) newBinding?.workoutProgressTitle else legacyBinding?.workoutProgressTitle
    val pointsText: TextView? get() = if (useNewLayout) newBinding?.workoutScore else legacyBinding?.workoutScore
    val subtitleText: TextView? get() = if (useNewLayout) newBinding?.workoutTitle else legacyBinding?.workoutTitle
}
