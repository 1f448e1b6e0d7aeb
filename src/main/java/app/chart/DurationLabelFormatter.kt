/*
 * Turns a chart value in seconds into a label: whole minutes plus "m" by default, or whole seconds
 * plus "s" after setShowMinutes(false).
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter

class DurationLabelFormatter : ValueFormatter() {

    private var showMinutes = true

    override fun getFormattedValue(value: Float): String {
        return if(showMinutes) {
            (value.toInt() / 60).toString()+"m"
        } else {
            value.toInt().toString()+"s"
        }
    }

    fun setShowMinutes(minutes: Boolean) {
        showMinutes = minutes
    }
}
