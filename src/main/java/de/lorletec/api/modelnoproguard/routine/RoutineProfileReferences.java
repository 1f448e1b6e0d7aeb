package de.lorletec.api.modelnoproguard.routine;

import json.JsonName;

import org.parceler.Parcel;

/**
 * Holds the expanded routine category that a profile refers to.
 */
@Parcel
public class RoutineProfileReferences {
    @JsonName("routine_category")
    public RoutineCategory routine_category;
}
