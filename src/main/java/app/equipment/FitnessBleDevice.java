/*
 * Narrows a GATT device to one fixed characteristic UUID. A service is kept only if it holds that
 * characteristic, and each characteristic gets a new parser of a single format type. findSettings
 * later reads the parsed value back by walking the inherited serviceInfos list. It returns what
 * the first parser of that type holds.
 */
package app.equipment;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

import app.ble.BeaconTrackData;
import app.ble.gatt.GattCharacteristic;
import app.ble.gatt.GattCharacteristicInfo;

import app.ble.format.BaseParser;
import app.ble.format.KeiserParser;

import app.util2.EmptyChecks;

import app.ble.device.BleGattDevice;

public class FitnessBleDevice extends BleGattDevice {

    public FitnessBleDevice(String serviceId, String serviceName, int buttoType, List<GattCharacteristicInfo> characteristics, BluetoothDevice device) {
        super(serviceId, serviceName, buttoType, characteristics, device);
    }

    /**
     * Returns null when serviceInfos is empty, when every characteristic list is empty, or when no
     * parser is of the type initParser installs. The first match wins, even if its parsed value is
     * still null.
     */
    public BeaconTrackData findSettings() {
        if (EmptyChecks.isEmptyCollection(serviceInfos)) return null;
        for (GattCharacteristicInfo characteristic : serviceInfos) {
            if (EmptyChecks.isEmptyCollection(characteristic.characteristics)) continue;
            for (GattCharacteristic gattCharacteristic : characteristic.characteristics) {
                final BaseParser parser = gattCharacteristic.parser;
                if (parser instanceof KeiserParser) {
                    return ((KeiserParser) parser).parsed;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isCharacteristicAllowed(BluetoothGattCharacteristic c) {
        // Compared as text ignoring case, because UUID.toString yields lowercase hex while the
        // constant is uppercase.
        return c.getUuid().toString().equalsIgnoreCase("BEB5483E-36E1-4688-B7F5-EA07361B26A8");
    }

    @Override
    public boolean isServiceAllowed(int serviceName, BluetoothGattService c) {
        List<BluetoothGattCharacteristic> list = c.getCharacteristics();
        if (EmptyChecks.isEmptyCollection(list)) return false;

        for (BluetoothGattCharacteristic characteristic : list) {
            if (isCharacteristicAllowed(characteristic)) return true;
        }
        return false;
    }

    @Override
    protected void initParser(GattCharacteristic characteristic) {
        // A new instance per characteristic, so no two characteristics share parser state.
        characteristic.parser = new KeiserParser();
    }

}
