package app.biometric;

import javax.crypto.Cipher;

/**
 * Answer of a BiometricManager prompt: an error with its BiometricPrompt code (14: no stored
 * biometry data), the decrypted login of authenticateWithCrypto, or the encrypting cipher of
 * authenticateActivity with the helper that stores what it encrypts.
 */
public interface BiometryCallback {

    void onError(int errorCode, CharSequence errString);

    default void onDecrypted(String decryptedData) {
    }

    default void onSuccess(CryptoHelper helper, Cipher cipher) {
    }

    default void onHelp(String help) {
        BiometryCallbackHelper.handleHelp(this, help);
    }
}
