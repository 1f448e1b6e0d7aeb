/*
 * Calorie totals extended with a history list that Gson fills from JSON. Each HistoryEntry carries
 * its own amounts, a date and an optional ActivityTarget describing what was logged. The entry
 * helpers read that target defensively: with no target attached, an entry counts as a plain
 * calorie entry that is not a workout, not a manual edit and has no meal template. Only
 * getDisplayName on the target itself leaves out those null checks.
 */
package de.lorletec.api.modelnoproguard.activity;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;
import app.util2.EmptyChecks;

public class CaloriesHistory extends CaloriesData {

    public static class ActivityTarget {
        @SerializedName(value = "name")
        public String name;
        @SerializedName(value = "activity_type")
        public String activity_type;
        @SerializedName(value = "sub_type")
        public String sub_type;
        @SerializedName(value = "meal_template")
        public String meal_template;
        @SerializedName(value = "target")
        public String target;
        @SerializedName(value = "workout_data")
        public WorkoutData workout_data;
        @SerializedName(value = "_id")
        public String _id;

        /**
         * Workout targets show workout_data.sport_type and every other type shows name.
         * activity_type must be non-null here because equals is called on it, and a workout target
         * needs workout_data set.
         */
        public String getDisplayName() {
            if (activity_type.equals("workout")) {
                return workout_data.sport_type;
            }
            return name;
        }
    }

    public static class HistoryEntry {

        @SerializedName(value = "calories")
        public float calories;
        @SerializedName(value = "exercise_calories")
        public float exercise_calories;
        @SerializedName(value = "target")
        public ActivityTarget target;
        @SerializedName(value = "date")
        public Date date;

        @SerializedName(value = "protein")
        public float protein;
        @SerializedName(value = "carbohydrate")
        public float carbohydrate;
        @SerializedName(value = "fat")
        public float fat;

        public boolean isNotWorkout() {
            if (target == null) return true;
            // The literal comes first, so a null activity_type counts as not a workout.
            return !"workout".equals(target.activity_type);
        }

        public String getTargetName() {
            // Gives an empty string, not null, when no target is attached.
            if (target == null) return "";
            return target.getDisplayName();
        }

        public String getMealTemplate() {
            if (target == null) return null;
            return target.meal_template;
        }

        public boolean hasMealTemplate() {
            if (target == null) return false;
            // The emptiness test on meal_template is left to EmptyChecks.isEmptyString.
            return !EmptyChecks.isEmptyString(target.meal_template);
        }

        public boolean isCalories() {
            // A missing target counts as calories. Otherwise activity_type must equal "calories"
            // exactly, and a null activity_type gives false.
            if (target == null) return true;
            return "calories".equals(target.activity_type);
        }

        public boolean isNotManualEdit() {
            if (target == null) return true;
            // A null sub_type counts as not a manual edit.
            return !"manual_edit".equals(target.sub_type);
        }
    }

    /**
     * Null when the JSON has no history key.
     */
    @SerializedName(value = "history")
    public ArrayList<HistoryEntry> history;
}
