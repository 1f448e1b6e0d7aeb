package biometric

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.callback.ResultCallbacks

/**
 * Asks for the device's biometric confirmation with the given texts; the answer goes to the
 * callback, an error or a cancel with its message.
 */
class BiometricAuthenticator(private val context: Context) {

    fun authenticate(
        fragment: Fragment, title: String, subtitle: String, description: String,
        negativeText: String, callback: ResultCallbacks
    ) {
        val prompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback.onSuccess()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback.onError(errString.toString())
                }
            })
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setNegativeButtonText(negativeText)
                .build()
        )
    }
}
