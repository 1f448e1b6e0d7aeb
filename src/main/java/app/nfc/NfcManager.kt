/*
 * Writes a text payload taken from prefs to each NDEF tag the activity receives while it holds NFC
 * foreground dispatch, and reports every outcome through NfcCallback. initPrefs decides from prefs
 * whether the feature is on, then creates or drops the adapter. tryToEnable either registers the
 * lifecycle observer and reports onNfcEnabled, or asks the user to switch NFC on. startNfcSearch
 * turns dispatch on; onPause releases it and onResume restores it. resolveIntent handles tag
 * intents that the activity passes in, and disable stops dispatch and detaches from the lifecycle.
 */
package app.nfc

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callback.DataStore
import logging.Logger2

/**
 * Helps with NFC handling
 */
class NfcManager(private val activity: ComponentActivity, private val prefs: DataStore, private val callback: NfcCallback) : DefaultLifecycleObserver {

    /**
     * Null while the feature is off or the device has no NFC. Every adapter call is null-safe, so
     * in that state those calls do nothing.
     */
    private var nfcAdapter: NfcAdapter? = null

    private var pendingIntent: PendingIntent? = null

    private var settingsOpened = false
    private var nfcEnabled = false
    private var observingLifecycle = false
    // is this activity searching for NFC (Foreground Dispatch)
    private var searchNfc = false

    /**
     * Read from prefs.getKey() in initPrefs. It must be non-empty for nfcEnabled to stay true.
     */
    private var payloadText: String? = null

    init {
        initPrefs()
    }

    private fun initPrefs() {
        // check preferences
        nfcEnabled = prefs.isEmpty()
        if (nfcEnabled) {
            payloadText = prefs.getKey()
            nfcEnabled = !payloadText.isNullOrEmpty()
        }
        if (nfcEnabled) {
            if (nfcAdapter == null) {
                nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
                if (DEBUG) Log.d("DBG.NfcManager", "initPrefs: Milon enabled -> NFC adapter created")
            }
        } else {
            if (nfcAdapter != null) {
                // disable NFC
                if (DEBUG) Log.d("DBG.NfcManager", "initPrefs: Milon is not enabled -> disableForegroundDispatch and stop")
                // Dispatch is dropped before the adapter is forgotten, because once the field is
                // null no later call could release it.
                nfcAdapter?.disableForegroundDispatch(activity)
                nfcAdapter = null
            }
        }
    }

    private fun isNfcEnabled(): Boolean {
        return nfcAdapter?.isEnabled == true
    }

    private fun registerLifecycleObserver() {
        if (DEBUG) Log.d("DBG.NfcManager", "registerLifecycleObserver: ")
        observingLifecycle = true
        activity.lifecycle.addObserver(this)
    }

    private fun requestNfcEnable() {
        // nfc disabled -> request nfcEnabled
        if (supportsForegroundDispatch) openNfcSettings() else {
            callback.onNfcSettingsRequired()
        }
    }

    fun disable() {
        if (DEBUG) Log.d("DBG.NfcManager", "disable: ")
        if (searchNfc) {
            nfcAdapter?.disableForegroundDispatch(activity)
        }
        searchNfc = false
        observingLifecycle = false
        activity.lifecycle.removeObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // nothing to do
    }

