/*
 * Saves the training-profile screen as one TrainOnboardingJob with no explicit patch operations.
 * When the session holds a non-empty profile_onboarding string, only the workout/ fields that
 * differ between existing and new values are patched. Otherwise a WorkoutAnswers set is built from
 * all new values. The save finishes without a request only when the patch path finds no
 * differences.
 */
package de.lorletec.ui.profile.edit.training

import app.profile.bind.TrainingProfileAdapter
import de.lorletec.core.jobs.ai.TrainOnboardingJob
import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import de.lorletec.ui.profile.edit.ProfileChangeListener
import onboarding.OnboardingData
import onboarding.WorkoutAnswers
import app.patch.ApiPatchUtils
import profile.TrainingProfile

class TrainingTrainingFragment : ProfileChangeListener() {

    override fun getScreenTitle(): String = "Training-Training"

    override fun initAdapter() {
        dataSource = TrainingProfileAdapter(
            this,
            childFragmentManager,
            settings.themeStyle,
            userSession,
            this
        )
    }

    override fun confirmAndSave() {
        val editor: ChangeTrackingEditor<TrainingProfile> = dataSource as TrainingProfileAdapter
        // hasPregenaration selects exactly one of the two payloads below, so patchModels and
        // onboardingData are never both set.
        val hasPregenaration = !userSession.getString("profile_onboarding").isNullOrEmpty()
        val existingProfile = editor.existingValues
        val newProfile = editor.newValues

        val patchModels = if (hasPregenaration) ApiPatchUtils.getAutoTrackPatchModels(
            "workout/",
            existingProfile,
            newProfile
        ) else null

        var onboardingData: OnboardingData? = null
        if (!hasPregenaration) {
            onboardingData = OnboardingData()
            val answers = WorkoutAnswers()
            onboardingData.workout = answers

            // The multi-select experience values are copied into a new list, and null stays null.
            answers.experience_strength_endurance_multi = newProfile.experienceStrengthEndurance?.toList()

            answers.endurance_capacity = newProfile.enduranceCapacity
            answers.flexibility = newProfile.flexibility
            answers.medical_conds = newProfile.medicalConditions
            answers.injury_history = newProfile.injuryHistory
            answers.body_structure_joint_problems = newProfile.jointProblems
            answers.sleep_quality = newProfile.sleepQuality
            answers.sleep_duration = newProfile.sleepDuration
            answers.outdoor_activities = newProfile.outdoorActivities
            answers.preferred_types = newProfile.preferredTypes
            answers.interest_in_competitions_events = newProfile.competitionsInterest
            answers.fitness_with_hobbies = newProfile.hobbies
        }

        // onboardingData is non-null whenever hasPregenaration is false, so this early finish
        // happens only on the patch path when there are no differences.
        if (patchModels.isNullOrEmpty() && onboardingData == null) {
            finishWithResult()
            return
        }

        showProgress()
        // The third argument is null because this screen sends no explicit patch operations. The
        // error listener hides progress and re-enables saving so the user can try again.
        TrainOnboardingJob(this)
            .withData(
                onboardingData,
                patchModels,
                null
            )
            .withErrorListener { _, _ -> hideProgress(); enableSaveButton() }
            .runWithCallback { showSavedAndFinish() }
    }
}
