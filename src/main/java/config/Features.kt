package config

import app.eventindex.BooleanConstants

/**
 * The studio screen's feature switches of this build: the offers of the main app are on, the
 * variants of custom apps (day pass instead of ten-card, guest pass from the style) are off.
 */
object Features {
    @JvmField val guestPassAvailable: Boolean = BooleanConstants.flag01
    @JvmField val onlineMembershipAvailable: Boolean = BooleanConstants.flag01
    @JvmField val contactAvailable: Boolean = BooleanConstants.flag01
    @JvmField val useDaypass: Boolean = BooleanConstants.isCustomApp
    @JvmField val guestPassFromStyle: Boolean = BooleanConstants.isCustomApp
}
