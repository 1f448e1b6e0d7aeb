/*
 * Selectable filter choices covering male, female or both, each with a title string resource
 * resolved through a Context; permission checks go to ItemPermissions.
 */
package app.model3;

import android.content.Context;

import de.aiFitness.R;
import app.selectable.ItemPermissions;
import app.selectable.SelectableOption;
import com.google.gson.annotations.SerializedName;

public enum GenderFilter implements SelectableOption<GenderFilter> {
    @SerializedName("male")
    male(R.string.gender_male),
    @SerializedName("female")
    female(R.string.gender_female),
    /**
     * Has no Gender counterpart: Gender.fromName maps only the male and female names, so "both"
     * gives null there.
     */
    @SerializedName("both")
    both(R.string.gender_both);

    private final int title;

    GenderFilter(int title) {
        this.title = title;
    }

    @Override
    public GenderFilter getValue() {
        return this;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(title);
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
