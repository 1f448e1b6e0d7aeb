/*
 * Hosts a web workout page in a WebViewFragment and connects it to beacons, heart-rate sensors,
 * group-class playlists and the keiserManager or workoutHelper devices. The page reaches this
 * activity through the WearableBridge that the fragment publishes on eventsLiveData. Beacon JSON
 * from the page goes either to a GroupScanner or to the HeartRateMonitor and ElnoroBeaconManager,
 * depending on BooleanConstants.groupScanEnabled, and the enableKeiser feature overrides both.
 * Playlist codes from a QR result or a warning pass through connectToPlaylist, the stations job
 * event and a station and seat picker into startScan. Shared fields such as url, beacons,
 * playlistId and connectingDialog link these callbacks, and onDestroy releases them all.
 */
package de.lorletec.ui.workouts

import android.os.Parcelable
import org.parceler.Parcels
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.aiFitness.R
import de.lorletec.api.model.TitleValue
import de.lorletec.common.model.BeaconJson
import de.lorletec.core.jobs.ds.DsPlaylistLeaveJoinJob
import de.lorletec.core.jobs.ds.DsPlaylistStationsJob
import de.lorletec.core.model.ds.DsPlaylistClassItem
import de.lorletec.core.model.ds.DsPlaylistSeat
import de.lorletec.databinding.ActivityWebviewBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseBindingActivity2
import de.lorletec.ui.base.ProgressBarProvider
import de.lorletec.ui.base.ProgressHost
import de.lorletec.ui.dialog.ItemListDialogFragment
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment
import de.lorletec.ui.home.training.NewWorkoutModel
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.webview.WebViewFragment
import app.camera2.HeartRateListener
import app.camera2.HeartRateMonitor
import app.camera2.ListenerHelper
import app.camera2.Sensor
import app.heartrate.HeartRateDisplay
import app.heartrate.PresenceHeartRate
import app.elnoro.ElnoroBeaconManager
import app.bluetooth2.BluetoothStateManager
import app.eventindex.AppNavigator
import app.eventindex.BooleanConstants
import app.callback.WearableBridge
import app.callback.WorkoutListener
import app.feed.ServiceUrls
import app.profile.ProfileStore
import app.pusher.PusherManager
import app.util.getParcelableArgument
import app.util.runNowOrOnUiThread
import app.util.setVisibleOrGone
import app.util.showLongToast
import app.util.showShortToast
import app.util.showToastOnUiThread
import app.util2.AppUtils
import app.util2.TextHelper
import app.util2.ViewTints
import app.util2.WebEventBridge
import app.workout2.WorkoutSummary
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultCallback
import app.intents.IntentLauncher.createIntent
import app.intents.IntentLauncher.launchIntentForResult
import groupscan.GroupScanner
import groupscan.GroupScannerListener
import app.hr.HrListenerWrapper
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode

/**
 * The scanners, the web bridge and the device controllers all call back into this one activity
 * through the interfaces it implements, so most of its methods are entry points reached from
 * outside code rather than from inside this class.
 */
