package app.charts

import app.barchart.ChartDataSet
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
        chart.description.text = text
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

    /** The top of the value axis. */
    fun setMaxValue(max: Float) {
        chart.axisLeft.axisMaximum = max
    }

    /** Shows the set alone; addEntry(value) appends to it. */
    fun setData(set: ChartDataSet) {
        chart.setData(BarData(listOf(set)))
    }

    /** Appends a bar to the set shown by setData; without one it does nothing. */
    fun addEntry(value: Float) {
        val set = chart.data?.dataSets?.firstOrNull() as? ChartDataSet ?: return
        set.appendEntry(value, chart.width)
        chart.invalidate()
    }

    fun clear() {
        entries.clear()
        chart.setData(null)
    }

    fun isEmpty(): Boolean = chart.data?.dataSets?.all { it.entries.isEmpty() } ?: true
}
