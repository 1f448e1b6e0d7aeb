package app.biometric

/**
 * The login encrypted for the biometry sign-in, as stored by PreferenceStore: the cipher's IV and the
 * encrypted text.
 */
class BiometryConfig(var iv: String? = null, var enc: String? = null)
