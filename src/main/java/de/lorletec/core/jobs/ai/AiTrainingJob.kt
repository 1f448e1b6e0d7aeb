/*
 * Loads a user's AI training onboarding data from the cache or from the health and profile APIs
 * and returns it as an OnboardingState. The job runs in one of two modes, chosen before it
 * executes. After loadWithCallback it fetches only the training and nutrition completion flags and
 * hands them to the callback. By default it returns workout progress and daily points, and
 * chaining withPointsIndex first skips the points request. Results read from the network are
 * written back into CacheManager.
 */
package de.lorletec.core.jobs.ai

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import aicoach.AiWorkoutOnboardingResult
import app.cache2.CacheManager
import app.callback.UserSettings2
import app.util.firstOrNull
import app.workout2.WorkoutPlan
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.RequestParams
import de.lorletec.core.api.interfaces.HealthApi
import de.lorletec.core.api.interfaces.ProfileApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.Transient

class AiTrainingJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<AiTrainingJob.OnboardingState?>(lifecycleOwner) {

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var api: HealthApi

    @Inject
    lateinit var profileApi: ProfileApi

    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * Daily points index, where -1 means not yet known, so the next network load also requests it;
     * withPointsIndex or the first parallel load sets it.
     */
    private var points = -1
    /**
     * Kept across executions of this instance; each load overwrites its fields.
     */
    private var state: OnboardingState = OnboardingState()
    private var callback: ((OnboardingState) -> Unit)? = null

    /**
     * Reads the onboarding flags from the profile API, treating missing data as not completed,
     * loads the profile onboarding into prefs, and caches both flags so the cached branch in
     * execute can be used next time.
     */
    private fun applyProfileOnboarding() {
        val profileAi = profileApi.getProfileAi(settings.authToken()).data
        profileAi?.profile_onboarding?.load(prefs)
        state.trainingCompleted = profileAi?.isTrainingOnboardingCompleted ?: false
        state.nutritionCompleted = profileAi?.isNutritionOnboardingCompleted ?: false
        // Cache onboarding flags after loading from API
        cacheManager.setAiOnboardingFlags(state.trainingCompleted, state.nutritionCompleted)
    }

    /**
     * Falls back to 0 when the API returns no project settings.
     */
    private fun loadTrainingPlanDoneDaily() : Int {
        return api.getParentProjectSettings(settings.authToken()).data?.training_plan_done_daily ?: 0
    }

    /**
     * Returns a workout only when the latest onboarding activity is completed and a workout exists
     * for it; null otherwise, which the OnboardingState setter turns into an empty result.
     */
    private fun loadWorkout() : WorkoutPlan? {
        if (DEBUG4) Log.d(TAG, "loadWorkout")
        val params = RequestParams.trainingAiOnboarding(settings)

        val act = api.getTrainingAiOnboardingActivity("status", settings.authToken(), params.project).data.firstOrNull()
        if (act?.isCompleted != true) {
            if (DEBUG4) Log.d(TAG, "loadWorkout: no onboarding completed activity. Act: ${act?._id} - status=${act?.status}")
            return null
        }

        val workout = api.getTrainingAiOnboardingWorkout(settings.authToken(), act._id).data.firstOrNull()
        if (workout == null) {
            return null
        }

        workout.refresh(getContext())
        val trainedMuscle = workout.trainedMuscle_

        // When the plan has no trained muscle, it is taken from the first exercise of the current
        // week and day, but only if both are positive; otherwise the muscle stays empty.
        if (trainedMuscle.isNullOrEmpty()) {
            if ((workout.currentWeek_ > 0) && (workout.currentDay_ > 0)) {
                val exercises = api.getExercises(
                    workout.id_,
                    "muscle.trained",
                    workout.currentWeek_,
                    workout.currentDay_,
                    1,
                    1
                ).data

                // A missing exercise or muscle leaves the plan without a trained muscle.
                workout.setTrainedMuscle(exercises.firstOrNull()?.muscle?.trained)
            }
        }
        return workout
    }

