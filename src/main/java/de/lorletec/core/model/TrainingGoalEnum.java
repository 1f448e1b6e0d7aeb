/*
 * Maps training goals between the string values used in data, their ordinal positions and their
 * localized titles from string resources. Each lookup scans values() in declaration order. When
 * nothing matches, a lookup returns null, 0, "-" or "", depending on the method.
 */
package de.lorletec.core.model;

import android.content.Context;

import de.aiFitness.R;

import app.util2.EmptyChecks;

public enum TrainingGoalEnum {
    @Deprecated
    MUSCLE_BUILDING("muscle-building", R.string.musclebuilding),
    @Deprecated
    FITNESS("fitness", R.string.fitness),
    @Deprecated
    MARATHON("marathon", R.string.marathon),
    @Deprecated
    CARDIOVASCULA("cardiovascula", R.string.cardiovascula),
    @Deprecated
    LOSE_WEIGHT("lose-weight", R.string.lose_weight),
    /**
     * Ordinals run from MUSCLE_BUILDING at 0 to exercise at 6. getValueByOrdinal and
     * getOrdinalByValue depend on this order, so inserting or moving a constant changes what a
     * stored ordinal means.
     */
    workout("workout", R.string.workout),
    exercise("exercise", R.string.exercise),
    ;

    public String value;
    public int title;

    TrainingGoalEnum(String value, int title) {
        this.value = value;
        this.title = title;

    }

    public String getTitle(Context context) {
        return context.getString(title);
    }

    public static TrainingGoalEnum getByValue(String value) {
        if (EmptyChecks.isEmptyString(value))
            return null;
        for (TrainingGoalEnum goal : TrainingGoalEnum.values()) {
            if (goal.value.equals(value))
                return goal;
        }
        return null;
    }

    public static String getValueByOrdinal(int ordinal) {
        for (TrainingGoalEnum goal : TrainingGoalEnum.values()) {
            if (goal.ordinal() == ordinal)
                return goal.value;
        }
        return null;
    }


    /**
     * Empty and unknown values both return 0, which is also MUSCLE_BUILDING's ordinal, so a result
     * of 0 cannot tell these cases apart.
     */
    public static int getOrdinalByValue(String value) {
        if (EmptyChecks.isEmptyString(value))
            return 0;
        for (TrainingGoalEnum goal : TrainingGoalEnum.values()) {
            if (goal.value.equals(value))
                return goal.ordinal();
        }
        return 0;
    }

    /**
     * Matches the constant name, not the value. "workout" finds workout, but "fitness" returns ""
     * because only "FITNESS" matches that constant.
     */
    public static String getTitle(Context context, String enumName) {
        if (EmptyChecks.isEmptyString(enumName))
            return "-";
        for (TrainingGoalEnum level : TrainingGoalEnum.values()) {
            if (level.name().equals(enumName))
                return level.getTitle(context);
        }
        return "";
    }
}
