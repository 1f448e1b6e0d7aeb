/*
 * Collects a user's workout settings from a Preferences store, the training level from a
 * CachedProfile, and three sets of test answers loaded from that same store through
 * MobilityAnswers, StrengthAnswers and EnduranceAnswers. All loading happens in the init block and
 * only when preferences is non-null. copy builds a blank instance and assigns each field by hand,
 * while equals compares each field in turn. The underscore properties at the end read and write
 * the same backing fields, so values set through them take part in copy and equals.
 */
package profile

import app.annotation.ColumnInfo
import app.callback.Preferences
import callback.Copyable
import de.lorletec.core.db.model.CachedProfile
import onboarding.EnduranceAnswers
import onboarding.MobilityAnswers
import onboarding.StrengthAnswers
import app.util2.Equality

class WorkoutProfile(preferences: Preferences? = null, profile: CachedProfile? = null): Copyable<WorkoutProfile> {

    @ColumnInfo(type = 2, value = "personal_goal")
    var personalGoal: String? = null
    /**
     * Has no column annotation, unlike its neighbours, and it is filled from the CachedProfile
     * rather than from preferences.
     */
    var trainingGoal: String? = null

    @ColumnInfo(type = 2, value = "personal_goal_secondary_multi")
    var secondaryGoals: Set<String>? = null

    @ColumnInfo(type = 2, value = "training_at")
    var trainingAt: Int = 0

    @ColumnInfo(type = 2, value = "days_per_week")
    var daysPerWeek: Int = 0

    @ColumnInfo(type = 2, value = "include_classes")
    var includeClasses: Boolean = false

    @ColumnInfo(type = 2, value = "fitness_level")
    var fitnessLevel: String? = null

    @ColumnInfo(type = 2, value = "equipment_available")
    var equipmentAvailable: String? = null

    @ColumnInfo(type = 4, value = "fingertip_reach")
    var fingertipReach: String? = null

    @ColumnInfo(type = 4, value = "shoulder_r")
    var shoulderR: String? = null

    @ColumnInfo(type = 4, value = "shoulder_l")
    var shoulderL: String? = null

    @ColumnInfo(type = 4, value = "air_squat")
    var airSquat: String? = null

    @ColumnInfo(type = 3, value = "pushups")
    var pushups: Int = 0

    @ColumnInfo(type = 3, value = "squats")
    var squats: Int = 0

    @ColumnInfo(type = 3, value = "bench_press_weight")
    var benchPressWeight: Float = 0f

    @ColumnInfo(type = 3, value = "bench_press_reps")
    var benchPressReps: Int = 0

    @ColumnInfo(type = 3, value = "lat_pulldown_weight")
    var latPulldownWeight: Float = 0f

    @ColumnInfo(type = 3, value = "lat_pulldown_reps")
    var latPulldownReps: Int = 0

    @ColumnInfo(type = 3, value = "legs_press_weight")
    var legsPressWeight: Float = 0f

    @ColumnInfo(type = 3, value = "legs_press_reps")
    var legsPressReps: Int = 0

    @ColumnInfo(type = 5, value = "run_1km")
    var run1km: Float = 0f

    /**
     * The init block does not assign this, so it stays null unless it is set from outside; copy
     * and equals still include it.
     */
    @ColumnInfo(type = 1, value = "health_routine_goal")
    var healthRoutineGoal: String? = null

    init {
        // The profile argument is read only inside this block, so a CachedProfile passed without
        // preferences is ignored; a null profile leaves trainingGoal null.
        preferences?.run {
            trainingGoal = profile?.trainingLevel
            personalGoal = getString("essential_goal", "")
            secondaryGoals = getStringSet("personal_goal_secondary_multi")
            trainingAt = getInt("essential_training_at")
            daysPerWeek = getInt("essential_days_per_week")
            // Only the presence of the key is checked, not its stored value.
            includeClasses = hasKey("essential_include_classes")
            fitnessLevel = getUserName("workout_fitness_level")
            equipmentAvailable = getUserName("workout_equipment_available")

            // Inside the outer run, this is the Preferences instance, so all three answer sets are
            // loaded from the same store that the fields above are read from.
            MobilityAnswers.load(this).run {
                fingertipReach = this.fingertip_reach
                shoulderR = this.shoulder_r
                shoulderL = this.shoulder_l
                airSquat = this.air_squat
            }
            StrengthAnswers.load(this).run {
                // this@WorkoutProfile is needed here because the StrengthAnswers receiver has its
                // own pushups and squats, which would otherwise shadow the profile's properties;
                // the other targets have distinct names and resolve to the profile.
                this@WorkoutProfile.pushups = this.pushups.toInt()
                this@WorkoutProfile.squats = this.squats.toInt()
                benchPressWeight = this.bench_press_weight
                benchPressReps = this.bench_press_reps.toInt()
                latPulldownWeight = this.lat_pulldown_weight
                latPulldownReps = this.lat_pulldown_reps.toInt()
                legsPressWeight = this.legs_press_weight
                legsPressReps = this.legs_press_reps.toInt()
            }
            EnduranceAnswers.load(this).run {
                run1km = this.run_1km
            }
        }

    }