    /**
     * NFC was either enabled when adapter was created or when returned from Settings
     */
    fun startNfcSearch() {
        if (DEBUG) Log.d("DBG.NfcManager", "nfcEnabledSearchNfc:")
        searchNfc = true
        // The pending intent is built once and then reused. SINGLE_TOP delivers the tag intent to
        // the running instance of this activity. FLAG_MUTABLE is required on Android 12 and later
        // so that the system can add the tag extras.
        if (pendingIntent == null) {
            val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            pendingIntent = PendingIntent.getActivity(activity, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        }
        // With null filters and tech lists, every discovered tag is dispatched to this activity.
        nfcAdapter?.enableForegroundDispatch(activity, pendingIntent, null, null)
    }

    fun openNfcSettings() {
        if (DEBUG) Log.d("DBG.NfcManager", "openNfcSettings: ")
        settingsOpened = true
        NfcUtils.launchNfcSettings(activity) {
            if (DEBUG) Log.d("DBG.NfcManager", "openNfcSettings: result: ${isNfcEnabled()}")
            if (isNfcEnabled()) {
                callback.onNfcEnabled()
            } else {
                // disabled
                callback.onNfcDisabled()
            }
        }
    }

    fun resolveIntent(intent: Intent?) {
        // An intent is ignored unless an adapter exists, NFC is switched on, and initPrefs left
        // the feature enabled.
        if (!isNfcEnabled()) {
            return
        }
        if (intent == null || intent.action == null || !nfcEnabled) {
            return
        }
        if (intent.action == NfcAdapter.ACTION_TAG_DISCOVERED
            || intent.action == NfcAdapter.ACTION_TECH_DISCOVERED
            || intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED
        ) {
            if (DEBUG) Log.d("DBG.NfcManager", "resolveIntent: ${intent.action}")
            val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
            if (DEBUG) Log.d("DBG.NfcManager", "resolveIntent: Tag detected: $tag")
            // technically you could support other technologies, but we are only dealing with Ndef here
            try {
                // Ndef.get returns null for tags without NDEF support. Those tags take the else
                // branch, which reports the tag's technologies.
                val ndef = Ndef.get(tag)
                if (ndef != null) {
                    if (DEBUG) Log.d("DBG.NfcManager", "resolveIntent: Ndef detected -> connecting")
                    ndef.connect()
                    // close runs in finally, so the connection is released even when the tag is
                    // read-only or the write throws. The early return for a read-only tag skips
                    // onTagWritten.
                    try {
                        if (!ndef.isWritable) {
                            callback.onError("NFC tag is not writable")
                            return
                        }
                        val record = NdefRecord.createTextRecord("en", payloadText)
                        // Replaces the tag's content with one message holding a single English
                        // text record.
                        ndef.writeNdefMessage(NdefMessage(arrayOf(record)))
                    } finally {
                        ndef.close()
                    }
                    callback.onTagWritten()
                } else {
                    callback.onError("NFC tag is not Ndef (" + tag?.techList?.joinToString(", ") + ")")
                }
            } catch (e: Exception) {
                Logger2.logException(e)
                callback.onError("" + e.message)
            }
        } else {
            if (DEBUG) Log.d("DBG.NfcManager", "resolveIntent: Not a valid NFC action")
        }
    }

    fun tryToEnable() {
        if (DEBUG) Log.d("DBG.NfcManager", "tryToEnable: ")
        // A null adapter (feature off or no NFC hardware) means nothing is reported to the
        // callback.
        if (nfcAdapter == null) {
            return
        }
        if (isNfcEnabled()) {
            if (!observingLifecycle) registerLifecycleObserver()
            callback.onNfcEnabled()
        } else {
            requestNfcEnable()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // nothing to do
    }

    override fun onPause(owner: LifecycleOwner) {
        if (DEBUG) Log.d("DBG.NfcManager", "onPause: disableForegroundDispatch")
        nfcAdapter?.disableForegroundDispatch(activity)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Dispatch is restored only if startNfcSearch has run since the last disable. Prefs are
        // read again first, so if the feature was turned off in the meantime, the adapter is
        // released instead.
        if (!searchNfc) {
            if (DEBUG) Log.d("DBG.NfcManager", "onResume: mSearchNfcEnabled is false -> skip NFC search")
            return
        }
         else {
            initPrefs()
            if (nfcEnabled && isNfcEnabled()) {
                startNfcSearch()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // nothing to do
    }

    override fun onStop(owner: LifecycleOwner) {
        // nothing to do
    }

    companion object {

        private val DEBUG = false
        private var supportsForegroundDispatch = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    interface NfcCallback {

        fun onNfcEnabled()

        fun onNfcDisabled()

        fun onNfcSettingsRequired()

        fun onTagWritten()

        fun onError(error: String)
    }
}
