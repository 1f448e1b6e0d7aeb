/*
 * Shows a list of BLE devices, one row per BleGattDevice, with its name and display name, plus its
 * MAC and signal strength unless the device is compact. Row ids come from the MAC, and updateRssi
 * changes one device's signal in place and refreshes only that row.
 */
package de.cyvifen.adapters

import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import app.ble.device.BleGattDevice
import app.paging.RecyclerAdapterHelper
import app.util.setVisibleOrGone
import ui.ImageIds

class CardioDevicesListAdapter : RecyclerAdapterHelper.BaseQuickAdapter<BleGattDevice, CardioDevicesListAdapter.DeviceListHolder>(ImageIds.bannerId) {

    inner class DeviceListHolder @Keep constructor(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<BleGattDevice>(itemView) {
        private val nameView: TextView = itemView.findViewById(ui.CardioIds.deviceName)!!
        private val typeView: TextView = itemView.findViewById(ui.CardioIds.deviceType)!!
        private val macView: TextView = itemView.findViewById(ui.CardioIds.deviceMac)!!
        private val rssiView: TextView = itemView.findViewById(ui.CardioIds.deviceRssi)!!

        init {
            bindClickListener(this)
        }

        override fun bindData(item: BleGattDevice) {
            nameView.text = item.name
            typeView.text = item.displayName()

            // Compact devices hide both the MAC and signal views, and their texts are only written
            // when shown; for example, rssi -70 gives "Signal: -70".
            val compact = item.isCompact()
            macView.setVisibleOrGone(!compact)
            rssiView.setVisibleOrGone(!compact)
            if (!compact) {
                macView.text = item.mac
                rssiView.text = "Signal: " + item.rssi
            }
        }
    }

    init {
        setHasStableIds(true)
    }

    /**
     * Searches the list by MAC. The first match gets the new rssi and a row refresh, and the
     * method returns true; it returns false when there is no list or no device matches.
     */
    fun updateRssi(mac: String, rssi: Int): Boolean {
        val items = items ?: return false
        for ((i, s) in items.withIndex()) {
            if (mac == s.mac) {
                s.rssi = rssi
                notifyItemChanged(i)
                return true
            }
        }
        return false
    }

    override fun getItemId(position: Int): Long {
        // The same MAC always gives the same id, which setHasStableIds(true) relies on to keep a
        // row tied to its device.
        return items[position].mac.hashCode().toLong()
    }
}
