/*
 * Models one BLE wearable over GATT. The companion checks from an advertisement whether a device
 * lists the FFF0 service. The overrides limit discovery to that service and its two
 * characteristics, and prepareCharacteristic attaches a DataReader to the write characteristic.
 * getData then pulls that reader's latest payload into a single ActivityData kept across calls, so
 * fields missing from one payload keep their earlier values.
 */
package ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import app.ble.uuid.BleUuids
import app.ble.GattCharacteristic
import app.ble.device.BleGattDevice
import app.ble.scan.ScanRecord2
import java.util.UUID

class WearableDevice(
    device: BluetoothDevice, mac: String, name: String, type: Int
) : BleGattDevice(name, mac, type, null, device) {

    companion object Matcher2 {
        private val notifyUuid = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb")
        private val writeUuid = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb")

        fun matches(record: ScanRecord?): Boolean {
            // Compares the 16-bit short form of each advertised service UUID. If parsing gives
            // null, or no UUID matches, the result is false.
            val sr = ScanRecord2.parse(record)
            //first = FFF0 mapped to 65520
            return sr?.serviceUuids()?.firstOrNull { 65520 == BleUuids.shortUuidOf(it.uuid) } != null
        }
    }

    private val data = ActivityData()
    private var dataReader: DataReader? = null

    override fun isCharacteristicAllowed(characteristic: BluetoothGattCharacteristic) =
        writeUuid == characteristic.uuid || notifyUuid == characteristic.uuid

    override fun isServiceAllowed(serviceId: Int, service: BluetoothGattService) =
        serviceId == 65520 //first = FFF0 mapped to 65520

    override fun prepareCharacteristic(characteristic: GattCharacteristic) {
        if (characteristic.uuid == writeUuid) {
            val reader = DataReader()
            dataReader = reader
            // Only the write characteristic gets a reader, so getData passes null to update until
            // this has run.
            characteristic.reader = reader
        }
    }

    fun getData(): ActivityData {
        data.update(dataReader?.readPayload())
        return data
    }
}
