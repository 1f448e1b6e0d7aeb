/*
 * Lists secondary health goals as Choice entries, each titled through a string resource id that
 * Context.getString resolves.
 */
package de.lorletec.core.model.healthCheck;

import Ba.Choice;
import Ba.ChoiceDefaults;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.lorletec.common.utils.TextUtils;

public enum SecondaryGoals implements Choice<SecondaryGoals> {

    health_maintain(2131952555),
    improve_sport_perf(2131952662),
    reduce_inflame(2131953466),
    improve_immune(2131952661),
    health_digestive(2131952553),
    health_mental(2131952556),
    anti_aging(2131951771),
    body_detox(2131951869),
    ;

    /**
     * Matches on the constant name, case-sensitive; when TextUtils.isEmpty reports s empty the
     * result is "", and an unknown string comes back unchanged, e.g. "yoga" returns "yoga".
     */
    @Nullable
    public static String getTitleSafe(Context context, @Nullable String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        for (SecondaryGoals value : values()) {
            if (value.name().equals(s)) {
                return value.getTitle(context);
            }
        }

        return s;
    }

    /**
     * Read by getTitle through Context.getString; getTitleSafe matches on the constant's name, not
     * on this id.
     */
    public final int titleResId;

    SecondaryGoals(@StringRes int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public SecondaryGoals getValue() {
        return this;
    }

    @Override
    public boolean allowDelete() {
        return ChoiceDefaults.allowDelete(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }
}
