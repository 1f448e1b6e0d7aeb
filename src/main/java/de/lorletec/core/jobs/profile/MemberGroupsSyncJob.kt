/*
 * Reloads the user's member groups and their facilities from the server when a refresh has been
 * requested. Changed references are written to the profile store, which triggers a cache clear and
 * a sticky MemberGroupsChangedEvent on EventBus. Settings are then reloaded whether or not
 * anything changed. Without a call to requestRefresh before execution, the job does nothing.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import app.callback.UserSettings2
import app.nav.SettingsManager
import org.greenrobot.eventbus.EventBus

class MemberGroupsSyncJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<Unit>(lifecycleOwner) {

    @Inject lateinit var profileApi : ProfileApi
    @Inject lateinit var settings : UserSettings2
    @Inject lateinit var settingsManager: SettingsManager

    /**
     * Set only by requestRefresh; execute reads it to decide whether to contact the server.
     */
    private var refreshRequested = false

    private fun refreshMemberGroups() {
        // Requests each group's title and active flag plus its facilities' title, type and active
        // flag, with both groups and facilities included in the response.
        val self = profileApi
                .getProfile(
                        settings.profileId, null,
                        "member_groups.title,member_groups.is_active,member_groups.facilities.title,member_groups.facilities.facility_type,member_groups.facilities.is_active",
                        "member_groups,member_groups.facilities", null, true)
                .data

        if (self != null) {
            val refId = self.references
            // updateReferences reports whether the stored references differed, and that result
            // gates the cache clear and the event.
            val changed = settings.profileStore.updateReferences(refId)
            if (changed) {
                settings.clearCache()
                // Posted as sticky, so subscribers that register after the post still receive the
                // last event.
                EventBus.getDefault().postSticky(MemberGroupsChangedEvent(true))
            }

            // Reload all settings
            settingsManager.loadSettings()
        }
    }

    override suspend fun execute(scope: CoroutineScope) {
        if (refreshRequested) {
            refreshMemberGroups()
        }
    }

    fun requestRefresh(): MemberGroupsSyncJob {
        refreshRequested = true
        return this
    }

    /**
     * refreshed is true in the only place this file posts the event.
     */
    class MemberGroupsChangedEvent(val refreshed: Boolean)
}
