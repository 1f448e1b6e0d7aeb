package de.lorletec.api.modelnoproguard.activity;

import java.util.ArrayList;
import java.util.Date;

import jf.c_2;
import app.util2.EmptyChecks;

public class CaloriesHistory extends CaloriesData {

    public static class ActivityTarget {
        @c_2(value = "name")
        public String name;
        @c_2(value = "activity_type")
        public String activity_type;
        @c_2(value = "sub_type")
        public String sub_type;
        @c_2(value = "meal_template")
        public String meal_template;
        @c_2(value = "target")
        public String target;
        @c_2(value = "workout_data")
        public WorkoutData workout_data;
        @c_2(value = "_id")
        public String _id;

        /**
         * activity_type must not be null. For "workout", workout_data must not be null either, and
         * its sport_type is returned instead of name.
         */
        public String getDisplayName() {
            if (activity_type.equals("workout")) {
                return workout_data.sport_type;
            }
            return name;
        }
    }

    public static class HistoryEntry {

        @c_2(value = "calories")
        public float calories;
        @c_2(value = "exercise_calories")
        public float exercise_calories;
        @c_2(value = "target")
        public ActivityTarget target;
        @c_2(value = "date")
        public Date date;

        @c_2(value = "protein")
        public float protein;
        @c_2(value = "carbohydrate")
        public float carbohydrate;
        @c_2(value = "fat")
        public float fat;

        /**
         * A null target counts as not a workout. A null activity_type also counts as not a
         * workout.
         */
        public boolean isNotWorkout() {
            if (target == null) return true;
            return !"workout".equals(target.activity_type);
        }

        /**
         * Returns "" without a target, so callers always get a non-null value here.
         */
        public String getTargetName() {
            if (target == null) return "";
            return target.getDisplayName();
        }

        public String getMealTemplate() {
            if (target == null) return null;
            return target.meal_template;
        }

        /**
         * A null target means there is no meal template.
         */
        public boolean hasMealTemplate() {
            if (target == null) return false;
            return !EmptyChecks.isEmptyString(target.meal_template);
        }

        /**
         * A null target counts as calories, but a present target with a null activity_type does
         * not.
         */
        public boolean isCalories() {
            if (target == null) return true;
            return "calories".equals(target.activity_type);
        }

        /**
         * A null target or a null sub_type both count as not a manual edit.
         */
        public boolean isNotManualEdit() {
            if (target == null) return true;
            return !"manual_edit".equals(target.sub_type);
        }
    }

    @c_2(value = "history")
    public ArrayList<HistoryEntry> history;
}
