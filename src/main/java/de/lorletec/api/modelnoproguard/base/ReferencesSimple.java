/*
 * Holds a point of interest and its category as mapped from JSON, and gives the category's refId,
 * or null when no category is set.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import app.references.ReferenceIds;

@Parcel
public class ReferencesSimple {

    @SerializedName("poi")
    public PoiSimple poi;

    @SerializedName("category")
    public ReferenceIds category;

    public String getCategoryRefId() {
        return category == null ? null : category.refId;
    }
}
