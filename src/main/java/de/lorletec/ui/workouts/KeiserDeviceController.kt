/*
 * Connects to a piece of fitness equipment and feeds its data to a listener. parseQrData turns
 * JSON into EquipmentInfo and shows a dialog; closing it starts a QR scan. A scanned code that
 * matches the equipment name passes the stored id to searchDevice, which hands it to
 * mBeaconsManager.connectDevice. connectDevice(BluetoothDevice) opens a GATT device: changed
 * settings are merged into beaconData and sent to beaconListener. On connection it creates a
 * workout through CreateWorkoutJob if setWorkoutModel was called, and otherwise announces the
 * device. stop and release close the device.
 */
package de.lorletec.ui.workouts

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.camera2.HeartRateMonitor
import app.ble.BeaconTrackData
import app.ble.gatt.ConnectionStatus
import app.callback.WearableBridge
import de.aiFitness.R
import de.lorletec.core.jobs.exercises.CreateWorkoutJob
import de.lorletec.ui.home.training.NewWorkoutModel
import app.equipment.EquipmentInfo
import app.equipment.FitnessBleDevice as KeiserBleDevice
import app.ble.device.BleGattDevice
import app.util.runNowOrOnUiThread
import app.util.showLongToast
import app.util.showShortToast
import app.util.showToastOnUiThread
import app.vision.VisionManager
import app.workout2.WorkoutSummary
import java.util.Locale

