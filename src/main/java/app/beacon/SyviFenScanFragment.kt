/*
 * Runs the first pairing step for a wearable. Once the Bluetooth state monitor reports ready, it
 * starts a BLE scan, lists matching devices that have a name, and connects to the one the user
 * taps. Scan hits flow from the scanner listener into DeviceListAdapter, and a tap goes through
 * onItem to connectSelectedDevice, which stops the broad scan. On connection the scanner is
 * released and callbacks receive onReady, after which characteristic updates are forwarded as
 * events. inflate2 must run before the first scan hit, because the adapter is attached lazily to
 * the binding's list.
 */
package app.beacon

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.le.ScanResult
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ble.device.BleGattDevice
import app.ble.scan.BleScanner
import app.ble.scan.ScanListener
import app.ble.scan.ScanRecord2
import app.bluetooth3.BluetoothStateManager
import app.layoutids.BasePresenter
import app.paging.RecyclerAdapterHelper
import ble.WearableDevice
import app.ble.gatt.ConnectionStatus
import de.syviFen.databinding.SyviFenScanBinding
import messages.StringResources

/**
 * step 1) scan for device
 */
class SyviFenScanFragment(activity: ComponentActivity) : BasePresenter(activity) {
    /**
     * Set in inflate2 and read by ensureAdapterReady, so inflation must come before any scan
     * result is handled.
     */
    private lateinit var binding: SyviFenScanBinding

    /**
     * Created only in startScan. connectSelectedDevice relies on it being initialized, which holds
     * because list items come only from scan hits.
     */
    private lateinit var scanner: BleScanner
    /**
     * The device being connected; it is closed when another row is tapped and in onDestroy.
     */
    private var selectedDevice: WearableDevice? = null

    /**
     * Stays null until the first matching, named device is found, so the list is wired up only
     * then.
     */
    private var adapter: DeviceListAdapter? = null

    private var permissionMonitor: BluetoothStateManager? = null

    /**
     * Builds the adapter once, attaches it to the results list through the helper and routes child
     * clicks to onItem.
     */
    private fun ensureAdapterReady() {
        if (adapter == null) {
            adapter = DeviceListAdapter()
            RecyclerAdapterHelper(binding.resultsList, adapter!!).setOnItemChildClickListener { item, position, view, holder ->
                onItem(item, position, view, holder)
            }
        }
    }

    /**
     * Releases any earlier monitor first, so repeated onResume calls do not stack monitors. Status
     * 0 starts or restarts the scan. The pairs 10/11, 2/3 and 6/7 each release the monitor and
     * show their message. Any other status is ignored and the monitor keeps running.
     */
    private fun startPermissionMonitor() {
        permissionMonitor?.release()
        permissionMonitor = BluetoothStateManager(activity).also {
            it.start {
                when {
                    it == 0 -> {
                        startScan()
                    }
                    it == 11 || it == 10 -> {
                        permissionMonitor?.release()
                        showMessage("Location service must be enabled")
                    }
                    it == 3 || it == 2 -> {
                        permissionMonitor?.release()
                        showMessage("Bluetooth Permissions must be granted")
                    }
                    it == 7 || it == 6 -> {
                        permissionMonitor?.release()
                        showMessage("Location Permissions must be granted")
                    }
                }
            }
        }
    }

    override fun onResume() {
        startPermissionMonitor()
    }

    /**
     * Only logs for now; the scan button is bound to it in inflate2.
     */
    private fun addManual() {
        if (DEBUG) Log.d(TAG, "onAddManualClick: ")
    }

