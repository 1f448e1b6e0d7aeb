/*
 * Maps meal-type strings to enum constants, ordinals and localized titles; value is the external
 * string and title a string resource id resolved through a Context.
 */
package de.lorletec.core.model;

import android.content.Context;

import de.aiFitness.R;

import app.util2.EmptyChecks;

public enum MealTypeEnum {

    BREAKFAST("Breakfast", R.string.breakfast),
    LUNCH("Lunch", R.string.lunch),
    DINNER("Dinner", R.string.dinner),
    PREWORKOUT("Pre-Workout", R.string.preworkout),
    POSTWORKOUT("Post-Workout", R.string.postworkout),
    SNACK("Snack", R.string.snack),
    DESERT("Dessert", R.string.dessert);

    public String value;
    public int title;

    MealTypeEnum(String value, int title) {
        this.value = value;
        this.title = title;
    }

    /**
     * Matching is exact and case-sensitive, so "lunch" does not find LUNCH; empty or unknown input
     * gives null.
     */
    public static MealTypeEnum getByValue(String value) {
        if (EmptyChecks.isEmptyString(value)) {
            return null;
        }

        for (MealTypeEnum unit : values()) {
            if (unit.value.equals(value)) {
                return unit;
            }
        }

        return null;
    }

    /**
     * Empty or unknown input returns 0, the ordinal of BREAKFAST, so "Snack" gives 5 while
     * "Brunch" also gives 0.
     */
    public static int getOrdinalByValue(String value) {
        if (EmptyChecks.isEmptyString(value)) {
            return 0;
        }

        for (MealTypeEnum unit : values()) {
            if (unit.value.equals(value)) {
                return unit.ordinal();
            }
        }

        return 0;
    }

    /**
     * Inverse of getOrdinalByValue: 3 gives "Pre-Workout", and any ordinal outside 0 to 6 gives
     * null.
     */
    public static String getValueByOrdinal(int ordinal) {
        for (MealTypeEnum unit : values()) {
            if (unit.ordinal() == ordinal) {
                return unit.value;
            }
        }

        return null;
    }

    public String getTitle(Context c) {
        return c.getString(title);
    }
}
