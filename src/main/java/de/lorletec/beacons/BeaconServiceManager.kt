/*
 * BeaconServiceManager links a ComponentActivity to BleBeaconsService. It starts the service with
 * action intents, binds to it through one ServiceConnection, and forwards requests to the returned
 * ServiceBinder. It also acts as the service's ServiceListener and passes those events on to the
 * HeartRateListener callback. Its shared state is the bound and binding flags, the binder, the
 * sensor set, the dataUpdater and the work queued while unbound (pendingCallback, pendingRunnable,
 * scanningRawDevices). onServiceConnected runs that queued work once the bind completes. Once
 * released is set, most entry points return early, and lifecycle ON_STOP unbinds while ON_START
 * binds again.
 */
package de.lorletec.beacons

import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.ble.scan.BeaconDevice
import app.bluetooth3.BluetoothStateManager
import app.callback.SuccessCallback
import app.callback.Toggleable
import app.callback.ValueCallback2
import app.camera2.BaseSensor
import app.camera2.CaptureMetadataListener
import app.camera2.HeartRateListener
import app.camera2.HeartRateMonitor
import app.camera2.LivestreamListener
import app.camera2.Sensor
import app.camera2.SensorReading
import app.ble.gatt.ConnectionStatus
import app.ble.device.BleGattDevice
import app.notify.NotificationHelper
import de.aiFitness.R
import app.util.runOnUiThreadIfAlive
import app.util.removeAllMatching
import app.util.showToastOnUiThread

import de.lorletec.common.model.BeaconJson

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * callback is a var so that release() can clear it. Every event that is passed on goes through
 * callback?., so events are dropped once it is null. The lifecycle observer is added only by
 * reset() and removed by setScanning(true).
 */
