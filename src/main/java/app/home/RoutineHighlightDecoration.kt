/*
 * Outlines each RecyclerView child that carries a true highlight tag with a blurred rounded
 * rectangle drawn beneath the items. The paint is set up once in init, while onDraw rereads the
 * tags on every pass.
 */
package app.home

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import app.util2.ColorUtils
import de.aiFitness.R

class RoutineHighlightDecoration(context: Context, color: Int) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius = AppUtils.getDensityScaled(context, 8)

    init {
        val strokeWidth = AppUtils.getDensityScaled(context, 2)

        with (paint) {
            style = Paint.Style.STROKE
            setStrokeWidth(strokeWidth)
            // SOLID blur keeps the stroke opaque and adds a soft outward halo the size of the
            // stroke width.
            maskFilter = BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.SOLID)
            setColor(ColorUtils.getContrastingColor(color))
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            // A missing tag or a non-Boolean value counts as not highlighted.
            val highlight : Boolean = child.getTag(R.id.tag_routine_highlight) as? Boolean ?: false
            if (highlight) {
                canvas.drawRoundRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(),
                        cornerRadius, cornerRadius, paint)
            }
        }
    }

    companion object
}
