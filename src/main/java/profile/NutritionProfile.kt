/*
 * Holds a user's nutrition settings in two groups: onboarding answers read from a Preferences
 * store, and health and meal fields mirrored from a UserProfileAppearanceData record. The
 * constructor fills both groups only when preferences is given, and it reads the appearance record
 * from inside that same block. applyTo writes the mirrored group back into an appearance record.
 * copy and equals cover every field of both groups, so a new field has to be added to copy,
 * equals, the init block or copyFromAppearance, and applyTo to stay in step.
 */
package profile

import app.annotation.ColumnInfo
import app.callback.Preferences
import callback.Copyable
import de.lorletec.core.db.model.UserProfileAppearanceData
import app.util2.Equality

/**
 * Both constructor arguments default to null, so NutritionProfile() leaves every field at its
 * declared default; copy relies on that to start from a blank instance.
 */
class NutritionProfile(preferences: Preferences? = null, data: UserProfileAppearanceData? = null): Copyable<NutritionProfile> {

    // onboarding
    @ColumnInfo("personal_goal")
    var personalGoal: String? = null
    @ColumnInfo("personal_goal_secondary")
    var secondaryGoal: String? = null
    @ColumnInfo("personal_nutrition_style")
    var nutritionStyle: String? = null
    @ColumnInfo("optimize")
    var optimize: Boolean = false
    @ColumnInfo("total_caloric")
    var totalCaloric: Float = 0f
    @ColumnInfo("total_caloric_requirements")
    var totalCaloricRequirements: Float = 0f
    @ColumnInfo("activity_level")
    var activityLevel: String? = null
    @ColumnInfo("duration")
    var duration: String? = null

    // copied from UserProfileAppearanceData
    var stock: String? = null
    var menstruation: Boolean? = false
    /**
     * The initializer reads menstruation's value at construction, so this starts as false;
     * assigning menstruation later does not change it.
     */
    var bodySpecifics: Boolean? = menstruation
    var diabetes: Boolean? = null
    var heartDisease: Boolean? = null
    var officeMeal: Boolean? = null
    var easyPrepare: Boolean? = null
    var snacksPerDay: Int? = null
    var mealsPerDay: Int? = null

    var pref: String? = null
    var intolerances: String? = null
    var nonPrefs: String? = null
    var socialCulturalAdjust: String? = null
    var vitamins: String? = null
    var trainingTime: String? = null

    /**
     * Nothing here runs when preferences is null, even if data is non-null, so in that case the
     * mirrored fields keep their declared defaults.
     */
    init {
        preferences?.run {
            personalGoal = getString("essential_n_goal", "")
            secondaryGoal = getString("essential_n_goal_secondary", "")
            nutritionStyle = getString("essential_n_nutrition_style", "")
            // Only the presence of the key is checked, so a stored false still yields true.
            optimize = hasKey("onboarding_nutrition_optimize")
            totalCaloric = getFloat("total_caloric")
            totalCaloricRequirements = getFloat("total_caloric_requirements")
            activityLevel = getUserName("ob_nutrition_activity_level")
            duration = getUserName("ob_nutrition_duration")
            // Called inside the run block, so a null data here still overwrites every mirrored
            // field with null, including the false defaults of menstruation and bodySpecifics.
            copyFromAppearance(data)
        }
    }

    /**
     * Copies each field one to one through safe calls; with a null record every mirrored field
     * becomes null rather than keeping its previous value.
     */
    private fun copyFromAppearance(data: UserProfileAppearanceData?) {
        stock = data?.stock
        menstruation = data?.is_menstruation
        bodySpecifics = data?.body_specifics
        diabetes = data?.diabetes
        heartDisease = data?.heart_desease
        officeMeal = data?.office_meal
        easyPrepare = data?.easy_prepare
        snacksPerDay = data?.snaks_per_day
        mealsPerDay = data?.meals_per_day

        pref = data?.pref
        intolerances = data?.intolers
        nonPrefs = data?.non_prefs
        socialCulturalAdjust = data?.social_cultural_adjust
        vitamins = data?.vitamins
        trainingTime = data?.training_time
    }

