/*
 * Declares receiving loaded Country2 lists and requesting a load, optionally forced.
 */
package app.profile

import app.config.Country2

interface  ProfileListener {
    fun onProfilesLoaded(profiles: List<Country2>)
    fun loadProfiles(forceRefresh: Boolean, callback: (List<Country2>) -> Unit)
}
