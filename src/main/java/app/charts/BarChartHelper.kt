package app.charts

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * Collects bars with addEntry and shows them on the chart with draw; each draw starts the next
 * set of bars afresh.
 */
class BarChartHelper(val chart: BarChart) {

    private val entries = ArrayList<BarEntry>()

    fun setDescription(text: String) {
        chart.setDescription(text)
    }

    fun addEntry(x: Int, value: Long) {
        entries.add(BarEntry(x.toFloat(), value.toFloat()))
    }

    /**
     * Bars in color; a tapped bar (with highlight per tap) in highlightColor.
     */
    fun draw(color: Int, highlightColor: Int) {
        val set = BarDataSet(ArrayList(entries), "")
        set.setColor(color)
        set.setHighLightColor(highlightColor)
        chart.setData(BarData(listOf(set)))
        entries.clear()
    }
}
