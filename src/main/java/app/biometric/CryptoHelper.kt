package app.biometric

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Keeps the biometry login's key in the Android key store: the key opens only after a biometric
 * confirmation, and a newly enrolled biometry makes it invalid. encrypt stores the login as a
 * BiometryConfig (IV and text, Base64); decrypt reads it back with a cipher made by createCipher.
 */
class CryptoHelper {

    fun hasKey(): Boolean {
        return try {
            keyStore().containsAlias(KEY_NAME)
        } catch (e: Exception) {
            Log.w(TAG, "hasKey", e)
            false
        }
    }

    /**
     * A new key and a cipher that encrypts with it; null when the key store fails.
     */
    fun createNewCipher(): Cipher? {
        return try {
            val cipher = newCipher()
            cipher.init(Cipher.ENCRYPT_MODE, generateKey())
            cipher
        } catch (e: Exception) {
            Log.w(TAG, "createNewCipher", e)
            null
        }
    }

    /**
     * A cipher that decrypts with the stored key and the stored IV. A key that a new biometry
     * made invalid is deleted and error 14 reported, so the stored data is dropped.
     */
    fun createCipher(iv: String?, callback: BiometryCallback?): Cipher? {
        if (iv == null) {
            return null
        }
        return try {
            val key = keyStore().getKey(KEY_NAME, null) as? SecretKey ?: return null
            val cipher = newCipher()
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
            cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            deleteKey()
            callback?.onError(14, null)
            null
        } catch (e: Exception) {
            Log.w(TAG, "createCipher", e)
            null
        }
    }

    /**
     * The text the biometry unlocked, or null when it can't be read.
     */
    fun decrypt(cipher: Cipher, enc: String?, callback: BiometryCallback?): String? {
        if (enc == null) {
            return null
        }
        return try {
            String(cipher.doFinal(Base64.decode(enc, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Exception) {
            Log.w(TAG, "decrypt", e)
            null
        }
    }

    fun encrypt(cipher: Cipher, data: String): BiometryConfig? {
        return try {
            val enc = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            BiometryConfig(Base64.encodeToString(cipher.iv, Base64.NO_WRAP), Base64.encodeToString(enc, Base64.NO_WRAP))
        } catch (e: Exception) {
            Log.w(TAG, "encrypt", e)
            null
        }
    }

    private fun keyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(KEY_STORE)
        keyStore.load(null)
        return keyStore
    }

    private fun deleteKey() {
        try {
            keyStore().deleteEntry(KEY_NAME)
        } catch (e: Exception) {
            Log.w(TAG, "deleteKey", e)
        }
    }

    private fun generateKey(): SecretKey {
        val builder = KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(true)
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setInvalidatedByBiometricEnrollment(true)
        }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)
        generator.init(builder.build())
        return generator.generateKey()
    }

    private fun newCipher(): Cipher {
        return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7)
    }

    companion object {
        private const val TAG = "CryptoHelper"
        private const val KEY_STORE = "AndroidKeyStore"
        private const val KEY_NAME = "biometry_login"
    }
}
