/*
 * Reports whether the nutrition quiz and the training quiz of the onboarding data have been
 * completed, treating missing data or a null or epoch completion date as not completed.
 */
package de.lorletec.core.model.user;

import app.util2.EmptyChecks;

import onboarding.OnboardingData;

public class ProfileAi {
    public OnboardingData profile_onboarding;

    public boolean isNutritionOnboardingCompleted() {
        if (profile_onboarding == null) {
            return false;
        }
        return !EmptyChecks.isNullOrEpoch(profile_onboarding.quiz_completed);
    }

    public boolean isTrainingOnboardingCompleted() {
        if (profile_onboarding == null) {
            return false;
        }
        return !EmptyChecks.isNullOrEpoch(profile_onboarding.workout_quiz_completed);
    }
}
