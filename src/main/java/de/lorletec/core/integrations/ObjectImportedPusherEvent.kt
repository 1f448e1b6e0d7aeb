/*
 * Pairs an imported object with its event type string, in order to detect new Polar activities.
 */
package de.lorletec.core.integrations

import de.lorletec.core.model.useractivity.UserActivity

data class ObjectImportedPusherEvent<T>(val data: T, private val type: String) {
    fun isNewPolarActivity(): Boolean {
        return data is UserActivity && type == "polar-new-activity"
    }
}
