/*
 * Turns on the second in-app purchase logging library only after enable() is called, the Play
 * Billing version in the manifest metadata is 2 or higher, and the IapLoggingLib2 feature is on;
 * in every other checked case it calls LoggingShield.disable(). enable() sets the shared
 * initialized flag and then runs initLogging(), which returns at once until that flag is set. Each
 * method returns early when CrashShield.isShielded reports this class, and sends any unexpected
 * throwable to CrashShield.reportCrash instead of rethrowing.
 */
package app.iap

import android.content.pm.PackageManager
import core.CrashShieldFlags
import app.crash.CrashShield
import features.FeatureChecker
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

object IapLoggingInitializer {

    /**
     * Set only by enable() and never cleared, so a direct call to initLogging() before enable()
     * does nothing.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun enable() {
        if (CrashShield.isShielded(IapLoggingInitializer::class.java)) return
        try {
            initialized.set(true)
            initLogging()
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, IapLoggingInitializer::class.java)
        }
    }

    /**
     * Inicializa Logging Lib 2 si el feature flag está activo.
     */
    @JvmStatic
    fun initLogging() {
        if (CrashShield.isShielded(IapLoggingInitializer::class.java)) return
        try {
            if (!initialized.get()) return
            val supported = isBillingVersionAtLeast2()
            val enabled = supported && FeatureChecker.isEnabled(FeatureChecker.Feature.IapLoggingLib2)
            // An old billing version and a disabled flag both end in LoggingShield.disable();
            // ProfileTab.initialize runs only when both checks pass.
            if (!supported || !enabled) {
                LoggingShield.disable()
                return
            }
            ProfileTab.initialize(CrashShieldFlags.appContext())
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, IapLoggingInitializer::class.java)
        }
    }

    /**
     * Verifica si la versión de Play Billing es >= 2.
     */
    private fun isBillingVersionAtLeast2(): Boolean {
        if (CrashShield.isShielded(this)) return false
        return try {
            val appContext = CrashShieldFlags.appContext()
            val pkg = appContext.packageName
            val info = appContext.packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA)
            val version = info.metaData.getString("com.google.android.play.billingclient.version") ?: return false
            // Only the major part counts: "5.0.0" splits into ["5","0","0"] and 5 >= 2 gives true,
            // while "1.2" gives false. A non-numeric major part or a null metaData bundle throws,
            // and the Exception branch returns false.
            version.split(".", limit = 3)[0].toInt() >= 2
        } catch (e: Exception) {
            false
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, this)
            false
        }
    }
}
