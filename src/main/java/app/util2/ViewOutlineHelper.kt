/*
 * Installs custom outline providers on views, so shadows and clipping follow an outline grown
 * past, or shifted from, the view's bounds.
 */
package app.util2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.util.dpToPxFloatResInt
import app.util.dpToPxIntRes

object ViewOutlineHelper {
    
    @JvmStatic
    fun applyRoundOutline(view: View, distLeft: Int, distTop: Int, distRight: Int, distBottom: Int) {
        // With a radius of 0 the outline is a plain rectangle, grown by the four distances.
        applyOutline(view, distLeft, distTop, distRight, distBottom, 0.0f, 1.0f)
    }

    fun applyOutlineWithAlpha(view: View, distLeft: Int, distTop: Int, distRight: Int, distBottom: Int, rad: Float) {
        applyOutline(view, distLeft, distTop, distRight, distBottom, rad, 1.0f)
    }

    @JvmStatic
    fun applyOutline(view: View, distLeft: Int, distTop: Int, distRight: Int, distBottom: Int, rad: Float, alpha: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is computed each time the view asks for it, from its current width,
                // height and background. Without a background it falls back to the plain bounds
                // with alpha 0.
                if (view.background != null) {
                    // Left and top are negated, so positive distances grow the outline outward on
                    // all four sides. For a 100×50 view with all distances 2, the outline runs
                    // from (-2,-2) to (102,52).
                    outline.setRoundRect(-distLeft, -distTop, view.width + distRight, view.height + distBottom, rad)
                    outline.alpha = alpha
                } else {
                    outline.setRect(0, 0, view.width, view.height)
                    outline.alpha = 0f
                }
            }
        }
    }
    fun applyCardOutline(view: View) {
        val resources = view.resources
        val rad = resources.dpToPxFloatResInt(16)
        val dist = resources.dpToPxIntRes(4)
        // Top becomes -dist and bottom becomes height minus dist. This shifts the 16 dp rounded
        // outline up by 4 dp without changing its height, at half alpha.
        applyOutline(view, 0, dist, 0, -dist, rad, 0.5f)
    }
}
