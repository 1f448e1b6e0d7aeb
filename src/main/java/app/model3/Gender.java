/*
 * Selectable gender options, each with a title resource and a one-letter settings value that
 * matches its @SerializedName, so JSON and settings use the same text.
 */
package app.model3;

import android.content.Context;

import de.aiFitness.R;
import app.selectable.ItemPermissions;
import app.selectable.SelectableOption;
import com.google.gson.annotations.SerializedName;

public enum Gender implements SelectableOption<Gender> {
    @SerializedName("m")
    male(R.string.gender_male, "m"),
    @SerializedName("f")
    female(R.string.gender_female, "f"),
    @SerializedName("d")
    diverse(R.string.gender_diverse, "d");

    public final int descriptionResId;
    /**
     * Private and exposed only through getSettingsValue.
     */
    private final String settingsValue;

    Gender(int descriptionResId, String settingsValue) {
        this.descriptionResId = descriptionResId;
        this.settingsValue = settingsValue;
    }

    /**
     * Maps GenderFilter constant names, not settings values: "male" and "female" convert, while
     * "both", "m", "diverse" or null return null, so diverse is never produced here.
     */
    public static Gender fromName(String name) {
        if (GenderFilter.male.name().equals(name)) {
            return male;
        }
        if (GenderFilter.female.name().equals(name)) {
            return female;
        }
        return null;
    }

    /**
     * Reverse lookup from a title resource id; null when no constant uses that id.
     */
    public static Gender fromDescriptionResId(int descriptionResId) {
        for (Gender gender : values()) {
            if (gender.descriptionResId == descriptionResId) {
                return gender;
            }
        }
        return null;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(descriptionResId);
    }

    /**
     * Return the value used in settings representations.
     */
    public String getSettingsValue() {
        return settingsValue;
    }

    @Override
    public Gender getValue() {
        return this;
    }

    @Override
    public boolean available() {
        return ItemPermissions.isDeletable(this);
    }

    @Override
    public boolean allowDelete() {
        return ItemPermissions.isEditable(this);
    }
}
