/*
 * Two salutations, each tied to a string resource id. The enum maps a stored name to a localized
 * title and a resource id back to a name. As a TitleValue, it exposes that resource id as its
 * value.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import de.aiFitness.R;
import app.util2.EmptyChecks;

import de.lorletec.api.model.TitleValue;

/**
 * Title for user salutation.
 */
public enum Salutation implements TitleValue {

    @SerializedName("mr")
    mr(R.string.salutation_mr),
    @SerializedName("mrs")
    mrs(R.string.salutation_mrs);

    public int titleResId;

    private Salutation(int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * @return localized title based on name
     */
    public static String getTitleFromName(Context context, String name) {
        // An empty name shows "-", and a name that matches no constant comes back unchanged, so
        // "dr" gives "dr".
        if (EmptyChecks.isEmpty(name)) return "-";

        for (Salutation salutation : Salutation.values()) {
            // The match is case-sensitive against the constant names "mr" and "mrs", so "Mr" falls
            // through to the unchanged return.
            if (salutation.name().equals(name)) {
                return salutation.getTitle(context);
            }
        }

        return name;
    }

    public static String nameFromResId(int resId) {
        // -1 yields "-" while an id that matches no constant yields "", so callers see the two
        // cases differently.
        if (resId == -1) {
            return "-";
        }

        for (Salutation salutation : Salutation.values()) {
            if (salutation.titleResId == resId) {
                return salutation.name();
            }
        }

        return "";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public int getValue() {
        return titleResId;
    }
}
