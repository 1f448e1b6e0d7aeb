/*
 * Switches the home screen's button area between two layouts, depending on whether the "aifitness"
 * package is allowed. The flag is read once at construction, so every call takes the same branch.
 * init applies the visibility and tint setup at once. updateBottomDecorations is called separately
 * and adjusts padding heights and margins for the same mode.
 */
package de.lorletec.ui.home

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.callback.UserSettings2
import de.lorletec.databinding.FragmentHomeBinding
import app.util2.ViewTints
import app.eventindex.AllowedPackages
import app.util.ContextDimensions
import app.util.setGone
import app.util.setHeight
import app.util.setMargins
import app.util.setVisible

class HomeButtonsController(
    private val fragment: Fragment,
    private val settings: UserSettings2,
    private val binding: FragmentHomeBinding
) {
    private val aiFitnessEnabled = AllowedPackages.isAllowedPackage("aifitness")
    /**
     * 16 dp converted to pixels for this fragment. It is the base unit for the padding heights and
     * for the top margin of the coming-soon frame.
     */
    private val decorPadding = ContextDimensions.dpToPxIntFragment(fragment, 16)

    init {
        updateButtonVisibility()
    }


    fun updateButtonVisibility(){
        // In this mode the top-rounded decor and the padding view are shown, and both the
        // background and the decor are tinted with the accent colour.
        if (aiFitnessEnabled){

            binding.homeButtonsPadding.setVisible()
            binding.homeButtonsBottomDecorBottomRound.setGone()
            binding.homeButtonsBottomDecorTopRound.setVisible()
            binding.topFrameBg.setGone()

            binding.scanQr.strokeWidth = ContextDimensions.dpToPxIntFragment(fragment, 1)
            binding.scanQr.strokeColor = settings.styler.strokeColor()

            // The background is cleared so that only the tinted homeBg supplies colour behind the
            // content.
            binding.scrollView.background = null

            if (settings.colorScheme().isEnabled()){
                settings.colorScheme().applyTo(binding.swipeRefresh)
            }


            val bgColor = settings.styler.accentColor


            ViewTints.setBackgroundColorTint(bgColor, binding.homeBg, binding.homeButtonsBottomDecorTopRound)

        }else{
            binding.homeButtonsPadding.setGone()
            binding.homeButtonsBottomDecorTopRound.setGone()
            binding.homeButtonsBottomDecorBottomRound.setVisible()
            binding.topFrameBg.setVisible()

            binding.homeButtons.setHeight(ContextDimensions.dpToPxIntFragment(fragment, 102))
            ViewTints.setBackgroundColorTint(Color.BLACK, binding.homeButtons)

            if (settings.colorScheme().isEnabled()){
                settings.colorScheme().applyTo(binding.swipeRefresh)
            }

            ViewTints.setBackgroundColorTint(settings.styler.backgroundColor(), binding.homeBg)

        }
    }

    fun updateBottomDecorations() {
        if (aiFitnessEnabled){
            // Large padding doubles the base value, and the bodycheck margin is then left as it
            // is. Normal padding uses the base value and then sets the decor's top margin.
            if (settings.hasLargeHomePadding()) {
                binding.homeButtonsPadding.setHeight(decorPadding * 2)
            } else {
                binding.homeButtonsPadding.setHeight(decorPadding)
                if (settings.enableBodycheck()) {
                    if (!settings.isBodycheckCompleted()) {
                        // A negative top margin of 22 overlaps the decor with the view above it,
                        // but only while bodycheck is enabled and not yet completed.
                        binding.homeButtonsBottomDecorTopRound.setMargins(top = -22)
                    } else {
                        binding.homeButtonsBottomDecorTopRound.setMargins(top = 0)
                    }
                } else {
                   binding.homeButtonsBottomDecorTopRound.setMargins(top = 0)
                }
            }
        }else{
            // Outside aifitness mode, only the coming-soon frame's top margin is set.
            binding.aiComingSoonFrame.setMargins(top = decorPadding)
        }
    }
}
