/*
 * Labels a chart value with its integer part, looked up in a table of "0" to "23", followed by the
 * suffix when it is non-null.
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter

class IndexLabelFormatter(private val suffix: String?) : ValueFormatter() {

    private val labels = Array(24) { idx -> idx.toString() }

    override fun getDecimalDigits(): Int {
        return 12
    }

    override fun getFormattedValue(value: Float): String {
        // The value must truncate into 0..23, since anything else is outside the labels array.
        return labels[value.toInt()] + (suffix ?: "")
    }
}
