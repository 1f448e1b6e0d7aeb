package ble.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.DeadObjectException;

import app.connectivity.GattClientFactory;
import app.connectivity.RxAdapters;

import ble.operation.BaseOperation;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleException;
import com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException;

import connection.BleConnection;

import functions.Condition;
import functions.Procedure;

import gatt.ConnectionStateListener;
import gatt.GattCallback;
import gatt.GattProvider;

import logging.LogFormat;

import operations.OperationKind;

import queue.QueueReleaser;

import reactive.SingleResult;
import reactive.SingleResultEmitter;
import reactive.SingleResultProducer;
import reactive.SingleResultTransformer;
import reactive.StreamEmitter;

import java.util.concurrent.Callable;

public class ConnectOperation extends BaseOperation<BluetoothGatt> {

    private final BluetoothDevice device;
    private final GattClientFactory gattClientFactory;
    private final GattCallback connectionSource;
    private final GattProvider gattProvider;
    private final Popup retryConfig;
    private final boolean autoConnect;
    private final ConnectionStateListener stateListener;

    ConnectOperation(BluetoothDevice device, GattClientFactory gattClientFactory,
                     GattCallback connectionSource, GattProvider gattProvider, Popup retryConfig,
                     boolean autoConnect, ConnectionStateListener stateListener) {
        this.device = device;
        this.gattClientFactory = gattClientFactory;
        this.connectionSource = connectionSource;
        this.gattProvider = gattProvider;
        this.retryConfig = retryConfig;
        this.autoConnect = autoConnect;
        this.stateListener = stateListener;
    }

    /**
     * Reports {@link BleConnection.State#CONNECTED} to the {@link ConnectionStateListener} and obtains
     * the {@link BluetoothGatt} held by the {@link #gattProvider}
     *
     * @return the Gatt
     */
    private SingleResult<BluetoothGatt> connectGatt() {
        return SingleResult.fromCallable(new Callable<BluetoothGatt>() {
            @Override
            public BluetoothGatt call() {
                stateListener.onStateChanged(BleConnection.State.CONNECTED);
                return gattProvider.getGatt();
            }
        });
    }

    /**
     * Connects to the device, waits for the {@link BleConnection.State#CONNECTED} state emitted by
     * the {@link #connectionSource} and returns the gatt provided by the {@link #gattProvider} using
     * {@link #connectGatt()}. Disconnections reported by the {@link #connectionSource} are merged in.
     *
     * @return the gatt from the {@link #gattProvider}
     */
    private SingleResult<BluetoothGatt> connectAndWait() {
        return SingleResult.create(new SingleResultProducer<BluetoothGatt>() {
            @Override
            public void subscribe(
                    SingleResultEmitter<BluetoothGatt> emitter) {

                // Connect after the listener(s) are set and use this observable as the
                // "overall" status as the connection result. The timeout can cause this single
                // to emit an error.
                emitter.setDisposable(
                        connectGatt()
                                .delaySubscription(
                                        connectionSource.connectionStateChanges() // Intermediate connecting event could be emitted by the
                                                                // connection source.
                                                .filter(new Condition<BleConnection.State>() {
                                                    @Override
                                                    public boolean test(BleConnection.State it) {
                                                        return it == BleConnection.State.CONNECTED;
                                                    }
                                                })
                                )
                                .mergeWith(connectionSource.disconnections().firstOrError()) // a disconnection
                                // ends the wait
                                .firstOrError()
                                .subscribeWith(RxAdapters.toSingleObserverFromSingle(emitter))
                );

                stateListener.onStateChanged(BleConnection.State.CONNECTING);

                BluetoothGatt bluetoothGatt =
                        gattClientFactory.connect(device, autoConnect,
                                connectionSource.getBluetoothGattCallback());
                gattProvider.setGatt(bluetoothGatt);
            }
        });
    }

    /**
     * A single failing with {@link BleGattCallbackTimeoutException}, used by {@link #retryOnFailure()}
     * as the fallback once the {@link Popup} timeout elapses.
     *
     * @return an erroring single
     */
    private SingleResult<BluetoothGatt> timeoutError() {
        return SingleResult.fromCallable(new Callable<BluetoothGatt>() {
            @Override
            public BluetoothGatt call() {
                throw new BleGattCallbackTimeoutException(gattProvider.getGatt(), OperationKind.CONNECTION);
            }
        });
    }

    /**
     * The transformer applying the {@link Popup} timeout with {@link #timeoutError()} as the
     * fallback source when {@link #autoConnect} is false.
     *
     * @return the transformer
     */
    private SingleResultTransformer<BluetoothGatt, BluetoothGatt> retryOnFailure() {
        return new SingleResultTransformer<BluetoothGatt, BluetoothGatt>() {
            @Override
            public SingleResult<BluetoothGatt> apply(SingleResult<BluetoothGatt> single) {
                if (autoConnect) {
                    return single;
                } else {
                    return single.timeout(
                            retryConfig.timeout, retryConfig.timeUnit,
                            retryConfig.scheduler,
                            timeoutError()
                    );
                }
            }
        };
    }

    @Override
    protected void runOperation(
            final StreamEmitter<BluetoothGatt> emitter,
            final QueueReleaser queueReleaser
    ) {
        // Unlock the operation queue immediately if auto connect flag is set. Let the gatt event callback
        // handle the connection process.
        // Otherwise unlock the operation queue once the connection single finishes.

        Procedure unlockTask = new Procedure() {
            @Override
            public void run() {
                queueReleaser.release();
            }
        };

        emitter.setDisposable(
                connectAndWait()
                        .compose(retryOnFailure())
                        .doFinally(unlockTask)
                        .subscribeWith(RxAdapters.toSingleObserver(emitter))
        );
        if (autoConnect) {
            unlockTask.run();
        }
    }

    @Override
    protected BleException mapDeadObjectException(DeadObjectException deadObjectException) {
        return new BleDisconnectedException(deadObjectException, device.getAddress(),
                -1);
    }

    @Override
    public String toString() {
        return "ConnectOperation{" + LogFormat.formatAddress(device.getAddress())
                + ", autoConnect=" + autoConnect + '}';
    }
}
