package sonymobile.com.hardwareparser.keys.events

import sonymobile.com.hardwareparser.ble.BleReport

/**
 * Hands each report on to its source.
 */
class EventSink(private val source: EventSource) : BleEventHandler {
    override fun onBleReport(report: BleReport) {
        source.lastReport = report
    }
}