class KeiserDeviceController(
    val activity: FragmentActivity,
    private val callbacks: Callbacks,
    private val rootView: ViewGroup,
    val mBeaconsManager: HeartRateMonitor,
) {

    /**
     * Set by parseQrData, and cleared there when parsing fails. startQrScan compares the scanned
     * code with its equipment field and uses its id as the MAC.
     */
    private var qrData: EquipmentInfo? = null
    /**
     * Cleared on each new connection and on release, so the first characteristic result afterwards
     * builds a new object.
     */
    private var beaconData: BeaconTrackData? = null
    /**
     * Only one device is kept; connecting again, stopping, releasing or cancelling the progress
     * dialog closes the current one.
     */
    private var bleDevice: KeiserBleDevice? = null
    private var beaconListener: WearableBridge? = null
    private var workoutModel: NewWorkoutModel? = null
    private var resultLauncher: VisionManager? = null
    private var handler: Handler? = null

    private var progressDialog: ProgressDialog? = null
    private var alertDialog: AlertDialog? = null

    @SuppressLint("WrongConstant")
    private fun resetSearch() {
    }

    private fun handleBeaconData(beaconData: BeaconTrackData) {
    }

    /**
     * With no dialog shown this only clears the field, which lets showProgressDialog build a new
     * dialog next time.
     */
    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * One dialog is reused and only its message changes. Searching then connecting therefore keeps
     * a single dialog on screen.
     */
    private fun showProgressDialog(title: Int) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity)
                .apply {
                    isIndeterminate = true
                    // When the user cancels the dialog, streaming stops and the device is closed
                    // and dropped.
                    setOnCancelListener {
                        mBeaconsManager.stopStreaming()
                        bleDevice?.close()
                        bleDevice = null
                    }
                }
        }
        progressDialog?.setMessage(activity.getString(title))

        if (DEBUG) {
            Log.d("DBG.KeiserWebappManager", "showKeiserProgress: title " + activity.getString(title))
        }

        if (DEBUG) {
            Log.d("DBG.KeiserWebappManager", "showKeiserProgress: isFinishing " + activity.isFinishing)
        }
        progressDialog?.show()
    }

    private fun startQrScan() {
        // The VisionManager is created on the first scan and reused afterwards.
        val visionManager = resultLauncher ?: VisionManager(activity).also { resultLauncher = it }

        visionManager.startVisionScan(
            256
        ) { data, _ ->
            val code = data.getStringExtra("VISION_RESULT_CODE")
            // A missing or empty result code ends the handler with a toast.
            if (code.isNullOrEmpty()) {
                showLongToast(activity, "Invalid QR code")
                return@startVisionScan
            }

            // The comparison ignores case, so "ABC" matches "abc". If qrData is null the
            // comparison is false and the error toast is shown.
            if (qrData?.equipment.equals(code, true)) {
                searchDevice(qrData!!.id)
            } else {
                showShortToast(activity, de.aiFitness.R.string.keiser_qr_error)
            }
        }
    }

    private fun searchDevice(mac: String) {
        // For example "aa:bb" becomes "AA:BB", which is used both for the request and for the
        // toast.
        val uppCaseMac = mac.uppercase(Locale.getDefault())
        if (DEBUG) {
            Log.d("DBG.KeiserWebappManager", "searchKeiserDevice1: MAC: $uppCaseMac")
        }

        resetSearch()
        // The callback runs on the UI thread. It shows the MAC and switches the dialog to the
        // searching message.
        mBeaconsManager.connectDevice(
            uppCaseMac
        ) { activity.runNowOrOnUiThread {
            showLongToast(activity, "MAC: $uppCaseMac")
            if (DEBUG) {
                Log.d("DBG.KeiserWebappManager", "searchKeiserDevice2: MAC: $uppCaseMac")
            }

            showProgressDialog(de.aiFitness.R.string.searching)
        } }
    }

    /**
     * Does nothing when no model is set or its MAC is null or empty.
     */
    fun searchFromModel() {
        workoutModel?.keiserMac?.let {
            if (it.isNotEmpty()) {
                searchDevice(it)
            }
        }
    }

    fun connectDevice(device: BluetoothDevice) {
        // Returns before any dialog is shown or any device is created while the activity is
        // finishing.
        if (activity.isFinishing) return
        showProgressDialog(de.aiFitness.R.string.connecting)

        val mainHandler = handler ?: Handler(Looper.getMainLooper()).also { handler = it }
        beaconData = null
        val newDevice = KeiserBleDevice(null, null, 0, null, device)
        // The previous device is closed before being replaced, so two GATT devices are never open
        // at once.
        bleDevice?.close()
        bleDevice = newDevice
        newDevice.startWithHandler(activity, mainHandler, object : BleGattDevice.GattCallback {
            override fun onCharacteristicResult(characteristic: BluetoothGattCharacteristic, descriptor: BluetoothGattDescriptor?) {
                if (activity.isFinishing) {
                    if (DEBUG) {
                        Log.d("DBG.KeiserWebappManager", "onDataUpdated: isFinishing")
                    }
                    return
                }

                // Stops when the device was closed meanwhile or has no settings yet.
                val settings = bleDevice?.findSettings() ?: return

                // Unchanged data produces no update and no listener call.
                if (beaconData == settings) {
                    if (DEBUG) {
                        Log.d("DBG.KeiserWebappManager", "onDataUpdated: NO CHANGES. SKIP")
                    }
                    return
                }

                if (DEBUG) {
                    Log.d("DBG.KeiserWebappManager", "onDataUpdated: $settings")
                }

                // The first result creates the holder; later results are merged into it by update
                // before its payload is sent.
                if (beaconData == null) {
                    beaconData = BeaconTrackData()
                }
                beaconData!!.update(settings)
                handleBeaconData(settings)
                beaconListener?.beaconTrackData(beaconData!!.toPayload())
            }

            override fun onValueChanged(status: ConnectionStatus, value: Any?) {
                if (DEBUG) {
                    Log.d("DBG.KeiserWebappManager", "onStatusUpdated: $status")
                }

                // Status changes are ignored while the activity is finishing or while
                // mBeaconsManager reports itself active.
                if (activity.isFinishing || mBeaconsManager.isActive()) return

                when (status) {
                    ConnectionStatus.connected -> {
                        dismissProgressDialog()
                        mBeaconsManager.forget(activity.getString(de.aiFitness.R.string.connected))
                        showShortToast(activity, de.aiFitness.R.string.connected)
                        // If a workout model is set, a workout is created. Otherwise the listener
                        // only learns that a device of type keiser was found.
                        if (workoutModel != null)
                            loadWorkout()
                        else
                            beaconListener?.beaconFound("{\"type\":\"keiser\"}")
                    }

                    // During these phases only the message is passed to forget; the dialog stays
                    // open. Any status not listed here does nothing.
                    ConnectionStatus.discoveringServices, ConnectionStatus.connecting -> {
                        mBeaconsManager.forget(activity.getString(de.aiFitness.R.string.connecting))
                    }

                    ConnectionStatus.disconnected -> {
                        dismissProgressDialog()
                        mBeaconsManager.stopStreaming()
                        showShortToast(activity, de.aiFitness.R.string.disconnected)
                    }
                }
            }
        })
    }

    /**
     * Unlike stop, this also dismisses both dialogs and clears beaconData, but it does not stop
     * streaming.
     */
    fun release() {
        alertDialog?.dismiss()
        alertDialog = null

        bleDevice?.close()
        bleDevice = null
        beaconData = null
        dismissProgressDialog()
    }

    private fun loadExercises() {
        val model = workoutModel ?: return
        // Completion turns the loading state off again, matching setLoading(true) in
        // stopAndNotify.
        CreateWorkoutJob(activity, model)
            .setCallback {
                callbacks.setLoading(false)
            }
            .withErrorListener { _, s -> showLongToast(activity, s) }
            .run()
    }

    private fun loadWorkout() {
        // Reached only from the connected branch after workoutModel was checked non-null. The id
        // of the created workout is stored back on the model.
        CreateWorkoutJob(activity, workoutModel!!)
            .withErrorListener { _, s -> showLongToast(activity, s) }
            .runWithCallback {
                workoutModel?.createdWorkoutId = it?.workout
                callbacks.onWorkoutData(it)
            }
    }

    fun setBeaconListener(beaconListener: WearableBridge?) {
        this.beaconListener = beaconListener
    }

    fun setWorkoutModel(manualExercise: NewWorkoutModel) {
        workoutModel = manualExercise
    }

    /**
     * Stops without loading exercises, then shows loading only when a model is set.
     */
    fun stopAndNotify() {
        stop(false)
        workoutModel?.let { callbacks.setLoading(true) }
    }

    fun stop(loadExercises: Boolean = true) {
        mBeaconsManager.stopStreaming()
        bleDevice?.close()
        bleDevice = null
        if (loadExercises) {
            this.loadExercises()
        }
    }

    /**
     * Returns false for empty data or when parsing gives null, including a null bridge. Returns
     * true once parsed, even if the field checks below fail.
     */
    fun parseQrData(bridge: WearableBridge?, data: String?): Boolean {

        if (data.isNullOrEmpty()) {
            showToastOnUiThread(activity, "Empty data")
            return false
        }

        val device = bridge?.fromJson<EquipmentInfo>(data, EquipmentInfo::class.java)
        qrData = device
        if (device == null) {
            showToastOnUiThread(activity, "Qr format error")
            return false
        }

        // The fields are checked on the UI thread. Any dismissal of the dialog, the OK button
        // included, starts the QR scan.
        activity.runOnUiThread {
            if (qrData?.equipment.isNullOrEmpty()) {
                showToastOnUiThread(activity, "Invalid Keiser Device name")
            } else if (qrData?.id.isNullOrEmpty()) {
                showToastOnUiThread(activity, "Invalid Keiser BLE ID")
            } else {
                alertDialog = AlertDialog.Builder(activity, de.aiFitness.R.style.DefaultAlertDialogTheme)
                    .setMessage(de.aiFitness.R.string.keiser_scan_qr)
                    .setOnDismissListener { startQrScan() }
                    .setPositiveButton(de.aiFitness.R.string.ok, null)
                    .show()
            }
        }

        return true
    }

    companion object {
        /**
         * A constant false flag that keeps every log call in this class switched off.
         */
        val DEBUG = false
    }

    /**
     * onWorkoutData receives the result of loadWorkout. setLoading is driven by stopAndNotify and
     * loadExercises.
     */
    interface Callbacks {
        fun onWorkoutData(workout: WorkoutSummary?)

        fun setLoading(isLoading: Boolean)
    }

}
