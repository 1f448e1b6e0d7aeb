/*
 * Records a point of interest's first check-in or first login on the user's profile, and refreshes
 * its cached introduction media. Both network calls start as async tasks in the given scope and
 * are awaited together. The sequential flag, set by the chainable setters before the job runs,
 * decides which path execute takes: check-ins when set, first logins otherwise. All four lateinit
 * dependencies must be assigned before execute, or reading them throws
 * UninitializedPropertyAccessException.
 */
package de.lorletec.api.job

import androidx.lifecycle.LifecycleOwner
import app.api.ProfileApi2
import app.callback.DataStore
import app.callback.UserSettings2
import app.patch.ApiPatchUtils
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.api.modelnoproguard.base.MediaSimple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PoiCheckinJob(lifecycleOwner: LifecycleOwner, private val poiId: String)
    : LifecycleJob2<Unit>(lifecycleOwner) {
    lateinit var prefsDb: DataStore
    lateinit var api: ProfileApi2
    lateinit var apiUtils: ApiPatchUtils
    lateinit var settings: UserSettings2
    private var sequential = false

    /**
     * Refetches the introduction when either cached lookup for poiId lacks a cloudinary_id, and
     * posts the first check-in only if the user has none for this point; each task is null when it
     * is skipped.
     */
    private suspend fun syncCheckins(scope: CoroutineScope) {
        // reload the introduction media unless it is already cached
        val introductionTask = if ((prefsDb.getValue(poiId) as MediaSimple?)?.cloudinary_id.isNullOrEmpty() ||
                    (prefsDb.getObject(poiId) as MediaSimple?)?.cloudinary_id.isNullOrEmpty()
        ) scope.async {
            val data = api.getPoiIntroduction(poiId).data
            // Each reference gets poiId as its src before the three are stored together; a null
            // response leaves all three null.
            data?.references?.at_every_checkin?.src = poiId
            data?.references?.at_first_checkin?.src = poiId
            data?.references?.at_first_login?.src = poiId
            prefsDb.putObject(
                data?.references?.at_first_checkin,
                data?.references?.at_first_login,
                data?.references?.at_every_checkin
            )
        } else null
        awaitAllNotNull(
            if (!settings.user.hasFirstCheckin(poiId)) scope.async {
                // The current count becomes the index of the change, e.g. two stored check-ins
                // give index 2.
                val count = settings.user.getFirstCheckinCount()
                api.updateProfile(
                    settings.getProfileId(),
                    apiUtils.requestWithChange(
                        field = "poi_first_checkins",
                        index = count,
                        value = poiId
                    )
                )
            } else null,
            introductionTask
        )
    }

    /**
     * The local mark is set before either request runs, so later calls return early even if the
     * requests fail; the cache check here also consults getEntry.
     */
    private suspend fun syncFirstLogins(scope: CoroutineScope) {
        // check if first logins are already posted
        if (settings.user.hasFirstLogin(poiId)) return
        // got here -> mark first logins as posted
        settings.user.addFirstLogin(poiId)
        // reload the introduction media unless it is already cached
        val introductionTask = if ((prefsDb.getEntry(poiId) as MediaSimple?)?.cloudinary_id.isNullOrEmpty() ||
                    (prefsDb.getValue(poiId) as MediaSimple?)?.cloudinary_id.isNullOrEmpty() ||
                    (prefsDb.getObject(poiId) as MediaSimple?)?.cloudinary_id.isNullOrEmpty()
        ) scope.async {
            val data = api.getPoiIntroduction(poiId).data
            data?.references?.at_every_checkin?.src = poiId
            data?.references?.at_first_checkin?.src = poiId
            data?.references?.at_first_login?.src = poiId
            prefsDb.putObject(
                data?.references?.at_first_checkin,
                data?.references?.at_first_login,
                data?.references?.at_every_checkin
            )
        } else null
        // send first logins request
        awaitAllNotNull(scope.async {
            // first logins
            val count = settings.user.getFirstLoginCount()
            api.updateProfile(
                settings.getProfileId(),
                apiUtils.requestWithChange(
                    field = "poi_first_logins",
                    index = count,
                    value = poiId
                )
            )
        },
            introductionTask
        )
    }

    override suspend fun execute(scope: CoroutineScope) {
        // The flag defaults to false, so the first-logins path runs unless setSequential was
        // called.
        if (sequential) syncCheckins(scope) else syncFirstLogins(scope)
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    fun setSequential(): PoiCheckinJob {
        this.sequential = true
        return this
    }

    fun clearSequential(): PoiCheckinJob {
        this.sequential = false
        return this
    }

    companion object
}
