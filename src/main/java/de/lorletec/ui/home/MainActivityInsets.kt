/*
 * Sets up the main screen's layout around the system bars and the bottom navigation, and picks the
 * background styling by app package. The constructor runs applyLayout right away. That installs
 * the window-insets listener and sets the content's bottom margin from the navigation bar's
 * height. The package check made once at construction decides whether later tint and ad-background
 * calls do anything at all.
 */
package de.lorletec.ui.home

import app.callback.UserSettings2
import app.eventindex.AllowedPackages
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import de.lorletec.databinding.ActivityMainBinding
import app.util2.ViewTints
import app.util.ContextDimensions
import app.util.setGone
import app.util.setHeight
import app.util.setMargins
import app.util.setVisibleOrGone

class MainActivityInsets(
    private val activity: Activity, private val settings: UserSettings2,
    private val binding: ActivityMainBinding
) {

    private val isAiFitnessApp = AllowedPackages.isAllowedPackage("aifitness")
    /**
     * A 28dp value in pixels, about 84 px at density 3.
     */
    private val bottomOffset = ContextDimensions.dpToPxIntContext(activity, 28)

    init {
        applyLayout()
    }

    fun applyLayout() {
        val types = WindowInsetsCompat.Type.systemBars()
        val rootView = activity.getWindow().getDecorView()
        // This replaces any earlier listener on the decor view, so calling applyLayout again does
        // not stack insets handlers.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, MainInsetsListener(types, this))
        val bottom = binding.bottomNavigation
        // Height is only valid after layout; e.g. a height of 168, a bottom margin of 0 and an
        // offset of 84 give the content a bottom margin of 84.
        if (bottom.isLaidOut && !bottom.isLayoutRequested) {
            val c = binding.content
            c.setMargins(bottom = ((bottom.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + bottom.height - bottomOffset)
        } else {
            // If the bar has not been laid out yet, the same margin is computed on its first
            // layout pass.
            bottom.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    l: Int,
                    t: Int,
                    r: Int,
                    b: Int,
                    ol: Int,
                    ot: Int,
                    or: Int,
                    ob: Int
                ) {
                    // Removing itself first makes the margin apply once, not on every later
                    // layout.
                    v.removeOnLayoutChangeListener(this)
                    val c = binding.content
                    c.setMargins(bottom = ((bottom.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + bottom.height - bottomOffset)
                }
            })
        }

        if (isAiFitnessApp) {
            ViewTints.setImageTintColor(binding.bgAsset, settings.styler.tintColor)
        } else {
            // Other packages hide the image and tint the toolbar and root black instead.
            binding.bgAsset.setGone()
            ViewTints.setBackgroundColorTint(Color.BLACK, binding.toolbar, binding.rootRelative)
        }
    }

    fun applyColor(color: Int) {
        // Only the aifitness background asset carries a tint.
        if (isAiFitnessApp) {
            ViewTints.setImageTintColor(binding.bgAsset, color)
        }
    }

    fun setNavigationVisible(height: Int) {
        // Height 0 hides the ad background; any other value shows it at that height and applies
        // the styler tint.
        if (isAiFitnessApp) {
            binding.bgAssetAd.setVisibleOrGone(height != 0)
            if (height != 0) {
                binding.bgAssetAd.setHeight(height)
                ViewTints.setImageTintColor(binding.bgAssetAd, settings.styler.tintColor)
            }
        }
    }

    /**
     * Applies the window insets as margins to the toolbar and the bottom navigation.
     */
    class MainInsetsListener(int: Int, host: MainActivityInsets) : OnApplyWindowInsetsListener {
        /**
         * A WindowInsetsCompat type mask; MainActivityInsets passes the system-bar types.
         */
        private val insetTypes = int
        private val host = host

        override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val barInsets = insets.getInsets(insetTypes)
            // A zero inset leaves the existing margins as they are, without resetting them.
            if (barInsets != Insets.NONE) {
                val binding = host.binding

                binding.toolbar.setMargins(top = barInsets.top)
                binding.bottomNavigation.setMargins(bottom = barInsets.bottom)
            }
            // Returning CONSUMED stops the insets from reaching the decor view's children.
            return WindowInsetsCompat.CONSUMED
        }
    }
}
