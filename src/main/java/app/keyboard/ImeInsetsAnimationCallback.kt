/*
 * Lifts a button, or shrinks an edit field, so that it stays above the soft keyboard as the
 * keyboard animates in or out. One instance is both the insets animation callback and the
 * apply-insets listener, and the two roles share isAnimating and lastInsets. onPrepare measures
 * the layout before the first keyboard animation and sets isAnimating. onProgress then resizes on
 * every frame, and onEnd clears the flag and re-dispatches the last insets so that
 * onApplyWindowInsets sets the final size. Until onPrepare has measured the layout, adjustForIme
 * leaves everything unchanged.
 */
package app.keyboard

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import app.util2.AppUtils
import app.util2.ButtonStyler

/**
 * Maneja ajustes de altura y márgenes cuando el IME se muestra/oculta durante animaciones.
 */
class ImeInsetsAnimationCallback(
    private val rootView: View,
    private val restButton: View,
    private val restEditText: View?
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP),
    OnApplyWindowInsetsListener {

    companion object

    /**
     * editHeight and bottomOffset stay 0 until onPrepare fills them. Each is measured only while
     * it is still 0, so later animations reuse the first measurement.
     */
    private var editHeight: Int = 0
    private var bottomOffset: Int = 0
    private var buttonBottomMargin: Int = 0
    private var isAnimating: Boolean = false
    /**
     * The most recent insets passed to onApplyWindowInsets, which onEnd replays once the animation
     * finishes.
     */
    private var lastInsets: WindowInsetsCompat? = null

    /**
     * Ajusta la altura del editText o el margen inferior del botón según los insets del IME.
     */
    private fun adjustForIme(imeInsets: Insets) {
        if (bottomOffset == 0 && editHeight == 0) return

        // Only keyboard height beyond bottomOffset moves anything. With bottomOffset 100 and a
        // 700-pixel IME, the button margin becomes buttonBottomMargin + 600, or an edit field
        // measured at 900 shrinks to 300. An 80-pixel IME leaves both at their base values.
        val imeHeight = imeInsets.bottom - imeInsets.top
        // When the edit field is absent or not VISIBLE, the button's bottom margin moves instead
        // of the field's height.
        if (restEditText == null || restEditText.visibility != View.VISIBLE) {
            val newMargin = buttonBottomMargin + (if (imeHeight > bottomOffset) imeHeight - bottomOffset else 0)
            val params = restButton.layoutParams as ViewGroup.MarginLayoutParams
            if (params.bottomMargin == newMargin) {
                // Ya estaba en la posición deseada.
                return
            }
            params.bottomMargin = newMargin
            restButton.layoutParams = params
            return
        }

        val newHeight = editHeight - (if (imeHeight > bottomOffset) imeHeight - bottomOffset else 0)
        val params = restEditText.layoutParams as ViewGroup.MarginLayoutParams
        if (params.height == newHeight) {
            // Ya estaba en la posición deseada.
            return
        }
        params.height = newHeight
        restEditText.layoutParams = params
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (isAnimating && (animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            isAnimating = false
            lastInsets?.let { ViewCompat.dispatchApplyWindowInsets(rootView, it) }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val typeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Applies only the side and bottom system bar padding; the top padding stays 0.
        if (typeInsets != Insets.NONE) {
            v.setPadding(typeInsets.left, 0, typeInsets.right, typeInsets.bottom)
        }
        // While a keyboard animation runs, onProgress does the sizing. These insets are only
        // stored, and onEnd applies them.
        if (!isAnimating) {
            adjustForIme(insets.getInsets(WindowInsetsCompat.Type.ime()))
        }
        lastInsets = insets
        // Consuming the insets stops them from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnims: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        adjustForIme(insets.getInsets(WindowInsetsCompat.Type.ime()))
        return insets
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            isAnimating = true
            // For an edit field that is present and not GONE, this records its full height and the
            // room left below the button, with a 4 dp gap, from ButtonStyler.getTopInset and the
            // button's height.
            if (restEditText != null && restEditText.visibility != View.GONE) {
                if (editHeight == 0) {
                    editHeight = restEditText.height
                    bottomOffset = rootView.height -
                        (ButtonStyler.getTopInset(restButton) + restButton.height +
                            AppUtils.dpToPixelsFromContext(restEditText.context, 4))
                }
            } else if (bottomOffset == 0) {
                // With no edit field, this saves the starting margin so that adjustForIme adds to
                // it instead of replacing it.
                buttonBottomMargin = (restButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                bottomOffset = rootView.height -
                    (ButtonStyler.getTopInset(restButton) + restButton.height) - buttonBottomMargin
            }
        }
    }
}
