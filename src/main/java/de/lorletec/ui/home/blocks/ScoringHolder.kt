/*
 * Wraps the shop screen's scoring frame in a holder that exposes the same set of views for two
 * layout versions. createHolder passes parent.scoringFrame, the settings, one factory per version
 * and the new layout id to HomeBlock.createInflated. Whichever factory that call invokes binds the
 * inflated view with its view binding and returns the matching nested holder. Callers then work
 * through the abstract properties without depending on which layout is on screen.
 */
package de.lorletec.ui.home.blocks

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.UserSettings2
import app.callback.ViewStyler
import de.aiFitness.R
import de.lorletec.databinding.FragmentShopScreenBinding
import de.lorletec.databinding.FrameFnScoringBinding
import de.lorletec.databinding.FrameFnScoringNewBinding
import de.lorletec.view.NumbersBar

/**
 * The private constructor lets only the nested classes in this body subclass it, so every
 * ScoringHolder is one of those two variants.
 */
abstract class ScoringHolder private constructor(
    view: View
) : HomeBlock(view) {

    /**
     * Maps each abstract property onto the matching field of FrameFnScoringNewBinding.
     */
    class ScoringNewHolder(
        root: View,
        theme: ViewStyler,
        binding: FrameFnScoringNewBinding
    ) : ScoringHolder(root) {

        override val levelProgress: SeekBar = binding.levelProgressCircle

        /**
         * Overrides without a written type take the type of their binding field, which must fit
         * the abstract declaration below.
         */
        override val levelNumbers = binding.levelProgressNumbers

        override val productsList = binding.productsList
        override val card = binding.productsCard
        override val shimmer = binding.productsShimmer
        override val showAllButton = binding.productsShowAll
        override val discountView: AppCompatTextView = binding.rankingCurrentDiscount

        override val levelView: AppCompatTextView = binding.rankingCurrentLevel
        override val scoreView: AppCompatTextView = binding.rankingCurrentScore
        override val showLevelButton = binding.toShowLevel
    }


    /**
     * Same mapping onto FrameFnScoringBinding. Both layouts must provide views with these ids and
     * compatible types for the overrides to compile.
     */
    class ScoringLegacyHolder(root: View, binding: FrameFnScoringBinding) : ScoringHolder(root) {
        override val levelProgress: SeekBar = binding.levelProgressCircle
        override val levelNumbers = binding.levelProgressNumbers

        override val productsList = binding.productsList

        override val card = binding.productsCard
        override val shimmer = binding.productsShimmer

        override val showAllButton = binding.productsShowAll
        override val discountView: AppCompatTextView = binding.rankingCurrentDiscount

        override val levelView: AppCompatTextView = binding.rankingCurrentLevel
        override val scoreView: AppCompatTextView = binding.rankingCurrentScore
        override val showLevelButton = binding.toShowLevel
    }


    abstract val levelProgress: SeekBar
    abstract val levelNumbers: NumbersBar

    abstract val card: View
    abstract val productsList: RecyclerView
    abstract val shimmer: View

    abstract val showAllButton: View
    abstract val discountView: TextView

    abstract val levelView: TextView
    abstract val scoreView: TextView
    abstract val showLevelButton: TextView


    companion object {

        /**
         * Inflates the scoring frame and binds it with the matching holder.
         */
        fun createHolder(settings: UserSettings2, parent: FragmentShopScreenBinding): ScoringHolder {
            // R.layout.frame_fn_scoring_new is handed to createInflated together with both
            // factories; each lambda receives the inflated view, and the new one also receives a
            // ViewStyler.
            return HomeBlock.createInflated(parent.scoringFrame, settings,
                { v -> createLegacyHolder(v) },
                { v, c -> createNewHolder(v, c) },
                R.layout.frame_fn_scoring_new
            )
        }


        private fun createLegacyHolder(view: View): ScoringHolder {
            val b = FrameFnScoringBinding.bind(view)
            return ScoringLegacyHolder(view, b)
        }


        private fun createNewHolder(view: View, configuration: ViewStyler): ScoringHolder {
            val b = FrameFnScoringNewBinding.bind(view)
            return ScoringNewHolder(view, configuration, b)
        }
    }
}
