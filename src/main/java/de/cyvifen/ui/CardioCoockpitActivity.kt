/*
 * Runs a cardio workout screen that shows live heart rate and cadence in a three-column metrics
 * grid and a two-line chart. The data comes from a HeartRateMonitor created in onCreate. The scan
 * and connect menu items drive a DeviceScanDialog, and the monitor's callbacks (onData,
 * onScanResult, onReady, onFrameMetadata) update that dialog, the menu items and the views. A
 * connected status starts a once-per-second timer on a single-thread executor, which posts the
 * formatted elapsed time back to the main thread. While sessionRunning is set, home and back open
 * an exit dialog that either uploads the workout as a SportActivityJob or finishes without saving.
 */
package de.cyvifen.ui

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtils
import app.analytics.ScreenEvent
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ble.device.BleGattDevice
import com.github.mikephil.charting.charts.LineChart
import app.util2.AppUtils
import app.util2.TimeFormat
import app.util2.ViewTints
import de.cyvifen.adapters.CoockpitGridAdapter
import de.lorletec.api.job.SportActivityJob
import de.lorletec.beacons.BeaconServiceManager
import de.lorletec.view.recyclerView.AutoHeightGridLayoutManager
import decoration.GridSpacingDecoration
import app.di.Injector
import app.config2.DurationFormat
import app.ble.gatt.ConnectionStatus
import app.camera2.CaptureMetadataListener
import app.camera2.HeartRateListener
import app.camera2.HeartRateMonitor
import app.paging.RecyclerAdapterHelper
import app.callback.UserProfile2
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import de.aiFitness.R
import app.util.showShortToast
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CardioCoockpitActivity :
    AppCompatActivity(),
    HeartRateListener,
    DeviceScanDialog.DeviceScanListener,
    AnalyticsTracker.TrackableScreen,
    CaptureMetadataListener
{

    // Filled by Injector.inject at the start of onCreate; initSettings, connectToSavedDevice and
    // uploadWorkout all read it.
    @Inject
    lateinit var settings: UserProfile2

    private var lineChart: LineChart? = null
    private var recyclerView: RecyclerView? = null
    private var toolbar: Toolbar? = null
    private var gridAdapter: CoockpitGridAdapter? = null
    private var beaconService: HeartRateMonitor? = null
    private var connectMenuItem: MenuItem? = null
    private var scanMenuItem: MenuItem? = null
    private var deviceDialog: DeviceScanDialog? = null
    private var mainHandler: Handler? = null
    // Set by onStateChanged and onEnabledChanged; onPrepareOptionsMenu reapplies it so the connect
    // item stays hidden when the menu is prepared again.
    private var hideConnectItem = false
    private var timerExecutor: ScheduledExecutorService? = null
    private var timerTask: ScheduledFuture<*>? = null
    // Seconds since the last connected status; reset in startTimer and advanced on the timer
    // executor thread.
    private var elapsedSeconds = 0
    // True from startTimer until tryShowExitDialog consumes it on the first exit attempt.
    private var sessionRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cardio_coockpit)

        lineChart = findViewById(R.id.chart)
        recyclerView = findViewById(R.id.recycler)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mainHandler = Handler(Looper.getMainLooper())

        // Order matters: initSettings needs the toolbar found above, and setupChart must build the
        // data sets before frames arrive, because onFrameMetadata only appends to existing
        // lineData. The executor must also exist before a connected status, or startTimer returns
        // without scheduling.
        initSettings()
        setupRecycler()
        setupChart()
        timerExecutor = Executors.newSingleThreadScheduledExecutor()
        initBeaconService()
        registerBackCallback()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cardio_menu, menu)
        // Until the menu is inflated these are null, so every ?. update of the menu items
        // elsewhere does nothing.
        connectMenuItem = menu.findItem(R.id.connectItem)
        scanMenuItem = menu.findItem(R.id.scanItem)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DEBUG)  Log.d("DBG.CardioCoockpit", "onDestroy: ")
        beaconService?.run {
            setDeviceAddress(null)
            connect()
            release()
        }
        // shutdownNow also stops a scheduled tick; nulling the field makes any later startTimer
        // return before scheduling.
        timerExecutor?.run {
            shutdownNow()
            timerExecutor = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home uses the same check as back: with a running session it shows the exit dialog
            // instead of finishing.
            android.R.id.home -> if (!tryShowExitDialog()) finish()
            R.id.connectItem -> connectToSavedDevice()
            R.id.scanItem -> startScan()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        ViewTints.tintMenuIcons(menu, R.color.menuIconTint, this)
        if (hideConnectItem) connectMenuItem?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    protected fun initSettings() {
        if (settings.style.isThemed) {
            settings.style.applyTo(this, toolbar)
        }
    }

    private fun initBeaconService() {
        if (beaconService != null) return
        beaconService = BeaconServiceManager.create(this, Intent(this, CardioCoockpitActivity::class.java), this)
    }

    private fun startScan() {
        // The scan item stays disabled until a disconnected status, onDialogDismissed or
        // resetMenuState re-enables it. Any open dialog is closed quietly first, so its dismiss
        // does not trigger onDialogDismissed and connect. The dialog opens only when the async
        // result is exactly true.
        scanMenuItem?.isEnabled = false
        dismissDeviceDialog()
        beaconService?.setEnabledAsync(false) { if (it == true) showDeviceDialog() }
    }

    private fun showDeviceDialog() {
        // The dialog is shown first and scanning turned on after it; onScanResult forwards each
        // result to this dialog.
        deviceDialog = DeviceScanDialog.create(supportFragmentManager, this)
        beaconService?.setScanning(true)
    }

    private fun dismissDeviceDialog() {
        deviceDialog?.let {
            // Suppressing the callback keeps onDismiss from calling onDialogDismissed, which would
            // call connect and restore the scan item.
            it.setSuppressDismissCallback(true)
            it.dismiss()
            deviceDialog = null
        }
    }

    private fun connectToSavedDevice() {
        // A null or empty saved address only shows a toast. Otherwise the connect item is hidden
        // while the async call runs and shown again unless the result is exactly true. On true,
        // disconnectDevice runs with the saved address, and its completion sets this activity as
        // listener.
        val address = settings.settings.savedDeviceAddress
        if (!address.isNullOrEmpty()) {
            connectMenuItem?.isVisible = false
            beaconService?.let { beacon ->
                beacon.setEnabledAsync(false) {
                    if (it == true) {
                        beaconService?.disconnectDevice(address) {
                            beaconService?.setListener(this)
                        }
                    } else {
                        connectMenuItem?.isVisible = true
                    }
                }
            }
        } else {
            showShortToast(this, R.string.noSavedDevice)
        }
    }

    private fun setupRecycler() {
        gridAdapter = CoockpitGridAdapter(this)
        // The span count of 3 matches the 3 passed to GridSpacingDecoration below.
        val gridLayout = AutoHeightGridLayoutManager(this, 3)
        recyclerView?.setNestedScrollingEnabled(false)
        recyclerView?.setItemAnimator(null)
        RecyclerAdapterHelper(recyclerView, gridAdapter, false, false, gridLayout)
        val dividerPixels = AppUtils.dpToPixels(resources, 2)
        val gridDecoration = GridSpacingDecoration(3, dividerPixels, true)
        recyclerView?.addItemDecoration(gridDecoration)
    }

    override fun onStateChanged(beacons: Boolean, filterEnabled: Boolean) {
        // The beacons flag is ignored. A true filter hides the item now and on later menu
        // preparation; false only stops hiding it at the next preparation and does not show it.
        hideConnectItem = filterEnabled
        if (filterEnabled) connectMenuItem?.isVisible = false
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // Enabled hides the connect item from the next menu preparation on; disabled shows it
        // immediately.
        hideConnectItem = enabled
        if (!enabled) connectMenuItem?.isVisible = true
    }

    override fun onData(mainValue: Any?, extraValue: Any?) {
        // Callbacks are ignored once the activity is finishing or the monitor is gone. Statuses
        // are compared by reference. Each connected status calls startTimer again, which restarts
        // the clock at 0. Connecting and discovering statuses go to the dialog, with extraValue as
        // its progress value.
        if (!isFinishing && beaconService != null) {
            if (mainValue === ConnectionStatus.disconnected) {
                showShortToast(this, R.string.disconnected)
                scanMenuItem?.isEnabled = true
                scanMenuItem?.isVisible = true
                dismissDeviceDialog()
            } else if (mainValue === ConnectionStatus.connected) {
                showShortToast(this, R.string.connected)
                dismissDeviceDialog()
                startTimer()
            } else if (mainValue === ConnectionStatus.connecting || mainValue === ConnectionStatus.discoveringServices) {
                deviceDialog?.onConnectionStateChanged(mainValue as ConnectionStatus, extraValue)
            }
        }
    }

    override fun onScanResult(
        mac: String,
        result: ScanResult?,
        bleDevice: BluetoothDevice,
        rssi: Int,
        connectable: Boolean
    ) {
        deviceDialog?.addScannedDevice(mac, result, bleDevice, rssi, connectable)
    }

    override fun onDialogDismissed() {
        // Reached when the dialog is dismissed without suppression, for example through its cancel
        // button; the monitor reconnects and the scan item is restored.
        val beacon = beaconService ?: return
        deviceDialog = null
        beacon.connect()
        scanMenuItem?.isEnabled = true
        scanMenuItem?.isVisible = true
    }

    override fun onReady() {
        if (DEBUG) Log.d("DBG.CardioCoockpit", "onBeaconsServiceStopped: ")
        // Treated like a disabled monitor: the connect item is shown and the scan item restored
        // after quietly closing any dialog.
        onEnabledChanged(false)
        resetMenuState()
    }

    override fun onDeviceSelected(device: BleGattDevice) {
        val service = beaconService ?: return
        // The scan item is hidden while connecting; when sendCommand completes,
        // onConnectionEstablished re-registers the listener and turns recording on.
        service.sendCommand(device) { onConnectionEstablished() }
        scanMenuItem?.isVisible = false
    }

    override fun onFrameMetadata(
        timestampMillis: Long,
        heartRate: Float,
        cadence: Int,
        speed: Float,
        distance: Float,
        calories: Float,
        jumpCount: Int,
        averageHeartRate: Float
    ) {
        // The grid gets every frame, zeros included; the chart is extended only when at least one
        // of the two values is positive.
        gridAdapter?.updateMetrics(heartRate, cadence.toFloat(), speed, distance, averageHeartRate)
        if (heartRate > 0f || cadence > 0) {
            lineChart?.let { chart ->
                chart.lineData?.let { data ->
                    var xIndex = data.entryCount
                    if (heartRate > 0f) data.addEntry(Entry(xIndex.toFloat(), heartRate), 0)
                    if (cadence > 0) data.addEntry(Entry(xIndex.toFloat(), cadence.toFloat()), 1)
                    data.notifyDataChanged()
                    chart.notifyDataSetChanged()
                    // Moves the viewport's left edge 5 units before the newest x: at xIndex 20 the
                    // view starts at 15.
                    chart.moveViewTo((xIndex - 5).toFloat(), 0f, YAxis.AxisDependency.RIGHT)
                }
            }
        }
    }

    private fun onConnectionEstablished() {
        beaconService?.setListener(this)
        beaconService?.setRecording(true)
    }

    @SuppressLint("DiscouragedApi")
    private fun startTimer() {
        sessionRunning = true
        // incremented before the first tick, so the clock starts at 0
        elapsedSeconds = -1
        // After onDestroy has shut the executor down, the session is still marked running but no
        // ticks happen.
        val executor = timerExecutor ?: return
        // Cancelling the previous task keeps a repeated connected status from leaving two tasks
        // advancing the same counter.
        timerTask?.cancel(false)
        // Runs on the executor thread with no initial delay and a 1000 ms period. Only the
        // counting and formatting happen there; the adapter update is posted to the main handler,
        // and isFinishing is checked again because the activity may start finishing between post
        // and run.
        timerTask = executor.scheduleAtFixedRate({
            if (!isFinishing) {
                elapsedSeconds++
                val timeText = TimeFormat.formatHoursMinutesSeconds(elapsedSeconds)
                val handler = mainHandler ?: return@scheduleAtFixedRate
                handler.post {
                    if (!isFinishing) gridAdapter?.updateTime(timeText)
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS)
    }

    // Uses a fixed MET of 10 with the latest weight; uploadWorkout passes the reading's timestamp
    // as the elapsed time.
    private fun computeCalories(elapsedMillis: Long): Int {
        val weightKg = settings.user.latestWeight.weight()
        val met = 10F
        return DurationFormat.calcEnergy(weightKg, met, elapsedMillis)
    }

    private fun setupChart() {
        lineChart?.apply {
            description?.isEnabled = false
            legend?.isEnabled = false
            setDoubleTapToZoomEnabled(true)
            setScaleEnabled(true)
            setHighlightPerDragEnabled(false)
            setHighlightPerTapEnabled(false)
            setMinOffset(0F)
            axisLeft?.apply {
                axisMinimum = 0F
                textColor = Color.LTGRAY
            }
            axisRight?.isEnabled = false
            xAxis?.apply {
                textColor = Color.LTGRAY
                position = XAxis.XAxisPosition.BOTTOM
            }
        }
        // Heart rate is added first and cadence second, giving the data set indexes 0 and 1 that
        // onFrameMetadata passes to addEntry. Both entry lists start empty.
        val dataSets = ArrayList<LineDataSet>()
        val heartRateEntries = ArrayList<Entry>()
        val cadenceEntries = ArrayList<Entry>()
        val heartRateColor = Color.rgb(152, 21, 21)
        val cadenceColor = Color.rgb(8, 49, 170)
        LineDataSet(heartRateEntries, "DataSet 1").apply {
            setDrawCircles(false)
            setColor(heartRateColor)
            setCircleColor(heartRateColor)
            dataSets.add(this)
        }
        LineDataSet(cadenceEntries, "DataSet 2").apply {
            setDrawCircles(false)
            setColor(cadenceColor)
            setCircleColor(cadenceColor)
            dataSets.add(this)
        }
        lineChart?.setData(LineData(dataSets))
    }

    private fun resetMenuState() {
        dismissDeviceDialog()
        scanMenuItem?.isEnabled = true
        scanMenuItem?.isVisible = true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this)
    }

    override fun getScreenName() = "Cardio Coockpit"

    override fun isTrackable(): Boolean = AnalyticsUtils.isTrackingEnabled(this)

    override fun hasScreenArguments(): Boolean = AnalyticsUtils.isTrackingDisabled(this)

    override fun getScreenClassName(): String? = AnalyticsUtils.getScreenNameOf(this)

    override fun getScreenEventInfo(): ScreenEvent? = AnalyticsUtils.getScreenEvent(this)

    private fun registerBackCallback() {
        // When no exit dialog is shown, the callback removes itself before re-dispatching, so the
        // default back handling runs instead of coming back here.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!tryShowExitDialog()) {
                    remove()
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    private fun tryShowExitDialog(): Boolean {
        // The flag is cleared before showing the dialog, so if the dialog is closed without a
        // choice, the next back or home leaves without asking.
        if (sessionRunning) {
            sessionRunning = false
            showExitDialog()
            return true
        }
        return false
    }

    private fun showExitDialog() {
        AlertDialog.Builder(this, R.style.ExitDialog)
            .setMessage(R.string.exitMessage)
            .setPositiveButton(R.string.saveAndExit) { _, _ -> uploadWorkout() }
            .setNegativeButton(R.string.discardAndExit) { _, _ -> finish() }
            .show()
    }

    private fun uploadWorkout() {
        // With no reading, or a timestamp of 0 or less, nothing is uploaded and the activity stays
        // open. Otherwise the monitor is stopped before the job is built, and the job's callback
        // shows a toast and finishes.
        val data = beaconService?.reading ?: return
        if (data.timestamp <= 0) return
        beaconService?.stop()
        SportActivityJob(
            this,
            settings.myProfileId(),
            "Cardio Machine",
            computeCalories(data.timestamp),
            data.timestamp,
            data.average,
            data.floatValue,
            data.rate,
            data.intValue,
            data.peak,
            data.objectValue as List<Nothing>
        ).runWithCallback {
            showShortToast(this, R.string.uploaded)
            finish()
        }
    }

    companion object {
        /**
         * Gates the debug log lines in onDestroy and onReady.
         */
        private const val DEBUG = false
    }
}
