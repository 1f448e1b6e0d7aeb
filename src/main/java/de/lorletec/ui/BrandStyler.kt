/*
 * Applies brand-specific looks to intro-screen views and Material buttons, gated by one flag
 * computed once when the object loads. Every public method checks that flag first and otherwise
 * returns without touching any view; the button methods then return false so callers can tell
 * nothing changed. When enabled, each method builds its colors and pixel sizes and passes every
 * button through one private helper, which styles only views that really are MaterialButton
 * instances.
 */
package de.lorletec.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import de.aiFitness.R
import app.util.dpToPxIntFragment
import app.util.setGone
import app.util.setInvisible
import app.util2.AppUtils

/**
 * Lightweight per-brand styling helper.
 * Does nothing unless the brand check below is enabled; then it applies custom button styles and intro assets.
 */
object BrandStyler {
    /**
     * Compares two fixed brand names ignoring case, once at object initialization, so the result
     * cannot change while the app runs.
     */
    private val enabled: Boolean = "northwind".equals("southpeak", ignoreCase = true)

    /**
     * Takes a plain nullable View so loosely typed or missing views can be passed; anything that
     * is not a MaterialButton, including null, is skipped without error.
     */
    private fun styleMaterialButton(
        b: View?,
        textColor: ColorStateList?,
        strokeColor: ColorStateList?,
        bgColor: ColorStateList?,
        cornerRadius: Int,
        strokeWidth: Int,
        removeElevation: Boolean = true,
    ) {
        if (b is MaterialButton) {
            b.backgroundTintList = bgColor
            b.strokeWidth = strokeWidth
            b.strokeColor = strokeColor
            b.setTextColor(textColor)
            // Shape
            b.cornerRadius = cornerRadius
            // Clearing the StateListAnimator drops the pressed-state elevation change for a flat
            // outlined look; the filled yellow style passes false to keep it.
            if (removeElevation) {
                // Control elevation via StateListAnimator
                b.stateListAnimator = null
            }
        }
    }

    /**
     * Applies the Intro/Home screen assets. Does nothing when the brand is not enabled.
     */
    fun applyIntroLayout(
        bg: ImageView,
        bottomPadding: View,
        gradient: View,
        logo: ImageView,
        titleBottom1: View,
        titleBottom2: View
    ) {
        if (!enabled) return

        bg.setImageResource(R.drawable.assets_intro_bg)
        setGone(gradient)
        setGone(logo)
        setInvisible(titleBottom2)
        titleBottom1.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#00665D"))
        (bottomPadding.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentHeight = 0.01f
            // Assigning the params back requests a new layout, so the changed percentage takes
            // effect.
            bottomPadding.layoutParams = this
        }
    }

    /**
     * Restore, show-again and membership buttons get a blue outline, login a pink outline, and
     * create-account a yellow fill with black text, no stroke and elevation kept. Returns true
     * only when styling ran; login and createAccount change only if they are MaterialButtons at
     * runtime.
     */
    fun styleAuthButtons(
        activity: Activity,
        onlineMembership: MaterialButton, login: View, createAccount: View,
        restoreButton: Button?,
        showAgain: Button?,
    ): Boolean {
        if (!enabled) return false


        val white = ColorStateList.valueOf(Color.parseColor("#FEFAF5"))
        // Converted from dp once and shared by all five buttons, so every button gets the same
        // corner radius and 1 dp outline.
        val cornerRadius = AppUtils.dpToPixelsFromContext(activity, 24)
        val strokeWidth = AppUtils.dpToPixelsFromContext(activity, 1)
        val blue = ColorStateList.valueOf(Color.parseColor("#086ECD"))
        val pink = ColorStateList.valueOf(Color.parseColor("#FA468C"))
        val yellow = ColorStateList.valueOf(Color.parseColor("#E6F514"))

        styleMaterialButton(
            restoreButton,
            textColor = blue,
            strokeColor = blue,
            bgColor = white,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth
        )
        styleMaterialButton(
            showAgain,
            textColor = blue,
            strokeColor = blue,
            bgColor = white,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth
        )
        styleMaterialButton(
            onlineMembership,
            textColor = blue,
            strokeColor = blue,
            bgColor = white,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth
        )
        styleMaterialButton(
            login,
            textColor = pink,
            strokeColor = pink,
            bgColor = white,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth
        )
        // tertiary - Sign Up
        styleMaterialButton(
            createAccount,
            textColor = ColorStateList.valueOf(Color.BLACK),
            strokeColor = null,
            bgColor = yellow,
            cornerRadius = cornerRadius,
            strokeWidth = 0,
            removeElevation = false
        )
        return true
    }


    /**
     * Applies the outlined pink button style. Does nothing when the brand is not enabled.
     * @return true if styling was applied
     */
    fun stylePrimaryButton(activity: Activity, button: MaterialButton): Boolean {
        if (!enabled) return false

        // Uses plain white rather than the off-white background of the auth buttons.
        val white = ColorStateList.valueOf(Color.WHITE)
        val cornerRadius = AppUtils.dpToPixelsFromContext(activity, 24)
        val strokeWidth = AppUtils.dpToPixelsFromContext(activity, 1)
        val pink = ColorStateList.valueOf(Color.parseColor("#FA468C"))

        styleMaterialButton(
            button,
            textColor = pink,
            strokeColor = pink,
            bgColor = white,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth
        )
        return true
    }

    /**
     * Applies the filled yellow button style. Does nothing when the brand is not enabled.
     * @return true if styling was applied
     */
    fun styleSecondaryButton(activity: Fragment, button: MaterialButton): Boolean {
        if (!enabled) return false

        val cornerRadius = activity.dpToPxIntFragment(24)
        val yellow = ColorStateList.valueOf(Color.parseColor("#E6F514"))
        // Only this method sets a typeface; the helper leaves the typeface alone.
        button.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        styleMaterialButton(
            button,
            textColor = ColorStateList.valueOf(Color.BLACK),
            strokeColor = null,
            bgColor = yellow,
            cornerRadius = cornerRadius,
            strokeWidth = 0,
            removeElevation = false
        )
        return true
    }
}