    /**
     * Points are fetched only while unknown, with both requests running concurrently in the given
     * scope; after withPointsIndex(3), for example, only the workout is requested and 3 is stored.
     */
    private suspend fun loadWorkoutAndPoints(scope: CoroutineScope) {
        val workout: WorkoutPlan?
        if (points >= 0) {
            if (DEBUG4) Log.d(TAG, "loadWorkoutAndPoints: API: load only workout")
            workout = loadWorkout()
        } else {
            if (DEBUG4) Log.d(TAG, "loadWorkoutAndPoints: API: load both points and workout in parallel")
            val p = scope.async { loadTrainingPlanDoneDaily() }
            val w = scope.async { loadWorkout() }
            points = p.await()
            workout = w.await()
        }
        // Order matters: the workout setter replaces workoutState, so points must be applied
        // afterwards or they would be lost; the setter always leaves workoutState non-null, so the
        // !! below holds.
        state.workout = workout;
        state.points = points

        // Cache the workout result
        cacheManager.saveAiWorkout(state.workoutState!!)
    }

    /**
     * In callback mode the result goes to the callback and null is returned; otherwise the state
     * is returned, taken from the cached workout when caching is on and a cached result exists,
     * and loaded over the network when not.
     */
    override suspend fun execute(scope: CoroutineScope): OnboardingState? {
        //When we have a callback, we are only interested in the onboarding completion flags
        callback?.also { cb ->
            if (isCacheEnabled() && cacheManager.isAiOnboardingValid()) {
                // With a valid onboarding cache, the flags come from the stored user instead of
                // the profile API.
                state.trainingCompleted = settings.user.hasAiProfiling()
                state.nutritionCompleted = settings.user.hasNutritionOnboardingDate()
                state.loaded = true
            } else {
                applyProfileOnboarding()
            }
            if (DEBUG4) Log.d(TAG, "LoadOnboarding: trainingCompleted=${state.trainingCompleted}, nutritionCompleted=${state.nutritionCompleted}")

            runUi(cb, state)
            return null
        }

        // A cache hit skips both the workout and points requests, so a points index set through
        // withPointsIndex is not applied to the returned state.
        val cachedWorkoutState = if (isCacheEnabled()) cacheManager.loadAiWorkout() else null
        if (cachedWorkoutState != null) {
            state.workoutState = cachedWorkoutState
            state.loaded = true
        } else {
            loadWorkoutAndPoints(scope)
        }

        return state
    }

    /**
     * Switches the job to flags-only mode and returns this for chaining.
     */
    fun loadWithCallback(callback: (OnboardingState) -> Unit) : AiTrainingJob {
        this.callback = callback
        setUiActive(false)
        return this
    }

    /**
     * When the points index is set, only the workout is loaded and the points are not requested.
     * It tells us the total trained days index for today.
     */
    fun withPointsIndex(points: Int) : AiTrainingJob {
        this.points = points
        return this
    }

    /**
     * Result holder whose workout and points properties are views onto workoutState rather than
     * stored fields.
     */
    class OnboardingState(
        var workoutState: AiWorkoutOnboardingResult? = null,

        var trainingCompleted: Boolean = false,
        var nutritionCompleted: Boolean = false,

        @Transient
        var loaded: Boolean = false) {

        /**
         * Write-only in practice, because reading always yields null; assigning a plan replaces
         * workoutState with a summary built from it, and assigning null replaces it with an empty
         * result.
         */
        var workout: WorkoutPlan?
            get() = null
            set(value) {
                if (value == null) {
                    workoutState = AiWorkoutOnboardingResult.empty()
                } else {
                    workoutState = AiWorkoutOnboardingResult(
                        workoutId = value.id_,
                        workoutCompletedDays = value.maxWeeks_,
                        workoutTotalDays = value.getTotalSessions(),
                        nextWeek = value.currentWeek_,
                        nextDay = value.currentDay_,
                        points = value.sessionCount_,
                        muscle = value.trainedMuscle_,
                        averageDuration = value.durationText_
                    )
                }
            }

        /**
         * Delegates to workoutState: reads return 0 and writes are ignored while workoutState is
         * null.
         */
        var points: Int
            get() = workoutState?.getPoints() ?: 0
            set(value) {
                workoutState?.setPoints(value)
            }
    }

    companion object {
        private const val TAG = "DBG.AiTrainingJob"
        private const val DEBUG4 = false
    }
}
