package app.chart

import v8.e_2

class DurationLabelFormatter : e_2() {

    private var showMinutes = true

    override fun d(value: Float): String {
        // Minutes truncate: 125.7 gives "2m", while seconds mode gives "125s".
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
