/*
 * Holds workout quiz answers decoded by Gson and writes them to, or removes them from,
 * preferences. Most string fields use their own name as the key. personal_goal, training_at,
 * days_per_week and include_classes use an "essential_" prefix, and fitness_level and
 * equipment_available use "workout_". The two list fields are stored as string sets.
 */
package onboarding;

import android.content.SharedPreferences;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WorkoutAnswers {

    @SerializedName("personal_goal")
    public String personal_goal;

    @SerializedName("training_at")
    public int training_at;

    @SerializedName("days_per_week")
    public int days_per_week;

    @SerializedName("include_classes")
    public boolean include_classes;

    @SerializedName("experience_strength_endurance_multi")
    public List<String> experience_strength_endurance_multi;

    @SerializedName("personal_goal_secondary_multi")
    public List<String> personal_goal_secondary_multi;

    @SerializedName("endurance_capacity")
    public String endurance_capacity;

    @SerializedName("flexibility")
    public String flexibility;

    @SerializedName("medical_conds")
    public String medical_conds;

    @SerializedName("injury_history")
    public String injury_history;

    @SerializedName("body_structure_joint_problems")
    public String body_structure_joint_problems;

    @SerializedName("sleep_quality")
    public String sleep_quality;

    @SerializedName("sleep_duration")
    public String sleep_duration;

    @SerializedName("outdoor_activities")
    public String outdoor_activities;

    @SerializedName("preferred_types")
    public String preferred_types;

    @SerializedName("interest_in_competitions_events")
    public String interest_in_competitions_events;

    @SerializedName("fitness_with_hobbies")
    public String fitness_with_hobbies;

    @SerializedName("fitness_level")
    public String fitness_level;

    @SerializedName("equipment_available")
    public String equipment_available;

    /**
     * Clears every key that save writes, plus essential_goal_secondary, essential_in_studio and
     * experience_strength_endurance, which save never writes. Any key added to save must also be
     * added here, or clearing will leave it behind.
     */
    public static void clear(SharedPreferences.Editor editor) {
        editor.remove("essential_goal")
                .remove("essential_goal_secondary")
                .remove("personal_goal_secondary_multi")
                .remove("essential_training_at")
                .remove("essential_in_studio")
                .remove("essential_days_per_week")
                .remove("essential_include_classes")
                .remove("experience_strength_endurance")
                .remove("experience_strength_endurance_multi")
                .remove("endurance_capacity")
                .remove("flexibility")
                .remove("medical_conds")
                .remove("injury_history")
                .remove("body_structure_joint_problems")
                .remove("sleep_quality")
                .remove("sleep_duration")
                .remove("outdoor_activities")
                .remove("preferred_types")
                .remove("interest_in_competitions_events")
                .remove("fitness_with_hobbies")
                .remove("workout_fitness_level")
                .remove("workout_equipment_available");
    }

    /**
     * training_at, days_per_week and include_classes are primitives, so they are always written,
     * as 0 or false when the JSON lacked them. A null String field is passed to putString, which
     * on Android's editor removes that key.
     */
    private void save(SharedPreferences.Editor editor) {
        // Lists become sets through SetUtils, so duplicates and order are lost:
        // ["cardio","yoga","cardio"] is stored as the two entries cardio and yoga. A null list
        // passes null to putStringSet, which removes the key. A null element inside a list throws
        // NullPointerException after essential_goal has already been staged on the editor.
        editor.putString("essential_goal", personal_goal)
                .putStringSet("personal_goal_secondary_multi",
                        personal_goal_secondary_multi != null ? SetUtils.toUnmodifiableSet(personal_goal_secondary_multi) : null)
                .putInt("essential_training_at", training_at)
                .putInt("essential_days_per_week", days_per_week)
                .putBoolean("essential_include_classes", include_classes)
                .putStringSet("experience_strength_endurance_multi",
                        experience_strength_endurance_multi != null ? SetUtils.toUnmodifiableSet(experience_strength_endurance_multi) : null
                ).putString("endurance_capacity", endurance_capacity)
                .putString("flexibility", flexibility)
                .putString("medical_conds", medical_conds)
                .putString("injury_history", injury_history)
                .putString("body_structure_joint_problems", body_structure_joint_problems)
                .putString("sleep_quality", sleep_quality)
                .putString("sleep_duration", sleep_duration)
                .putString("outdoor_activities", outdoor_activities)
                .putString("preferred_types", preferred_types)
                .putString("interest_in_competitions_events", interest_in_competitions_events)
                .putString("fitness_with_hobbies", fitness_with_hobbies)
                .putString("workout_fitness_level", fitness_level)
                .putString("workout_equipment_available", equipment_available);
    }

    /**
     * A null argument runs clear, which removes more keys than save would touch; a non-null one
     * overwrites the stored answers field by field.
     */
    public static void saveOrClear(SharedPreferences.Editor editor, WorkoutAnswers workoutAnswers) {
        if (workoutAnswers != null) {
            workoutAnswers.save(editor);
        } else {
            clear(editor);
        }
    }
}
