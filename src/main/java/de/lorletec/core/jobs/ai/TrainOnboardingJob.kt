/*
 * Sends a user's onboarding answers to the profile API. It runs two coroutines side by side: one
 * creates or patches the onboarding record, and the other patches the profile's routine types. The
 * job waits for both. execute reads the three fields that withData sets, so withData must be
 * called before the job runs. A branch with nothing to send returns null into the array given to
 * awaitAll. Server replies are written back into prefs and the cached user settings.
 */
package de.lorletec.core.jobs.ai

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ProfileApi
import app.action.PatchOperation
import app.callback.UserSettings2
import app.patch.ApiPatchUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onboarding.OnboardingData
import javax.inject.Inject

class TrainOnboardingJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner) {

    companion object {
        private val DEBUG = false
    }

    @Inject
    lateinit var api: ProfileApi

    @Inject
    lateinit var apiUtils: ApiPatchUtils

    @Inject
    lateinit var settings: UserSettings2

    /**
     * These three fields are set only by withData; a null or empty value turns off the branch that
     * reads it.
     */
    private var onboarding: OnboardingData? = null
    private var goals: List<PatchOperation>? = null
    private var routineTypes: List<PatchOperation>? = null

    override suspend fun execute(scope: CoroutineScope) {
        val jobs = arrayOf<Deferred<*>?>(
            launchGoalsUpdate(scope),
            launchRoutineUpdate(scope)
        )

        awaitAll(jobs)
    }

    private fun launchGoalsUpdate(scope: CoroutineScope): Deferred<Unit>? {
        // Goal patches take precedence: a non-empty goals list patches the onboarding record whose
        // id is stored in prefs, and onboarding is then ignored.
        val isUpdate = !goals.isNullOrEmpty()
        if (isUpdate) {
            return scope.async {
                // update current onboarding record
                val req = apiUtils.requestFromObject(goals)
                val id = prefs.getString("profile_onboarding", null)
                val o = api.updateOnboarding(id, req).data
                o?.load(prefs)
            }
        }

        // Reached only when there are no goal patches; a new record is created from onboarding if
        // one was given.
        if (onboarding != null) {
            return scope.async {
                val o = api.createOnboarding(onboarding).data
                // map the new onboarding to my profile
                if (o?.id?.isNotEmpty() == true) {
                    api.update(
                        prefs.getProfileId(),
                        apiUtils.requestWithValue("profile_onboarding", o.id)
                    )
                    o.load(prefs)
                }
            }
        }

        return null
    }

    private fun launchRoutineUpdate(scope: CoroutineScope): Deferred<Unit>? {
        // Runs independently of the goals branch, so both requests can be in flight at once.
        val isUpdate = !routineTypes.isNullOrEmpty()
        if (isUpdate) {
            return scope.async {
                val updatedUser = api.update(
                    prefs.getProfileId(),
                    apiUtils.requestFromObject(routineTypes)
                ).data

                // Only the first routine type is cached as the routine goal; first() throws if the
                // server returns an empty list.
                val newRoutineGoals = updatedUser?.routine_types?.let {
                    it.first()
                }

                val newTrainingLevel = updatedUser?.training_level
                // Compared with the server's reply, so the user is saved only when the cached goal
                // differs.
                if (settings.user.getRoutineGoal() != newRoutineGoals) {
                    if (DEBUG) {
                        Log.d(
                            "DBG.TrainOnboardingJob",
                            "createPatchProfileJob: newRoutineGoals: $newRoutineGoals"
                        )
                    }
                    // update the cached value
                    settings.user.setRoutineType(newRoutineGoals)
                    settings.saveUser()
                }

                if (settings.getTrainingSettings().getTrainingLevel() != newTrainingLevel) {
                    if (DEBUG) {
                        Log.d(
                            "DBG.TrainOnboardingJob",
                            "createPatchProfileJob: newTrainingLevel: $newTrainingLevel"
                        )
                    }

                    settings.getTrainingSettings().setTrainingLevel(newTrainingLevel)
                    settings.clearCache()
                }

                // sync the cached profile data
                settings.user.getProfile().updateFrom(updatedUser)

            }
        }
        return null
    }


    /**
     * Returns this so the call can be chained when the job is built.
     */
    fun withData(
        onboarding: OnboardingData?,
        goals: List<PatchOperation>?,
        routineTypes: List<PatchOperation>?
    ): TrainOnboardingJob {
        this.onboarding = onboarding
        this.goals = goals
        this.routineTypes = routineTypes
        return this
    }

}
