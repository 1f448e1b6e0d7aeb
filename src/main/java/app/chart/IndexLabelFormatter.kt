package app.chart

import f7.d_2

class IndexLabelFormatter(private val suffix: String?) : d_2() {

    /**
     * Labels "0" to "23", so values must truncate into 0..23.
     */
    private val labels = Array(24) { idx -> idx.toString() }

    override fun f(): Int {
        return 12
    }

    override fun d(value: Float): String {
        // A null suffix appends nothing.
        return labels[value.toInt()] + (suffix ?: "")
    }
}
