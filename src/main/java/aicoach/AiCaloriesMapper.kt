/*
 * Converts an AiCaloriesData entry into an ActivityRequest for the given profile. Each integer
 * nutrition value is copied as a float into a CaloriesData block, and the name, meal template and
 * the caller's sub type are set on the request.
 */
package aicoach

import de.lorletec.api.modelnoproguard.activity.ActivityRequest
import de.lorletec.api.modelnoproguard.activity.CaloriesData

fun AiCaloriesData.toActivityModel(subType: String, profileId: String) = ActivityRequest(profileId).apply{

    calories_data = CaloriesData().apply {
        // A stored 0 becomes 0f, and 2000 becomes 2000.0f.
        target_calories = getTargetCalories().takeIf { it != 0 }?.toFloat() ?: 0f
        bmr = getBmr().takeIf { it != 0 }?.toFloat() ?: 0f
        carbohydrate = getCarbohydrate().takeIf { it != 0 }?.toFloat() ?: 0f
        protein = getProtein().takeIf { it != 0 }?.toFloat() ?: 0f
        fat = getFat().takeIf { it != 0 }?.toFloat() ?: 0f
        fiber = getFiber().takeIf { it != 0 }?.toFloat() ?: 0f
        exercise_calories = getExerciseCalories().takeIf { it != 0 }?.toFloat() ?: 0f
        calories = getCalories().takeIf { it != 0 }?.toFloat() ?: 0f
    }
    name = getName()
    meal_template = getMealTemplate()
    sub_type = subType
}
