/*
 * Enumerates selectable training goals for a picker. Each constant carries a string resource for
 * its title and returns itself as the selected value. Whether a goal may be edited or deleted is
 * left to ItemPermissions. getTitleSafe turns a stored goal name back into its localized title.
 */
package de.lorletec.core.model.healthCheck;

import android.content.Context;

import de.aiFitness.R;

import app.util2.EmptyChecks;

import app.selectable.ItemPermissions;
import app.selectable.SelectableOption;

public enum HealthGoalsNew implements SelectableOption<HealthGoalsNew> {
    lose_weight(R.string.lose_weight), muscle_building(R.string.muscle_building),
    strength_endurance(R.string.strength_endurance), maximum_strength(R.string.maximum_strength),
    strong_back(R.string.strong_back), fast_power(R.string.fast_power),
    bodyforming(R.string.bodyforming), booty(R.string.booty), explosive_force(R.string.explosive_force),
    running(R.string.running), soccer(R.string.soccer),
    handball(R.string.handball), ski(R.string.skisport), golf(R.string.golf);

    public int titleResId;

    HealthGoalsNew(int x) {
        titleResId = x;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(titleResId);
    }

    @Override
    public HealthGoalsNew getValue() {
        return this;
    }

    public static String getTitleSafe(Context c, String i) {
        // Blank input gives an empty title. Matching uses name(), so the key is the constant name,
        // for example ski rather than its title. Unknown names are returned as given.
        if (EmptyChecks.isEmptyString(i)) return "";
        for (HealthGoalsNew r : HealthGoalsNew.values()) {
            if (r.name().equals(i)) return r.getTitle(c);
        }
        return i;
    }

    @Override
    public boolean available() {
        return ItemPermissions.isEditable(this);
    }

    @Override
    public boolean allowDelete() {
        return ItemPermissions.isDeletable(this);
    }
}
