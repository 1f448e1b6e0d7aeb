package de.lorletec.api.modelnoproguard.base;

import json.JsonName;

import org.parceler.Parcel;

import app.references.ReferenceIds;

@Parcel
public class ReferencesSimple {

    @JsonName("poi")
    public PoiSimple poi;

    @JsonName("category")
    public ReferenceIds category;

    /**
     * Returns null when no category was parsed, otherwise its refId.
     */
    public String getCategoryRefId() {
        return category == null ? null : category.refId;
    }
}
