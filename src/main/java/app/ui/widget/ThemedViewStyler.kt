/*
 * Implements ViewStyler by caching a set of colors and color state lists. It reads them from
 * ThemeStyle when that is themed, otherwise from the four color resource ids. The getters return
 * those cached colors, including getMinHeight, getMaxHeight and getPadding. Each getter calls
 * loadColors again while its field is 0. materialStyle chooses between tinting views through
 * ViewTints and handing them to the ThemeStyle. applyTheme can later overwrite part of the cache.
 */
package app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.callback.ThemeStyle
import app.callback.ViewStyler
import app.util2.ViewTints

class ThemedViewStyler(private val context: Context, private val configuration: ThemeStyle,
                       private val primaryColorRes: Int, private val secondaryColorRes: Int,
                       private val tertiaryColorRes: Int, private val hintColorRes: Int,
                       private val materialStyle: Boolean) : ViewStyler {

    /**
     * 0 counts as not loaded. A resolved color that is actually 0 makes its getter reload on every
     * call.
     */
    private var primaryColor: Int = 0
    private var secondaryColor: Int = 0
    private var tertiaryColor: Int = 0
    private var quaternaryColor: Int = 0

    private var accentColor: Int = 0
    private var primaryColorStateList: ColorStateList? = null
    private var accentColorStateList: ColorStateList? = null

    init {
        loadColors()
    }

    private fun loadColors() {
        // Themed: both state lists take configuration.backgroundColor, tertiary comes from
        // primaryDarkColor and quaternary from buttonTextColor.
        if (configuration.isThemed) {
            accentColor = configuration.highlightColor
            primaryColor = configuration.primaryColor
            secondaryColor = configuration.secondaryColor
            tertiaryColor = configuration.primaryDarkColor
            quaternaryColor = configuration.buttonTextColor
            accentColorStateList = configuration.backgroundColor
            primaryColorStateList = configuration.backgroundColor
        } else {
            // Unthemed: the accent is the primary color, and each state list holds a single color.
            primaryColor = ContextCompat.getColor(context, primaryColorRes)
            accentColor = primaryColor
            secondaryColor = ContextCompat.getColor(context, secondaryColorRes)
            tertiaryColor = ContextCompat.getColor(context, tertiaryColorRes)
            quaternaryColor = ContextCompat.getColor(context, hintColorRes)
            accentColorStateList = ColorStateList.valueOf(accentColor)
            primaryColorStateList = ColorStateList.valueOf(primaryColor)
        }
    }



    override fun getTintColor(): Int {
        // Reloads every color, not just the accent.
        if (accentColor == 0) {
            loadColors()
        }
        return accentColor
    }

    override fun setVisibility(vararg views: View) {
        if (materialStyle) {
            // One fixed state list, shared by every Button in this call.
            val colorStates = ColorStateList.valueOf(-0x1000000)
            for (view in views) {
                // CheckBox is tested first because a CheckBox is also a Button. Views of any other
                // type are left untouched in material style.
                if (view is CheckBox) {
                    ViewTints.setCheckBoxTint(view, accentColorStateList)
                } else if (view is Button) {
                    ViewTints.setTintStates(primaryColor, primaryColorStateList, colorStates, view)
                }
            }
        } else {
            configuration.applyPrimaryTint(*views)
        }
    }

    override fun hideView(centerIcon: View) {
        // In material style this does nothing.
        if (!materialStyle) {
            ViewTints.setViewTintList(configuration.backgroundColor, centerIcon)
        }
    }

    /**
     * Returns primaryColor.
     */
    override fun getMinHeight(): Int {
        if (primaryColor == 0) loadColors()
        return primaryColor
    }

    override fun getMaxHeight(): Int {
        if (tertiaryColor == 0) loadColors()
        return tertiaryColor
    }

    override fun getTextColors(): ColorStateList {
        if (primaryColor == 0) loadColors()

        // Falls back to a single-color list only if the state list is still null after loading.
        return primaryColorStateList ?: ColorStateList.valueOf(primaryColor)
    }

    override fun getHintColor(): Int {
        if (secondaryColor == 0) loadColors()
        return secondaryColor
    }

    override fun getPadding(): Int {
        if (quaternaryColor == 0) loadColors()
        return quaternaryColor
    }

    override fun applyInputStyle(text: EditText?) {
        // The hint is primaryTextColor blended 25% toward black. For example, opaque white
        // 0xFFFFFFFF gives about 0xFFBFBFBF.
        text?.setHintTextColor(ColorUtils.blendARGB(configuration.primaryTextColor, Color.BLACK, 0.25f))
        if (materialStyle) {
            // Reads accentColor directly, without the reload-on-0 check.
            ViewTints.setBackgroundColorTint(accentColor, text)
        } else {
            configuration.tintTextViews(true, true, text)
        }
    }

    /**
     * The parameter hides the constructor's configuration, which other methods keep using. An
     * unthemed argument changes nothing. The secondary and tertiary colors are kept, and both
     * state lists become single-color lists.
     */
    override fun applyTheme(configuration: ThemeStyle) {
        if (configuration.isThemed) {
            accentColor = configuration.highlightColor
            primaryColor = configuration.primaryColor
            quaternaryColor = configuration.buttonTextColor
            accentColorStateList = ColorStateList.valueOf(accentColor)
            primaryColorStateList = ColorStateList.valueOf(primaryColor)
        }
    }
}
