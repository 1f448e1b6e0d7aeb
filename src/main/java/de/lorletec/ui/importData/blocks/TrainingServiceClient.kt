/*
 * Links a workout screen to a tracker made by BeaconServiceManager, which is built lazily on first
 * need and dropped again by unbind. Bind, pause, resume and heart-rate connection each call
 * setEnabledAsync and go on only when the result is not false, then attach dataUpdater as the
 * tracker's listener where needed. The class is itself the tracker's HeartRateListener. Connection
 * status arrives in onData and becomes toasts and onStateChanged calls on uiCallback, scan results
 * go to the open DeviceScanDialog, and stop, warning, error and device-found events go to
 * ListenerHelper. searchDialog is shared between connectToFtms, which opens it, and
 * dismissSearchDialog, which closes it without triggering the dialog's connect.
 */
package de.lorletec.ui.importData.blocks

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ble.device.BleGattDevice
import de.aiFitness.R
import de.cyvifen.ui.DeviceScanDialog
import de.lorletec.beacons.BeaconServiceManager
import de.lorletec.ui.MainActivity
import app.ble.gatt.ConnectionStatus
import app.camera2.CaptureMetadataListener
import app.camera2.HeartRateListener
import app.camera2.HeartRateMonitor
import app.camera2.ListenerHelper
import app.camera2.SensorReading
import app.util.showShortToast

