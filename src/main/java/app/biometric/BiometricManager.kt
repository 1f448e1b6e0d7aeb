/*
 * Wraps androidx BiometricPrompt for three flows: a plain check that accepts weak biometrics or
 * the device credential, a cipher-bound prompt whose authenticated cipher decrypts the stored
 * BiometryConfig value, and a cipher-bound prompt that returns a new cipher through
 * BiometryCallback. The constructors read enrollment state once, through calculateSecurityType,
 * into biometryType and securityType, which canAuthenticate and authenticate then consult. The
 * cipher flows send every failure through handleError, which tells the callback and shows a toast
 * for codes that are not cancellations. Below Android M nothing is initialized, so canAuthenticate
 * is false and mContext stays unset.
 */
package app.biometric

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callback.ResultCallbacks
import app.config2.BiometricStrings
import app.intents.IntentLauncher
import app.util.showShortToast
import javax.crypto.Cipher

class BiometricManager {
    /**
     * Result for BIOMETRIC_WEAK alone; authenticate takes the biometric-only path when this holds
     * BIOMETRIC_STATUS_UNKNOWN.
     */
    private var biometryType: Int
    /**
     * Result for weak biometrics or device credential; both fields start at
     * BIOMETRIC_ERROR_NONE_ENROLLED, which canAuthenticate rejects until calculateSecurityType
     * runs.
     */
    private var securityType: Int
    /**
     * Assigned only by initialize; authenticateWithCrypto reads it only once cryptoParams is set,
     * which the second constructor does after initialize.
     */
    private lateinit var mContext: Context
    /**
     * Set only when a config is given and canAuthenticate is true; without it
     * authenticateWithCrypto reports ERROR_NO_DEVICE_CREDENTIAL at once.
     */
    private var cryptoParams: BiometryConfig? = null
    /**
     * Created on first use by isKeyReady or either cipher flow and kept afterwards;
     * CryptoAuthCallback hands this same instance to the caller.
     */
    private var cryptoHelper: CryptoHelper? = null

    constructor(context: Context){
        this.biometryType = BIOMETRIC_ERROR_NONE_ENROLLED
        this.securityType = BIOMETRIC_ERROR_NONE_ENROLLED
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        initialize(context)
    }
    constructor(context: Context, config: BiometryConfig?){
        this.biometryType = BIOMETRIC_ERROR_NONE_ENROLLED
        this.securityType = BIOMETRIC_ERROR_NONE_ENROLLED
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        initialize(context)
        if (config != null && canAuthenticate()) {
            cryptoParams = config
        }
    }

    private fun initialize(context: Context){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        mContext = context
        calculateSecurityType()
    }

    /**
     * True only when the device can authenticate and CryptoHelper.hasKey reports a key; the helper
     * is created here if still missing.
     */
    fun isKeyReady(): Boolean {
        if(canAuthenticate()) {
            if (cryptoHelper == null) {
                cryptoHelper = CryptoHelper()
            }
            if (cryptoHelper != null) {
                return cryptoHelper!!.hasKey()
            }
        }
        return false
    }

    /**
     * A cipher built from the config's iv is bound to the prompt; on success the cipher from the
     * result decrypts the config's enc value and a non-empty result goes to onDecrypted, while
     * every other outcome goes through handleError or notifyFallback.
     */
    fun authenticateWithCrypto(fragment: Fragment, useDefault: Boolean, callback: BiometryCallback?){
        if (cryptoParams == null) {
            callback?.onError(BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL, null)
            return
        }
        if (cryptoHelper == null) {
            cryptoHelper = CryptoHelper()
        }
        var cipher: Cipher? = null
        cipher = if (cryptoHelper != null) {
            cryptoHelper!!.createCipher(cryptoParams?.iv, callback)
        } else {
            null
        }
        // With no cipher no prompt is shown; the callback gets ERROR_UNABLE_TO_PROCESS instead.
        if (cipher == null) {
            notifyFallback(callback, useDefault)
            return
        }
        val biometricPrompt = BiometricPrompt(fragment, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationError: $errorCode $errString")
                }
                handleError(errorCode, useDefault, errString, callback)
            }