class BeaconServiceManager(private val mActivity: ComponentActivity,
                           private val intent: Intent?,
                           private var callback: HeartRateListener?)
    : HeartRateMonitor, LifecycleEventObserver, BleBeaconsService.ServiceListener {

    /**
     * Progress dialog for an HR device search. Its dismiss listener treats a dismissal by the user
     * as an aborted search, so dismissDialog() removes that listener before it closes the dialog
     * itself.
     */
    private var dialog: AlertDialog? = null

    /**
     * bound is set only in onServiceConnected and cleared by setScanning() or
     * onServiceDisconnected. binding is true from bindToService() until the connection callback.
     * Together they stop a second bindService call.
     */
    private var bound = false
    private var binding = false
    /**
     * Created lazily by createServiceConnection() and then reused. setScanning() nulls it after
     * unbindService, so the next bind builds a new one.
     */
    private var serviceConnection: ServiceConnection? = null

    /**
     * Assigned only in onServiceConnected and never set back to null, so it outlives the binding.
     * That is why callers check bound as well.
     */
    private var service: BleBeaconsService.ServiceBinder? = null

    /**
     * Null until bindAsyncWithConsumers() with a non-empty list, or removeSensor(), creates it.
     * While it is null, addSensors() registers sensors with the binder but keeps none of them
     * here.
     */
    private var consumers: MutableSet<Sensor>? = null
    /**
     * Set by startStreaming() when it must bind first. onServiceConnected starts the cardio scan
     * once and clears the flag, and pause() cancels the request.
     */
    private var scanningRawDevices = false
    /**
     * Answer waiting for a bind, stored by setEnabledAsync() or bindAsyncWithConsumers().
     * onServiceConnected answers true and clears it. A newer request replaces the stored one.
     */
    private var pendingCallback: ValueCallback2<Boolean>? = null

    /**
     * Passed to the binder's sendData on connect and in setListener(). setScanning() hands it to
     * addDevice before unbinding, and stop() clears it first.
     */
    private var dataUpdater: CaptureMetadataListener? = null

    /**
     * Obtained from the application context, so it is not tied to the activity. startScan() and
     * stopScan() toggle it only while it reports isEnabled. release() and onReleased() deactivate
     * it without that check.
     */
    private val bleScanner: Toggleable

    private val permissionHelper: BluetoothStateManager

    /**
     * Holds a single action queued by ensureServiceBound(). A newer action overwrites an older
     * one. onServiceConnected runs and clears it, and setScanning() (when bound) and release()
     * drop it.
     */
    private val pendingRunnable = AtomicReference<Runnable?>(null)

    /**
     * Set once by release() and never cleared. isActive() returns it.
     */
    private val released = AtomicBoolean(false)

    init {
        // The scanner comes from the bluetooth2 BluetoothStateManager singleton. permissionHelper
        // is the bluetooth3 class of the same simple name, built on the activity.
        bleScanner = app.bluetooth2.BluetoothStateManager.getInstance(mActivity.applicationContext)
        permissionHelper = BluetoothStateManager(mActivity)
    }

    /**
     * After release this returns at once. Otherwise it first switches cardio search off through
     * setDebug(false), which uses the binder or, when unbound, a start intent. It then closes the
     * GATT only if bound.
     */
    override fun connect() {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "disconnectFtms: isReleased -> ignore")
            return
        }

        setDebug(false)
        if (bound && service != null) {
            service?.closeGatt()
        } else {
            if (DEBUG) Log.d(DBG_TAG, "disconnectFtms: Not Bound -> ignore")
        }
    }

    /**
     * Starts to search for the device with this HR-id
     */
    override fun setDeviceAddress(address: String?) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "connectHr.isReleased -> ignore")
            return
        }
        // Any earlier search dialog is closed without firing its listener, so starting a new
        // search does not report the old one as interrupted.
        dismissDialog()

        // With a null or empty address, the only effect is that the old dialog is closed.
        if (!address.isNullOrEmpty()) {
            dialog = AlertDialog.Builder(mActivity)
                    .setMessage("Searching HR device...")
                    .setOnDismissListener {
                        onMessage("Connection interrupted")
                        service?.clearHrDevice()
                        dialog = null
                        setScanning(false)
                        callback?.onEnabledChanged(false)
                    }
                    .show()
            if (DEBUG) Log.d(DBG_TAG, "connectHr: startServiceSafe. " + address)
            // Sent as a start intent, not through the binder, so it works bound or unbound. The
            // mode 0 and the address travel as extras.
            startServiceSafe(createModeIntent(0).putExtra("EXTRA_HR_DEVICE_ID", address))
        }
    }

    override fun onMessage(message: String) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "toast.isReleased -> ignore")
            return
        }
        // Shows the toast through showToastOnUiThread, so it can be called from service callbacks
        // and permission results.
        showToastOnUiThread(mActivity, message)
    }

    override fun setMode(mode: Int) {
        if (consumers.isNullOrEmpty()) {
            return
        }
        // Hands removeAllMatching a predicate for type == mode and an action that releases the
        // sensor and unregisters it as HR listener. Sensors of other types stay in the set.
        consumers!!.removeAllMatching({ consumer -> consumer.type == mode }) { consumer ->
            consumer.release()
            service?.removeHrListener(consumer)
        }
    }

    override fun onBeacon(beaconJson: BeaconJson) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "startSearchingMovement: isReleased -> ignore")
            return
        }
        // Only a false permission result stops the request; true or null go on. The beacon search
        // runs now if bound, or after the bind through ensureServiceBound().
        checkPermissions(ValueCallback2 { hasPermissions -> if (hasPermissions != false) ensureServiceBound(Runnable { service?.requestBeaconSearch(beaconJson) }) })
    }

    override fun connectDevice(mac: String, callback: SuccessCallback) {
        if (DEBUG) Log.d(DBG_TAG, "searchKeiser: $mac")
        // On a false result, callback is never called. No released check is made here, but
        // ensureServiceBound() returns early after release, so neither the search nor onSuccess()
        // runs then. onSuccess() follows setKeiserSearch on the binder.
        checkPermissions(ValueCallback2 { hasPermissions -> if (hasPermissions == false) return@ValueCallback2
            ensureServiceBound(Runnable {
                if (DEBUG) Log.d(DBG_TAG, "searchKeiser.ensureStartServiceAndBind: " + mac)
                service?.setKeiserSearch(mac)
                callback.onSuccess()
            })
        })
    }

    /**
     * @param device BleGattDevice
     */
    override fun sendCommand(device: Any, callback: SuccessCallback) {
        // Any other device type returns without calling callback.
        if (device !is BleGattDevice) {
            if (DEBUG) Log.d(DBG_TAG, "connectFtms: wrong device type")
            return
        }

        setDebug(false)
        // Cardio search is switched off before the device is attached. When unbound, nothing is
        // attached and callback gets no answer.
        if (bound && service != null) {
            service?.attachGatt(device)
            callback.onSuccess()
        } else {
            if (DEBUG) Log.d(DBG_TAG, "connectFtms: Not Bound -> ignore")
        }
    }

    /**
     * Requests the bluetooth permissions and binds to the service
     */
    override fun setEnabledAsync(enabled: Boolean, callback: ValueCallback2<Boolean>) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "bindAsync: isReleased -> ignore")
            return
        }
        // enabled is used only in this check. Past this point, enabling and disabling take the
        // same path, which ends in a bind.
        if (enabled && !permissionHelper.isReady) {
            if (DEBUG) Log.d(DBG_TAG, "bindAsync: !hasPermissions -> ignore")
            callback.onSuccess(false)
            return
        }
        checkPermissions(ValueCallback2 { hasPermissions ->
            if (hasPermissions != null && !hasPermissions) {
                if (DEBUG) Log.d(DBG_TAG, "bindAsync: !requestPermissions -> fail")
                callback.onSuccess(false)
                return@ValueCallback2
            }

            // When already bound, the answer true comes at once and the callback is not stored.
            if (bound) {
                if (DEBUG) Log.d(DBG_TAG, "bindAsync: Bound")
                callback.onSuccess(true)
                return@ValueCallback2
            }

            // Checked again because release() may have run before the permission result arrived.
            if (isActive()) {
                if (DEBUG) Log.d(DBG_TAG, "bindAsync.isReleased -> ignore ")
                return@ValueCallback2
            }
            // Stored before binding so onServiceConnected can answer it. If a bind is already
            // under way, that bind answers it.
            pendingCallback = callback

            // Unlike reset(), this path does not add the lifecycle observer.
            if (!binding) {
                if (DEBUG) Log.d(DBG_TAG, "bindAsync:")
                val intent = createIntent("ACTION_BIND_SERVICE")
                        .putExtra("EXTRA_INTENT", this@BeaconServiceManager.intent)
                startServiceSafe(intent)
                bindToService()
            } else {
                if (DEBUG) Log.d(DBG_TAG, "bindAsync: mBound || mBinding -> ignore")
            }
        })
    }

    /**
     * Starts an HR search for deviceId behind a dismissable dialog, like setDeviceAddress(), but
     * after a permission check and through the binder via ensureServiceBound().
     * callback.onSuccess() runs before searchHrDevice.
     */
    override fun disconnectDevice(deviceId: String?, callback: SuccessCallback) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "connectHr.isReleased -> ignore ")
            return
        }
        dismissDialog()
        // With a null or empty id, only the old dialog is closed and callback is never called.
        if (!deviceId.isNullOrEmpty()) {
            checkPermissions(ValueCallback2 { hasPermissions ->
                if (hasPermissions != null && !hasPermissions) {
                    return@ValueCallback2
                }
                dialog = AlertDialog.Builder(mActivity)
                        .setMessage("Searching HR device...")
                        .setOnDismissListener {
                            if (DEBUG) Log.d(DBG_TAG, "connectHr: \"Connection interrupted\"")
                            onMessage("Connection interrupted")
                            service?.clearHrDevice()
                            dialog = null
                            setScanning(false)
                            // The qualifier is needed because the SuccessCallback parameter named
                            // callback shadows the field.
                            this@BeaconServiceManager.callback?.onEnabledChanged(false)
                        }
                        .show()
                if (DEBUG) Log.d(DBG_TAG, "connectHr: ensureStartServiceAndBind. " + deviceId)
                ensureServiceBound(Runnable {
                    callback.onSuccess()
                    service?.searchHrDevice(deviceId)
                })
            })
        }
    }

    override fun addSensors(vararg consumers: Sensor?) {
        for (s in consumers) {
            // Null entries are skipped.
            if (s == null) continue
            this.consumers?.add(s)
            service?.addHrListener(s)
        }
    }

    override fun removeConsumers(vararg consumers: Sensor) {
        for (s in consumers) {
            // Both steps tolerate a missing set or binder and a sensor that was never added.
            this.consumers?.remove(s)
            service?.removeHrListener(s)
        }
    }

    override fun onStatus(message: String) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "dialog.isReleased -> ignore")
            return
        }
        // Progress text from the service replaces the search dialog's message on the UI thread.
        // Without an open dialog, nothing is shown.
        mActivity.runOnUiThreadIfAlive(Runnable {
            dialog?.setMessage(message)
        })
    }

    override val isConnected: Boolean
        get() {
            if (isActive()) {
                if (DEBUG) Log.d(DBG_TAG, "hasActiveDataTracker.isReleased")
                return false
            }
            // bound is checked because the binder reference outlives the binding. Only while bound
            // is the binder's isSessionActive returned.
            if (!bound) {
                if (DEBUG) Log.d(DBG_TAG, "hasActiveDataTracker: Not bound")
                return false
            }
            return if (service != null) service!!.isSessionActive else false
        }

    override fun setListener(dataUpdater: CaptureMetadataListener) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "subscribe.isReleased -> ignore")
            return
        }
        // Stored even when unbound, so onServiceConnected delivers it later. When bound, it is
        // also sent at once.
        this.dataUpdater = dataUpdater
        if (bound) {
            if (DEBUG) Log.d(DBG_TAG, "subscribe: Bound -> subscribe")
            service?.sendData(dataUpdater)
        }
    }

    /**
     * Used by release() and onReleased(). connect() runs before setScanning(true) because closing
     * the GATT needs the binding still present. onReady() is called even when nothing was bound.
     */
    fun releaseHost() {
        if (DEBUG) Log.d(DBG_TAG, "releaseHost: ")
        dismissDialog()
        connect()
        setScanning(true)
        callback?.onReady()
    }

    /**
     * Unbinds from the service; with [finishing] also stops observing the host lifecycle
     */
    override fun setScanning(finishing: Boolean) {
        if (DEBUG) Log.d(DBG_TAG, "unbind: Bound:" + bound + " (unsubscribeActivity " + finishing + ")")
        if (bound) {
            val connection = serviceConnection
            // After release the unbind is skipped. release() calls this before setting the flag,
            // so its own unbind still happens.
            if (!isActive() && connection != null) {
                if (DEBUG) Log.d(DBG_TAG, "unbind: -> unbindService")
                // The current dataUpdater, which may be null, goes to addDevice before unbinding.
                service?.addDevice(dataUpdater)
                mActivity.unbindService(connection)
                serviceConnection = null
            }
            // Flags and the queued action are reset even when the unbind was skipped, so a later
            // bind starts fresh.
            pendingRunnable.set(null)
            bound = false
            binding = false
        }
        // The observer is removed whether or not a binding existed.
        if (finishing) mActivity.lifecycle.removeObserver(this)
    }

    override val isScanning: Boolean
        get() {
            if (isActive()) {
                if (DEBUG) Log.d(DBG_TAG, "isResumedDataTracker.isReleased")
                return false
            }
            if (!bound) {
                if (DEBUG) Log.d(DBG_TAG, "isResumedDataTracker: Not bound")
                return false
            }
            // Returns the binder's isSessionPaused, and false after release or while unbound.
            return if (service != null) service!!.isSessionPaused else false
        }

    override fun setRecording(resume: Boolean) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "resumePauseDataManager.isReleased")
            return
        }
        if (!bound) {
            if (DEBUG) Log.d(DBG_TAG, "resumePauseDataManager: Not bound")
            return
        }
        if (DEBUG) Log.d(DBG_TAG, "resumePauseDataManager: resume $resume")
        // Forwards resume to toggleSession. Unbound requests are not queued.
        service?.toggleSession(resume)
    }

    override fun onScan(mac: String, result: ScanResult?, bleDevice: BluetoothDevice, rssi: Int, isAutoConnecting: Boolean) {
        // Passes the scan result on unchanged.
        callback?.onScanResult(mac, result, bleDevice, rssi, isAutoConnecting)
    }

    override fun startScan() {
        // No effect while bleScanner reports it is disabled.
        if (bleScanner.isEnabled) {
            if (DEBUG) Log.d(DBG_TAG, "stopPassiveScan")
            bleScanner.activate()
        }
    }

    override fun stopScan() {
        if (bleScanner.isEnabled) {
            if (DEBUG) Log.d(DBG_TAG, "startPassiveScan")
            bleScanner.deactivate()
        }
    }

    /**
     * Example: code 0 answers true; 10 or 11 show the location-service toast and answer false. A
     * code not listed leaves callback unanswered, so the actions chained on it in the other
     * methods do not run.
     */
    override fun checkPermissions(callback: ValueCallback2<Boolean>) {
        // result codes of the bluetooth / location check; other codes are ignored
        permissionHelper.start(ValueCallback2 { errorCode ->
            when (errorCode) {
                0 -> callback.onSuccess(true)
                11, 10 -> {
                    showToastOnUiThread(mActivity, "Location service not enabled")
                    callback.onSuccess(false)
                }
                3, 2 -> {
                    showToastOnUiThread(mActivity, "Bluetooth Permissions not granted")
                    callback.onSuccess(false)
                }
                7, 6 -> {
                    showToastOnUiThread(mActivity, "Location Permissions not granted")
                    callback.onSuccess(false)
                }
            }
        })
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Closes the dialog without its listener and stops the Keiser and beacon searches if
        // bound. setPaused(false) sends nothing when unbound. It then stops the scanner and HR
        // search, and unbinds but keeps the observer so ON_START can bind again.
        if (event == Lifecycle.Event.ON_STOP) {
            if (DEBUG) Log.d(DBG_TAG, "Lifecycle.onStateChanged.ON_STOP: ")
            dismissDialog()
            stopStreaming()
            setPaused(false)
            service?.stopScanner()
            service?.stopHrSearch()
            setScanning(false)
        } else if (event == Lifecycle.Event.ON_START) {
            // ON_START only binds. It sends no ACTION_BIND_SERVICE start intent, unlike reset().
            if (bound || binding) return
            if (DEBUG) Log.d(DBG_TAG, "Lifecycle.onStateChanged.ON_START: ")
            bindToService()
        }
    }

    override fun forget(text: String) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "updateNotification.isReleased -> ignore (text $text)")
            return
        }
        // Text is handed to showStatusLine only while bound. Unbound text is dropped, not queued.
        if (bound) {
            if (DEBUG) Log.d(DBG_TAG, "updateNotification Bound: $text")
            service?.showStatusLine(text)
        }
    }

    override fun onPaused() {
        // Passes the event on as onStopped.
        callback?.onStopped()
    }

    override fun onDeviceSelected(device: BluetoothDevice) {
        // Passes the selected device on as onDeviceFound.
        callback?.onDeviceFound(device)
    }

    override fun onHrDisconnected() {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "onHrDeviceNotFound.isReleased -> ignore ")
            return
        }
        // Skipped when there is neither a callback nor a dialog to update.
        if (callback == null && dialog == null) {
            if (DEBUG) Log.d(DBG_TAG, "onHrDeviceNotFound mActivityUiCallback == null && mDialog == null")
            return
        }
        // On the UI thread, closes the dialog without its listener and reports the callback as
        // disabled.
        mActivity.runOnUiThreadIfAlive(Runnable {
            dismissDialog()
            callback?.onEnabledChanged(false)
        })
    }

    override fun startStreaming() {
        // Unbound: records the request in scanningRawDevices and calls reset() to start, bind and
        // observe, and onServiceConnected then starts the cardio scan. Bound: the scan starts
        // right away. The released check applies only to the unbound branch.
        if (!bound || service == null) {
            if (isActive()) {
                if (DEBUG) Log.d(DBG_TAG, "startScanningRawDevices. isReleased -> ignore")
                return
            }
            scanningRawDevices = true
            if (DEBUG) Log.d(DBG_TAG, "startScanningRawDevices.observeAndBindToService: ")
            reset()
            return
        }
        if (DEBUG) Log.d(DBG_TAG, "startScanningRawDevices: Bound")
        service?.startCardioScan()
    }

    override fun stopStreaming() {
        if (DEBUG) Log.d(DBG_TAG, "stopSearchingKeiser: Bound:" + bound)
        // Sent only while bound. Nothing is queued for a later bind.
        if (bound) service?.stopKeiserSearch()
    }

    override fun bindAsyncWithConsumers(callback: ValueCallback2<Boolean>, vararg consumers: Sensor) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "bindAsyncWithPermissions: isReleased -> ignore")
            return
        }
        checkPermissions(ValueCallback2 { hasPermissions ->
            if (hasPermissions != null && !hasPermissions) {
                return@ValueCallback2
            }
            // A non-empty vararg replaces the whole sensor set; an empty one keeps the old set. On
            // a false permission result, callback is never answered.
            if (consumers.isNotEmpty()) {
                this.consumers = mutableSetOf(*consumers)
            }
            if (bound) {
                callback.onSuccess(true)
            } else {
                pendingCallback = callback
                // If a bind is already under way, reset() returns early and that bind answers the
                // stored callback.
                reset()
            }
        })
    }

    override fun onDeviceIdChanged(pls_dev: String) {
        // The new id is passed on through onWarning.
        callback?.onWarning(pls_dev)
    }

    override fun onHrConnected() {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "onHrSensorConnected.isReleased -> ignore ")
            return
        }
        mActivity.runOnUiThreadIfAlive(Runnable {
            dismissDialog()
            // Every stored sensor is registered with the binder again, including any that were
            // already added, before the callback is reported as enabled.
            consumers?.forEach {
                service?.addHrListener(it)
            }
            callback?.onEnabledChanged(true)
        })
    }

    override fun onBeaconUpdate(beacon: BeaconDevice) {
        // ble beacon scanner callback
        callback?.onError(beacon.mac)
    }

    override fun onEvent(ftmsCallbackStatus: ConnectionStatus?, param: Any?) {
        if (DEBUG) Log.d(DBG_TAG, "onFtmsStatusUpdated: status = " + ftmsCallbackStatus + " param = " + param)
        // Status and parameter are passed on unchanged as onData.
        callback?.onData(ftmsCallbackStatus, param)
    }

    override val reading: SensorReading?
        get() {
            if (isActive()) {
                if (DEBUG) Log.d(DBG_TAG, "getAvgData.isReleased")
                return null
            }
            // Returns null after release or while unbound; otherwise it returns the binder's
            // sessionData.
            if (!bound || service == null) {
                if (DEBUG) Log.d(DBG_TAG, "getAvgData: Not bound")
                return null
            }
            if (DEBUG) Log.d(DBG_TAG, "getAvgData: ")
            return service?.sessionData
        }

    /**
     * The service is unbound first, then released is set, so connect() and the other guarded calls
     * made inside releaseHost() return early. The GATT is therefore not closed here, and
     * setScanning() there only stops observing. callback is cleared only after releaseHost(), so
     * onReady() still reaches it.
     */
    override fun release() {
        if (DEBUG) Log.d(DBG_TAG, "release: ")
        // This must run before released is set, because setScanning() skips unbindService once
        // released.
        setScanning(false)
        released.set(true)
        // Sensors are released but stay in the set.
        consumers?.forEach {
            it.release()
        }
        // The stop action reaches the service through startService even though the binding is
        // already gone.
        startServiceSafe(createIntent("ACTION_STOP_HOST_ACTIVITY"))

        releaseHost()
        permissionHelper.release()
        callback = null
        pendingRunnable.set(null)
        bleScanner.deactivate()
    }

    /**
     * Release from the service side. released is not set, so releaseHost() still closes the GATT
     * if bound, unbinds and stops observing. The manager can bind again later through reset().
     */
    override fun onReleased() {
        if (DEBUG) Log.d(DBG_TAG, "releaseService: ")
        releaseHost()
        bleScanner.deactivate()
    }

    /**
     * Returns the released flag. Each guard of the form "if (isActive()) return" therefore means
     * skip after release.
     */
    override fun isActive(): Boolean {
        return released.get()
    }

    override fun stop() {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "stop.isReleased")
            return
        }
        if (!bound || service == null) {
            if (DEBUG) Log.d(DBG_TAG, "stop: Not bound")
            return
        }
        if (DEBUG) Log.d(DBG_TAG, "stop: ")
        // Cleared first so that setScanning() passes null to addDevice. clearHrDevice is then sent
        // on the binder reference, which is kept after unbinding.
        dataUpdater = null
        service?.releasePusher()
        setScanning(true)
        service?.clearHrDevice()
    }

    override fun configure(pls_dev: String, phoneNber: Int, subscriptionIntervalMs: Int, stopLocations: Boolean) {
        if (DEBUG) Log.d(DBG_TAG, "subscribeToHrChannel: pls: " + pls_dev + " station: " + phoneNber + " seat: " + subscriptionIntervalMs)
        checkPermissions(ValueCallback2 { hasPermissions ->
            if (hasPermissions != null && !hasPermissions) {
                return@ValueCallback2
            }
            // The toast is shown even when no sensors are set and nothing starts.
            onMessage("Subscribing to pusher...")
            // With stopLocations, the cardio session is stopped through the binder when bound, or
            // otherwise through an ACTION_STOP_LOCATIONS start intent.
            if (stopLocations) {
                if (bound && service != null) {
                    service?.stopCardioSession()
                } else {
                    startServiceSafe(createIntent("ACTION_STOP_LOCATIONS"))
                }
            }

            consumers?.forEach { consumer ->
                if (consumer is BaseSensor) {
                    // A BaseSensor gets start() with pls_dev, a listener and the two ints, and on
                    // disconnect the listener clears that sensor. Other sensors are only enabled.
                    consumer.start(pls_dev, object : LivestreamListener {
                        override fun onConnected() {
                            if (isDebugEnabled) Log.d(DBG_TAG, "subscribeToPusher.onConnected")
                            onMessage("Subscribed...")
                        }

                        override fun onDisconnected() {
                            if (isDebugEnabled) Log.d(DBG_TAG, "subscribeToPusher.onDisconnected")
                            consumer.clear()
                        }
                    }, phoneNber, subscriptionIntervalMs)
                } else {
                    consumer.enable()
                }
            }
        })
    }

    /**
     * Adds the sensor and creates the set on first use, so it is registered again on later
     * connects. It is registered with the binder now only if bound; otherwise onServiceConnected
     * registers the whole set.
     */
    override fun removeSensor(consumer: Sensor) {
        if (consumers == null) {
            consumers = mutableSetOf(consumer)
        } else {
            consumers?.add(consumer)
        }
        if (bound && service != null) {
            if (DEBUG) Log.d(DBG_TAG, "addConsumer: Bound -> addHrConsumers " + consumer)
            service?.addHrListener(consumer)
        }
    }

    override fun setPaused(stop: Boolean) {
        // When bound, stopBeaconSearch is called whatever stop is. When unbound, the
        // ACTION_STOP_MOVEMENT_BEACON intent is sent only when stop is true, so setPaused(false)
        // then does nothing.
        if (bound && service != null) {
            if (DEBUG) Log.d(DBG_TAG, "stopSearchingMovement ->Binder.stopMovementSearch")
            service?.stopBeaconSearch()
        } else {
            if (stop) {
                if (DEBUG) Log.d(DBG_TAG, "stopSearchingMovement stopService: ")
                startServiceSafe(createIntent("ACTION_STOP_MOVEMENT_BEACON"))
            }
        }
    }

    override fun pause() {
        // Cleared before the bound check, so a cardio scan waiting for a bind is cancelled even
        // while unbound.
        scanningRawDevices = false
        if (!bound) return
        if (DEBUG) Log.d(DBG_TAG, "mBound->stopScanningRawDevices: ")
        service?.stopScanner()
    }

    /**
     * Starts the service, binds to it and observes the host lifecycle
     */
    override fun reset() {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "startServiceAndBind. isReleased -> ignore")
            return
        }
        if (bound || binding) {
            if (DEBUG) Log.d(DBG_TAG, "startServiceAndBind: mBound || mBinding -> ignore")
            return
        }

        if (DEBUG) Log.d(DBG_TAG, "startServiceAndBind:")
        val intent = createIntent("ACTION_BIND_SERVICE")
                .putExtra("EXTRA_INTENT", this.intent)
        // The service is started before binding. A service that is only bound with
        // BIND_AUTO_CREATE would stop when the last client unbinds.
        startServiceSafe(intent)
        bindToService()
        // Observing starts here, so ON_STOP and ON_START handling applies only after a bind made
        // through reset().
        mActivity.lifecycle.addObserver(this)
    }

    /**
     * @param search whether to search for FTMS devices
     */
    override fun setDebug(search: Boolean) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "searchFtms: isReleased -> ignore")
            return
        }
        if (DEBUG) Log.d(DBG_TAG, "searchFtms: search $search")
        // When bound, the binder is told directly. Otherwise mode 4 and the flag go out in a start
        // intent, which also starts the service if it is not running.
        if (bound && service != null) {
            service?.setCardioSearching(search)
            return
        }
        startServiceSafe(createModeIntent(4).putExtra("EXTRA_MODE_BOOL", search))
    }

    private fun dismissDialog() {
        if (dialog != null && (!mActivity.isFinishing || !mActivity.isDestroyed)) {
            // The listener is removed first so that closing the dialog here does not report
            // "Connection interrupted", unbind, or disable the callback.
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * Example: when unbound and not binding, the runnable is stored, reset() binds, and
     * onServiceConnected runs it. When a bind is in progress, it is stored and that bind runs it.
     * When bound with a binder, it runs at once on the calling thread.
     */
    private fun ensureServiceBound(runnable: Runnable) {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "ensureStartServiceAndBind. isReleased -> ignore")
            return
        }
        if (bound && service != null) {
            if (DEBUG) Log.d(DBG_TAG, "ensureStartServiceAndBind: Bound")
            runnable.run()
            return
        }
        if (DEBUG) Log.d(DBG_TAG, "ensureStartServiceAndBind.observeAndBindToService: ")
        pendingRunnable.set(runnable)

        // bound can be true here only if the connected binder was not a ServiceBinder. The
        // runnable then stays queued.
        if (bound || binding) {
            if (DEBUG) Log.d(DBG_TAG, "ensureStartServiceAndBind: mBound || mBinding -> ignore")
            return
        }

        reset()
    }

    private fun createModeIntent(mode: Int): Intent {
        // Start intent carrying the host intent and a mode number, used while no binder is
        // available.
        return createIntent("ACTION_START")
                .putExtra("EXTRA_INTENT", intent)
                .putExtra("EXTRA_MODE", mode)
    }

    private fun createIntent(action: String): Intent {
        // Explicit intent to BleBeaconsService; the action string tells the service what to do.
        return Intent(action, null, mActivity, BleBeaconsService::class.java)
    }

    private fun startServiceSafe(intent: Intent) {
        // Any Throwable from startService is swallowed, such as the IllegalStateException that
        // Android throws for disallowed background starts. Callers then go on as if the intent had
        // been delivered.
        try {
            val cn = mActivity.startService(intent)
            if (DEBUG) Log.d(DBG_TAG, "startServiceSafe: $cn")
        } catch (t: Throwable) {
            if (DEBUG) t.printStackTrace()
        }

    }

    /**
     * Creates the [ServiceConnection] used to bind to [BleBeaconsService], if there is none yet.
     */
    private fun createServiceConnection() {
        if (serviceConnection != null) return
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                if (isDebugEnabled) Log.d(DBG_TAG, "onServiceConnected: ")
                // The flags change before the type check, so even a binder of another type ends
                // the binding state.
                bound = true
                binding = false
                if (service !is BleBeaconsService.ServiceBinder) return
                this@BeaconServiceManager.service = service
                // The listener, dataUpdater and sensors are registered before the bound state, the
                // pending answer, the queued scan and the queued action, so all queued work sees a
                // fully set up binder.
                service.setListener(this@BeaconServiceManager)
                dataUpdater?.let { service.sendData(it) }
                service.addHrListeners(consumers)
                // send the bound state and the hr connection status to the ui callback
                callback?.onStateChanged(true, service.isHrConnected)
                pendingCallback?.onSuccess(true)
                pendingCallback = null
                if (scanningRawDevices) {
                    scanningRawDevices = false
                    service.startCardioScan()
                }
                val runnable = pendingRunnable.get()
                if (runnable != null) {
                    pendingRunnable.set(null)
                    if (isDebugEnabled) Log.d(DBG_TAG, "onServiceConnected: runnable.run() $runnable")
                    runnable.run()
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                if (isDebugEnabled) Log.d(DBG_TAG, "onServiceDisconnected: ")
                // Only the flags are reset. The stale binder and the connection object stay, and
                // Android delivers onServiceConnected on this same connection if the service comes
                // back.
                bound = false
                binding = false
            }
        }
    }

    private fun bindToService() {
        if (isActive()) {
            if (DEBUG) Log.d(DBG_TAG, "bindToService.isReleased -> ignore ")
            return
        }
        if (bound || binding) {
            if (DEBUG) Log.d(DBG_TAG, "bindToService.isReleased Bound ($bound) || Binding ($binding) -> ignore ")
            return
        }
        // binding is raised before bindService, so a nested call returns early.
        binding = true
        if (DEBUG) Log.d(DBG_TAG, "bindToService: ")
        createServiceConnection()
        val service = Intent(mActivity, BleBeaconsService::class.java)
        // The result is only logged.
        val success = mActivity.bindService(service, serviceConnection!!, Context.BIND_AUTO_CREATE)
        if (DEBUG) Log.d(DBG_TAG, "bindToService: res:" + success)
    }

    companion object {
        private const val DBG_TAG = "DBG.FitnessSvcMgrImpl"

        // switches the debug logging of this class
        private val DEBUG = false

        @JvmStatic fun create(activity: ComponentActivity, intent: Intent?, callback: HeartRateListener?): BeaconServiceManager {
            // Notification channels exist only from Android O on, so the channel is created there
            // before the manager is built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.createChannelIfMissing(activity, "CHANNEL_PN_BEACONS"
                        , activity.getString(R.string.notification_beacon), true)
            }
            return BeaconServiceManager(activity, intent, callback)
        }

        /**
         * Same value as DEBUG; the connection and listener objects log through it.
         */
        val isDebugEnabled: Boolean
            get() = DEBUG
    }

}