class WOActivity() : BaseBindingActivity2<ActivityWebviewBinding>(), HeartRateListener, WebEventBridge.BeaconCallbacks,
    GroupScannerListener, WorkoutListener, ProgressHost, KeiserDeviceController.Callbacks {

    private var actionBar: androidx.appcompat.app.ActionBar? = null
    private var connectMenuItem: MenuItem? = null
    private var hrMonitor: HeartRateDisplay? = null
    /**
     * Chooses what the connect menu item does: false means connect a heart-rate monitor, true
     * means scan a QR code. showQrScanMenu sets it and onReady clears it.
     */
    private var qrScanMode = false
    /**
     * True only when launch data exists and does not carry KEY_FROM_SERVICE=true. onDestroy then
     * starts MainActivity so the user is not left without a screen.
     */
    private var openMainOnDestroy = false
    /**
     * Raw code from a QR result or from onWarning. When a comma follows at least one character,
     * the text before the first comma becomes playlistId.
     */
    private var playlistCode: String? = null
    /**
     * Playlist currently joined. It is left through DsPlaylistLeaveJoinJob before a new one is
     * joined, and again in onReady and onStopped.
     */
    private var playlistId: String? = null
    private var connectingDialog: AlertDialog? = null
    /**
     * Connection percentage shown in connectingDialog. A value of 100 closes the dialog without
     * running its interruption handler.
     */
    private var connectProgress: Int = 0
    private var groupScanner: GroupScanner? = null

    /**
     * Parsed from the page's JSON. Outside group scan, only the element at index 0 is searched,
     * tracked and given a mac.
     */
    private var beacons: List<BeaconJson?>? = null
    /**
     * Assigned in onCreate on the Keiser path or the URL path. onCreate can return before either
     * runs, so onDestroy checks isInitialized first.
     */
    private lateinit var beaconsManager: HeartRateMonitor
    private var beaconCallback: Sensor? = null
    private var deviceConnector: ElnoroBeaconManager? = null
    private var webInterface: WearableBridge? = null
    private var hideVirtualCoach = false
    private var keiserManager: KeiserDeviceController? = null
    /**
     * Non-null only when Keiser is enabled and the launch data held a valid KEY_MANUAL_EXERCISE.
     * It then replaces the URL path in onCreate.
     */
    private var newWorkout: NewWorkoutModel? = null
    private var workoutData: WorkoutSummary? = null

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var pusher: PusherManager

    @Inject
    lateinit var webUtils: ServiceUrls

    @Inject
    lateinit var prefsDb: ProfileStore

    /**
     * Comes from the launch data, the profile default URL, the day-pass URL in onWorkoutData, or
     * the workoutHelper callback. loadUrl skips loading while it is uninitialized or empty.
     */
    private lateinit var url: String

    override fun getProgressBar(): ProgressBar =
        ProgressBarProvider.getProgressBar(this)

    /** Fragment that does the web presentation */
    private var webFragment: WebViewFragment? = null

    /**
     * Created on the first tap of the milon menu icon. While it reports a pending operation,
     * setLoadingVisible(false) is ignored.
     */
    private var workoutHelper: MilonManager? = null

    override val isBeaconSupported: Boolean
        get() = true

    /**
     * Called by the page with a JSON array of beacons. If the list is null or empty, searching
     * stops and nothing new starts. For example "[]" clears beacons and then stops the group
     * scanner, or pauses beaconsManager and requeues on deviceConnector. Otherwise the whole list
     * goes to the group scanner, or only the first beacon goes to beaconsManager.
     */
    override fun startBeaconSearch(json: String) {
        // Does nothing until the fragment has delivered the bridge through eventsLiveData, because
        // the bridge does the JSON parsing.
        val wi = this.webInterface ?: return
        val listType: java.lang.reflect.Type = object : TypeToken<ArrayList<BeaconJson>>() {}.type
        beacons = wi.fromJson(json, listType)

        if (beacons.isNullOrEmpty()) {
            this.beacons = null
            if (BooleanConstants.groupScanEnabled) {
                groupScanner?.stopSearch()
            } else {
                this.beaconsManager.setPaused(true)
                deviceConnector?.requeueBeacon()
            }
            return
        }
        if (BooleanConstants.groupScanEnabled) {
            groupScanner?.startGroupSearch(this.beacons, WOActivity::class.java)
            return
        }
        // only the first beacon is searched
        val b = this.beacons!![0] ?: return
        showToastOnUiThread(this, "Searching beacon: $b")
        this.beaconsManager.onBeacon(b)
    }

    override fun stopBeaconSearch() {
        if (BooleanConstants.groupScanEnabled) {
            groupScanner?.stopSearch()
        } else {
            beaconsManager.setPaused(true)
        }
    }

    override fun startBeaconTracking() {
        if (BooleanConstants.groupScanEnabled) {
            groupScanner?.startTracking()
            return
        }
        // Progress is reset before the dialog is built so that its first message reads 0%.
        connectProgress = 0
        runOnUiThread {
            // Any dismissal that still has this listener attached counts as an interruption: the
            // beacon is requeued, back navigation runs and a toast appears. onWorkoutProgress
            // removes the listener before closing the dialog at 100%, so a finished connection
            // skips all of this.
            connectingDialog = AlertDialog.Builder(
                this, R.style.DefaultAlertDialogTheme
            )
                .setMessage("Connecting... $connectProgress%").setOnDismissListener {
                    deviceConnector?.requeueBeacon()
                    this.onBackPressed()
                    connectingDialog = null
                    connectProgress = 0
                    showToastOnUiThread(this, "Connection interrupted")
                }.show()
        }
        // Tracks the first beacon from the last startBeaconSearch, using its mac, which
        // onBeaconMacResolved may have filled in.
        deviceConnector?.startBeacon(beacons!![0]?.mac)
    }

    override fun stopBeaconTracking() {
        // When Keiser is enabled it takes precedence: neither group scan nor the Elnoro
        // connector is stopped.
        if (settings.get().features.enableKeiser()) {
            this.keiserManager?.stop()
            return
        }
        if (BooleanConstants.groupScanEnabled) {
            groupScanner?.stopTracking()
            return
        }
        deviceConnector?.requeueBeacon()
    }

    /**
     * Reports the first non-null beacon whose uuid contains the found value as a substring, so
     * "AB12" matches a uuid such as "xxAB12yy". Only that one match is sent to the page, and
     * nothing is sent when the bridge or the list is missing.
     */
    override fun onBeaconMacFound(value: String) {
        if (webInterface == null || beacons.isNullOrEmpty()) {
            return;
        }
        for (beacon in this.beacons!!) {
            if (beacon == null) continue
            if (beacon.uuid.contains(value)) {
                val jsonValue =
                    this.webInterface?.toJson(beacon) ?: return
                this.webInterface?.beaconFound(jsonValue)
                return
            }
        }
    }

    /**
     * Showing the progress bar always goes through. Hiding it is held back while workoutHelper
     * still has a pending operation, so its own spinner stays visible.
     */
    override fun setLoadingVisible(show: Boolean) {
        if (!show) {
            val milonHelper = workoutHelper
            if (milonHelper != null && milonHelper.isMilonPending()) {
                return
            }
        }
        binding.progressBar.setVisibleOrGone(show)
    }

    /**
     * Enabled switches the connect item into QR-scan mode. Disabled only re-enables the item and
     * leaves its mode unchanged.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        if (enabled) {
            showLongToast(this, "Scan QR to connect to Group Playlist")
            showQrScanMenu()
        } else {
            connectMenuItem?.setEnabled(true)
        }
    }

    /**
     * Each call in non-group mode builds a new ElnoroBeaconManager, which replaces any earlier
     * deviceConnector.
     */
    override fun onStateChanged(supported: Boolean, enabled: Boolean) {
        if (enabled) {
            showQrScanMenu()
        }
        if (BooleanConstants.groupScanEnabled) {
            this.groupScanner?.init()
        } else {
            this.deviceConnector = ElnoroBeaconManager(
                BluetoothStateManager.getInstance(applicationContext),
                this
            )
        }
    }

    override fun onDeviceFound(device: BluetoothDevice) {
        this.keiserManager?.connectDevice(device)
    }

    override fun onScanResult(
        mac: String,
        result: ScanResult?,
        bleDevice: BluetoothDevice,
        rssi: Int,
        hasScanRecord: Boolean
    ) {
        this.groupScanner?.onScan(mac, result)
    }

    override fun setScreensaverMode(enabled: Boolean) {
        runOnUiThread {
            AppUtils.setKeepScreenOn(enabled, this)
        }
    }

    /**
     * The warning text is handled as a playlist code, on the UI thread.
     */
    override fun onWarning(plsDev: String) {
        runNowOrOnUiThread { onPlaylistFound(plsDev) }
    }

    override fun onError(errorCode: String) {
        runOnUiThread {
            showToastOnUiThread(this, errorCode)
        }
    }

    /**
     * Closes the activity with RESULT_OK for true and RESULT_CANCELED for false.
     */
    override fun setLoading(loading: Boolean) {
        setResult(if (loading) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBeaconTrackCompleted() {
        this.keiserManager?.stopAndNotify()
    }

    /**
     * Writes the resolved mac into the first beacon, then sends the whole list, not just that
     * beacon, back to the page as JSON.
     */
    override fun onBeaconMacResolved(mac: String) {
        if (beacons.isNullOrEmpty()) {
            return
        }
        beacons!![0]?.mac = mac
        runOnUiThread {
            webInterface?.let { it.beaconFound(it.toJson(beacons)) }
        }
    }

    /**
     * Returns false when the Keiser feature is off or no controller exists. Otherwise the
     * controller's parse result decides.
     */
    override fun onWorkoutBeacon(bridge: WearableBridge?, data: String?): Boolean {
        if (!settings.get().features.enableKeiser()) {
            showShortToast(this, R.string.keiser_not_enabled)
            return false
        }
        return keiserManager?.parseQrData(bridge, data) ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result for this request carries the scanned code in VISION_RESULT_CODE.
        // autoConnect=true is later passed on to beaconsManager.configure. The connect item is
        // re-enabled even when the scan was cancelled.
        if (requestCode == 239) {
            connectMenuItem?.setEnabled(true)
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK && data != null) {
                playlistCode = data.getStringExtra("VISION_RESULT_CODE")
                this.autoConnect = true
                connectToPlaylist()
            }
        } else if (requestCode == 237) {
            // A result code of 100 from request 237 reloads the web page.
            if (resultCode == 100) {
                this.webFragment?.reload()
            }
        }
    }

    /**
     * The progress value is stored even when no dialog is open, but the UI is updated only while
     * connectingDialog exists.
     */
    override fun onWorkoutProgress(progress: Int) {
        this.connectProgress = progress
        if (connectingDialog == null) return
        runOnUiThread(Runnable {
            // At 100% the interruption listener is removed before the dialog closes, so a
            // completed connection does not trigger back navigation or the "Connection
            // interrupted" toast.
            if (this.connectProgress == 100 && connectingDialog != null) {
                val dialog = connectingDialog
                if (dialog != null) {
                    dialog.setOnDismissListener(null);
                }
                dismissConnectingDialog()
                return@Runnable
            }
            connectingDialog?.setMessage("Connecting... $connectProgress%")
        })
    }

    /**
     * Also called from onDestroy so that the dialog does not outlive the activity.
     */
    private fun dismissConnectingDialog() {
        connectingDialog?.dismiss()
        connectingDialog = null
    }

    override fun onWorkoutFinished(value: Int) {
        this.webInterface?.beaconTrackEvent()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun onData(intent: Any?, data: Any?) {
        ListenerHelper.notifyResult(this, intent, data)
    }

    private var autoConnect = true

    /**
     * A null summary closes the screen. Otherwise the day-pass URL is built from the profile id,
     * the workout, the first exercise and the Keiser mac, and it replaces the current page.
     */
    override fun onWorkoutData(workoutSummary: WorkoutSummary?) {
        if (workoutSummary == null) {
            finish()
            return
        }
        workoutData = workoutSummary

        this.url = webUtils.getDayPassUrl(
            settings.get().getProfileId(), workoutSummary.workout,
            workoutSummary.exercises?.get(0), newWorkout?.keiserMac
        )
        this.loadUrl()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDsGetPlaylistEvent(event: DsPlaylistStationsJob.DsPlaylistStationsTask) {
        // checkActivity with this activity's requestId decides whether the event is skipped.
        if (event.checkActivity(this, requestId)) return
        val stations: List<DsPlaylistClassItem>? = event.value2
        if (stations.isNullOrEmpty()) {
            // no stations loaded, scan without a station
            startScan(-1, -1)
            return
        }

        // Stations are listed by title. The selected item's value is used as an index into
        // stations, so values must match list positions.
        ItemListDialogFragment.showItemList(supportFragmentManager,
            R.string.select_station,
            ArrayList<TitleValue>(stations),
            true,
            object : ItemListDialogFragment.ItemClickListener() {
                override fun onItemSelected(item: TitleValue) {
                    val station = stations[item.getValue()]

                    // Stations with seats need a seat choice. If free seats remain, picking one
                    // starts the scan and joins through DsPlaylistLeaveJoinJob with the station
                    // index and the seat value. With no free seats, only a message is shown.
                    // Stations without seats scan with the item value and seat -1.
                    if (station.seats > 0) {
                        val freeSeats = station.free_seats
                        if (freeSeats.size > 0) {
                            val seats: MutableList<DsPlaylistSeat?> =
                                ArrayList<DsPlaylistSeat?>(
                                    station.free_seats.size
                                )

                            //generate seat-name
                            for (seat in station.free_seats) {
                                seats.add(DsPlaylistSeat(seat))
                            }

                            //select the seat
                            ItemListDialogFragment.showItemList(
                                supportFragmentManager,
                                R.string.select_seat,
                                ArrayList<TitleValue?>(seats),
                                true,
                                object : ItemListDialogFragment.ItemClickListener() {
                                    override fun onItemSelected(item: TitleValue) {
                                        startScan(station.index, item.getValue())
                                        val job = DsPlaylistLeaveJoinJob(
                                            playlistId,
                                            station.index,
                                            item.getValue(),
                                            requestId
                                        )
                                        runJob(job)
                                    }
                                })
                        } else {
                            //no free seats left
                            SimpleConfirmationDialogFragment.showMessage(
                                this@WOActivity, null,
                                getString(R.string.no_positions_available)
                            )
                        }
                    } else {
                        //no seat assignment
                        startScan(item.getValue(), -1)
                    }
                }
            }
        )
    }

    /**
     * -1 for index or seat means none was chosen. A playlistCode must have been set first, by a QR
     * result or by onPlaylistFound.
     */
    private fun startScan(index: Int, seat: Int) {
        beaconsManager.configure(
            playlistCode!!, index, seat, this.autoConnect
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over intent extras, so a recreated activity reads its keys from the
        // saved bundle.
        var data: Bundle? = savedInstanceState
        if (data == null) {
            data = intent?.extras
        }
        val isKeiserEnabled = settings.get().features.enableKeiser()
        if (isKeiserEnabled && data != null && data.containsKey(
                "KEY_MANUAL_EXERCISE"
            )
        ) {
            newWorkout =
                Parcels.unwrap<NewWorkoutModel>(data.getParcelableArgument<Parcelable>("KEY_MANUAL_EXERCISE"))
            // The manual exercise is accepted only when its keiserMac is non-empty. Otherwise the
            // screen closes before any beacon handler exists.
            val isConfigurationValid =
                newWorkout != null && newWorkout!!.keiserMac != null && newWorkout!!.keiserMac!!.isNotEmpty()
            if (!isConfigurationValid) {
                showShortToast(this, R.string.keiser_mac_error)
                finish()
                return
            }
            // The handler gets an intent flagged KEY_FROM_SERVICE so that screens it opens do not
            // set openMainOnDestroy.
            beaconsManager = AppNavigator.createBeaconHandler(
                this,
                Intent(this, WOActivity::class.java).putExtra("KEY_FROM_SERVICE", true)
            );
            keiserManager = KeiserDeviceController(this, this, binding.root, beaconsManager)
            keiserManager?.setWorkoutModel(newWorkout!!)
        }
        // Keiser takes precedence over the URL
        if (newWorkout == null) {
            loadInitialUrl(data)
            // loadInitialUrl finishes the activity when no URL is found. Returning here keeps
            // beaconsManager uninitialized, and onDestroy checks for that.
            if (!::url.isInitialized) return
            // The intent keeps the resolved url so that a relaunch reopens the same page.
            var viewIntent = Intent(this, WOActivity::class.java)
            viewIntent = viewIntent.putExtra("key_url", url)
            viewIntent = viewIntent.putExtra("KEY_FROM_SERVICE", true)
            beaconsManager =
                AppNavigator.createBeaconHandler(this, viewIntent);
        }
        var title =
            if (data == null) null else data.getString("KEY_TITLE")
        if (title != null && title.isNotEmpty()) {
            setTitle(title)
        }
        hideVirtualCoach = data != null && data.getBoolean("KEY_HIDE_VC", false)
        setSupportActionBar(binding.toolbar)
        actionBar = getSupportActionBar()
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // Example: extras with KEY_FROM_SERVICE=true give false. Extras without that key give
        // true. No data at all gives false.
        openMainOnDestroy = !(data == null || data.getBoolean("KEY_FROM_SERVICE", false))
        if (getThemeStyle().isEnabled()) {
            getThemeStyle().applyTo(this, binding.toolbar)
        }
        // With Keiser on, a manual exercise starts a search on the existing controller, and
        // without one a fresh controller is created. Group scan is considered only when Keiser is
        // off.
        if (isKeiserEnabled) {
            if (newWorkout != null) keiserManager?.searchFromModel() else keiserManager =
                KeiserDeviceController(
                    this,
                    this,
                    binding.root,
                    beaconsManager
                )
        } else
            if (BooleanConstants.groupScanEnabled) {
                // Group scan needs API 23 or higher. On older devices the method returns before
                // loadUrl, so no page is shown.
                if (Build.VERSION.SDK_INT < 23) {
                    showShortToast(
                        this,
                        R.string.this_feature_is_available_for_android_less_6
                    )
                    return
                }
                groupScanner = GroupScanner(this, this, beaconsManager)
            }
        loadUrl()
    }

    /**
     * The bundle is whichever source onCreate chose, saved state or extras. With autoTrackWorkouts
     * on, "&isAuto=true" is passed to TextHelper.ensureSuffix unless the URL already contains
     * "isAuto=true".
     */
    private fun loadInitialUrl(savedInstanceState: Bundle?) {
        var url = if (savedInstanceState == null) null else savedInstanceState.getString(
            "key_url"
        )
        if (url == null || url.isEmpty()) {
            url = webUtils.getUrl(settings.get().getProfileId())
        }
        // The URL can still be empty after the profile fallback, and then the activity closes.
        if (url == null || url.isEmpty()) {
            finish()
        } else {
            this.url = url
            if (settings.get().features.autoTrackWorkouts()) {
                if (!this.url.contains("isAuto=true"))
                    this.url = TextHelper.ensureSuffix(this.url, "&isAuto=true")
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        ViewTints.tintMenuIcons(menu, R.color.primary_text_inverse, this)
        return super.onPrepareOptionsMenu(menu)
    }

    /** Load a URL  */
    private fun loadUrl() {
        // Called from onCreate, onWorkoutData and the workoutHelper callback. Both url and
        // beaconsManager must be ready before the first call.
        if (!::url.isInitialized || url.isEmpty()) {
            return
        }
        if (DEBUG) Log.d(TAG, "loadUrl: " + url)
        var fragment = this.webFragment
        if (fragment == null) {
            // The first call creates the fragment and adds it to the back stack. onBackPressed and
            // the home button compare the stack count against 1, so this entry is the base.
            fragment = WebViewFragment.newInstance(url)
            this.webFragment = fragment
            // Each bridge emitted by the fragment replaces webInterface, is handed to
            // keiserManager and is wrapped as beaconCallback. onDestroy later passes
            // beaconCallback to removeConsumers.
            fragment?.eventsLiveData?.observe(this) {
                webInterface = it
                this.keiserManager?.setBeaconListener(it)
                this.beaconCallback = HrListenerWrapper(webInterface)
                beaconsManager.removeSensor(beaconCallback!!)
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.webview_container, webFragment!!)
                .addToBackStack(null)
                .commit()
            return
        }
        //we can reuse the old fragment and just re-set the URL
        fragment.loadUrl(url, true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // order rises only for items that are actually added, so the visible items stay
        // contiguous. Ids 1 to 3 are the ones handled in onOptionsItemSelected.
        var order = 0
        if (settings.get().features.enableMilon()) {
            addIconMenuItem(
                menu.add(
                    1,
                    3,
                    order++,
                    R.string.milon
                ), R.drawable.ic_milon
            ) { v ->
                showWorkoutPopup(v)
            }.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        if (!hideVirtualCoach && settings.get().isVirtualCoachAvailable()) {
            addIconMenuItem(
                menu.add(
                    1,
                    2,
                    order++,
                    R.string.virtual_coach
                ),
                R.drawable.ic_virtual_coach
            ) { openVirtualCoach() }.setShowAsActionFlags(
                MenuItem.SHOW_AS_ACTION_ALWAYS
            )
        }

        // Title and icon follow qrScanMode at build time. Later mode changes update them through
        // showQrScanMenu and onReady.
        connectMenuItem =
            menu.add(1, 1, order++, if (qrScanMode) R.string.scan_qr_ean_code else R.string.connect_hr_monitor)
        addIconMenuItem(
            connectMenuItem!!, if (qrScanMode) R.drawable.ic_qr_code else
                R.drawable.ic_heart_outline_2
        ) { toggleHrMonitor() }
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return super.onCreateOptionsMenu(menu)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New intents are forwarded to the group scanner and workoutHelper, which receive results
        // launched with this activity as target.
        groupScanner?.onNewIntent(intent)
        this.workoutHelper?.onNewIntent(intent)
    }

    /**
     * When the fragment exists, back navigation acts only if the fragment is not selected: it pops
     * the stack above the base entry, or finishes the activity. A selected fragment keeps the
     * event. Without a fragment, default handling runs and the activity finishes.
     */
    override fun onBackPressed() {
        val fragment = this.webFragment
        if (fragment != null) {
            if (!fragment.isSelected()) {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
            return
        }
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.getItemId()) {
            1 -> {
                if (toggleHrMonitor()) return true
            }
            2 -> openVirtualCoach()
            3 -> {
                // The icon's action view is the popup anchor. Without one the tap is consumed and
                // nothing happens.
                val actionView = menuItem.actionView ?: return true
                showWorkoutPopup(actionView)
            }
            android.R.id.home -> {
                // Home goes first to the fragment. If the fragment does not claim it, the stack is
                // popped above the base entry, which also shows the connect item again. Otherwise
                // consumeReloadRedirect for the current url decides.
                val fragment = webFragment ?: return super.onOptionsItemSelected(menuItem)
                if (fragment.tryClaimNavigation()) return super.onOptionsItemSelected(menuItem)

                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                    connectMenuItem?.setVisible(true)
                    return true
                }
                return if (webFragment?.consumeReloadRedirect(url) == true) true else super.onOptionsItemSelected(
                    menuItem
                )
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /** @return 'true' if no HR sensor is configured
     */
    private fun toggleHrMonitor(): Boolean {
        // The sensor id comes from the saved workout settings. A null or empty id shows an error,
        // returns true and leaves the item enabled.
        val hrMac = this.settings.get().workoutData.sensorId
        if (hrMac == null || hrMac.isEmpty()) {
            showShortToast(this, R.string.hr_sensor_is_empty_error)
            return true
        }
        if (!qrScanMode) {
            // Heart-rate mode disconnects the configured sensor. The callback lazily creates a
            // HeartRateDisplay bound to the action bar and passes it to beaconsManager.
            beaconsManager.disconnectDevice(hrMac) {
                if (hrMonitor == null) {
                    hrMonitor = HeartRateDisplay(actionBar);
                }
                beaconsManager.removeSensor(hrMonitor!!);
            }
            connectMenuItem?.setEnabled(false)
        } else {
            // QR mode sets beaconsManager to mode 2 before starting the scan. The item stays
            // disabled until onActivityResult, onEnabledChanged or onReady re-enables it.
            this.beaconsManager.setMode(2)
            this.beaconsManager.removeSensor(
                PresenceHeartRate(
                    settings.get().profileId, pusher
                )
            )
            //search for qr code
            AppNavigator.scanQrCode(this, 3)
            connectMenuItem?.setEnabled(false)
        }
        return false
    }

    /**
     * Codes found this way run with autoConnect=false, while QR results run with true.
     */
    private fun onPlaylistFound(code: String) {
        playlistCode = code
        autoConnect = false
        connectToPlaylist()
        showToastOnUiThread(this, "Group Class found")
    }

    /**
     * Example: "42,abc" gives pos 2, so any earlier playlistId is left, playlistId becomes "42",
     * and the stations job runs, finishing in onDsGetPlaylistEvent. "abc" (pos -1) and ",abc" (pos
     * 0) skip the job and go straight to startScan(-1, -1).
     */
    private fun connectToPlaylist() {
        if (DEBUG) Log.d(TAG, "startConnectToPlaylist: $playlistCode")

        if (playlistCode == null || playlistCode!!.isEmpty()) {
            return
        }

        // the part before the first comma is the playlist id
        val pos = playlistCode!!.indexOf(',')
        if (pos > 0) {
            // leave the previous playlist first
            if (playlistId != null && playlistId!!.length > 0) {
                val lj = DsPlaylistLeaveJoinJob(playlistId, requestId)
                runJob(lj)
            }
            playlistId = playlistCode!!.substring(0, pos)
            val sj = DsPlaylistStationsJob(playlistId, requestId)
            runJob(sj)
            return
        }

        // we only have the code
        startScan(-1, -1)
    }

    /**
     * Puts the connect item back into heart-rate mode, releases the display, leaves any joined
     * playlist and releases keiserManager. Nothing happens once the activity is finishing.
     */
    override fun onReady() {
        if (isFinishing) return
        qrScanMode = false
        connectMenuItem?.setIcon(
            ViewTints.getTintedDrawable(
                R.drawable.ic_heart,
                R.color.primary_text_inverse, this
            )
        )
        connectMenuItem?.setTitle(R.string.connect_hr_monitor)
        connectMenuItem?.setEnabled(true)
        hrMonitor?.release()
        hrMonitor = null
        val sequence = playlistId
        if (sequence != null && sequence.isNotEmpty()) {
            runJob(DsPlaylistLeaveJoinJob(playlistId, requestId))
            playlistId = null
        }
        keiserManager?.release()
    }

    /**
     * Leaves the joined playlist and clears playlistId so that onReady does not leave it a second
     * time.
     */
    override fun onStopped() {
        val sequence = playlistId
        if (sequence != null && sequence.isNotEmpty()) {
            // leave the playlist
            runJob(DsPlaylistLeaveJoinJob(playlistId, requestId))
            playlistId = null
        }
    }

    private fun openVirtualCoach() {
        // The virtual coach page is built from the POI id in settings and opens in a separate
        // WebViewActivity.
        val path = settings.get().getPoiId()
        WebViewActivity.startForResult(
            this, getString(R.string.virtual_coach),
            webUtils.getSpecialUrl(path)
        )
    }

    /**
     * Uses a custom action view so the item shows a tinted icon, and the listener on that icon
     * handles taps. The layout must contain R.id.icon, and its content description comes from the
     * item title.
     */
    private fun addIconMenuItem(mi: MenuItem, iconResId: Int, callback: View.OnClickListener): MenuItem {
        mi.setActionView(R.layout.menu_custom_icon)
        val view = mi.getActionView() ?: return mi
        val iv = view.findViewById<AppCompatImageView>(R.id.icon)!!
        iv.setContentDescription(mi.getTitle())
        iv.setImageResource(iconResId)
        iv.setOnClickListener(callback)
        return mi
    }

    override fun onDestroy() {
        if (DEBUG) Log.d(TAG, "onDestroy: ")
        // The group scanner, workoutHelper and display are released before the beacon handler.
        // beaconsManager is touched only when onCreate assigned it.
        groupScanner?.destroy()
        this.workoutHelper?.release()
        this.hrMonitor?.release()
        if (::beaconsManager.isInitialized) {
            beaconsManager.removeConsumers(
                *listOfNotNull(hrMonitor, beaconCallback).toTypedArray()
            )
            beaconsManager.stopStreaming()
            beaconsManager.release()
        }
        deviceConnector?.destroy()
        deviceConnector = null
        keiserManager?.release()
        dismissConnectingDialog()
        super.onDestroy()

        // Runs after super.onDestroy. FLAG_ACTIVITY_NEW_TASK is added because the intent starts
        // MainActivity while this activity is being torn down.
        if (openMainOnDestroy) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun showWorkoutPopup(view: View) {
        // Built once and reused for later taps. A new workout URL replaces url, and loadUrl loads
        // it into the existing fragment. Loading changes go through setLoadingVisible.
        if (this.workoutHelper == null) {
            this.workoutHelper = MilonManager(
                this,
                settings.get(),
                prefs,
                pusher,
                prefsDb,
                webUtils,
                object : MilonManager.WorkoutCallback {
                    override fun onWorkoutUrl(url: String) {
                        this@WOActivity.url = url
                        loadUrl()
                    }

                    override fun showError(data: String) {
                        if (DEBUG) Log.d(TAG, "onWorkoutChanged: ")
                        webInterface?.milonWorkoutChanged(data)
                    }

                    override fun onNfcCancelled() {
                        // nothing to do here
                    }

                    override fun setLoading(loading: Boolean) {
                        setLoadingVisible(loading)
                    }
                })
        }
        this.workoutHelper?.onMilonButtonClicked(view)
    }

    private fun showQrScanMenu() {
        // Re-enables the item, because toggleHrMonitor disables it while a connection or scan is
        // running.
        qrScanMode = true
        connectMenuItem?.setIcon(R.drawable.ic_qr_code)
        connectMenuItem?.setTitle(R.string.scan_qr_ean_code)
        connectMenuItem?.setEnabled(true)
    }

    companion object {
        private const val DEBUG = false

        private const val TAG = "DBG.WOActivity"

        /** Open workout activity
         *
         * @param act The sending activity
         * @param url Target Url
         */
        @JvmStatic
        @JvmOverloads
        fun launchWithUrl(
            act: Activity,
            url: String? = null,
            title: String? = null,
            hideVirtualCoach: Boolean? = false
        ) {
            // Request code 252 marks this screen's result. KEY_HIDE_VC is added whenever the flag
            // is non-null, so the default puts false. analytics_screen is always "Workout Plan".
            val i = Intent(act, WOActivity::class.java)
            hideVirtualCoach?.let {
                i.putExtra("KEY_HIDE_VC", it)
            }
            if (url != null) {
                i.putExtra("key_url", url)
            }
            title?.let {
                i.putExtra("KEY_TITLE", title)
            }
            i.putExtra(
                "analytics_screen", "Workout Plan"
            )
            act.startActivityForResult(i, 252)
        }

        /** Open workout activity from any other activity 'analytics_screen' shows
         * from where the user opens the workout
         */
        @JvmStatic
        fun launchWithBundle(
            caller: ActivityResultCaller?,
            mood: String? = null,
            args: Bundle? = null,
            cb: ActivityResultCallback<ActivityResult>? = null
        ) {
            val clazz = WOActivity::class.java
            // Extras from args go in first, so a non-null mood, or otherwise "Workout Plan",
            // overwrites any analytics_screen those extras contained. The run block is reached
            // only when mood is null.
            val i = createIntent(caller, clazz)
            args?.let { i.putExtras(it) }
            mood?.let { i.putExtra("analytics_screen", mood) }
                ?: run {
                    i.putExtra(
                        "analytics_screen",
                        "Workout Plan"
                    )
                }
            launchIntentForResult(
                caller, i, 252, cb
            )
        }
    }
}
