/*
 * Defines training levels as Choice entries, each carrying a string value, a string resource id
 * for its title and an availability flag. Static helpers map between constants and strings by
 * value, by ordinal and by name for titles, and give a filtered list of the available entries.
 */
package de.lorletec.core.model;

import Ba.Choice;
import Ba.ChoiceDefaults;

import android.content.Context;

import androidx.annotation.Nullable;

import de.lorletec.common.utils.Labels;
import de.lorletec.common.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public enum WorkoutTrainingLevelEnum implements Choice<WorkoutTrainingLevelEnum> {

    starter("starter", 2131953794, true),
    advanced("advanced", 2131951742, true),
    performer("performer", 2131953284, true),
    high_performer("high_performer", 2131952580, true),
    assisting("assisting", 2131951789, true),

    // not listed by getAvailableEntries()
    beginner("beginner", 2131951840, false),
    amateur("amateur", 2131951765, false),
    professional("professional", 2131953413, false);

    /**
     * Walks values() in declaration order, so the result is starter, advanced, performer,
     * high_performer, assisting; a new list is built on each call.
     */
    public static List<WorkoutTrainingLevelEnum> getAvailableEntries() {
        List<WorkoutTrainingLevelEnum> result = new ArrayList<>();

        for (WorkoutTrainingLevelEnum value : values()) {
            if (value.available) {
                result.add(value);
            }
        }

        return result;
    }

    @Nullable
    public static WorkoutTrainingLevelEnum getByValue(@Nullable String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }

        for (WorkoutTrainingLevelEnum value : values()) {
            // Comparison is on the value field and is case-sensitive, so "Starter" gives null;
            // getTitle matches name() instead, and the two agree only while each value equals its
            // constant name.
            if (value.value.equals(s)) {
                return value;
            }
        }

        return null;
    }

    @Nullable
    public static String getValueByOrdinal(int ordinal) {
        for (WorkoutTrainingLevelEnum value : values()) {
            if (value.ordinal() == ordinal) {
                return value.value;
            }
        }

        return null;
    }

    @Nullable
    public static String getTitle(Context context, String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        for (WorkoutTrainingLevelEnum value : values()) {
            if (value.name().equals(s)) {
                return value.getTitle(context);
            }
        }

        // A string that matches no constant name is passed to Labels.toTitle rather than returned
        // as null.
        return Labels.toTitle(s);
    }

    public final String value;
    public final int title;
    public final boolean available;

    WorkoutTrainingLevelEnum(String value, int title, boolean available) {
        this.value = value;
        this.title = title;
        this.available = available;
    }

    @Override
    public WorkoutTrainingLevelEnum getValue() {
        return this;
    }

    @Override
    public boolean allowDelete() {
        return ChoiceDefaults.allowDelete(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(title);
    }
}
