/*
 * Holds one process-wide debug switch, which stays off until enable() sets it.
 */
package app.debug

object DebugFlags {
    @JvmStatic fun enable() {
        enabled = true
    }

    private val TAG = DebugFlags::class.java.canonicalName

    private var enabled = false
}
