/*
 * Declares the operations a screen uses on its heart rate and beacon connection: connecting and
 * disconnecting devices, scanning, streaming, pausing and releasing, and adding or removing the
 * Sensor consumers that take readings. Results of the asynchronous calls arrive through a
 * SuccessCallback or a ValueCallback2.
 */
package app.camera2

import app.callback.SuccessCallback
import app.callback.ValueCallback2
import de.lorletec.common.model.BeaconJson

/**
 * The heart rate and beacon connection a screen holds; BeaconServiceManager is the one that
 * binds the BLE service behind it. Sensors are the consumers that receive its readings.
 */
interface HeartRateMonitor {
    val isConnected: Boolean
    val isScanning: Boolean
    /**
     * Nullable, so a caller must handle having no reading.
     */
    val reading: SensorReading?

    fun connect()
    fun setDeviceAddress(address: String?)
    fun setMode(mode: Int)
    fun onBeacon(beaconJson: BeaconJson)
    fun connectDevice(mac: String, callback: SuccessCallback)
    fun sendCommand(device: Any, callback: SuccessCallback)
    fun setEnabledAsync(enabled: Boolean, callback: ValueCallback2<Boolean>)
    fun disconnectDevice(deviceId: String?, callback: SuccessCallback)
    /**
     * Accepts null entries, while removeConsumers, removeSensor and bindAsyncWithConsumers take
     * only non-null sensors.
     */
    fun addSensors(vararg consumers: Sensor?)
    fun removeConsumers(vararg consumers: Sensor)
    fun removeSensor(consumer: Sensor)
    fun bindAsyncWithConsumers(callback: ValueCallback2<Boolean>, vararg consumers: Sensor)
    fun setListener(dataUpdater: CaptureMetadataListener)
    fun setScanning(finishing: Boolean)
    fun setRecording(resume: Boolean)
    fun startScan()
    fun stopScan()
    fun checkPermissions(callback: ValueCallback2<Boolean>)
    fun forget(text: String)
    fun startStreaming()
    fun stopStreaming()
    fun configure(pls_dev: String, phoneNber: Int, subscriptionIntervalMs: Int, stopLocations: Boolean)
    fun setPaused(stop: Boolean)
    fun pause()
    fun reset()
    fun stop()
    fun release()
    fun isActive(): Boolean
    fun setDebug(search: Boolean)
}
