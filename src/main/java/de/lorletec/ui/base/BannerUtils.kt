package de.lorletec.ui.base

/**
 * What the accept and decline buttons of an invitation snackbar do with the invitation's id.
 */
interface BannerUtils {
    fun onAccept(targetId: String)
    fun onDecline(targetId: String)
}
