/*
 * Saves the essentials screen by diffing the editor's existing and new WorkoutProfile values into
 * one TrainOnboardingJob. Routine-type and training-level changes become explicit patch
 * operations. The remaining answers go either as per-section auto-tracked patches, when the
 * session holds a non-empty profile_onboarding string, or otherwise as a complete OnboardingData
 * answer set. When there is nothing to send, the screen finishes without a request.
 */
package de.lorletec.ui.profile.edit.training

import app.profile.bind.WorkoutSettingsAdapter
import app.util2.Equality
import de.lorletec.core.jobs.ai.TrainOnboardingJob
import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import de.lorletec.ui.profile.edit.ProfileChangeListener
import onboarding.EnduranceAnswers
import onboarding.MobilityAnswers
import onboarding.OnboardingData
import onboarding.StrengthAnswers
import onboarding.WorkoutAnswers
import app.action.PatchOperation
import app.patch.ApiPatchUtils
import profile.WorkoutProfile
import app.util.addAllNonEmpty
import app.util.nullIfEmpty

class EssentialsFragment : ProfileChangeListener() {

    override fun getScreenTitle(): String = "Essentials"

    override fun initAdapter() {
        dataSource =
                WorkoutSettingsAdapter(this, childFragmentManager, settings, userSession, this)
    }

    override fun confirmAndSave() {
        // The cast throws if dataSource is not the WorkoutSettingsAdapter set in initAdapter.
        // existingValues is the snapshot compared against, and newValues holds the edited state.
        val editor: ChangeTrackingEditor<WorkoutProfile> = dataSource as WorkoutSettingsAdapter
        val jobs: MutableList<PatchOperation> = ArrayList()

        // patch operations for a changed routine type and training level
        var patchModels: MutableList<PatchOperation>? = null
        val profileExisting = editor.existingValues
        val profileNew = editor.newValues
        // Example: the goal changes from "yoga" to "" and issues remove("routine_types"). A change
        // to "cardio" replaces routine_types with the one-element list ["cardio"]. Equal strings
        // produce no operation.
        if (!Equality.equalStrings(
                profileExisting.healthRoutineGoal,
                profileNew.healthRoutineGoal
            )
        ) {
            val patchOp: PatchOperation
            if (!profileNew.healthRoutineGoal.isNullOrEmpty()) {
                patchOp = PatchOperation.replace(
                    "routine_types", listOf(
                        profileNew.healthRoutineGoal
                    )
                )
            } else {
                patchOp = PatchOperation.remove("routine_types")
            }
            jobs.add(patchOp)
        }
        if (!Equality.equalStrings(
                profileExisting.trainingGoal,
                profileNew.trainingGoal
            )
        ) {
            // Unlike routine_types, training_level is always replaced on change, even with a null
            // or empty new value. No remove operation is issued for it.
            val patchOp: PatchOperation = PatchOperation.replace(
                "training_level",
                profileNew.trainingGoal
            )
            jobs.add(patchOp)
        }
        var onboardingData: OnboardingData? = null
        // A non-empty profile_onboarding string selects the patch path. Each section prefix
        // (workout/, mobility/, strength/, endurance/) is diffed separately, and its operations
        // are appended to patchModels.
        if (!userSession.getString("profile_onboarding").isNullOrEmpty()) {
            patchModels = ApiPatchUtils.getAutoTrackPatchModels(
                "workout/",
                profileExisting,
                profileNew,
                2
            )?.toMutableList()
            patchModels?.addAllNonEmpty(
                ApiPatchUtils.getAutoTrackPatchModels(
                    "mobility/",
                    profileExisting,
                    profileNew,
                    4
                )
            )
            patchModels?.addAllNonEmpty(
                    ApiPatchUtils.getAutoTrackPatchModels(
                            "strength/",
                            profileExisting,
                            profileNew,
                            3
                    )
            )
            patchModels?.addAllNonEmpty(
                    ApiPatchUtils.getAutoTrackPatchModels(
                            "endurance/",
                            profileExisting,
                            profileNew,
                            5
                    )
            )
        } else {
            // Without that string, the whole workout, mobility, strength and endurance answer set
            // is built from the new values, whether they changed or not. onboardingData is
            // therefore non-null, and the save always sends a job in this branch.
            onboardingData = OnboardingData()
            val mWorkoutAnswers = WorkoutAnswers()
            onboardingData.workout = mWorkoutAnswers
            mWorkoutAnswers.personal_goal = profileNew.personalGoal.nullIfEmpty()
            // toList copies the secondary goals into a new list, and a null collection stays null.
            mWorkoutAnswers.personal_goal_secondary_multi = profileNew.secondaryGoals?.toList()
            onboardingData.workout.training_at = profileNew.trainingAt
            onboardingData.workout.days_per_week = profileNew.daysPerWeek
            onboardingData.workout.include_classes = profileNew.includeClasses
            val mobilityAnswers = MobilityAnswers()
            onboardingData.mobility = mobilityAnswers
            mobilityAnswers.fingertip_reach = profileNew.fingertipReach
            mobilityAnswers.shoulder_r = profileNew.shoulderR
            mobilityAnswers.shoulder_l = profileNew.shoulderL
            mobilityAnswers.air_squat = profileNew.airSquat
            val mStrengthAnswers = StrengthAnswers()
            onboardingData.strength = mStrengthAnswers
            // Rep counts are Int in the profile but Float in the answers. For example, 12 pushups
            // become 12f, and 0 becomes 0f.
            mStrengthAnswers.pushups = if (profileNew.pushups == 0) 0f else profileNew.pushups.toFloat()
            mStrengthAnswers.squats = if (profileNew.squats == 0) 0f else profileNew.squats.toFloat()
            mStrengthAnswers.bench_press_weight = profileNew.benchPressWeight
            mStrengthAnswers.bench_press_reps = if (profileNew.benchPressReps == 0) 0f else profileNew.benchPressReps.toFloat()
            mStrengthAnswers.lat_pulldown_weight = profileNew.latPulldownWeight
            mStrengthAnswers.lat_pulldown_reps = if (profileNew.latPulldownReps == 0) 0f else profileNew.latPulldownReps.toFloat()
            mStrengthAnswers.legs_press_weight = profileNew.legsPressWeight
            mStrengthAnswers.legs_press_reps = if (profileNew.legsPressReps == 0) 0f else profileNew.legsPressReps.toFloat()
            onboardingData.endurance = EnduranceAnswers()
            onboardingData.endurance.run_1km = profileNew.run1km
        }
        // Finishes without a request only when there are no patch models, no explicit operations
        // and no answer set. Since the other branch always sets onboardingData, this can happen
        // only on the patch path.
        if (patchModels.isNullOrEmpty() && jobs.isEmpty() && onboardingData == null) {
            finishWithResult()
        } else {
            // Progress is shown before the job starts. On error it is hidden and the save button
            // is re-enabled so the user can try again. On success, showSavedAndFinish runs.
            showProgress()
            TrainOnboardingJob(this)
                    .withData(
                            onboardingData,
                            patchModels,
                            jobs
                    )
                    .withErrorListener { _, _ -> hideProgress(); enableSaveButton() }
                    .runWithCallback { showSavedAndFinish() }
        }

    }
}
