/*
 * Saves the nutrition-style screen. The edited NutritionProfile is first applied to the loaded
 * profile's appearance, and profile-update jobs are collected from originalProfile and profile.
 * Depending on whether the session holds a non-empty profile_onboarding string, either
 * auto-tracked nutrition patches or a full nutrition answer set are then added. Everything is sent
 * as one TrainOnboardingJob unless nothing is pending.
 */
package de.lorletec.ui.profile.edit.training

import app.profile.bind.TrainingNutritionEditAdapter
import de.aiFitness.R
import de.lorletec.core.jobs.ai.TrainOnboardingJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.profile.edit.ChangeTrackingEditor
import de.lorletec.ui.profile.edit.ProfileChangeListener
import onboarding.NutritionAnswers
import onboarding.OnboardingData
import app.patch.ApiPatchUtils
import profile.NutritionProfile
import app.util.showLongToast

class NutritionStyleFragment : ProfileChangeListener() {


    override fun getScreenTitle(): String = "Nutrition Style"

    override fun initAdapter() {
        dataSource = TrainingNutritionEditAdapter(this, settings.themeStyle, userSession, profile, this)
    }


    override fun loadProfiles() {
        // Loads the profile data, then the appearance of the loaded profile. A null profile skips
        // the appearance load.
        loadProfileData()
        profile?.let { it.appearance.load() }
    }

    override fun confirmAndSave() {
        val editor: ChangeTrackingEditor<NutritionProfile> = dataSource as TrainingNutritionEditAdapter
        val updatedProfile = editor.newValues
        val appearance = profile.appearance
        // The edited values are applied to profile.appearance before the changes are collected
        // from originalProfile and profile. This order has to stay as it is.
        updatedProfile.applyTo(appearance)
        val jobs = ProfileUpdateJob.collectNutritionChanges(originalProfile, profile)

        val studioOnboarding = userSession.getString("profile_onboarding")

        // with a studio onboarding only the changed answers are patched
        val patchModels = if (!studioOnboarding.isNullOrEmpty()) {
            ApiPatchUtils.getAutoTrackPatchModels(
                    "nutrition/",
                    editor.existingValues,
                    editor.newValues
            )
        } else null
 
        var onboardingData: OnboardingData? = null
        // Without the onboarding string, every nutrition answer is filled from newValues, changed
        // or not, so the job below always runs in that case.
        if (studioOnboarding.isNullOrEmpty()) {
            onboardingData = OnboardingData()
            val mNutritionAnswers = NutritionAnswers()
            onboardingData.nutrition = mNutritionAnswers

            mNutritionAnswers.personal_goal = editor.newValues.personalGoal
            mNutritionAnswers.personal_goal_secondary = editor.newValues.secondaryGoal;
            mNutritionAnswers.personal_nutrition_style = editor.newValues.nutritionStyle
            mNutritionAnswers.optimize = editor.newValues.optimize
            mNutritionAnswers.total_caloric = editor.newValues.totalCaloric

            mNutritionAnswers.total_caloric_requirements = editor.newValues.totalCaloricRequirements
            mNutritionAnswers.activity_level = editor.newValues.activityLevel;
            mNutritionAnswers.duration = editor.newValues.duration
        }

        // Returns early only when there are no patches, no update jobs and no answer set.
        if (patchModels.isNullOrEmpty() && jobs.isNullOrEmpty() && onboardingData == null) {
            finishWithResult()
            return
        }

        showProgress()
        TrainOnboardingJob(this)
                .withData(
                        onboardingData,
                        patchModels,
                        jobs
                )
                .withErrorListener { _, _ -> hideProgress(); enableSaveButton() }
                .runWithCallback {
                    // On success, a long toast confirms the save before the screen finishes. On
                    // error, progress is hidden and the save button is re-enabled.
                    showLongToast(R.string.your_changes_saved)
                    finishWithResult()
                }
    }
}
