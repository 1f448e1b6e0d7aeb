package cynetec

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPxFloatContext
import app.util.dpToPxIntContext

/**
 * Decorates a RecyclerView grid with `columns` spans. Every cell gets 1.5 dp side margins, and
 * cells whose tag is false also get a top gap of `offset`. Cells whose tag is not true get a
 * divider of the given color painted in the offset-high band just above their top edge. The first
 * cell of each row after the first gets a right-aligned number label instead, derived from
 * labelBase, which setItemCount sets to count times columns. For example, with 13 columns and a
 * count of 4, labelBase is 52, so position 13 shows (52 - 13) / 13 = 3 and position 26 shows 2.
 */
internal class DateHeaderDecoration(context: Context, private val columns: Int, private val offset: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var labelBase = 0
    private var divider: Drawable = ColorDrawable(color)
    private var sideMargin = context.dpToPxFloatContext(1.5f)
    private val bounds = Rect()
    private val textPadding: Float

    init {
        textPaint.color = Color.BLACK
        textPaint.textSize = context.dpToPxIntContext(14).toFloat()
        textPadding = textPaint.textSize / 2.5f
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        if (view.tag == false) {
            outRect.top = offset
        }
        outRect.left = sideMargin.toInt()
        outRect.right = sideMargin.toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            parent.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right

            // the first cell of each row holds the row label instead of a divider
            if (position > 0 && position % columns == 0) {
                val text = "${(labelBase - position) / columns}"
                val textLeft = right - textPaint.measureText(text)
                c.drawText(text, textLeft - textPadding, bounds.top + textPadding, textPaint)
                continue
            }

            val left = bounds.left
            val top = if (child.tag == true) {
                child.top + offset
            } else {
                child.top - offset
            }
            val bottom = child.top

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    fun setItemCount(count: Int) {
        labelBase = count * columns
    }
}
