/*
 * Maps training levels between their string values in data, their ordinals, their string resource
 * ids and their localized titles. Each lookup scans values() in declaration order. When nothing
 * matches, it returns null, 0, "-" or "", depending on the method.
 */
package de.lorletec.core.model;

import android.content.Context;

import de.aiFitness.R;

import app.util2.EmptyChecks;

@Deprecated
public enum TrainingLevelEnum {
    BEGINNER("beginner", R.string.beginner),
    AMATEUR("amateur", R.string.amateur),
    ADVANCED("advanced", R.string.advanced),
    PROFESSIONAL("professional", R.string.professional);

    public String value;
    public int title;

    TrainingLevelEnum(String value, int title) {
        this.value = value;
        this.title = title;
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }

    public static TrainingLevelEnum getByValue(String value) {
        if (EmptyChecks.isEmptyString(value))
            return null;
        for (TrainingLevelEnum level : TrainingLevelEnum.values()) {
            if (level.value.equals(value))
                return level;
        }
        return null;
    }

    /**
     * Empty or unknown input returns 0, the same as BEGINNER, so callers get BEGINNER's position
     * by default.
     */
    public static int getOrdinalByValue(String value) {
        if (EmptyChecks.isEmptyString(value))
            return 0;
        for (TrainingLevelEnum level : TrainingLevelEnum.values()) {
            if (level.value.equals(value))
                return level.ordinal();
        }
        return 0;
    }

    /**
     * Ordinals follow declaration order, so 2 gives "advanced", and any number outside 0 to 3
     * gives null.
     */
    public static String getValueByOrdinal(int ordinal) {
        for (TrainingLevelEnum level : TrainingLevelEnum.values()) {
            if (level.ordinal() == ordinal)
                return level.value;
        }
        return null;
    }

    /**
     * Takes a string resource id: R.string.amateur returns "amateur". Both -1 and ids that match
     * no constant return "".
     */
    public static String getValueByTitle(int title) {
        if (title == -1)
            return "";
        for (TrainingLevelEnum level : TrainingLevelEnum.values()) {
            if (level.title == title)
                return level.value;
        }
        return "";
    }

    /**
     * Compares against the constant name, so "BEGINNER" matches but the value "beginner" returns
     * "".
     */
    public static String getTitle(Context context, String enumName) {
        if (EmptyChecks.isEmptyString(enumName))
            return "-";
        for (TrainingLevelEnum level : TrainingLevelEnum.values()) {
            if (level.name().equals(enumName))
                return level.getTitle(context);
        }
        return "";
    }
}
