package groupscan

import android.app.Activity
import android.bluetooth.le.ScanResult
import android.content.Intent
import app.bluetooth2.BluetoothStateManager
import app.camera2.HeartRateMonitor
import app.elnoro.ElnoroBeaconManager
import app.zalbelio.ElnoroManager
import de.lorletec.common.model.BeaconJson

/**
 * Finds the beacon of a group workout among the devices the monitor's scan reports: a device
 * advertising the uuid of one of the searched beacons is the one, and its address is then
 * tracked (connected and its movements counted by an ElnoroBeaconManager) until tracking stops.
 */
class GroupScanner(
    private val activity: Activity,
    private val listener: GroupScannerListener,
    private val monitor: HeartRateMonitor,
) {
    private var beacons: List<BeaconJson?>? = null
    private var searching = false
    private var trackedMac: String? = null
    private var tracking = false
    private var connector: ElnoroBeaconManager? = null

    /**
     * Bluetooth is ready: a search asked for before resumes.
     */
    fun init() {
        if (searching) monitor.startStreaming()
    }

    fun startGroupSearch(beacons: List<BeaconJson?>?, target: Class<*>) {
        if (!listener.isBeaconSupported || beacons.isNullOrEmpty()) return
        this.beacons = beacons
        stopTracking()
        trackedMac = null
        searching = true
        // the page calls on its WebView's thread; the monitor's scan starts on the main thread
        activity.runOnUiThread { if (searching) monitor.startStreaming() }
    }

    /**
     * The first advertised uuid that one of the searched beacons carries ends the search.
     */
    fun onScan(mac: String, result: ScanResult?) {
        if (!searching) return
        val uuids = result?.scanRecord?.serviceUuids ?: return
        val searched = beacons ?: return
        for (uuid in uuids) {
            val value = uuid.toString()
            if (searched.any { it?.uuid?.contains(value, true) == true }) {
                searching = false
                monitor.pause()
                trackedMac = mac
                listener.onBeaconMacFound(value)
                listener.onBeaconMacResolved(mac)
                return
            }
        }
    }

    fun stopSearch() {
        searching = false
        monitor.pause()
    }

    /**
     * A request while the beacon is tracked starts nothing: each start subscribes its movements once more.
     */
    fun startTracking() {
        val mac = trackedMac ?: return
        if (tracking) return
        tracking = true
        ElnoroManager.Instance.init(activity.applicationContext)
        if (connector == null) connector = ElnoroBeaconManager(BluetoothStateManager.getInstance(activity.applicationContext), listener)
        connector?.startBeacon(mac)
    }

    fun stopTracking() {
        trackedMac ?: return
        tracking = false
        connector?.requeueBeacon()
    }

    /**
     * The scan reports through the monitor, so a new intent of the screen changes nothing here.
     */
    fun onNewIntent(intent: Intent) {
    }

    fun destroy() {
        if (searching) stopSearch()
        // the connector's destroy disconnects the beacon itself; a queued disconnect would hold its joined thread
        connector?.destroy()
        beacons = null
        trackedMac = null
    }
}
