package app.barchart

import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Sets up a bar chart the way the app shows bars: from zero, with grey axis labels.
 */
class ChartHelper(private val chart: BarChart) {

    fun setDescription(text: String) {
        chart.description.text = text
    }

    fun setupChart() {
        chart.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setupAxes() {
        chart.axisLeft.axisMinimum = 0f
        chart.xAxis.textColor = Color.DKGRAY
    }

    fun setXAxisFormatter(formatter: ValueFormatter) {
        chart.xAxis.setValueFormatter(formatter)
    }
}
