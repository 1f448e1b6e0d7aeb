/*
 * Lists the rating criteria, each constant holding a string resource id that getTitle resolves to
 * localized text through the given Context.
 */
package de.lorletec.core.model;

import android.content.Context;

import de.aiFitness.R;

public enum RatingType {
    atmosphere(R.string.atmosphere),
    cleanliness(R.string.cleanliness),
    personal_suppport(R.string.personal_suppport),
    accessibility_parking(R.string.accessibility_parking),
    price_value(R.string.price_value),
    general_impression(R.string.general_impression),
    recommendation(R.string.recommendation);

    private final int title;

    RatingType(int title) {
        this.title = title;
    }

    public String getTitle(Context c) {
        return c.getString(title);
    }
}
