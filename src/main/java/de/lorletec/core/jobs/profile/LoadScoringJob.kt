/*
 * Computes a score ranking for the signed-in user, optionally refreshing fitpoints first. Callers
 * build a LoadScoringJobParams through create and chained setters, and createJob turns it into the
 * job. compute reads those flags, may refresh fitpoints and return early, and otherwise loads
 * scores, prunes them, makes sure the user's own profile is present and returns the list sorted by
 * fitpoints.
 */
package de.lorletec.core.jobs.profile

import app.callback.UserSettings2
import app.message.ResultGuard
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.core.api.service.ProfileService
import de.lorletec.core.db.model.CachedProfile
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.core.model.user.Profile
import javax.inject.Inject

class LoadScoringJob(params: LoadScoringJobParams) : AuthenticatedJob<List<Profile>>(params) {

    @Inject
    lateinit var api: ProfileService
    @Inject
    lateinit var settings: UserSettings2

    override fun createEvent(): ResultGuard<List<Profile>> {
        return ScoresLoader(eventId)
    }

    override fun compute(): List<Profile>? {
        // The cast holds because the params' createJob is what constructs this job with itself.
        val params = jobParams as LoadScoringJobParams
        if (params.refreshFitpoints) {
            // A fresh result object is passed to updateFitpoints, and only its
            // pendingUpdateUserData flag is read afterwards.
            val fitpointsResult = ProjectSettingsLoadResult()
            api.updateFitpoints(settings.myProfileId(), settings.workoutData as CachedProfile, fitpointsResult, true)
            if (fitpointsResult.pendingUpdateUserData) {
                settings.updateUserData()
            }
        }
        // The fitpoint refresh above still runs when scores are not wanted, and null then means no
        // list was loaded.
        if (!params.loadScores) {
            return null
        }

        val scores = api.getScores(if (!params.forSelf) settings.currentProfile().poiId else null, params.limit)
        var self: Profile? = null
        val myProfileId = settings.myProfileId()
        // keep the own profile, drop other profiles without fitpoints
        scores.removeAll { profile ->
            if (profile.id == myProfileId) {
                // removeAll tests every entry, so if the own id appears twice, self ends up as the
                // later match and both copies stay in the list.
                self = profile
                false
            } else {
                profile.fitpoint_number == 0
            }
        }

        // If the own profile is absent, it is built from the cached user, and its position is
        // flexScore when forSelf and balanceScore otherwise.
        if (self == null) {
            val me = (settings.user as UserProfile).toProfileWithMedia()
            self = me
            if (me != null) {
                me.position = if (params.forSelf) settings.currentProfile().flexScore else settings.currentProfile().balanceScore
            }
            scores.add(self)
        }
        self?.selected = true
        // The fitpoints are overwritten from the current profile whether self came from the list
        // or was built, so the sort uses the local count.
        self?.fitpoint_number = settings.currentProfile().fitpointNumber
        if (scores.size > 1) {
            scores.sortWith(ScoreComparator())
        }
        return scores
    }

    /**
     * Each flag starts true, and the setters return this so that calls can be chained.
     */
    class LoadScoringJobParams(eventId: String) : JobParamsBuilder<LoadScoringJob>(eventId) {
        override fun createJob(): LoadScoringJob = LoadScoringJob(this)

        var forSelf = true
            private set
        var loadScores = true
            private set
        var refreshFitpoints = true
            private set

        fun setLoadScores(loadScores: Boolean): LoadScoringJobParams {
            this.loadScores = loadScores
            return this
        }

        fun setRefreshFitpoints(refreshFitpoints: Boolean): LoadScoringJobParams {
            this.refreshFitpoints = refreshFitpoints
            return this
        }
    }

    /**
     * Orders by fitpoint_number, highest first, because o2 is compared before o1: 10, 30, 20
     * becomes 30, 20, 10, and sortWith keeps ties in their prior order.
     */
    class ScoreComparator : Comparator<Profile> {
        override fun compare(o1: Profile, o2: Profile): Int {
            return compareValues(o2.fitpoint_number, o1.fitpoint_number)
        }
    }

    class ScoresLoader(eventId: String) : ResultGuard<List<Profile>>(eventId)

    companion object {
        /**
         * Only wraps the constructor, and the string becomes the params' event id.
         */
        fun create(ownerCheck: String): LoadScoringJobParams {
            return LoadScoringJobParams(ownerCheck)
        }
    }
}
