/*
 * Lists three gender preferences, each tied to a string resource used as its title. Gson maps them
 * to the lowercase JSON values male, female and both.
 */
package de.lorletec.core.model.user;

import android.content.Context;

import de.aiFitness.R;

import com.google.gson.annotations.SerializedName;

import app.selectable.ItemPermissions;
import app.selectable.SelectableOption;

public enum GenderPreference implements SelectableOption<GenderPreference> {
    @SerializedName("male")
    male(R.string.gender_male),

    @SerializedName("female")
    female(R.string.gender_female),

    @SerializedName("both")
    both(R.string.gender_both);

    private final int title;

    /**
     * title holds a string resource id, not text. getTitle resolves it through the given Context.
     */
    GenderPreference(int title) {
        this.title = title;
    }

    @Override
    public GenderPreference getValue() {
        return this;
    }

    @Override
    public boolean available() {
        // Whether an item is editable or deletable is decided by ItemPermissions, not by the enum.
        return ItemPermissions.isEditable(this);
    }

    @Override
    public boolean allowDelete() {
        return ItemPermissions.isDeletable(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(title);
    }

    public static String getTitleSafe(Context context, GenderPreference genderPreference) {
        // A null preference shows the title of both.
        if (genderPreference == null) {
            return both.getTitle(context);
        } else {
            return genderPreference.getTitle(context);
        }
    }
}
