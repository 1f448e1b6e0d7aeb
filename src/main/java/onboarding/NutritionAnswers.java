/*
 * Holds nutrition answers decoded by Gson and writes them to, or clears them from, preferences.
 * The stored keys do not follow the field names: personal_goal goes to "essential_n_goal" and
 * optimize goes to "onboarding_nutrition_optimize". Only the two calorie totals can be read back,
 * and they come back as ints.
 */
package onboarding;

import android.content.SharedPreferences;

import app.callback.Preferences;

import com.google.gson.annotations.SerializedName;

public class NutritionAnswers {

    @SerializedName("personal_goal")
    public String personal_goal;

    @SerializedName("personal_goal_secondary")
    public String personal_goal_secondary;

    @SerializedName("personal_nutrition_style")
    public String personal_nutrition_style;

    @SerializedName("optimize")
    public boolean optimize;

    @SerializedName("total_caloric")
    public float total_caloric;

    @SerializedName("total_caloric_requirements")
    public float total_caloric_requirements;

    @SerializedName("activity_level")
    public String activity_level;

    @SerializedName("duration")
    public String duration;

    /**
     * Removes the same eight keys that save writes; the two lists must stay in step.
     */
    public static void clear(SharedPreferences.Editor editor) {
        editor.remove("essential_n_goal")
                .remove("essential_n_goal_secondary")
                .remove("essential_n_nutrition_style")
                .remove("onboarding_nutrition_optimize")
                .remove("total_caloric")
                .remove("total_caloric_requirements")
                .remove("ob_nutrition_activity_level")
                .remove("ob_nutrition_duration");
    }

    /**
     * The cast truncates toward zero, so a stored 1850.7 comes back as 1850.
     */
    public static int loadTotalCaloricRequirements(Preferences preferences) {
        return (int) preferences.getFloat("total_caloric_requirements");
    }

    /**
     * Same truncation as loadTotalCaloricRequirements, but reads the "total_caloric" key.
     */
    public static int loadTotalCaloric(Preferences preferences) {
        return (int) preferences.getFloat("total_caloric");
    }

    /**
     * Primitive fields are always written, so optimize and the calorie totals are stored as false
     * and 0 when the JSON lacked them. A null string field removes its key instead of storing a
     * value.
     */
    private void save(SharedPreferences.Editor editor) {
        editor.putString("essential_n_goal", personal_goal)
                .putString("essential_n_goal_secondary", personal_goal_secondary)
                .putString("essential_n_nutrition_style", personal_nutrition_style)
                .putBoolean("onboarding_nutrition_optimize", optimize)
                .putFloat("total_caloric", total_caloric)
                .putFloat("total_caloric_requirements", total_caloric_requirements)
                .putString("ob_nutrition_activity_level", activity_level)
                .putString("ob_nutrition_duration", duration);
    }

    public static void saveOrClear(SharedPreferences.Editor editor, NutritionAnswers nutritionAnswers) {
        if (nutritionAnswers != null) {
            nutritionAnswers.save(editor);
        } else {
            clear(editor);
        }
    }
}
