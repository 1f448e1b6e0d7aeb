/*
 * Lists the POI categories, each tied to a string resource whose text is shown as its title.
 */
package de.lorletec.core.model.gyms;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;

public enum PoiCategory implements TitleValue {
    // gyms
    gyms(R.string.category_gyms),

    // retail stores
    retail_store(R.string.category_retail_stores);

    private final int descriptionResId;

    PoiCategory(int descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    @Override
    public String getTitle(Context resources) {
        return resources.getString(descriptionResId);
    }

    /**
     * The value is the same resource id used for the title, so it identifies the category.
     */
    @Override
    public int getValue() {
        return descriptionResId;
    }
}