            // Each unrecognised attempt reports ERROR_UNABLE_TO_PROCESS and a default-error toast,
            // while the prompt itself can stay open for another try.
            override fun onAuthenticationFailed() {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationFailed: ")
                }
                notifyFallback(callback, useDefault)
            }

            override fun onAuthenticationSucceeded(authenticationResult: BiometricPrompt.AuthenticationResult) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationSucceeded: $authenticationResult")
                }
                if (callback == null) {
                    return
                }
                val cryptoObject: BiometricPrompt.CryptoObject? = authenticationResult.cryptoObject
                if (cryptoObject == null) {
                    if (DEBUG) {
                        Log.d(
                            "DBG.BiometryManager",
                            "onAuthenticationSucceeded: result.getCryptoObject == null"
                        )
                    }
                    notifyFallback(callback, useDefault)
                    return
                }
                val cipher = cryptoObject.cipher
                if (cipher == null) {
                    if (DEBUG) {
                        Log.d("DBG.BiometryManager", "onAuthenticationSucceeded: cipher == null")
                    }
                    notifyFallback(callback, useDefault)
                    return
                }
                var encryptedData: String? = null
                if (cryptoHelper != null) {
                    encryptedData =
                        cryptoHelper!!.decrypt(cipher, if (cryptoParams != null) cryptoParams!!.enc else null, callback)
                }
                // A null or empty decrypt result counts as failure, so onDecrypted only receives
                // non-empty text.
                if (encryptedData == null || encryptedData.length == 0) {
                    notifyFallback(callback, useDefault)
                } else {
                    callback.onDecrypted(encryptedData)
                }
            }
        })
        // No allowed authenticators are set, so the library default applies and the negative
        // button text given here is required.
        val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(mContext.getString(BiometricStrings.title))
            .setSubtitle(mContext.getString(BiometricStrings.subtitle))
            .setNegativeButtonText(mContext.getString(BiometricStrings.negativeButton)).setConfirmationRequired(false)
            .build()
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * Prompts with a cipher from createNewCipher; on success CryptoAuthCallback passes the
     * authenticated cipher and this manager's CryptoHelper to the callback.
     */
    fun authenticateActivity(activity: FragmentActivity, callback: BiometryCallback?){
        if (cryptoHelper == null) {
            cryptoHelper = CryptoHelper()
        }
        var cipher: Cipher? = null
        cipher = if (cryptoHelper != null) {
            cryptoHelper!!.createNewCipher()
        } else {
            null
        }
        if (cipher == null) {
            notifyFallback(callback, false)
            return
        }
        val biometricPrompt = BiometricPrompt(activity, CryptoAuthCallback(callback, this))
        val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(mContext.getString(BiometricStrings.title))
            .setDescription(mContext.getString(BiometricStrings.description))
            .setNegativeButtonText(mContext.getString(BiometricStrings.negativeButton)).setConfirmationRequired(false)
            .build()
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * Forwards the code and message to the callback first; a toast follows only for codes
     * shouldShowError accepts, using BiometricStrings.defaultError when the message is null or
     * empty. With no callback nothing happens, not even the toast.
     */
    private fun handleError(errorCode: Int, useDefault: Boolean, errString: CharSequence?, callback: BiometryCallback?) {
        if (callback == null) {
            return
        }
        callback.onError(errorCode, errString)

        if (shouldShowError(errorCode)) {
            if (errString == null || errString.length <= 0) {
                showShortToast(mContext, BiometricStrings.defaultError)
            } else {
                showShortToast(mContext, errString)
            }
        }
    }

    private fun notifyFallback(callback: BiometryCallback?, useDefault: Boolean) {
        // ERROR_UNABLE_TO_PROCESS is not a cancel code and the message is null, so each fallback
        // with a callback shows the default error toast.
        handleError(BiometricPrompt.ERROR_UNABLE_TO_PROCESS, useDefault, null, callback)
    }

    fun canAuthenticate(): Boolean {
        val securityType = securityType
        return securityType == BIOMETRIC_SUCCESS || securityType == BIOMETRIC_STATUS_UNKNOWN
    }

    /**
     * False only for the three cancellation codes, which are passed on with no toast or message
     * text.
     */
    fun shouldShowError(errorCode: Int): Boolean {
        return errorCode != BiometricPrompt.ERROR_CANCELED && errorCode != BiometricPrompt.ERROR_USER_CANCELED && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON
    }

    /**
     * Plain check with no crypto object. When weak biometrics report BIOMETRIC_STATUS_UNKNOWN, the
     * biometric-only path with a device-credential fallback is used; otherwise one prompt allows
     * weak biometrics or the device credential. usePassword becomes the negative button text on
     * the biometric-only path and is unused otherwise.
     */
    fun authenticate(
        fragment: Fragment,
        title: String,
        subtitle: String,
        description: String,
        usePassword: String,
        callback: ResultCallbacks
    ) {
        if (!canAuthenticate()) {
            callback.onError(null)
            return
        }
        if (biometryType == BIOMETRIC_STATUS_UNKNOWN) {
            verifyWithBiometry(fragment, title, subtitle, description, usePassword, callback)
            return
        }
        // No negative button here: BiometricPrompt refuses negative button text when
        // DEVICE_CREDENTIAL is allowed.
        val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL)
            .build()
        BiometricPrompt(fragment, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationError: ${getErrorName(errorCode)} $errString")
                }
                // Cancellation codes map to onError(null); any other code passes the system
                // message as text.
                if (shouldShowError(errorCode)) {
                    callback.onError(errString.toString())
                } else {
                    callback.onError(null)
                }
            }

            // A rejected attempt is only logged; the prompt stays up and the result arrives
            // through the other two methods.
            override fun onAuthenticationFailed() {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationFailed: ")
                }
            }

            override fun onAuthenticationSucceeded(authenticationResult: BiometricPrompt.AuthenticationResult) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationSucceeded: $authenticationResult")
                }
                callback.onSuccess()
            }
        }).authenticate(promptInfo)
    }

    /**
     * Biometric-only prompt with a negative button; the three codes checked in its error handler
     * hand over to verifyWithDeviceCredential, so the callback hears once, from whichever step
     * finishes.
     */
    private fun verifyWithBiometry(
        fragment: Fragment,
        title: String,
        subtitle: String,
        description: String,
        cancelButton: String,
        callback: ResultCallbacks
    ) {
        if (DEBUG) {
            Log.d("DBG.BiometryManager", "verifyBiometryCompat: ")
        }
        val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setNegativeButtonText(cancelButton)
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK)
            .build()
        BiometricPrompt(fragment, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationError: ${getErrorName(errorCode)} $errString")
                }
                // cancelled, no biometrics enrolled or negative button: fall back to the device credential
                if (errorCode == BiometricPrompt.ERROR_CANCELED || errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    verifyWithDeviceCredential(fragment, title, subtitle, callback)
                    return
                }
                if (shouldShowError(errorCode)) {
                    callback.onError(errString.toString())
                } else {
                    callback.onError(null)
                }
            }

            override fun onAuthenticationFailed() {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationFailed: ")
                }
            }

            override fun onAuthenticationSucceeded(authenticationResult: BiometricPrompt.AuthenticationResult) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationSucceeded: $authenticationResult")
                }
                callback.onSuccess()
            }
        }).authenticate(promptInfo)
    }

    private fun verifyWithDeviceCredential(
        fragment: Fragment,
        title: String,
        subtitle: String,
        callback: ResultCallbacks
    ) {
        if (DEBUG) {
            Log.d("DBG.BiometryManager", "verifyDeviceCreds: ")
        }
        // Both branches fetch the same service; the class-based lookup needs API 23.
        var keyguardManager: KeyguardManager? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keyguardManager = mContext.getSystemService(
                KeyguardManager::class.java
            )
        } else {
            keyguardManager = mContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        }
        if (keyguardManager == null) {
            callback.onError(null)
            return
        }
        // The keyguard returns null when no secure lock screen is set, which ends in
        // onError(null).
        val intent = keyguardManager.createConfirmDeviceCredentialIntent(title, subtitle)
        if (intent == null) {
            callback.onError(null)
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            // 269 is the request code handed to IntentLauncher; the result comes back to
            // onDeviceCredentialResult.
            IntentLauncher.launchIntentForResult(fragment, intent, 269) { activityResult ->
                onDeviceCredentialResult(
                    callback,
                    activityResult
                )
            }
        }
    }

    /**
     * Used only for debug log text: the cancel, negative-button, user-cancel and no-biometrics
     * codes get their constant names, and any other code its decimal digits, so 99 logs as "99".
     */
    private fun getErrorName(errorCode: Int): String {
        val name: String
        if (errorCode != BiometricPrompt.ERROR_CANCELED) {
            name = if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                if (errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
                    return if (errorCode != BiometricPrompt.ERROR_NO_BIOMETRICS) {
                        java.lang.StringBuilder().append(errorCode).toString()
                    } else "ERROR_NO_BIOMETRICS"
                }
                "ERROR_USER_CANCELED"
            } else {
                "ERROR_NEGATIVE_BUTTON"
            }
        } else {
            name = "ERROR_CANCELED"
        }
        return name
    }

    /**
     * Callback for authenticateActivity: errors go through the manager's handleError, an
     * unrecognised attempt through notifyFallback, and success hands the manager's CryptoHelper
     * and the authenticated cipher to the caller.
     */
    inner class CryptoAuthCallback(private val callback: BiometryCallback?, private val manager: BiometricManager) :
        BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            if (DEBUG) {
                Log.d("DBG.BiometryManager", "onAuthenticationError: $errorCode $errString")
            }
            if (callback != null) {
                manager.handleError(errorCode, false, errString, callback)
            }
        }

        override fun onAuthenticationFailed() {
            if (DEBUG) {
                Log.d("DBG.BiometryManager", "onAuthenticationFailed: ")
            }
            manager.notifyFallback(callback, false)
        }

        override fun onAuthenticationSucceeded(authenticationResult: BiometricPrompt.AuthenticationResult) {
            if (DEBUG) {
                Log.d("DBG.BiometryManager", "onAuthenticationSucceeded: $authenticationResult")
            }
            if (callback == null) {
                return
            }
            val cryptoObject: BiometricPrompt.CryptoObject? = authenticationResult.cryptoObject
            if (cryptoObject == null) {
                if (DEBUG) {
                    Log.d(
                        "DBG.BiometryManager",
                        "onAuthenticationSucceeded: result.getCryptoObject == null"
                    )
                }
                return
            }
            val cipher = cryptoObject.cipher
            if (cipher == null) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationSucceeded: cipher == null")
                }
                manager.notifyFallback(callback, false)
                return
            }
            callback.onSuccess(manager.cryptoHelper, cipher)
        }
    }
    companion object {
        /**
         * Constant false, so each log branch in this class is skipped.
         */
        private const val DEBUG = false

        /**
         * Lives in the companion because it needs only the callback: RESULT_OK gives onSuccess,
         * any other result code, a cancelled screen included, gives onError(null).
         */
        private fun onDeviceCredentialResult(callback: ResultCallbacks, activityResult: ActivityResult) {
            if (activityResult.resultCode == Activity.RESULT_OK) {
                callback.onSuccess()
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "verifyDeviceCreds: RESULT_OK")
                    return
                }
                return
            }
            callback.onError(null)
            if (DEBUG) {
                Log.d("DBG.BiometryManager", "verifyDeviceCreds: RESULT_CANCELED")
            }
        }
    }

    /**
     * Queries androidx BiometricManager once per authenticator set; the results are fixed for this
     * instance, so later enrollment changes need a new instance.
     */
    private fun calculateSecurityType() {
        val biometricManager = androidx.biometric.BiometricManager.from(mContext)
        // 255: weak biometrics; 33023: weak biometrics or device credential
        biometryType = biometricManager.canAuthenticate(Authenticators.BIOMETRIC_WEAK)
        securityType = biometricManager.canAuthenticate(Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL)
        // Local copy read only by the debug log.
        val securityType = securityType
        if (DEBUG) {
            val log = StringBuilder()
            log.append("calculateSecurityType: biometryType: ")
            log.append(biometryType)
            log.append(" securityType: ")
            log.append(securityType)
            Log.d("DBG.BiometryManager", log.toString())
        }
    }
}
