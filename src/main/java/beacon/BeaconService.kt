package beacon

import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.ble.scan.BeaconDevice
import app.ble.scan.BleScanner
import app.ble.scan.ScanListener
import app.patch.ApiFactory2
import notifications2.BeaconEvent
import org.greenrobot.eventbus.EventBus

/**
 * Searches for the studio's beacons while it runs. The strongest beacon of a search window checks
 * the member in once at the studio of its venue UUID; a station's beacon, which has none, is
 * posted as a [BeaconEvent], which the open screen shows as a workout invitation.
 */
class BeaconService : Service(), ScanListener {

    private var scanner: BleScanner? = null
    private val checkedIn = HashSet<String>()

    override fun onCreate() {
        super.onCreate()
        running = this
        scanner = BleScanner(this, this).also { it.resetScan() }
    }

    override fun onDestroy() {
        scanner?.stopSearchAll()
        scanner?.release()
        scanner = null
        if (running === this) running = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onBeaconEvent(event: Int, beaconDevice: BeaconDevice) {
        // 2: the strongest beacon of a search window; a studio's beacon sends its venue UUID, a station's only its address
        if (event == 2) {
            val venue = beaconDevice.uuid
            if (venue == null) EventBus.getDefault().post(BeaconEvent(beaconDevice.mac))
            else if (checkedIn.add(venue)) ApiFactory2.enqueueVenueCheckin(this, venue)
        }
    }

    override fun matchesDevice(targetName: String?, address: String?, name: String?, bluetoothDevice: BluetoothDevice?,
                               rssi: Int, scanResult: ScanResult?, discovered: Boolean): Boolean = false

    override fun onDeviceFound(address: String?, scanResult: ScanResult?, bluetoothDevice: BluetoothDevice?, rssi: Int, discovered: Boolean) {
    }

    override fun onError(message: String?) {
    }

    override fun onDeviceEvent(event: Int, bluetoothDevice: BluetoothDevice?) {
    }

    override fun onTimeout() {
    }

    companion object {
        private var running: BeaconService? = null

        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, BeaconService::class.java))
        }

        @JvmStatic
        fun stop() {
            running?.stopSelf()
        }
    }
}