    override fun copy(): WorkoutProfile {
        // The no-argument constructor skips all loading, so the copy starts from defaults and only
        // the assignments below give it values.
        return WorkoutProfile().also {
            it.personalGoal = personalGoal
            it.trainingGoal = trainingGoal
            // Only the reference is assigned, so both profiles hold the same Set object.
            it.secondaryGoals = secondaryGoals
            it.trainingAt = trainingAt
            it.daysPerWeek = daysPerWeek
            it.includeClasses = includeClasses
            it.fitnessLevel = fitnessLevel
            it.equipmentAvailable = equipmentAvailable

            it.pushups = pushups
            it.squats = squats
            it.benchPressWeight = benchPressWeight
            it.benchPressReps = benchPressReps
            it.latPulldownWeight = latPulldownWeight
            it.latPulldownReps = latPulldownReps
            it.legsPressWeight = legsPressWeight
            it.legsPressReps = legsPressReps
            it.fingertipReach = fingertipReach
            it.shoulderR = shoulderR
            it.shoulderL = shoulderL
            it.airSquat = airSquat
            it.run1km = run1km

            it.healthRoutineGoal = healthRoutineGoal
        }
    }


    /**
     * Requires an exact runtime class match, so a subclass instance never equals a WorkoutProfile;
     * the first field that differs returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || WorkoutProfile::class.java != other.javaClass) return false
        other as WorkoutProfile
        if (trainingAt != other.trainingAt) return false
        if (daysPerWeek != other.daysPerWeek) return false
        if (includeClasses != other.includeClasses) return false
        // Kotlin's != on String? calls equals and treats two nulls as equal, so this field needs
        // no helper.
        if (healthRoutineGoal != other.healthRoutineGoal) return false
        if (!Equality.equalStrings(personalGoal, other.personalGoal)) return false
        if (!Equality.equalStrings(trainingGoal, other.trainingGoal)) return false
        if (!Equality.equalStrings(fitnessLevel, other.fitnessLevel)) return false
        if (!Equality.equalStrings(equipmentAvailable, other.equipmentAvailable)) return false
        if (!Equality.objectsEqual(pushups, other.pushups)) return false
        if (!Equality.objectsEqual(squats, other.squats)) return false
        if (!Equality.objectsEqual(benchPressWeight, other.benchPressWeight)) return false
        if (!Equality.objectsEqual(benchPressReps, other.benchPressReps)) return false
        if (!Equality.objectsEqual(latPulldownWeight, other.latPulldownWeight)) return false
        if (!Equality.objectsEqual(latPulldownReps, other.latPulldownReps)) return false
        if (!Equality.objectsEqual(legsPressWeight, other.legsPressWeight)) return false
        if (!Equality.objectsEqual(legsPressReps, other.legsPressReps)) return false
        if (!Equality.equalStrings(fingertipReach, other.fingertipReach)) return false
        if (!Equality.equalStrings(shoulderR, other.shoulderR)) return false
        if (!Equality.equalStrings(shoulderL, other.shoulderL)) return false
        if (!Equality.equalStrings(airSquat, other.airSquat)) return false
        if (!Equality.objectsEqual(run1km, other.run1km)) return false
        // The goal sets are compared last, through the collection helper rather than through
        // reference or plain equals.
        return Equality.equalStringCollections(secondaryGoals, other.secondaryGoals)
    }

    companion object

    /** The fields under the names the app/profile/bind field updaters write. */
    var pushups_: Int
        get() = pushups
        set(value) { pushups = value }
    /**
     * Each underscore property only forwards to its backing field with no conversion, so it adds
     * no state of its own.
     */
    var benchPressWeight_: Float
        get() = benchPressWeight
        set(value) { benchPressWeight = value }
    var benchPressReps_: Int
        get() = benchPressReps
        set(value) { benchPressReps = value }
    var latPulldownReps_: Int
        get() = latPulldownReps
        set(value) { latPulldownReps = value }
    var equipmentAvailable_: String?
        get() = equipmentAvailable
        set(value) { equipmentAvailable = value }
}
