/*
 * Inflates the home screen's nutrition block from the view that the parent binding holds as
 * frameAiNutrition, picks one of two layouts once per instance, then binds the matching generated
 * binding and hands out its child views. show() inflates on its first call and afterwards only
 * makes the block visible again; hide() only makes it gone. Every accessor returns null until
 * show() has bound a layout, and each returns the field of the same name from whichever binding
 * useNewLayout selects. The action button gets the user's primary color as its background tint
 * when the layout is bound.
 */
package de.lorletec.ui.professionals

import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.callback.UserSettings2
import app.eventindex.AllowedPackages
import app.util.setGone
import app.util.setVisible
import app.util2.ViewTints
import de.aiFitness.R
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.databinding.HomeFrameAiNutritionBlockBinding
import de.lorletec.databinding.HomeFrameAiNutritionBlockNewBinding
import de.lorletec.view.CircularProgressBar

/**
 * Owns inflation + lookup for [HomeFrameAiNutritionBlockBinding] (old)
 * or [HomeFrameAiNutritionBlockNewBinding] (aifitness variant).
 *
 * Every accessor dispatches on `useNewLayout` so call sites stay variant-neutral.
 */
class AiNutritionBlockViews(
    private val settings: UserSettings2,
    private val parentBinding: FragmentHomeBinding,
) {
    companion object {
        /**
         * Guards every debug log call in this class; while false, none of them run.
         */
        private const val DEBUG = false
    }

    /**
     * Read once at construction; it decides both which layout the stub inflates and which binding
     * field is filled and read, so one instance never mixes the two variants.
     */
    private val useNewLayout: Boolean = AllowedPackages.isAllowedPackage("aifitness")

    /**
     * At most one of these two bindings is set, and only by inflateBlock; show() uses their
     * nullness to tell whether inflation has already happened.
     */
    private var blockBinding: HomeFrameAiNutritionBlockBinding? = null
    private var newBlockBinding: HomeFrameAiNutritionBlockNewBinding? = null
    /**
     * Holds the stub before inflation and the inflated root afterwards; show() and hide() toggle
     * the visibility of this view.
     */
    private var blockView: View? = null

    /**
     * If frameAiNutrition is still a ViewStub it is inflated and replaced by its root; otherwise
     * the existing view is bound directly, and the !! below assumes the parent binding supplies a
     * non-null view.
     */
    private fun inflateBlock() {
        blockView = parentBinding.frameAiNutrition
        (blockView as? ViewStub)?.let {
            if (useNewLayout) {
                // The layout resource has to be set before inflate(), because the stub inflates
                // whatever resource it holds at that moment; set later, the new binding would be
                // bound to the default layout.
                it.layoutResource = R.layout.home_frame_ai_nutrition_block_new
            }
            // A ViewStub removes itself from the hierarchy when inflated, so it can inflate only
            // once; that is why show() never calls inflateBlock a second time after a binding
            // exists.
            blockView = it.inflate()
            if (DEBUG) Log.d("DBG.AiNutritionBlockViews", "show: inflated ViewStub")
        }

        if (useNewLayout) {
            newBlockBinding = HomeFrameAiNutritionBlockNewBinding.bind(blockView!!)
            ViewTints.setBackgroundTintList2(
                settings.styler.primaryColorStateList,
                newBlockBinding?.professionalOpenNutrition,
            )
        } else {
            blockBinding = HomeFrameAiNutritionBlockBinding.bind(blockView!!)
            ViewTints.setBackgroundTintList2(
                settings.styler.primaryColorStateList,
                blockBinding?.professionalOpenNutrition,
            )
        }
    }

    /**
     * The first call inflates and binds; every later call only sets the stored root visible, which
     * keeps a second inflate() on the already-removed stub from ever happening.
     */
    fun show() {
        if (blockBinding != null || newBlockBinding != null) {
            if (DEBUG) Log.d("DBG.AiNutritionBlockViews", "show: already inflated, just making visible")
            setVisible(blockView)
            return
        }
        if (DEBUG) Log.d("DBG.AiNutritionBlockViews", "show: inflating")
        inflateBlock()
    }

    fun hide() {
        if (DEBUG) Log.d("DBG.AiNutritionBlockViews", "hide: ")
        // Before the first show(), blockView is still null at this point.
        setGone(blockView)
    }

    /**
     * Like every accessor below, this returns null before show() has run and otherwise reads the
     * same-named field of the active binding, so callers need null checks but no variant checks.
     */
    fun getPrimaryImage(): View? {
        if (useNewLayout) return newBlockBinding?.showMeal
        return blockBinding?.showMeal
    }
    fun getHeadlineView(): TextView? {
        if (useNewLayout) return newBlockBinding?.training
        return blockBinding?.training
    }
    fun getSubtitleView(): TextView? {
        if (useNewLayout) return newBlockBinding?.summ
        return blockBinding?.summ
    }

    fun getMealLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.food
        return blockBinding?.food
    }
    fun getKcalLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.fiberGoal
        return blockBinding?.fiberGoal
    }
    fun getHintLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.protein
        return blockBinding?.protein
    }
    fun getSummaryLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.proteinGoal
        return blockBinding?.proteinGoal
    }
    fun getCarbsLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.fat
        return blockBinding?.fat
    }
    fun getFatLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.fatGoal
        return blockBinding?.fatGoal
    }
    fun getFiberLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.fiber
        return blockBinding?.fiber
    }
    fun getTipLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.carbohydrates
        return blockBinding?.carbohydrates
    }
    fun getProteinLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.carbohydratesGoal
        return blockBinding?.carbohydratesGoal
    }
    fun getEmptyState(): View? {
        if (useNewLayout) return newBlockBinding?.scanMeal
        return blockBinding?.scanMeal
    }
    fun getOverlay(): View? {
        if (useNewLayout) return newBlockBinding?.enterMeal
        return blockBinding?.enterMeal
    }

    fun getCaloriesLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.caloriesMetabolic
        return blockBinding?.caloriesMetabolic
    }
    fun getPercentLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.caloriesRemaining
        return blockBinding?.caloriesRemaining
    }
    fun getGoalLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.caloriesRemainingCal
        return blockBinding?.caloriesRemainingCal
    }
    /**
     * The return type requires caloriesProgress to be a CircularProgressBar in both layouts.
     */
    fun getProgressRing(): CircularProgressBar? {
        if (useNewLayout) return newBlockBinding?.caloriesProgress
        return blockBinding?.caloriesProgress
    }
    fun getChart(): View? {
        if (useNewLayout) return newBlockBinding?.caloriesRemainingRemaining
        return blockBinding?.caloriesRemainingRemaining
    }
    /**
     * This is the view that inflateBlock tinted with the primary color.
     */
    fun getActionButton(): TextView? {
        if (useNewLayout) return newBlockBinding?.professionalOpenNutrition
        return blockBinding?.professionalOpenNutrition
    }
    fun getButtonRow(): View? {
        if (useNewLayout) return newBlockBinding?.history
        return blockBinding?.history
    }
    fun getFooterRow(): View? {
        if (useNewLayout) return newBlockBinding?.progress
        return blockBinding?.progress
    }
    fun getFooterLabel(): TextView? {
        if (useNewLayout) return newBlockBinding?.goalValue
        return blockBinding?.goalValue
    }

    fun getBackground(): View? {
        if (useNewLayout) return newBlockBinding?.caloriesAdd
        return blockBinding?.caloriesAdd
    }
    fun getDivider(): View? {
        if (useNewLayout) return newBlockBinding?.caloriesEdit
        return blockBinding?.caloriesEdit
    }
    fun getActionRow(): View? {
        if (useNewLayout) return newBlockBinding?.goalDiv
        return blockBinding?.goalDiv
    }
    fun getActionDivider(): View? {
        if (useNewLayout) return newBlockBinding?.goalTitle
        return blockBinding?.goalTitle
    }
}
