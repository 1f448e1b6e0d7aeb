package app.biometric

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callback.ResultCallbacks
import app.config2.BiometricStrings
import app.intents.IntentLauncher
import app.util.showShortToast
import javax.crypto.Cipher

class BiometricManager {
    private var biometryType: Int
    private var securityType: Int
    private lateinit var mContext: Context
    private var cryptoParams: BiometryConfig? = null
    private var cryptoHelper: CryptoHelper? = null

    constructor(context: Context){
        this.biometryType = 11
        this.securityType = 11
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        initialize(context)
    }
    constructor(context: Context, config: BiometryConfig?){
        this.biometryType = 11
        this.securityType = 11
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        initialize(context)
        if (config != null && canAuthenticate()) {
            cryptoParams = config
        }
    }

    private fun initialize(context: Context){
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        mContext = context
        calculateSecurityType()
    }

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

    fun authenticateWithCrypto(fragment: Fragment, useDefault: Boolean, callback: BiometryCallback?){
        if (cryptoParams == null) {
            callback?.onError(14, null)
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
        if (cipher == null) {
            notifyFallback(callback, useDefault)
            return
        }
        val biometricPrompt = BiometricPrompt(fragment, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(i: Int, charSequence: CharSequence) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationError: $i $charSequence")
                }
                handleError(i, useDefault, charSequence, callback)
            }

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
                if (encryptedData == null || encryptedData.length == 0) {
                    notifyFallback(callback, useDefault)
                } else {
                    callback.onDecrypted(encryptedData)
                }
            }
        })
        val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(mContext.getString(BiometricStrings.title))
            .setSubtitle(mContext.getString(BiometricStrings.subtitle))
            .setNegativeButtonText(mContext.getString(BiometricStrings.negativeButton)).setConfirmationRequired(false)
            .build()
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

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

    private fun handleError(i: Int, useDefault: Boolean, charSequence: CharSequence?, callback: BiometryCallback?) {
        if (callback == null) {
            return
        }
        callback.onError(i, charSequence)

        if (shouldShowError(i)) {
            if (charSequence == null || charSequence.length <= 0) {
                showShortToast(mContext, BiometricStrings.defaultError)
            } else {
                showShortToast(mContext, charSequence)
            }
        }
    }

    private fun notifyFallback(callback: BiometryCallback?, useDefault: Boolean) {
        handleError(2, useDefault, null, callback)
    }

    fun canAuthenticate(): Boolean {
        val securityType = securityType
        return securityType == 0 || securityType == -1
    }

    fun shouldShowError(errorCode: Int): Boolean {
        return errorCode != 5 && errorCode != 10 && errorCode != 13
    }

    fun authenticate(
        fragment: Fragment,
        title: String,
        subtitle: String,
        description: String,
        usePassword: String,
        callback: ResultCallbacks
    ) {
        if (!canAuthenticate()) {
            callback.onSuccess()
            return
        }
        if (biometryType == -1) {
            verifyWithBiometry(fragment, title, subtitle, description, usePassword, callback)
            return
        }
        val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(33023)
            .build()
        BiometricPrompt(fragment, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(i: Int, charSequence: CharSequence) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationError: ${getErrorName(i)} $charSequence")
                }
                if (shouldShowError(i)) {
                    callback.onError(charSequence.toString())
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
            .setAllowedAuthenticators(255)
            .build()
        BiometricPrompt(fragment, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(i: Int, charSequence: CharSequence) {
                if (DEBUG) {
                    Log.d("DBG.BiometryManager", "onAuthenticationError: ${getErrorName(i)} $charSequence")
                }
                // cancelled, no biometrics enrolled or negative button: fall back to the device credential
                if (i == 5 || i == 11 || i == 13) {
                    verifyWithDeviceCredential(fragment, title, subtitle, callback)
                    return
                }
                if (shouldShowError(i)) {
                    callback.onError(charSequence.toString())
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
        var keyguardManager: KeyguardManager? = null
        if (Build.VERSION.SDK_INT >= 23) {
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
        val intent = keyguardManager.createConfirmDeviceCredentialIntent(title, subtitle)
        if (intent == null) {
            callback.onError(null)
        } else {
            intent.setFlags(134742016)
            IntentLauncher.launchIntentForResult(fragment, intent, 269) { activityResult ->
                onDeviceCredentialResult(
                    callback,
                    activityResult
                )
            }
        }
    }

    private fun getErrorName(i: Int): String {
        val sb: String
        if (i != 5) {
            sb = if (i != 13) {
                if (i != 10) {
                    return if (i != 11) {
                        java.lang.StringBuilder().append(i).toString()
                    } else "ERROR_NO_BIOMETRICS"
                }
                "ERROR_USER_CANCELED"
            } else {
                "ERROR_NEGATIVE_BUTTON"
            }
        } else {
            sb = "ERROR_CANCELED"
        }
        return sb
    }

    inner class CryptoAuthCallback(private val callback: BiometryCallback?, private val manager: BiometricManager) :
        BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(i: Int, charSequence: CharSequence) {
            if (DEBUG) {
                Log.d("DBG.BiometryManager", "onAuthenticationError: $i $charSequence")
            }
            if (callback != null) {
                manager.handleError(i, false, charSequence, callback)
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
        private const val DEBUG = false

        private fun onDeviceCredentialResult(callback: ResultCallbacks, activityResult: ActivityResult) {
            if (activityResult.resultCode == -1) {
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

    private fun calculateSecurityType() {
        val from = androidx.biometric.BiometricManager.from(mContext)
        // 255: weak biometrics; 33023: weak biometrics or device credential
        biometryType = from.canAuthenticate(255)
        securityType = from.canAuthenticate(33023)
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
