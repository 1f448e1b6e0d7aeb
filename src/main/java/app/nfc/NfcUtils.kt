package app.nfc

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * NFC state of the device and the way to its system settings.
 */
object NfcUtils {

    /**
     * -1 when the device has no NFC adapter, 0 when NFC is switched off, 1 when it is on.
     */
    @JvmStatic
    fun checkNfcState(context: Context): Int {
        val adapter = NfcAdapter.getDefaultAdapter(context) ?: return -1
        return if (adapter.isEnabled) 1 else 0
    }

    /**
     * Opens the system NFC settings; onReturn runs when the user comes back from them.
     */
    @JvmStatic
    fun launchNfcSettings(activity: ComponentActivity, onReturn: () -> Unit) {
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register("nfc_settings", ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            onReturn()
        }
        launcher.launch(Intent(Settings.ACTION_NFC_SETTINGS))
    }
}
