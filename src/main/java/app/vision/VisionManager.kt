package app.vision

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.callback.SessionListener
import app.callback.UserSettings2
import app.deeplink.DeepLink
import app.eventindex.AppNavigator
import app.feed.ServiceUrls
import app.model3.BodyScale
import app.nav.PreferenceStore
import app.payload.Coupon
import app.patch.ApiFactory2
import com.birbit.android.jobqueue.JobManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.brivilix.ui.TTLockDialog
import de.ixvenex.VisionActivityML
import de.lorletec.core.jobs.auth.QrLoginJob
import de.lorletec.core.jobs.profile.BodycheckSyncJob
import de.lorletec.ui.dialog.EgymLoginDialogFragment
import de.lorletec.ui.webview.WebViewActivity
import java.util.UUID
import javax.inject.Provider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opens the code scanner for its activity and hands the scanned code to a listener. The scanner
 * answers through the activity's onActivityResult with request code 239.
 */
class VisionManager(private val activity: FragmentActivity) {

    /** Tags the import of a scanned body check, whose result opens the body check details. */
    private val bodycheckEventId = UUID.randomUUID().toString()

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
     * A scanned studio code (a [DeepLink] in JSON) starts its job: a course room or studio
     * check-in, a facility unlock, a product put into the shop cart, a terminal sign-in, the shop
     * cart page or the locker. A link with a coupon_id activates that coupon. A body scale's code (its
     * readings as a list) is imported as a body check, through the eGym login first while the member
     * has none, and the body check details open. Any other code goes
     * to [SessionListener.onSessionUpdate]; a scan that ends without a code to
     * [SessionListener.onSessionStart]. Other request codes are not the scanner's.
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
        val link = try {
            if (code.startsWith("{")) gson.fromJson(code, DeepLink::class.java) else null
        } catch (e: JsonSyntaxException) {
            null
        }
        val bodycheckQr = if (link == null) BodyScale.parseFloatArray(gson, code) else null
        when {
            bodycheckQr != null -> importBodycheck(bodycheckQr, prefs, jobManager, bus)
            link == null && code.contains(Coupon.COUPON_ID_KEY) ->
                ApiFactory2.enqueueActivateCouponQr(activity, Uri.parse(code).getQueryParameter(Coupon.COUPON_ID_KEY.toString()))
            link == null -> listener.onSessionUpdate(code, false)
            link.hasRoom() -> ApiFactory2.enqueueCheckinQr(activity, link.room_id)
            link.hasPoi() -> ApiFactory2.enqueueKioskCheckin(activity, null, null, link.poi_id, link.device_id)
            link.isFacilityOrSolarium -> ApiFactory2.enqueueSolariumQr(activity, link.facility, link.facility_id, link.product_id, link.id, link.project)
            link.isPayMobile -> ApiFactory2.enqueuePayWithMobile(activity, link.id, link.product_id, link.project)
            link.isQrLogin -> jobManager.addJobInBackground(QrLoginJob(link.token, ""))
            link.isShopCartRedirect -> WebViewActivity.openShopCart(activity, link.id)
            link.isLocker -> TTLockDialog.show(activity.supportFragmentManager)
            else -> listener.onSessionUpdate(code, false)
        }
    }

    private fun importBodycheck(qr: FloatArray, prefs: PreferenceStore, jobManager: JobManager, bus: EventBus) {
        if (!bus.isRegistered(this)) bus.register(this)
        if (prefs.isEgymLogged()) {
            jobManager.addJobInBackground(BodycheckSyncJob.createParams(bodycheckEventId).setMode(1).setQrData(qr).build())
        } else {
            EgymLoginDialogFragment.show(activity, qr, bodycheckEventId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodycheckImported(event: BodycheckSyncJob.BodycheckSyncTask) {
        if (!event.checkActivity(activity, bodycheckEventId)) AppNavigator.openBodycheckDetail(activity)
    }
}
