package ble.operation;

import android.bluetooth.BluetoothGatt;
import android.os.DeadObjectException;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleException;
import com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException;
import com.polidea.rxandroidble2.exceptions.BleGattCannotStartException;

import ct.Scheduler;
import ct.Single;

import hh.Connection;

import ct.m_2;

import eh.ErrorSource;

import ih.GattFormatter;

import ble.connect.TimeoutConfig;

import lh.Callbacks;

import app.connectivity.ReleasingObserver;

/**
 * An {@link Operation} that serves as a base for operations on a {@link BluetoothGatt}
 * held by a {@link Connection}.
 */
public abstract class GattOperation<T> extends Operation<T> {

    /**
     * The wrapped Gatt, Connection, ErrorSource and TimeoutConfig are used for every run of this
     * operation.
     */
    private final BluetoothGatt gatt;
    private final Connection connection;
    private final ErrorSource errorSource;
    private final TimeoutConfig timeoutConfig;

    public GattOperation(BluetoothGatt gatt, Connection connection, ErrorSource errorSource,
                         TimeoutConfig timeoutConfig) {
        this.gatt = gatt;
        this.connection = connection;
        this.errorSource = errorSource;
        this.timeoutConfig = timeoutConfig;
    }

    @Override
    protected final void runOperation(m_2<T> observer, Callbacks gattCallback) {
        final ReleasingObserver releasableObserver = new ReleasingObserver<>(observer, gattCallback);
        // The result is subscribed before startOperation runs, so a response that arrives during
        // or right after the start already has a subscriber.
        createSingle(connection)
                .timeout(timeoutConfig.timeout, timeoutConfig.unit, timeoutConfig.scheduler,
                        createTimeoutObservable(gatt, connection, timeoutConfig.scheduler))
                .toObservable()
                .subscribe(releasableObserver);

        // When the start fails, the subscription is cancelled first so that only the cannot-start
        // error reaches the observer.
        if (!startOperation(gatt)) {
            releasableObserver.cancel();
            releasableObserver.onError(new BleGattCannotStartException(gatt, errorSource));
        }
    }

    @Override
    protected BleException mapDeadObjectException(DeadObjectException exception) {
        // A dead Binder means the Bluetooth service is gone, so it is reported as a disconnection
        // of this device.
        return new BleDisconnectedException(exception, gatt.getDevice().getAddress(), -1);
    }

    /**
     * Returns the fallback used when the operation times out. By default it fails with a
     * {@link BleGattCallbackTimeoutException}.
     */
    protected Single<T> createTimeoutObservable(BluetoothGatt bluetoothGatt, Connection connection, Scheduler timeoutScheduler) {
        // Ignores its arguments and builds the error from this operation's own gatt. Subclasses
        // may override this to recover instead of failing.
        return Single.error(new BleGattCallbackTimeoutException(this.gatt, errorSource));
    }

    @Override
    public String toString() {
        return GattFormatter.format(gatt);
    }

    /**
     * Creates the result of the operation.
     */
    protected abstract Single<T> createSingle(Connection connection);

    /**
     * Triggers the operation on the BluetoothGatt.
     *
     * @return true if the start is successful
     */
    protected abstract boolean startOperation(BluetoothGatt bluetoothGatt);
}
