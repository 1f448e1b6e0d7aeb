/*
 * Keeps the recycler list of discovered wearable devices to one row per MAC address. A new scan
 * hit either updates the stored signal strength of the matching row and redraws only that row, or
 * appends a new row; each row shows only the device's display name.
 */
package app.beacon

import android.bluetooth.BluetoothDevice
import android.view.View
import android.widget.TextView
import app.layoutids.ResourceIds
import app.layoutids.ViewIds
import app.paging.RecyclerAdapterHelper
import ble.WearableDevice
import androidx.annotation.Keep

/**
 * item list adapter for discovered gatt device list
 */
internal class DeviceListAdapter : RecyclerAdapterHelper.ItemAdapter<WearableDevice, DeviceListAdapter.DeviceViewHolder>(
    ResourceIds.device_list_item) {

    /**
     * Searches the list in order and stops at the first MAC match. It returns false when the list
     * is null or no row matches, which tells the caller to append instead.
     */
    private fun updateExistingDevice(mac: String, rssi: Int): Boolean {
        items?.forEachIndexed { i, device ->
            if (mac == device.mac) {
                device.rssi = rssi
                notifyItemChanged(i)
                return true
            }
        }
        return false
    }

    /**
     * For example, the same MAC seen at -60 and then at -72 yields one row whose rssi ends at -72.
     */
    fun addOrUpdateDevice(bleDevice: BluetoothDevice, mac: String, deviceName: String, rssi: Int) {
        if (updateExistingDevice(mac, rssi)) return  //device was updated, done here
        appendItem(WearableDevice(bleDevice, mac, deviceName, rssi))
    }

    inner class DeviceViewHolder @Keep internal constructor(itemView: View) :
        RecyclerAdapterHelper.ItemViewHolder<WearableDevice>(itemView) {
        private val nameText: TextView = itemView.findViewById(ViewIds.tv_deviceName)

        init {
            bindHolder(this)
        }

        override fun bind(item: WearableDevice, adapterPosition: Int) {
            nameText.text = item.displayName
        }
    }
}