    /**
     * Starts from the no-argument constructor, whose init block does nothing, then assigns each
     * field; Strings and boxed Boolean, Int and Float values are immutable, so the copy shares no
     * mutable state with this instance.
     */
    override fun copy() = NutritionProfile().also { np ->
        // onboarding
        np.personalGoal = personalGoal
        np.secondaryGoal = secondaryGoal
        np.nutritionStyle = nutritionStyle
        np.optimize = optimize
        np.totalCaloric = totalCaloric
        np.totalCaloricRequirements = totalCaloricRequirements
        np.activityLevel = activityLevel
        np.duration = duration
        // nutrition profile
        np.stock = stock
        np.menstruation = menstruation
        np.bodySpecifics = bodySpecifics
        np.diabetes = diabetes
        np.heartDisease = heartDisease
        np.officeMeal = officeMeal
        np.easyPrepare = easyPrepare
        np.snacksPerDay = snacksPerDay
        np.mealsPerDay = mealsPerDay
        np.pref = pref
        np.intolerances = intolerances
        np.nonPrefs = nonPrefs
        np.socialCulturalAdjust = socialCulturalAdjust
        np.vitamins = vitamins
        np.trainingTime = trainingTime
    }

    // unset values are written as false or 0
    fun applyTo(data: UserProfileAppearanceData?) {
        // A null record is left untouched. Worked case: diabetes = null and snacksPerDay = null
        // are written as false and 0, so a profile later built from the same record holds false
        // and 0, and it no longer equals one that still holds null.
        if (data == null) return
        data.stock = stock
        data.is_menstruation = menstruation ?: false
        data.body_specifics = bodySpecifics ?: false
        data.diabetes = diabetes ?: false
        data.heart_desease = heartDisease ?: false
        data.office_meal = officeMeal ?: false
        data.easy_prepare = easyPrepare ?: false
        data.snaks_per_day = snacksPerDay ?: 0
        data.meals_per_day = mealsPerDay ?: 0
        // Unlike the flags and counts above, the strings are written as they are, null included.
        data.pref = pref
        data.intolers = intolerances
        data.non_prefs = nonPrefs
        data.social_cultural_adjust = socialCulturalAdjust
        data.vitamins = vitamins
        data.training_time = trainingTime
    }

    /**
     * Two profiles can only be equal when their runtime classes match exactly, so a subclass
     * instance never equals a NutritionProfile; after that the fields are compared one by one, and
     * the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || NutritionProfile::class.java != other.javaClass) return false
        other as NutritionProfile
        // onboarding
        if (!Equality.equalStrings(personalGoal, other.personalGoal)) return false
        if (!Equality.equalStrings(secondaryGoal, other.secondaryGoal)) return false
        if (!Equality.sameBoolean(optimize, other.optimize)) return false
        if (!Equality.objectsEqual(totalCaloric, other.totalCaloric)) return false
        if (!Equality.objectsEqual(totalCaloricRequirements, other.totalCaloricRequirements)) return false
        if (!Equality.equalStrings(activityLevel, other.activityLevel)) return false
        if (!Equality.equalStrings(duration, other.duration)) return false
        // nutrition profile
        if (!Equality.equalStrings(stock, other.stock)) return false
        if (!Equality.sameBoolean(menstruation, other.menstruation)) return false
        if (!Equality.sameBoolean(bodySpecifics, other.bodySpecifics)) return false
        if (!Equality.sameBoolean(diabetes, other.diabetes)) return false
        if (!Equality.sameBoolean(heartDisease, other.heartDisease)) return false
        if (!Equality.sameBoolean(officeMeal, other.officeMeal)) return false
        if (!Equality.sameBoolean(easyPrepare, other.easyPrepare)) return false
        if (!Equality.objectsEqual(snacksPerDay, other.snacksPerDay)) return false
        if (!Equality.objectsEqual(mealsPerDay, other.mealsPerDay)) return false
        if (!Equality.equalStrings(pref, other.pref)) return false
        if (!Equality.equalStrings(intolerances, other.intolerances)) return false
        if (!Equality.equalStrings(nonPrefs, other.nonPrefs)) return false
        if (!Equality.equalStrings(socialCulturalAdjust, other.socialCulturalAdjust)) return false
        if (!Equality.equalStrings(vitamins, other.vitamins)) return false
        if (!Equality.equalStrings(trainingTime, other.trainingTime)) return false
        // onboarding
        return Equality.equalStrings(nutritionStyle, other.nutritionStyle)
    }
}
