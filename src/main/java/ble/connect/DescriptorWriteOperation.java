package ble.connect;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import app.connectivity.DescriptorRequests;

import ble.operation.GattOperation;

import hh.Connection;

import logging.LogFormat;

import operations.OperationKind;

import ct.Single;

public class DescriptorWriteOperation extends GattOperation<byte[]> {

    private final int writeType;
    private BluetoothGattDescriptor descriptor;
    private byte[] value;

    DescriptorWriteOperation(Connection connectionSource,
                             BluetoothGatt bluetoothGatt,
                             TimeoutConfig timeoutConfig,
                             int writeType,
                             BluetoothGattDescriptor descriptor,
                             byte[] value) {
        super(bluetoothGatt, connectionSource, OperationKind.DESCRIPTOR_WRITE, timeoutConfig);
        this.writeType = writeType;
        this.descriptor = descriptor;
        this.value = value;
    }

    @Override
    protected Single<byte[]> createSingle(Connection connectionSource) {
        return connectionSource.descriptorWrites()
                .filter(DescriptorRequests.writeRequest(descriptor))
                .firstOrError()
                .map(DescriptorRequests.responseMapper());
    }

    @Override
    protected boolean startOperation(BluetoothGatt bluetoothGatt) {
        // When we want to write a value, we need to have the value in the descriptor itself.
        descriptor.setValue(this.value);

        // The write type is set on the characteristic for the duration of the write.
        final BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
        final int prevWriteType = characteristic.getWriteType();
        characteristic.setWriteType(writeType);

        // Once the write has been started, the characteristic's original write type is restored.
        final boolean success = bluetoothGatt.writeDescriptor(descriptor);
        characteristic.setWriteType(prevWriteType);

        return success;
    }

    @Override
    public String toString() {
        return "DescriptorWriteOperation{"
                + super.toString()
                + ", descriptor="
                + new LogFormat.UuidValue(descriptor.getUuid(), value, true)
                + "}";
    }
}
