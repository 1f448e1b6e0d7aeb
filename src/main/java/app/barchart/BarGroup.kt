package app.barchart

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * Bars coloured per entry by color (from the entry's x position and value), else all in
 * highlightColor.
 */
class BarGroup(
    entries: List<BarEntry>,
    private val color: ((Int, Float) -> Int)? = null,
    private val highlightColor: Int? = null,
) : BarDataSet(entries, "") {

    override fun getColor(index: Int): Int {
        val entry = entries[index]
        return color?.invoke(entry.x.toInt(), entry.y) ?: highlightColor ?: super.getColor(index)
    }
}
