package app.vision

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.callback.SessionListener
import app.callback.UserSettings2
import app.feed.ServiceUrls
import app.nav.PreferenceStore
import com.birbit.android.jobqueue.JobManager
import com.google.gson.Gson
import de.ixvenex.VisionActivityML
import javax.inject.Provider
import org.greenrobot.eventbus.EventBus

/**
 * Opens the code scanner for its activity and hands the scanned code to a listener. The scanner
 * answers through the activity's onActivityResult with request code 239.
 */
class VisionManager(private val activity: FragmentActivity) {

    /** Scans QR codes and bar codes (mode 1). */
    fun startScan() {
        VisionActivityML.start(activity, 1) { }
    }

    /** Scans QR codes only (mode 3). */
    fun requestQrScan() {
        VisionActivityML.start(activity, 3) { }
    }

    /** Scans EAN-13 bar codes only (mode 2). */
    fun requestEanScan() {
        VisionActivityML.start(activity, 2) { }
    }

    /**
     * Scans one format (ML Kit's number: 256 QR, 32 EAN-13) and hands the scanner's result intent and
     * result code to [onResult]; a scan that ends without a code is dropped. Unlike the request methods,
     * the result does not pass through the activity's onActivityResult.
     */
    fun startVisionScan(format: Int, onResult: (Intent, Int) -> Unit) {
        val intent = Intent(activity, VisionActivityML::class.java)
            .putExtra("EXTRA_MODE", if (format == 32) 2 else 3)
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register("vision_scan_$format",
            ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) onResult(data, result.resultCode)
        }
        launcher.launch(intent)
    }

    /** Leaves the bus if this manager was registered on it. */
    fun unregister(bus: EventBus) {
        if (bus.isRegistered(this)) bus.unregister(this)
    }

    /**
     * A scanned code goes to [SessionListener.onSessionUpdate]; a scan that ends without a code
     * to [SessionListener.onSessionStart]. Other request codes are not the scanner's.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, gson: Gson,
                             settings: UserSettings2, deviceUuid: Provider<*>,
                             serviceUrls: ServiceUrls, prefs: PreferenceStore, jobManager: JobManager,
                             bus: EventBus, listener: SessionListener) {
        if (requestCode != 239) return
        val code = data?.getStringExtra("VISION_RESULT_CODE")
        if (resultCode != Activity.RESULT_OK || code.isNullOrEmpty()) {
            listener.onSessionStart()
            return
        }
        listener.onSessionUpdate(code, false)
    }
}
