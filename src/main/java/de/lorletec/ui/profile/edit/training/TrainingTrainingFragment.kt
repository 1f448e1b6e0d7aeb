package de.lorletec.ui.profile.edit.training

import adapter.TrainingTrainingAdapter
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
        dataSource = TrainingTrainingAdapter(
            this,
            childFragmentManager,
            settings.themeStyle,
            prefs,
            this
        )
    }

    override fun confirmAndSave() {
        val editor: ChangeTrackingEditor<TrainingProfile> = dataSource as TrainingTrainingAdapter
        // True when a non-empty "profile_onboarding" string is stored. It picks patching over
        // sending full answers.
        val hasPregenaration = !prefs.getString("profile_onboarding").isNullOrEmpty()
        val existingProfile = editor.existingValues()
        val newProfile = editor.newValues()

        val patchModels = if (hasPregenaration) ApiPatchUtils.getPatchModels(
            "workout/",
            existingProfile,
            newProfile
        ) else null

        var onboardingData: OnboardingData? = null
        if (!hasPregenaration) {
            onboardingData = OnboardingData()
            val answers = WorkoutAnswers()
            onboardingData.workout = answers

            // A null secondary goal stays null. Otherwise toList() passes a new list rather than
            // the profile's own collection.
            answers.experience_strength_endurance_multi = newProfile.personalGoalSecondary()?.toList()

            answers.endurance_capacity = newProfile.enduranceCapacity()
            answers.flexibility = newProfile.flexibility()
            answers.medical_conds = newProfile.medicalConds()
            answers.injury_history = newProfile.injuryHistory()
            answers.body_structure_joint_problems = newProfile.bodyStructureJointProblems()
            answers.sleep_quality = newProfile.sleepQuality()
            answers.sleep_duration = newProfile.sleepDuration()
            answers.outdoor_activities = newProfile.outdoorActivities()
            answers.preferred_types = newProfile.preferredTypes()
            answers.interest_in_competitions_events = newProfile.interestInCompetitionsEvents()
            answers.fitness_with_hobbies = newProfile.fitnessWithHobbies()
        }

        // Without a stored onboarding string onboardingData is always set, so the request always
        // runs on that path.
        if (patchModels.isNullOrEmpty() && onboardingData == null) {
            finishWithResult()
            return
        }

        showProgress()
        // No profile jobs are sent from this screen, hence the null third argument.
        TrainOnboardingJob(this)
            .withData(
                onboardingData,
                patchModels,
                null
            )
            .runWithCallback { _, _ -> onSaveFailed() }
            .runAndDeliver { onSaveFinished() }
    }
}
