package sonymobile.com.hardwareparser.keys.events

import sonymobile.com.hardwareparser.ble.BleReport

/**
 * Holds the newest report that its sink took in.
 */
class EventSource {
    var lastReport: BleReport? = null
}
