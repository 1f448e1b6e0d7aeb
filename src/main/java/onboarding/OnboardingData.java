/*
 * Groups the onboarding answers and persists them as preferences. save first checks whether
 * workout or nutrition answers exist, then either writes every answer group or wipes all of them.
 * Each group writes its own keys, or removes them when that group is null. The edits are only
 * staged on the given editor, so whoever calls save must apply or commit it.
 */
package onboarding;

import android.content.SharedPreferences;

import java.util.Date;

import app.callback.Preferences;

import com.google.gson.annotations.SerializedName;

public class OnboardingData {

    @SerializedName("id")
    public String id;

    @SerializedName("quiz_completed")
    public Date quiz_completed;

    @SerializedName("workout_quiz_completed")
    public Date workout_quiz_completed;

    @SerializedName("workout")
    public WorkoutAnswers workout;

    @SerializedName("nutrition")
    public NutritionAnswers nutrition;

    @SerializedName("mobility")
    public MobilityAnswers mobility;

    @SerializedName("strength")
    public StrengthAnswers strength;

    @SerializedName("endurance")
    public EnduranceAnswers endurance;

    public void save(SharedPreferences.Editor editor) {
        // Mobility, strength or endurance answers alone do not count here: when workout and
        // nutrition are both null, all five groups are cleared.
        if (workout != null || nutrition != null) {
            // only save if we have filled at least one of the quiz
            editor.putString("profile_onboarding", id);
            WorkoutAnswers.saveOrClear(editor, workout);
            NutritionAnswers.saveOrClear(editor, nutrition);
            MobilityAnswers.saveOrClear(editor, mobility);
            StrengthAnswers.saveOrClear(editor, strength);
            EnduranceAnswers.saveOrClear(editor, endurance);
        } else {
            editor.remove("profile_onboarding");
            WorkoutAnswers.clear(editor);
            NutritionAnswers.clear(editor);
            MobilityAnswers.clear(editor);
            StrengthAnswers.clear(editor);
            EnduranceAnswers.clear(editor);
        }
    }

    public void load(Preferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        save(editor);
        editor.apply();
    }
}
