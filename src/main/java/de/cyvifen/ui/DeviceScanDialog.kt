/*
 * Shows the BLE devices found during a scan as a list, then connection progress, for a host that
 * implements DeviceScanListener. The host pushes results in through addScannedDevice and statuses
 * through onConnectionStateChanged. A tap on a list item reports the device through
 * onDeviceSelected. Dismissal reports onDialogDismissed unless the host has set the suppress flag
 * first. create stores the listener and shows the dialog; after recreation, onCreate looks up the
 * listener from the parent fragment or activity.
 */
package de.cyvifen.ui

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ble.device.BleGattDevice
import de.cyvifen.adapters.CardioDevicesListAdapter
import app.ble.gatt.ConnectionStatus
import app.paging.RecyclerAdapterHelper
import app.ble.scan.ScanRecord2
import de.aiFitness.R
import app.util.setGone
import app.util.setVisible

class DeviceScanDialog : DialogFragment() {

    private var statusText: TextView? = null
    private var deviceRecycler: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    private var callback: DeviceScanListener? = null
    private var deviceAdapter: CardioDevicesListAdapter? = null
    private var deviceList: RecyclerAdapterHelper<BleGattDevice, CardioDevicesListAdapter.DeviceListHolder>? = null
    /**
     * The host sets this before dismissing the dialog itself; the cancel button clears it.
     */
    private var suppressDismiss = false

    interface DeviceScanListener {
        fun onDeviceSelected(device: BleGattDevice)
        fun onDialogDismissed()
    }

    fun addScannedDevice(mac: String, result: ScanResult?, bleDevice: BluetoothDevice, rssi: Int, connectable: Boolean) {
        // Results are dropped until the dialog has a context, is visible and onCreateView has
        // created the adapter.
        if (context == null || !isVisible) return
        val adapter = deviceAdapter ?: return
        // A true result from updateRssi ends handling here, before the name and scan record
        // checks.
        if (adapter.updateRssi(mac, rssi)) return
        val name = bleDevice.name
        // Devices without a name are skipped, and so are results whose scan record does not parse.
        if (name.isNullOrEmpty()) return
        val scanRecord = ScanRecord2.parse(result) ?: return
        // A null result from fromScanRecord means the device is left out.
        val device = BleGattDevice.fromScanRecord(mac, name, rssi, scanRecord, bleDevice, 6182, 6166, 6168) ?: return
        // The first accepted device replaces the progress bar with the list.
        setGone(progressBar)
        setVisible(deviceRecycler)
        deviceAdapter?.appendItem(device)
    }

    fun onConnectionStateChanged(state: ConnectionStatus?, progress: Any?) {
        // Any status hides the list and leaves the status text showing. Connecting includes the
        // progress only when it is an Int; other states leave the text unchanged.
        setGone(deviceRecycler)
        when (state) {
            ConnectionStatus.connecting -> {
                if (progress is Int) {
                    statusText?.text = getString(R.string.connectingWithValue, progress)
                } else {
                    statusText?.text = getString(R.string.connecting)
                }
            }
            ConnectionStatus.discoveringServices -> {
                statusText?.text = getString(R.string.discoveringServices)
            }
            else -> {}
        }
    }

    fun setSuppressDismissCallback(suppress: Boolean) {
        suppressDismiss = suppress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.DeviceDialog)
        // After recreation the listener is taken from the host that implements it.
        if (callback == null) callback = (parentFragment as? DeviceScanListener) ?: (activity as? DeviceScanListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_device_scan, container, false)
        statusText = view.findViewById(R.id.statusText)
        deviceRecycler = view.findViewById(R.id.recycler)
        progressBar = view.findViewById(R.id.progressBar)
        // Cancel goes through onCancelRequested, so it always reaches the listener.
        view.findViewById<View>(R.id.cancelButton)!!.setOnClickListener { onCancelRequested() }
        setupList()
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for both programmatic dismissal and user cancel; only the flag tells them apart.
        if (!suppressDismiss) callback?.onDialogDismissed()
    }

    private fun setupList() {
        deviceAdapter = CardioDevicesListAdapter()
        // Needs deviceRecycler, so it must run after the views are looked up in onCreateView.
        deviceList = RecyclerAdapterHelper(deviceRecycler!!, deviceAdapter!!)
        // The tapped item goes to the listener; with no listener the tap does nothing.
        deviceList!!.setOnItemChildClickListener { item, _, _, _ ->
            callback?.onDeviceSelected(item)
        }
    }

    private fun onCancelRequested() {
        // Clearing the flag makes a user cancel report onDialogDismissed even after the host has
        // set suppression.
        suppressDismiss = false
        dismiss()
    }

    companion object {
        fun create(supportFragmentManager: FragmentManager, callback: DeviceScanListener): DeviceScanDialog {
            val dialog = DeviceScanDialog()
            // The listener is set before show, so it is in place when onCreate runs. It is kept
            // only in this field, so a recreated dialog relies on the lookup in onCreate.
            dialog.callback = callback
            dialog.show(supportFragmentManager, "ftms")
            return dialog
        }
    }
}
