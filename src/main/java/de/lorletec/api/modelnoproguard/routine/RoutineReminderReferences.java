package de.lorletec.api.modelnoproguard.routine;

import json.JsonName;

import org.parceler.Parcel;

/**
 * Holds the expanded Routine that a reminder refers to.
 */
@Parcel
public class RoutineReminderReferences {
    @JsonName("routine")
    public Routine routine;
}
