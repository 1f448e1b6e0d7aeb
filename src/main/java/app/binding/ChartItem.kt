/*
 * Holds one steps chart page: its title, summed step total and loaded entries.
 */
package app.binding

import app.health3.HcSteps

class ChartItem(val title: String) {
    var value = 0L
    var entries: List<HcSteps>? = null
}
