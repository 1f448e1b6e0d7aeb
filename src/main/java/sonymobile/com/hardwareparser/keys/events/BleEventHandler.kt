package sonymobile.com.hardwareparser.keys.events

import sonymobile.com.hardwareparser.ble.BleReport

/**
 * Takes the reports parsed from a mounted machine's packets.
 */
interface BleEventHandler {
    fun onBleReport(report: BleReport)
}
