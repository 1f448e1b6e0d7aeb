package app.model3;

import android.content.Context;

import app.patch.StringRes;
import app.selectable.SelectableOption;
import com.google.gson.annotations.SerializedName;

/**
 * The "both" option has no Gender counterpart, so Gender.fromName returns null for it.
 */
public enum GenderFilter implements SelectableOption<GenderFilter> {
    @SerializedName("male")
    male(StringRes.gender_male),
    @SerializedName("female")
    female(StringRes.gender_female),
    @SerializedName("both")
    both(StringRes.gender_both);

    /**
     * A string resource id that getTitle resolves through the Context.
     */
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
}