@SuppressLint("LongLogTag")
class TrainingServiceClient(
    private val activity: FragmentActivity, private val dataUpdater: CaptureMetadataListener,
    private val uiCallback: HeartRateListener,
) : HeartRateListener {

    /**
     * Intent handed to BeaconServiceManager.create; it targets MainActivity with an extra marking
     * a training workout.
     */
    private val intent: Intent = Intent(activity, MainActivity::class.java).putExtra("extra_intent_type", "TRAINING_WORKOUT")
    private var bound = false
    private var dataTracker: HeartRateMonitor? = null
    private var searchDialog: DeviceScanDialog? = null

    /**
     * Reuses the cached tracker if there is one; otherwise creates one with this client as its
     * listener and caches it, so every later call shares it until unbind clears it.
     */
    private fun getOrCreateTracker() = dataTracker ?: BeaconServiceManager
        .create(activity, intent, this).also { dataTracker = it }

    private fun resumeOrPause(resume: Boolean, callback: (Boolean) -> Unit) {
        // setEnabledAsync(false) is used for both pause and resume; the resume flag only decides
        // whether the listener is attached and what setRecording receives.
        getOrCreateTracker().setEnabledAsync(false) { result ->
            if (result == false) {
                // A false result is passed to the callback and the step stops here.
                callback(false)
                return@setEnabledAsync
            }
            bound = true
            if (DEBUG) {
                Log.d("DBG.TrainingSvcClient", "resumePause: resume: $resume !bound -> bindAsync -> subscribe")
            }
            if (resume) {
                dataTracker?.setListener(dataUpdater)
            }
            dataTracker?.setRecording(resume)
        }
    }

    companion object {
        // enables debug logging
        private val DEBUG = false

        fun isDebugEnabled(): Boolean {
            return DEBUG
        }
    }

    fun stopTracking() {
        if (DEBUG) {
            Log.d("DBG.TrainingSvcClient", "stop: ")
        }
        dataTracker?.stop()
    }

    fun unbind() {
        if (DEBUG) {
            Log.d("DBG.TrainingSvcClient", "unbind: ")
        }
        // After setScanning(true) the reference is cleared, so the next getOrCreateTracker builds
        // a fresh tracker.
        bound = false
        dataTracker?.setScanning(true)
        dataTracker = null
    }

    fun getAverageData(): SensorReading? {
        if (DEBUG) {
            Log.d("DBG.TrainingSvcClient", "avgData: ")
        }
        // Null when no tracker exists, for example before the first bind or after unbind.
        return dataTracker?.reading
    }

    fun bindAsync() {
        getOrCreateTracker().setEnabledAsync(true) { result ->
            if (result == false) {
                return@setEnabledAsync
            }

            bound = true
            // A tracker that is not connected after enabling is reported to the UI as disconnected
            // and released through unbind.
            if (dataTracker?.isConnected != true) {
                if (DEBUG)
                    Log.d("DBG.TrainingSvcClient", "bindAsync->!hasActiveDataTracker->unbind")
                uiCallback.onStateChanged(false, false)
                unbind()
            } else {
                if (DEBUG)
                    Log.d("DBG.TrainingSvcClient", "bindAsync->hasActiveDataTracker->subscribe")
                uiCallback.onStateChanged(dataTracker?.isScanning == true, false)
                // The data listener is attached only on this connected branch.
                dataTracker?.setListener(dataUpdater)
            }
        }
    }

    override fun onReady() {
        uiCallback.onReady()
        dismissSearchDialog()
    }

    override fun onStopped() {
        ListenerHelper.notifyStop(this)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        uiCallback.onEnabledChanged(enabled)
    }

    /**
     * Left empty: the UI's state changes are sent to uiCallback from onData and bindAsync instead.
     */
    override fun onStateChanged(connected: Boolean, connecting: Boolean) {

    }

    override fun onDeviceFound(device: BluetoothDevice) {
        ListenerHelper.notifyDeviceFound(this, device)
    }

    override fun onWarning(message: String) {
        ListenerHelper.notifyWarning(this, message)
    }

    override fun onError(message: String) {
        ListenerHelper.notifyError(this, message)
    }

    fun connectHeartRate(hrSensor: String) {
        if (DEBUG) {
            Log.d("DBG.TrainingSvcClient", "connectHr: $hrSensor")
        }
        getOrCreateTracker().setEnabledAsync(false) { result ->
            if (result == false) {
                uiCallback.onEnabledChanged(false)
                return@setEnabledAsync
            }

            bound = true

            if (DEBUG) {
                Log.d("DBG.TrainingSvcClient", "connectHr: !bound -> bindAsync -> connectHr")
            }
            // The listener is attached only once disconnectDevice runs its completion block.
            dataTracker?.disconnectDevice(hrSensor) {
                dataTracker?.setListener(dataUpdater)
            }
        }
    }

    /**
     * Called when the status of the FTMS connection changes.
     *
     * @param value   new connection status
     * @param reading additional status parameter
     */
    override fun onData(value: Any?, reading: Any?) {
        // Events that arrive after the activity is finishing or destroyed, or after unbind cleared
        // the tracker, are ignored, so no toast or dialog call reaches a dead screen.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        if (dataTracker == null) {
            return
        }

        if (DEBUG) {
            Log.d("DBG.TrainingSvcClient", "onFtmsStatusUpdated: status = $value param = $reading")
        }

        if (value == ConnectionStatus.disconnected) {
            showShortToast(activity, R.string.cardio_machine_disconnected)
            dismissSearchDialog()
            uiCallback.onStateChanged(false, false)
        } else if (value == ConnectionStatus.connected) {
            showShortToast(activity, R.string.cardio_machine_connected)
            // dismiss if it's not already dismissed
            dismissSearchDialog()

            uiCallback.onStateChanged(true, false)
        } else if (value == ConnectionStatus.connecting || value == ConnectionStatus.discoveringServices) {
            // Intermediate states only update the open scan dialog; any other status is ignored.
            // The cast holds because value equals one of the ConnectionStatus constants.
            searchDialog?.onConnectionStateChanged(value as ConnectionStatus, reading)
        }
    }

    override fun onScanResult(mac: String, result: ScanResult?, bleDevice: BluetoothDevice, rssi: Int, scanRecord: Boolean) {
        searchDialog?.addScannedDevice(mac, result, bleDevice, rssi, scanRecord)
    }

    /**
     * Connect FTMS machine (cardio machine)
     */
    fun connectToFtms() {
        if (DEBUG) {
            Log.d("DBG.TrainingSvcClient", "connectToFtms: ")
        }

        // Any earlier dialog is closed first with its dismiss callback suppressed, so only one
        // search dialog is tracked at a time.
        dismissSearchDialog()
        getOrCreateTracker().bindAsyncWithConsumers({
            val fm = activity.getSupportFragmentManager()
            searchDialog = DeviceScanDialog.create(fm, object : DeviceScanDialog.DeviceScanListener {
                override fun onDialogDismissed() {
                    if (isDebugEnabled())
                        Log.d("DBG.TrainingSvcClient", "onSearchFtmsDismiss: ")
                    searchDialog = null
                    // Reached only on a dismissal not made by dismissSearchDialog; it makes the
                    // tracker connect.
                    dataTracker?.connect()
                }

                override fun onDeviceSelected(device: BleGattDevice) {
                    if (isDebugEnabled())
                        Log.d("DBG.TrainingSvcClient",
                            "onSearchFtmsDismiss: (mFitnessServiceManager == null): " + (dataTracker == null))
                    // Once the command for the selected device completes, data is routed to
                    // dataUpdater and recording starts.
                    dataTracker?.sendCommand(device) {
                        dataTracker?.setListener(dataUpdater)
                        dataTracker?.setRecording(true)
                    }
                }
            })
            dataTracker?.setDebug(true)
        })


    }

    fun pause(callback: (Boolean) -> Unit) {
        if (DEBUG) {
            Log.d("DBG.TrainingSvcClient", "pause: ")
        }
        this.resumeOrPause(false, callback)
    }

    fun resume(callback: (Boolean) -> Unit) {
        if (DEBUG) {
            Log.d("DBG.TrainingSvcClient", "resume: ")
        }
        this.resumeOrPause(true, callback)
    }

    /**
     * Dismisses the search dialog, if one is shown.
     */
    private fun dismissSearchDialog() {
        searchDialog?.also {
            // Set before dismiss so this dismissal is marked as coming from code; onDialogDismissed
            // would otherwise call connect.
            it.setSuppressDismissCallback(true)
            it.dismiss()
            searchDialog = null
        }
    }
}
