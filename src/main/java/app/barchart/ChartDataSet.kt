package app.barchart

import android.content.res.Resources
import app.charts.BarChartHelper
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * A running row of bars, each coloured by colorOf from its value. The entries are copied, so
 * appendEntry may grow the set; only as many of the newest bars are kept as fit the chart at
 * barWidthDp each.
 */
class ChartDataSet(
    private val barWidthDp: Int,
    entries: List<BarEntry>,
    private val colorOf: (Float) -> Int
) : BarDataSet(ArrayList(entries), "") {

    override fun getColor(index: Int): Int = colorOf(entries[index].y)

    fun appendEntry(value: Float, chartWidthPx: Int) {
        entries.add(BarEntry(entries.size.toFloat(), value))
        val barPx = barWidthDp * Resources.getSystem().displayMetrics.density
        val fit = if (chartWidthPx > 0 && barPx > 0) (chartWidthPx / barPx).toInt().coerceAtLeast(1) else entries.size
        if (entries.size > fit) {
            // The oldest bars drop out on the left and the rest move up to start at x = 0.
            val kept = entries.drop(entries.size - fit).mapIndexed { i, e -> BarEntry(i.toFloat(), e.y) }
            entries.clear()
            entries.addAll(kept)
        }
    }
}

/** True when there is no chart helper or its chart shows no bar. */
fun isChartEmpty(chart: BarChartHelper?): Boolean = chart?.isEmpty() ?: true
