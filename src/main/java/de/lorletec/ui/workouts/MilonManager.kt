/*
 * Coordinates a Milon workout transfer that starts from a button tap. It checks the stored key and
 * profile state, and connects through MilonJob first when needed. It then fetches the workout
 * plan, reports its URL through WorkoutCallback, enables NFC and shows NfcScanPopupDialog. The NFC
 * side and the scan dialog talk through the activity-scoped WorkoutViewModel: the dialog emits a
 * count of 0 when shown and 1 when dismissed, which starts or stops the NFC search here, and write
 * results go back as pending-workout emissions. After a tag is written, Pusher workout-change
 * events are bound and their data is passed to showError; release undoes both the reader and that
 * binding.
 */
package de.lorletec.ui.workouts

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import de.aiFitness.R
import de.lorletec.core.integrations.MilonJob
import app.ui.widget.DialogBuilder
import app.livedata.ChangeObserver
import app.nfc.NfcManager
import app.nfc.NfcUtils
import app.nav.PreferenceStore
import app.profile.ProfileStore
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import app.pusher.PusherManager
import app.callback.UserSettings2
import app.util.makeClickable
import app.util.makeNotClickable
import app.util.showLongToast
import app.util.showShortToast
import app.feed.ServiceUrls

class MilonManager(private val mActivity: FragmentActivity,
                   private val settings: UserSettings2,
                   private val prefs: PreferenceStore,
                   private val mPusher: PusherManager,
                   private val prefsDb: ProfileStore,
                   private val webUtils: ServiceUrls,
                   private val mCallback: WorkoutCallback) : NfcManager.NfcCallback, PrivateChannelEventListener {
    companion object {
        private val DEBUG = false
    }

    private val viewModel by mActivity.viewModels<WorkoutViewModel>()

    /**
     * Created lazily on the first scan and reused afterwards; it stays null until startNfcReader
     * runs, so onNewIntent and release do nothing before then.
     */
    private var nfcReader: NfcManager? = null
    /**
     * Plan id from the last fetch, compared on each new fetch to decide whether the workout URL is
     * sent again.
     */
    private var lastWorkoutUrl: String? = null
    /**
     * Passed to the scan dialog as its new-plan flag; false hides the dialog's first subtitle.
     */
    private var urlChanged: Boolean = false
    /**
     * Guards the one-time registration of the workoutLiveData observer, while the dialog itself is
     * still shown on every onNfcEnabled.
     */
    private var nfcDialogShown = false
    /**
     * True while a connect or plan fetch is running; read by the dismiss listener and by
     * isMilonPending.
     */
    private var milonPending = false

    private fun startMilonScan(view: View) {
        // Without a stored key nothing is fetched, and the button is made clickable again at once.
        if (prefsDb.getKey().isNullOrEmpty()) {
            milonPending = false
            showLongToast(mActivity, R.string.no_milon_token_available)
            view.makeClickable()
            return
        }
        view.makeNotClickable()
        milonPending = true
        mCallback.setLoading(true)
        // The finish handler, not the result callback, resets the pending flag, the loading
        // indicator and the button, so the result path does not repeat them.
        MilonJob(mActivity).fetchWoPlan().withOnFinish {
            milonPending = false
            mCallback.setLoading(false)
            view.makeClickable()
        }.runWithCallback { res ->
            if (lastWorkoutUrl != res.woPlanId) {
                lastWorkoutUrl = res.woPlanId
                mCallback.onWorkoutUrl(webUtils.getCareUrl(settings.getCountryCode(), res.woPlanId, false))
                urlChanged = true
            } else urlChanged = false
            startNfcReader()
        }
    }

    private fun startNfcReader() {
        if (NfcUtils.checkNfcState(mActivity) == -1) {
            showShortToast(mActivity, R.string.nfc_not_supported)
            return
        }
        if (nfcReader == null) nfcReader = NfcManager(mActivity, prefsDb, this)
        nfcReader?.tryToEnable()
    }

    fun onMilonButtonClicked(milonButtonView: View) {
        // An empty profile store goes straight to the scan; otherwise a dialog offers to connect
        // first.
        if (prefsDb.isEmpty()) {
            startMilonScan(milonButtonView)
            return
        }

        if (DEBUG) Log.d("DBG.MilonManager", "onNfcIsDisabled: Milon is not connected or token is empty")
        milonButtonView.makeNotClickable()
        // The dismiss listener re-enables the button only when milonPending is false, so once
        // connectMilon has set it, the button stays disabled until that job's finish handler
        // releases it.
        DialogBuilder(mActivity)
            .setTitle(R.string.milon_disabled)
            .setIcon(R.string.milon_disabled_description)
            .setPositiveButton(R.string.enable_now) { connectMilon(milonButtonView) }
            .setNegativeButton(R.string.cancel) { milonButtonView.makeClickable() }
            .setOnDismissListener { if (!milonPending) milonButtonView.makeClickable() }
            .show()
    }

    fun release() {
        nfcReader?.disable()
        mPusher.unbindWorkoutChangeEvents(this)
    }

    private fun connectMilon(view: View) {
        milonPending = true
        view.makeNotClickable()
        mCallback.setLoading(true)
        MilonJob(mActivity).connect().withOnFinish {
            // If the store is still empty after connecting, the scan takes over the pending flag,
            // the loading indicator and the button; otherwise they are reset here.
            if (prefsDb.isEmpty()) {
                startMilonScan(view)
            } else {
                milonPending = false
                view.makeClickable()
                mCallback.setLoading(false)
            }
        }.run()
    }

    override fun onAuthenticationFailure(channel: String?, error: Exception?) {
        if (DEBUG) Log.d("DBG.MilonManager", "Pusher.onAuthenticationFailure:")
    }

    override fun onSubscriptionSucceeded(channel: String?) {
        if (DEBUG) Log.d("DBG.MilonManager", "Pusher.onSubscriptionSucceeded:")
    }

    override fun onEvent(event: PusherEvent) {
        if (DEBUG) Log.d("DBG.MilonManager", "Pusher.onEvent:")
        // Every event on the bound channel is surfaced as an error, carrying its raw data.
        mCallback.showError(event.data)
    }

    override fun onNfcEnabled() {
        if (DEBUG) Log.d("DBG.MilonManager", "onNfcEnabled: -> show NFC dialog")
        if (!nfcDialogShown) {
            nfcDialogShown = true
            // Count 0 is emitted from the dialog's onViewCreated and count 1 from its onDismiss,
            // so the NFC search runs only while the dialog is up.
            viewModel.workoutLiveData.observeOnce(mActivity, object : ChangeObserver<WorkoutSelection> {
                override fun onChanged(value: WorkoutSelection): Boolean {
                    // 1: scan dialog dismissed, 0: scan dialog shown
                    when (value.count) {
                        1 -> {
                            if (DEBUG) Log.d("DBG.MilonManager", "NFCScanBottomPopupDialog.onDismiss")
                            nfcReader?.disable()
                        }
                        0 -> {
                            if (DEBUG) Log.d("DBG.MilonManager", "NFCScanBottomPopupDialog.onShow")
                            nfcReader?.startNfcSearch()
                        }
                    }
                    return true
                }
            })
        }
        NfcScanPopupDialog.show(urlChanged, mActivity.supportFragmentManager)
    }

    override fun onNfcDisabled() {
        if (DEBUG) Log.d("DBG.MilonManager", "onNfcEnableCanceled: ")
        showLongToast(mActivity, R.string.nfc_not_enabled)
        nfcReader?.disable()
    }

    override fun onNfcSettingsRequired() {
        DialogBuilder(mActivity)
            .setTitle(R.string.nfc_not_enabled)
            .setIcon(R.string.nfc_not_enabled_message_milon)
            .setPositiveButton(R.string.nfc_settings) { nfcReader?.openNfcSettings() }
            .setNegativeButton(R.string.cancel) { nfcReader?.disable() }
            .show()
    }

    override fun onError(message: String) {
        if (DEBUG) Log.d("DBG.MilonManager", "onError: $message")
        // The message is passed along with the pending-workout emission; the scan dialog shows a
        // failure when an emission carries a non-empty label.
        viewModel.emitPendingWorkout(1, true, message)
    }

    override fun onTagWritten() {
        // Emitted without a message, so the scan dialog treats it as a success rather than a
        // failure.
        viewModel.emitPendingWorkout(1, true)
        // Pusher events are bound only after a successful write, and onNfcCancelled is sent at the
        // same point.
        registerPusher()
    }

    private fun registerPusher() {
        mPusher.bindWorkoutChangeEvents(this)
        mCallback.onNfcCancelled()
    }

    fun isMilonPending() = milonPending

    fun onNewIntent(intent: Intent) {
        nfcReader?.resolveIntent(intent)
    }

    interface WorkoutCallback {
        fun onWorkoutUrl(url: String)
        fun setLoading(enabled: Boolean)
        fun onNfcCancelled()
        fun showError(message: String)
    }
}
