/*
 * Fields start empty; the loader fills in the fetched profile, the flags for member, professional
 * and subscription changes, and the editor it wrote into.
 */
package app.nav

import android.content.SharedPreferences
import de.lorletec.core.model.user.Profile

/** Transient per-load result of SettingsManager.loadSettings. */
class ProfileState {
    var profile: Profile? = null
    var memberChanged: Boolean = false
    var professionalChanged: Boolean = false
    var subscriptionChanged: Boolean = false
    var editor: SharedPreferences.Editor? = null
}
