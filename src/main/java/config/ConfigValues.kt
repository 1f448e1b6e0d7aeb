/*
 * Holds three mutable settings, exposed as plain Java fields to callers.
 */
package config

class ConfigValues {
    @JvmField
    var level: Int = 0
    @JvmField
    var enabled: Boolean = false
    @JvmField
    var visible: Boolean = false
}
