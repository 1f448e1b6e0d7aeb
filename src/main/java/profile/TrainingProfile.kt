package profile

import app.callback.Preferences
import app.util2.Equality
import callback.Copyable

/**
 * The training answers of the onboarding, read from the preferences the onboarding stores them
 * in (the keys of WorkoutAnswers). Without preferences every field stays null.
 */
class TrainingProfile(preferences: Preferences? = null) : Copyable<TrainingProfile> {

    var experienceStrengthEndurance: Set<String>? = null
    var enduranceCapacity: String? = null
    var flexibility: String? = null
    var medicalConditions: String? = null
    var injuryHistory: String? = null
    var jointProblems: String? = null
    var sleepQuality: String? = null
    var sleepDuration: String? = null
    var outdoorActivities: String? = null
    var preferredTypes: String? = null
    var competitionsInterest: String? = null
    var hobbies: String? = null

    init {
        preferences?.run {
            experienceStrengthEndurance = getStringSet("experience_strength_endurance_multi")
            enduranceCapacity = getString("endurance_capacity", null)
            flexibility = getString("flexibility", null)
            medicalConditions = getString("medical_conds", null)
            injuryHistory = getString("injury_history", null)
            jointProblems = getString("body_structure_joint_problems", null)
            sleepQuality = getString("sleep_quality", null)
            sleepDuration = getString("sleep_duration", null)
            outdoorActivities = getString("outdoor_activities", null)
            preferredTypes = getString("preferred_types", null)
            competitionsInterest = getString("interest_in_competitions_events", null)
            hobbies = getString("fitness_with_hobbies", null)
        }
    }

    override fun copy(): TrainingProfile {
        return TrainingProfile().also {
            it.experienceStrengthEndurance = experienceStrengthEndurance
            it.enduranceCapacity = enduranceCapacity
            it.flexibility = flexibility
            it.medicalConditions = medicalConditions
            it.injuryHistory = injuryHistory
            it.jointProblems = jointProblems
            it.sleepQuality = sleepQuality
            it.sleepDuration = sleepDuration
            it.outdoorActivities = outdoorActivities
            it.preferredTypes = preferredTypes
            it.competitionsInterest = competitionsInterest
            it.hobbies = hobbies
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingProfile) return false
        return Equality.equalStringCollections(experienceStrengthEndurance, other.experienceStrengthEndurance)
                && Equality.equalStrings(enduranceCapacity, other.enduranceCapacity)
                && Equality.equalStrings(flexibility, other.flexibility)
                && Equality.equalStrings(medicalConditions, other.medicalConditions)
                && Equality.equalStrings(injuryHistory, other.injuryHistory)
                && Equality.equalStrings(jointProblems, other.jointProblems)
                && Equality.equalStrings(sleepQuality, other.sleepQuality)
                && Equality.equalStrings(sleepDuration, other.sleepDuration)
                && Equality.equalStrings(outdoorActivities, other.outdoorActivities)
                && Equality.equalStrings(preferredTypes, other.preferredTypes)
                && Equality.equalStrings(competitionsInterest, other.competitionsInterest)
                && Equality.equalStrings(hobbies, other.hobbies)
    }
}
