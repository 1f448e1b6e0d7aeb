/*
 * Holds twelve onboarding answers: one multi-choice set and eleven single strings. init fills each
 * one from the preferences key that matches its ColumnInfo name. copy builds a profile with no
 * preferences and assigns each field across, and equals compares all twelve fields through
 * Equality helpers, so a copy equals its source.
 */
package profile

import app.annotation.ColumnInfo
import app.callback.Preferences
import app.util2.Equality
import callback.Copyable

/**
 * The training answers of the onboarding, read from the preferences the onboarding stores them
 * in (the keys of WorkoutAnswers, which its changes are patched under). Without preferences every
 * field stays null.
 */
class TrainingProfile(preferences: Preferences? = null) : Copyable<TrainingProfile> {

    /**
     * The only multi-choice answer, hence a Set here and equalStringCollections in equals rather
     * than equalStrings.
     */
    @ColumnInfo("experience_strength_endurance_multi")
    var experienceStrengthEndurance: Set<String>? = null
    @ColumnInfo("endurance_capacity")
    var enduranceCapacity: String? = null
    @ColumnInfo("flexibility")
    var flexibility: String? = null
    @ColumnInfo("medical_conds")
    var medicalConditions: String? = null
    @ColumnInfo("injury_history")
    var injuryHistory: String? = null
    @ColumnInfo("body_structure_joint_problems")
    var jointProblems: String? = null
    @ColumnInfo("sleep_quality")
    var sleepQuality: String? = null
    @ColumnInfo("sleep_duration")
    var sleepDuration: String? = null
    @ColumnInfo("outdoor_activities")
    var outdoorActivities: String? = null
    @ColumnInfo("preferred_types")
    var preferredTypes: String? = null
    @ColumnInfo("interest_in_competitions_events")
    var competitionsInterest: String? = null
    @ColumnInfo("fitness_with_hobbies")
    var hobbies: String? = null

    /**
     * Runs after the null initializers declared above it, so the values read here are the ones
     * that stay.
     */
    init {
        preferences?.run {
            // Unlike the other reads, getStringSet gets no default, so what a missing key yields
            // is up to Preferences.
            experienceStrengthEndurance = getStringSet("experience_strength_endurance_multi")
            // A null default keeps an unanswered question null, the same as when no preferences
            // are given at all.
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
        // The no-argument constructor skips the init reads, so the new profile starts all null
        // before each field is set.
        return TrainingProfile().also {
            // The set reference is shared, not cloned, so both profiles hold the same set object.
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
        // Kotlin classes are final unless declared open, so this check admits only TrainingProfile
        // itself.
        if (other !is TrainingProfile) return false
        // The chain stops at the first field that differs. A profile read from preferences equals
        // one built by copy only when every one of the twelve fields matches.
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
