/*
 * Gives the training home screen one set of view references, whichever of its two layouts is
 * inflated. The sealed base declares the shared views. The classic variant wraps
 * FragmentHomeTrainingBinding, the new variant wraps FragmentHomeTrainingNewBinding, and each maps
 * its binding's views onto those properties, using null where its layout has no such view.
 * Factory.create hands the settings to HomeBlock.create together with one builder per variant, and
 * each builder inflates its binding without attaching it to the parent.
 */
package de.lorletec.ui.home.training

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.UserSettings2
import app.callback.ViewStyler
import app.util2.ViewTints
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import de.lorletec.databinding.FragmentHomeTrainingBinding
import de.lorletec.databinding.FragmentHomeTrainingNewBinding
import de.lorletec.ui.home.blocks.HomeBlock
import de.lorletec.view.TextViewStrikethrough
import de.lorletec.view.cardViews.CardViewConstraint

sealed class TrainingHomeBlock(v: View) : HomeBlock(v) {
    /**
     * The nullable properties are views that only one variant has. seeAllButton and the category
     * images exist only in the new layout, and stepsImport only in the classic one, so callers
     * must handle null.
     */
    abstract val seeAllButton: View?
    abstract val trackerButton: View
    abstract val photoChallengeImage: ImageView
    abstract val photoChallengeFrame: View
    abstract val category1Image: View?
    abstract val category2Image: View?
    abstract val allStub: ViewStub
    abstract val functionStub: ViewStub
    abstract val calculateStub: ViewStub
    abstract val swipeRefresh: SwipeRefreshLayout

    abstract val stepsImport: TextView?
    abstract val stepsTitle: TextView
    abstract val stepsStar1: android.widget.TextView
    abstract val stepsCount: android.widget.TextView
    abstract val stepsStar: View
    abstract val stepsFrame: View
    abstract val stepsProgress: ProgressBar

    /**
     * The variant built from FragmentHomeTrainingBinding; its secondary style may be null.
     */
    class ClassicTrainingHomeBlock(
        secondaryStyle: ViewStyler?,
        binding: FragmentHomeTrainingBinding
    ) : TrainingHomeBlock(binding.root) {

        @Suppress("unused")
        private val aiComingSoonStub: ViewStub = binding.aiComingSoonFrame
        // Not part of this layout
        override val seeAllButton: Nothing? = null
        override val trackerButton: MaterialButton = binding.syviFen
        override val photoChallengeFrame: CardViewConstraint = binding.photochallengeFrame
        override val photoChallengeImage: AppCompatImageView = binding.photochallenge
        override val category1Image: Nothing? = null
        override val category2Image: Nothing? = null

        override val allStub: ViewStub = binding.frameCfAll
        override val functionStub: ViewStub = binding.frameCfFn
        override val calculateStub: ViewStub = binding.frameCalculate
        override val swipeRefresh: SwipeRefreshLayout = binding.swipeRefresh
        override val stepsImport: AppCompatTextView = binding.stepsImport
        override val stepsTitle: AppCompatTextView = binding.stepsTitle
        override val stepsStar1: AppCompatTextView = binding.stepsStar1
        override val stepsCount: AppCompatTextView = binding.stepsCount
        override val stepsStar: AppCompatImageView = binding.stepsStar
        override val stepsFrame: CardViewConstraint = binding.stepsFrame
        override val stepsProgress: ProgressBar = binding.steps

        @Suppress("unused")
        private val photoChallengeTitle: TextViewStrikethrough = binding.photochallengeBlockTitle

        init {
            secondaryStyle?.let {
                // With a secondary style, the steps frame's background is tinted with the style's
                // minHeight value. Without one, the frame keeps the background set in its layout.
                ViewTints.setBackgroundColorTint(it.minHeight, binding.stepsFrame)
            }
        }
    }

    /**
     * The variant built from FragmentHomeTrainingNewBinding; unlike the classic one, it always
     * receives a non-null style.
     */
    class NewTrainingHomeBlock(
        theme: ViewStyler,
        binding: FragmentHomeTrainingNewBinding
    ) : TrainingHomeBlock(binding.root) {

        override val seeAllButton: MaterialButton = binding.photochallengeSeeAll
        override val trackerButton: MaterialButton = binding.syviFen
        override val photoChallengeFrame: CardViewConstraint = binding.photochallengeFrame
        override val photoChallengeImage: RoundedImageView = binding.photochallenge
        override val category1Image: RoundedImageView = binding.photochallengeCat1
        override val category2Image: RoundedImageView = binding.photochallengeCat2

        override val allStub: ViewStub = binding.frameCfAll
        override val functionStub: ViewStub = binding.frameCfFn
        override val calculateStub: ViewStub = binding.frameCalculate
        override val swipeRefresh: SwipeRefreshLayout = binding.swipeRefresh

        // Not part of this layout
        override val stepsImport: Nothing? = null
        override val stepsTitle: AppCompatTextView = binding.stepsTitle
        override val stepsStar1: AppCompatTextView = binding.stepsStar1
        override val stepsCount: AppCompatTextView = binding.stepsCount
        override val stepsStar: AppCompatImageView = binding.stepsStar
        override val stepsFrame: CardViewConstraint = binding.stepsFrame
        override val stepsProgress: ProgressBar = binding.steps

        @Suppress("unused")
        private val photoChallengeTitle: AppCompatTextView = binding.photochallengeBlockTitle

        init {
            // Each time this variant is built, the steps progress bar's text color is set from the
            // theme's minHeight value.
            ViewTints.setViewTextColor(theme.minHeight, binding.steps)
        }
    }


    companion object Factory {

        private fun createStandardBlock(
            li: LayoutInflater, parent: ViewGroup?, style: ViewStyler?
        ): TrainingHomeBlock {

            // attachToRoot is false, so the parent only supplies layout params; adding the root
            // view to the parent is left to the caller.
            val binding = FragmentHomeTrainingBinding.inflate(li, parent, false)

            return ClassicTrainingHomeBlock(style, binding)
        }

        private fun createNewBlock(
            li: LayoutInflater, parent: ViewGroup?, style: ViewStyler
        ): TrainingHomeBlock {

            val binding = FragmentHomeTrainingNewBinding.inflate(li, parent, false)
            return NewTrainingHomeBlock(style, binding)
        }

        /**
         * HomeBlock.create decides from the settings which of the two lambdas runs and with which
         * style. The classic builder accepts a null style, while the new builder needs a non-null
         * style.
         */
        fun create(
            settings: UserSettings2,
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): TrainingHomeBlock {
            return HomeBlock.create(settings,
                { style -> createStandardBlock(inflater, parent, style) },
                { style -> createNewBlock(inflater, parent, style) }
            )
        }
    }
}