    /**
     * Because startScan can run on every 0 status, it tears down the previous scanner so only one
     * listener is active.
     */
    private fun startScan() {
        if(DEBUG) Log.d(TAG, "startScan: ")
        // Each call stops and releases any previous scanner, then builds a new one.
        if (::scanner.isInitialized) {
            scanner.stopScan()
            scanner.release()
        }
        scanner = BleScanner(activity, object : ScanListener {
            override fun onDeviceFound(
                mac: String,
                result: ScanResult?,
                bleDevice: BluetoothDevice,
                rssi: Int, connectable: Boolean
            ) {
                // Hits weaker than -100 are dropped: -101 is ignored, while -100 is kept.
                if (rssi >= -100) {
                    if (DEBUG) Log.d(TAG, "onRawBeaconFound.addUpdateDevice: mac=$mac rssi=$rssi" )
                    // A hit is listed only if its scan record matches WearableDevice and resolves
                    // to a non-empty name; unnamed devices never appear.
                    if (WearableDevice.matches(result?.scanRecord)) {
                        var deviceName = ScanRecord2.resolveDeviceName(bleDevice, result?.scanRecord)
                        if(!deviceName.isNullOrEmpty()) {
                            ensureAdapterReady()
                            adapter?.addOrUpdateDevice(bleDevice, mac, deviceName, rssi)
                        }
                    }
                }
            }
        })
        // Starts reporting all broadcasts; connectSelectedDevice turns this off again.
        scanner.enableReportAll() //start listening for wearable devices/their broadcasts
    }

    private fun onItem(item: WearableDevice, position: Int, view: View?, holder: RecyclerView.ViewHolder?) {
        if (DEBUG) Log.d(TAG, "onItemClick: item=$item")
        // Compares by identity, so tapping a different row closes the previous connection. Tapping
        // the same row keeps the object and calls start on it again.
        if (selectedDevice !== item) selectedDevice?.close()
        selectedDevice = item
        connectSelectedDevice()
    }

    /**
     * Disables broad reporting so the list stops updating while connecting.
     */
    private fun connectSelectedDevice() {
        //disable scanning all devices
        scanner.disableReportAll()
        //device selected from list, connect
        selectedDevice?.start(activity, object : BleGattDevice.GattCallback {
            override fun onValueChanged(status: ConnectionStatus, param: Any?) {
                // Drops status updates once the activity is finishing or destroyed, so no UI is
                // touched after teardown.
                if (activity.isFinishing || activity.isDestroyed) return
                if (DEBUG) Log.d(TAG, "onStatusUpdated: status=$status param=$param")
                when (status) {
                    // Both the connecting and service-discovery phases show the same connecting
                    // message.
                    ConnectionStatus.connecting, ConnectionStatus.discoveringServices -> {
                        showMessageRes(StringResources.CONNECTING)
                    }
                    // Releases the scanner before signalling onReady, so scanning ends as the flow
                    // advances.
                    ConnectionStatus.connected -> {
                        showMessageRes(StringResources.CONNECTED)
                        //close this scanner
                        scanner.release()
                        callbacks?.onReady() //all done, advance!
                    }
                    ConnectionStatus.disconnected -> {
                        showMessageRes(StringResources.DISCONNECTED)
                    }
                }
            }
            override fun onCharacteristicResult(
                characteristic: BluetoothGattCharacteristic,
                descriptor: BluetoothGattDescriptor?
            ) {
                // The same teardown guard applies to data updates, each of which forwards the
                // device's current data to callbacks.
                if (activity.isFinishing || activity.isDestroyed) return
                if (DEBUG) Log.d(TAG, "onDataUpdated: characteristic=$characteristic descriptor=$descriptor")
                callbacks?.onEvent(selectedDevice?.getData())
            }
        })
    }


    //region Fragment lifecycle
    override fun inflate2(layoutInflater: LayoutInflater): ViewBinding? {
        binding = SyviFenScanBinding.inflate(layoutInflater)
        //scan screen specific use cases
        binding.scanButton.setOnClickListener { addManual() }
        return binding
    }

    /**
     * Releases in reverse of setup: the monitor, then the scanner if it was ever created, then the
     * selected device.
     */
    override fun onDestroy() {
        permissionMonitor?.release()
        // the scanner only exists once scanning was started
        if (::scanner.isInitialized) {
            scanner.stopScan()
            scanner.release()
        }
        selectedDevice?.close()
    }
    //endregion

    companion object {
        /**
         * Keeping this false disables every debug log in this class.
         */
        private val DEBUG = false
        private const val TAG = "DBG.SyviFenScanFragment"
    }

}
